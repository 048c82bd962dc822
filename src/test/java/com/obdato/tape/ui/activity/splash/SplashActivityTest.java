/*
 * Covers the consent flow on the splash screen: agreeing stores SP_IS_PRIVACY and opens
 * MainActivity after a delay, declining closes without storing anything and shows the prompt again
 * on the next launch, and once consent is stored the prompt is skipped. The agreement text carries
 * two clickable links that open WebTextActivity with type 0 and type 1. Every test starts from
 * cleared preferences, as on a fresh install.
 */
package com.obdato.tape.ui.activity.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.obdato.tape.R;
import com.obdato.tape.ui.MainActivity;
import com.obdato.tape.ui.activity.web.WebTextActivity;
import com.obdato.tape.utils.user.UserUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * The shadow application records started activities, and getNextStartedActivity takes them one
     * at a time.
     */
    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

    @Before
    public void freshInstall() {
        SPUtils.getInstance().clear();
    }

    private Activity launch() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Idling runs posted work, such as showing the consent prompt, before the test looks for
        // its buttons.
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    private void click(Activity activity, int id) {
        activity.getWindow().getDecorView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean consent() {
        // A missing key reads as false, so a fresh install has no consent.
        return SPUtils.getInstance().getBoolean(UserUtils.SpreContant.SP_IS_PRIVACY, false);
    }

    @Test
    public void agreeStoresConsentAndOpensMainScreen() {
        Activity splash = launch();
        click(splash, R.id.tvSure);
        assertTrue(consent());
        // Nothing is started right after agreeing; MainActivity appears only once 800 ms of looper
        // time has passed.
        assertNull(app.getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        assertEquals(MainActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void disagreeClosesWithoutConsentAndAsksAgain() {
        Activity splash = launch();
        click(splash, R.id.tvCancel);
        assertTrue(splash.isFinishing());
        assertFalse(consent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        assertNull(app.getNextStartedActivity());
        // A new launch shows the agree button again because no consent was stored.
        assertTrue(launch().getWindow().getDecorView().findViewById(R.id.tvSure).isShown());
    }

    @Test
    public void laterLaunchGoesStraightToMainScreen() {
        SPUtils.getInstance().put(UserUtils.SpreContant.SP_IS_PRIVACY, true);
        Activity splash = launch();
        // With consent already stored no prompt is built, so tvSure is absent from the view tree.
        assertNull(splash.getWindow().getDecorView().findViewById(R.id.tvSure));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        assertEquals(MainActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void agreementLinksOpenTheirTexts() {
        TextView desc = launch().getWindow().getDecorView().findViewById(R.id.tv_desc);
        ClickableSpan[] links = ((Spanned) desc.getText()).getSpans(0, desc.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        // The loop expects the first link to send type 0 and the second type 1.
        for (int type = 0; type < 2; type++) {
            links[type].onClick(desc);
            Intent started = app.getNextStartedActivity();
            assertEquals(WebTextActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(type, started.getIntExtra("type", -1));
        }
        // Following the links does not count as consent.
        assertFalse(consent());
    }
}
