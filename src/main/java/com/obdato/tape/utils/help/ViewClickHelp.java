/*
 * Wraps click listeners so one shared timer throttles them; isOKClick can also be called directly
 * and then uses up the 500 ms slot itself.
 */
package com.obdato.tape.utils.help;

import android.os.SystemClock;
import android.view.View;

/**
 * Drops a click that comes within 500 ms of the last accepted one.
 */
public class ViewClickHelp {
    private static final long MIN_INTERVAL = 500;
    /**
     * Static, so a click on one view also blocks clicks on every other wrapped view for 500 ms.
     */
    private static long lastClickTime;

    public static void setOnClickListener(View view, View.OnClickListener listener) {
        view.setOnClickListener(v -> {
            if (isOKClick()) {
                listener.onClick(v);
            }
        });
    }

    public static boolean isOKClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
