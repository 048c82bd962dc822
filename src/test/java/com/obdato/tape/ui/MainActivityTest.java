/*
 * Drives MainActivity end to end under Robolectric: the permission prompts, recording in each
 * output format, pause, resume, delete, keep and teardown during recording, checking screen texts
 * and the saved file's bytes. ShadowAudioRecord is fed a known sine tone by feed, so assertTone
 * can compare saved samples one by one, and pos counts how many samples the recorder has read. The
 * recorder reads on its own thread, so await alternates main-looper idling with real sleeps until
 * a condition holds. setUp and tearDown reset stored preferences, Constant.needChange,
 * ViewClickHelp's static click timestamp and the shared RecordManager, so state does not carry
 * from one test into the next.
 */
package com.obdato.tape.ui;

import static android.Manifest.permission.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.obdato.tape.R;
import com.obdato.tape.ui.activity.file.MyFileActivity;
import com.obdato.tape.ui.activity.set.SetActivity;
import com.obdato.tape.utils.help.Constant;
import com.obdato.tape.utils.help.FileUtil;
import com.obdato.tape.utils.help.ViewClickHelp;
import com.obdato.tape.view.component.AudioView;
import com.zlw.main.recorderlib.RecordManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String[] PERMS = {WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE, RECORD_AUDIO};
    /**
     * volatile because the recorder thread writes it in readInShortArray while the test thread
     * polls it.
     */
    private volatile int pos;
    private MainActivity a;
    private Field lastClick;
    private long clickBefore;

    @Before
    public void setUp() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        SPUtils.getInstance().clear();
        Constant.needChange = false;
        // lastClickTime is a private static field, reached through reflection, saved here and
        // restored in tearDown.
        lastClick = ViewClickHelp.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        clickBefore = lastClick.getLong(null);
        // -1000 places the last recorded click well before any current time.
        lastClick.setLong(null, -1000);
    }

    @After
    public void tearDown() throws Exception {
        lastClick.setLong(null, clickBefore);
        // RecordManager is a single shared instance, so a recording left running would carry into
        // the next test.
        RecordManager.getInstance().stop();
        ShadowAudioRecord.clearSource();
    }

    private static short tone(int i) {
        // Amplitude 9000 and a step of 0.2 radians per sample make the signal deterministic, so
        // sample i can be recomputed when checking the file; tone(0) is 0.
        return (short) (9000 * Math.sin(i * 0.2));
    }

    /**
     * Feeds n samples of the tone to the AudioRecord, then nothing.
     */
    private void feed(int n) {
        pos = 0;
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] s, int off, int size, boolean blocking) {
                // k is capped by both the requested size and the samples left, so once pos reaches
                // n every read returns 0; with n = 3000 and reads of 1024 the returns are 1024,
                // 1024, 952, then 0.
                int k = Math.min(size, n - pos);
                // Samples continue from pos, so the stream stays one unbroken tone across reads.
                for (int i = 0; i < k; i++) s[off + i] = tone(pos + i);
                pos += k;
                return k;
            }
        });
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void await(BooleanSupplier done) throws Exception {
        // At most 500 rounds of a 20 ms sleep, about ten seconds, before the final assertion
        // fails.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            // Idling runs main-thread work posted by the recorder thread, such as label updates,
            // and the sleep gives that thread time to run.
            idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private String text(int id) {
        return ((TextView) a.getWindow().getDecorView().findViewById(id)).getText().toString();
    }

    private void click(int id) {
        a.getWindow().getDecorView().findViewById(id).performClick();
        // Idling after each click runs the work it posted, so the next assertion sees its effects.
        idle();
    }

    private static File[] files() {
        return new File(FileUtil.getRecordDirPath()).listFiles();
    }

    private static byte[] saved(String ext) throws Exception {
        File[] f = files();
        assertEquals(1, f.length);
        // The name must be record_ followed by eight digits, an underscore, six digits and the
        // extension.
        assertTrue(f[0].getName().matches("record_\\d{8}_\\d{6}\\." + ext));
        return Files.readAllBytes(f[0].toPath());
    }

    /**
     * Asserts the bytes from off on are exactly the first n tone samples.
     */
    private static void assertTone(byte[] b, int off, int n) {
        // The length check comes first, so the file must end right after n samples with nothing
        // trailing.
        assertEquals(off + 2 * n, b.length);
        // Samples are 16-bit little-endian, two bytes each.
        ByteBuffer in = ByteBuffer.wrap(b, off, 2 * n).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < n; i++) assertEquals(tone(i), in.getShort());
    }

    private PermissionsRequest request() {
        click(R.id.btnStartPlay);
        click(R.id.permission_sure);
        // Confirming the app's own permission dialog stores permissionTwo before the system
        // request is made.
        assertTrue(SPUtils.getInstance().getBoolean("permissionTwo"));
        return shadowOf(a).getLastRequestedPermission();
    }

    private void keep() throws Exception {
        // Pausing shows the keep button; after keep the wait lasts until the state label shows its
        // ready text again.
        click(R.id.btnPausePlay);
        click(R.id.btn_keep_play);
        await(() -> "准备录音".equals(text(R.id.tv_play_state)));
    }

    @Test
    public void recordsMp3AfterPermissionRequest() throws Exception {
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        PermissionsRequest r = request();
        assertArrayEquals(PERMS, r.requestedPermissions);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMS);
        // new int[3] is all zeros, which is PERMISSION_GRANTED for each of the three permissions.
        a.onRequestPermissionsResult(r.requestCode, PERMS, new int[3]);
        idle();
        // With preferences cleared, the defaults are mp3 at 44.1 kHz.
        assertEquals("mp3, 44.1KHz", text(R.id.tv_play_type));
        // Integer.MAX_VALUE makes the source effectively endless.
        feed(Integer.MAX_VALUE);
        click(R.id.btnStartPlay);
        Field wave = AudioView.class.getDeclaredField("waveData");
        wave.setAccessible(true);
        // 88200 samples is two seconds of audio at 44100 samples per second.
        await(() -> "正在录制中".equals(text(R.id.tv_play_state)) && pos > 88200);
        byte[] w = (byte[]) wave.get(a.findViewById(R.id.audioView));
        // waveData is the visualizer's buffer, and a value above 20 at index 4 shows the tone's
        // level reached the view.
        assertTrue(w[4] > 20);
        keep();
        assertEquals("录制的音频已成功保存\n可以点击音频文件查看\n删除应用音频也会被删除", text(R.id.sub_title));
        byte[] b = saved("mp3");
        assertEquals(0xFFFB, (b[0] & 0xFF) << 8 | b[1] & 0xFF); // MPEG-1 layer III
        assertEquals(0, b[2] >> 2 & 3); // 44100 Hz
        assertTrue(b.length > 16000);
    }

    @Test
    public void settingsGiveWav8kAcrossPauseAndResume() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMS);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        a = c.get();
        assertEquals("mp3, 44.1KHz", text(R.id.tv_play_type));
        // tape_type 1 and tape_quality 2 select wav at 8 kHz, as the label shown after the restart
        // confirms.
        SPUtils.getInstance().put("tape_type", 1);
        SPUtils.getInstance().put("tape_quality", 2);
        Constant.needChange = true;
        // The restart through resume rereads the settings because needChange is set, and clears
        // that flag.
        c.pause().stop().restart().resume();
        assertEquals("wav, 8KHz", text(R.id.tv_play_type));
        assertFalse(Constant.needChange);
        feed(4096);
        click(R.id.btnStartPlay);
        // The timer starts at zero and advances with looper time, not with the number of samples
        // read.
        assertEquals("00:00:00", text(R.id.tv_time));
        idleFor(1000);
        assertEquals("00:00:01", text(R.id.tv_time));
        await(() -> pos > 0);
        click(R.id.btnPausePlay);
        assertEquals("暂停录音", text(R.id.tv_play_state));
        // While paused the source is not read, so pos and the timer stay put across both real
        // sleep and looper time.
        int at = pos;
        Thread.sleep(300);
        idleFor(3000);
        assertEquals(at, pos);
        assertEquals("00:00:01", text(R.id.tv_time));
        click(R.id.btnResumePlay);
        idleFor(1000);
        // Resume continues the count from one second instead of restarting it.
        assertEquals("00:00:02", text(R.id.tv_time));
        // All 4096 samples must be read across the pause, so the file holds one continuous tone.
        await(() -> pos == 4096);
        keep();
        byte[] b = saved("wav");
        // Fields are read little-endian at 44-byte WAV header offsets: chunk size at 4 is file
        // length minus 8, sample rate at 24, data size at 40 is file length minus 44.
        ByteBuffer h = ByteBuffer.wrap(b).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals("RIFF", new String(b, 0, 4));
        assertEquals(b.length - 8, h.getInt(4));
        assertEquals(8000, h.getInt(24));
        assertEquals(b.length - 44, h.getInt(40));
        assertTone(b, 44, 4096);
    }

    @Test
    public void deleteRemovesRecordingAndKeepSavesPcm() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMS);
        SPUtils.getInstance().put("tape_type", 2);
        SPUtils.getInstance().put("firstShow", true);
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("pcm, 44.1KHz", text(R.id.tv_play_type));
        feed(Integer.MAX_VALUE);
        click(R.id.btnStartPlay);
        idleFor(1000);
        click(R.id.btnPausePlay);
        // Delete asks for confirmation; after tvSure the state resets, the timer returns to zero
        // and no file remains.
        click(R.id.btn_delete_play);
        click(R.id.tvSure);
        await(() -> "准备录音".equals(text(R.id.tv_play_state)));
        assertEquals("00:00:00", text(R.id.tv_time));
        assertEquals(0, files().length);

        feed(3000);
        click(R.id.btnStartPlay);
        await(() -> pos == 3000);
        keep();
        assertEquals("音频保存成功", ShadowToast.getTextOfLatestToast());
        // Raw pcm has no header, so the tone starts at byte 0.
        assertTone(saved("pcm"), 0, 3000);
    }

    @Test
    public void destroyWhileRecordingKeepsFile() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMS);
        SPUtils.getInstance().put("tape_type", 2);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        a = c.get();
        feed(3000);
        click(R.id.btnStartPlay);
        await(() -> pos == 3000 && "正在录制中".equals(text(R.id.tv_play_state)));
        // Destroying during recording must still leave a file, and the recorder thread may finish
        // writing after the activity is gone.
        c.pause().stop().destroy();
        await(() -> files().length == 1);
        // The extra sleep and idle let late writes land, so a file still growing would fail the
        // length check in assertTone.
        Thread.sleep(200);
        idle();
        assertTone(saved("pcm"), 0, 3000);
    }

    @Test
    public void deniedPermissionBackTwiceAndTabs() throws Exception {
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        PermissionsRequest r = request();
        // -1 is PERMISSION_DENIED for all three permissions.
        a.onRequestPermissionsResult(r.requestCode, PERMS, new int[]{-1, -1, -1});
        idle();
        assertEquals("麦克风权限不可用", ShadowToast.getTextOfLatestToast());
        click(R.id.btnStartPlay);
        // After a denial, pressing start issues a new permission request rather than recording.
        assertNotSame(r, shadowOf(a).getLastRequestedPermission());

        click(R.id.llTab2);
        assertEquals(MyFileActivity.class.getName(), next());
        // 600 ms of looper time separates the two tab clicks.
        idleFor(600);
        click(R.id.llTab3);
        assertEquals(SetActivity.class.getName(), next());

        // The back window is measured in real time: after 2.1 s of sleep the second press counts
        // as a new first press, and only the third, right after it, finishes the activity.
        a.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        Thread.sleep(2100);
        a.onBackPressed();
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    private static String next() {
        // Takes the oldest started intent the shadow application has recorded, so calls consume
        // launches in order.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }
}
