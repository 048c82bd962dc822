/*
 * Checks the recording detail screen: opening it from the file list, its metadata texts, and play,
 * pause and seek against ShadowMediaPlayer, plus the case where the file is missing or fails to
 * prepare. Files come from MyFileTest.rec and the list from MyFileTest.open, so the storage setup
 * is shared with that class. idle here advances the main looper by 1.5 seconds, which is what
 * makes playback progress measurable in the assertions.
 */
package com.obdato.tape.ui.activity.file;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obdato.tape.R;
import com.obdato.tape.utils.help.ViewClickHelp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MyFileDetailTest {
    /**
     * Appends each view's text followed by '|', so one string comparison checks several fields in
     * order, empty ones included.
     */
    static String texts(Activity a, int... ids) {
        StringBuilder s = new StringBuilder();
        for (int id : ids) s.append(((TextView) a.findViewById(id)).getText()).append('|');
        return s.toString();
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
    }

    @Test
    public void openFromMyFilesPlayPauseSeek() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File f = MyFileTest.rec("talk.mp3", "2024-05-01 10:00:00");
        // The player reports a duration of 125400 ms with no preparation delay, which shows as
        // 02:05.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(f.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(125_400, 0));
        RecyclerView list = MyFileTest.open(true);
        Field last = ViewClickHelp.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // Sets ViewClickHelp's private static lastClickTime to -1000 before the row is clicked.
        last.setLong(null, -1000);
        View row = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_root_1);
        // Two immediate clicks on the row start exactly one detail screen, so the second started
        // intent must be null.
        row.performClick();
        row.performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        MyFileDetailActivity d = Robolectric.buildActivity(MyFileDetailActivity.class, intent).setup().get();
        // Size 3.000B comes from the three bytes rec writes, and the name and format are split
        // from the file name.
        assertEquals("音频名称：talk|音频格式：mp3|音频大小：3.000B|音频路径：" + f.getAbsolutePath() + "|创建时间：2024-05-01 10:00:00|音频时长：02:05|02:05|",
                texts(d, R.id.file_name, R.id.file_name_s, R.id.file_size, R.id.file_path, R.id.file_time, R.id.file_length, R.id.tv_time_end));
        SeekBar bar = d.findViewById(R.id.seek_bar);
        click(d, R.id.btn_start_play);
        assertEquals(View.GONE, d.findViewById(R.id.btn_start_play).getVisibility());
        // The seek bar's maximum is the duration in milliseconds.
        assertEquals(125_400, bar.getMax());
        int p = bar.getProgress();
        // After 1.5 s of looper time progress lies between 1200 and 1500 ms, allowing for updates
        // that lag playback.
        assertTrue(p + "", p > 1200 && p <= 1500);
        assertEquals("00:01|", texts(d, R.id.tv_time));

        click(d, R.id.btn_start_pause);
        assertEquals(View.VISIBLE, d.findViewById(R.id.btn_start_play).getVisibility());
        // Pausing freezes progress across the next 1.5 s.
        assertEquals(p, bar.getProgress());

        click(d, R.id.btn_start_play);
        // While touch tracking is active, progress from the player must not overwrite the dragged
        // value, so it stays at 60000 after idling.
        d.onStartTrackingTouch(bar);
        bar.setProgress(60_000);
        idle();
        assertEquals(60_000, bar.getProgress());
        // Releasing seeks to 60000; another 1.5 s brings progress to 61200–61500 and the clock to
        // 01:01.
        d.onStopTrackingTouch(bar);
        idle();
        p = bar.getProgress();
        assertTrue(p + "", p > 61_200 && p <= 61_500);
        assertEquals("01:01|", texts(d, R.id.tv_time));
    }

    @Test
    public void missingOrBrokenFileLeavesNoPlayer() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File broken = MyFileTest.rec("broken.mp3", "2024-05-01 10:00:00");
        // Makes preparing this path fail with an IOException.
        ShadowMediaPlayer.addException(DataSource.toDataSource(broken.getAbsolutePath()), new IOException("Prepare failed"));
        for (String path : new String[]{"/nowhere/gone.mp3", broken.getAbsolutePath()}) {
            // The bean is built directly, so the screen opens without the list; the two paths
            // cover a file that does not exist and one that fails to prepare.
            AlbumBean bean = new AlbumBean(0, path, "2024-05-01", 0, "gone", "mp3", "3B");
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyFileDetailActivity.class).putExtra("bean", bean);
            ActivityController<MyFileDetailActivity> c = Robolectric.buildActivity(MyFileDetailActivity.class, intent).setup();
            click(c.get(), R.id.btn_start_play);
            // The length and time fields stay empty or zero and the play button stays visible, so
            // no playback started.
            assertEquals("音频名称：gone||00:00|00:00|", texts(c.get(), R.id.file_name, R.id.file_length, R.id.tv_time, R.id.tv_time_end));
            assertEquals(View.VISIBLE, c.get().findViewById(R.id.btn_start_play).getVisibility());
            // Destroys the first screen before the loop builds the second.
            c.destroy();
        }
    }
}
