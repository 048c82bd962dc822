/*
 * Checks that the settings screen stores the chosen output format and quality, sets
 * Constant.needChange, opens the about screen and closes on back, and that a fresh instance shows
 * the stored choices. pick opens a row's popup menu and clicks one item by index through the
 * menu's ListView, idling the main looper after each step so the menu is shown and its choice
 * applied.
 */
package com.obdato.tape.ui.activity.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.obdato.tape.MyApplication;
import com.obdato.tape.R;
import com.obdato.tape.ui.activity.web.AboutUsActivity;
import com.obdato.tape.utils.help.Constant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SetActivityTest {

    @Before
    public void setUp() {
        // Clearing preferences makes the defaults, mp3 and 44.1 kHz, appear.
        SPUtils.getInstance().clear();
        Constant.needChange = false;
        // consent given: the app has set up DialogX, whose PopMenu finds the screen through it
        MyApplication.getInstance().initSDK();
    }

    static void pick(Activity set, int row, int index) {
        set.findViewById(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The popup's list is found in the activity's decor view through the menu library's
        // listMenu id.
        ListView menu = set.getWindow().getDecorView().findViewById(com.kongzue.dialogx.R.id.listMenu);
        // performItemClick needs a row view, so one is built from the adapter for the same index.
        menu.performItemClick(menu.getAdapter().getView(index, null, menu), index, index);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void pickIsStoredAndShownOnNextOpening() {
        Activity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        assertEquals("mp3格式", text(set, R.id.tv_type_text));
        assertEquals("高清(采样率44.1KHz)", text(set, R.id.tv_quality_txt));
        // Index 1 of the type menu is wav and index 2 of the quality menu is the 8 kHz option,
        // matching the values 1 and 2 read back below.
        pick(set, R.id.ll_set_type, 1);
        pick(set, R.id.ll_set_quality, 2);
        assertEquals("wav格式", text(set, R.id.tv_type_text));
        assertEquals(1, SPUtils.getInstance().getInt("tape_type"));
        assertEquals(2, SPUtils.getInstance().getInt("tape_quality"));
        assertTrue(Constant.needChange);

        set.findViewById(R.id.ll_set_about).performClick();
        assertEquals(AboutUsActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        set.findViewById(R.id.img_back).performClick();
        assertTrue(set.isFinishing());

        // A new instance reads the stored values back, including the quality label, which the
        // first instance is not checked for.
        Activity again = Robolectric.buildActivity(SetActivity.class).setup().get();
        assertEquals("wav格式", text(again, R.id.tv_type_text));
        assertEquals("普通(采样率8KHz)", text(again, R.id.tv_quality_txt));
    }
}
