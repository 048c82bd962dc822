/*
 * Tests the recordings list screen: files grouped by day under header rows, newest first, and the
 * row menu actions delete, share, export and rename, plus the empty view and the thread that fills
 * the list. rec writes a three-byte file into the record directory and sets its modified time,
 * which the screen uses for ordering and grouping. open builds the activity, optionally grants
 * storage permissions, and polls until the RecyclerView has children, because the list is filled
 * asynchronously. rows flattens the adapter into one string, marking header rows with '#', so a
 * single assertion checks both order and grouping.
 */
package com.obdato.tape.ui.activity.file;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.TimeUtils;
import com.obdato.tape.MyApplication;
import com.obdato.tape.R;
import com.obdato.tape.utils.help.FileUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MyFileTest {
    MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
    RecyclerView list;

    @Before
    public void init() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // initSDK runs before every test, as in SetActivityTest, where it is what the popup menus
        // rely on.
        app.initSDK();
    }

    static File rec(String name, String time) throws Exception {
        File f = new File(FileUtil.getRecordDirPath(), name);
        Files.write(f.toPath(), new byte[]{1, 2, 3});
        // The modified time drives both the sort order and the day header the file falls under.
        f.setLastModified(TimeUtils.string2Millis(time));
        return f;
    }

    static RecyclerView open(boolean granted) throws Exception {
        return open(Robolectric.buildActivity(MyFileActivity.class), granted);
    }

    static RecyclerView open(ActivityController<MyFileActivity> c, boolean granted) throws Exception {
        if (granted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE);
        RecyclerView list = c.setup().get().findViewById(R.id.list_view);
        // Up to 100 rounds of a 20 ms sleep plus one second of looper time, stopping as soon as
        // the list has any child.
        for (int i = 0; i < 100 && list.getChildCount() == 0; i++) {
            Thread.sleep(20);
            idle();
        }
        return list;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static String text(View v, int id) {
        TextView t = v.findViewById(id);
        return t == null ? "" : t.getText().toString();
    }

    String rows() {
        idle();
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View v = list.findViewHolderForAdapterPosition(i).itemView, n = v.findViewById(R.id.item_name);
            // Headers and some rows have no item_name, so the name falls back to the item view
            // itself when it is a TextView, otherwise to its first child.
            n = n != null ? n : v instanceof TextView ? v : ((ViewGroup) v).getChildAt(0);
            // Header rows are recognised by the view id itemTitleName.
            s.append(v.getId() == R.id.itemTitleName ? "#" : "").append(((TextView) n).getText()).append(' ');
        }
        return s.toString().trim();
    }

    void action(int pos, int id) {
        View v = list.findViewHolderForAdapterPosition(pos).itemView;
        // item_more opens the row's menu, and the action is then found inside the same item view.
        v.findViewById(R.id.item_more).performClick();
        v.findViewById(id).performClick();
        idle();
    }

    View dlg(int id) {
        // Dialog views are searched from the list's root view.
        return list.getRootView().findViewById(id);
    }

    void confirm() {
        dlg(R.id.tvSure).performClick();
        idle();
    }

    @Test
    public void listDeleteShareExport() throws Exception {
        File a = rec("a.mp3", "2024-05-02 09:00:00");
        rec("b.wav", "2024-05-02 11:00:00");
        rec("c.mp3", "2024-05-01 10:00:00");
        ComponentName sender = new ComponentName("x.share", "x.share.Send");
        // Registers an activity for ACTION_SEND on any type, so the share chooser has a target to
        // resolve.
        IntentFilter send = new IntentFilter(Intent.ACTION_SEND, "*/*");
        send.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(sender);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(sender, send);
        list = open(true);
        // Newest day first and, within a day, newest file first: b at 11:00 comes before a at
        // 09:00.
        assertEquals("#2024-05-02 b a #2024-05-01 c", rows());
        // The row time shows month-day and hour:minute only.
        assertEquals("05-02 11:00", text(list.findViewHolderForAdapterPosition(1).itemView, R.id.item_time));

        // Position 2 is a: header at 0, b at 1, a at 2.
        action(2, R.id.item_delete);
        assertEquals("删除文件无法恢复\n是否确定删除？", text(dlg(R.id.sub_title), R.id.sub_title));
        confirm();
        assertFalse(a.exists());
        assertEquals("#2024-05-02 b #2024-05-01 c", rows());

        // After the delete, position 1 is b.
        action(1, R.id.item_share);
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared stream uri ends with the file name.
        assertTrue(shared.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("b.wav"));

        // Position 3 is c: header, b, header, c.
        action(3, R.id.item_out);
        confirm();
        // Export copies into the public Music directory and has the media scanner index the copy
        // as audio/mpeg.
        File copy = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "c.mp3");
        assertTrue(copy.exists());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(copy.getAbsolutePath()));
        assertTrue(ShadowMediaScannerConnection.getSavedMimeTypes().contains("audio/mpeg"));
    }

    @Test
    public void headerBeforeFirstFileOfEachDay() throws Exception {
        // Times on either side of midnight show that grouping follows the calendar day: the start
        // and end of one day share a header, while one second across midnight starts a new one.
        rec("y.mp3", "2024-05-01 00:00:00");
        rec("w.mp3", "2024-05-02 00:00:01");
        rec("z.mp3", "2024-04-30 23:59:59");
        rec("x.mp3", "2024-05-01 23:59:59");
        list = open(true);
        assertEquals("#2024-05-02 w #2024-05-01 x y #2024-04-30 z", rows());
    }

    @Test
    public void listFilledOnUiThreadOnly() throws Exception {
        rec("a.mp3", "2024-05-02 09:00:00");
        Set<Thread> writers = ConcurrentHashMap.newKeySet();
        ActivityController<MyFileActivity> c = Robolectric.buildActivity(MyFileActivity.class);
        Field data = MyFileActivity.class.getDeclaredField("dataList");
        data.setAccessible(true);
        // Before setup, dataList is replaced through reflection with a list that records each
        // thread calling add.
        data.set(c.get(), new ArrayList<AlbumBean>() {
            @Override
            public boolean add(AlbumBean bean) {
                writers.add(Thread.currentThread());
                return super.add(bean);
            }
        });
        list = open(c, true);
        assertEquals("#2024-05-02 a", rows());
        // The only writer must be the test thread, which runs the main looper, so a background
        // loader adding rows directly would show up here.
        assertEquals(Collections.singleton(Thread.currentThread()), writers);
    }

    @Test
    public void emptyViewWithoutPermissionOrFiles() throws Exception {
        File f = rec("a.mp3", "2024-05-02 09:00:00");
        // Without permission the empty message shows even though a file exists; with permission
        // but no files the same message shows.
        list = open(false);
        assertEquals("暂无录音文件", rows());
        f.delete();
        list = open(true);
        assertEquals("暂无录音文件", rows());
    }

    @Test
    public void renameBranches() throws Exception {
        File a = rec("a.mp3", "2024-05-02 09:00:00");
        rec("b.mp3", "2024-05-02 11:00:00");
        list = open(true);
        action(2, R.id.item_re_name);
        TextView edit = (TextView) dlg(R.id.edit);
        assertEquals("a", edit.getText().toString());
        // A blank name is rejected with a toast, and the same edit field, and so the same dialog,
        // stays on screen.
        edit.setText("  ");
        confirm();
        assertEquals("文件名称不能为空", ShadowToast.getTextOfLatestToast());
        assertSame(edit, dlg(R.id.edit));

        // A name already used by another file is rejected and a.mp3 is left in place.
        edit.setText("b");
        confirm();
        assertEquals("名称重复", ShadowToast.getTextOfLatestToast());
        assertTrue(a.exists());

        action(2, R.id.item_re_name);
        ((TextView) dlg(R.id.edit)).setText("n.ew");
        confirm();
        assertFalse(a.exists());
        assertTrue(new File(FileUtil.getRecordDirPath(), "new.mp3").exists());
        // Order is unchanged, with new keeping a's earlier place below b.
        assertEquals("#2024-05-02 b new", rows());
    }
}
