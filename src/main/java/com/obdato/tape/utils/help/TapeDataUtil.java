package com.obdato.tape.utils.help;

import java.util.Locale;

public class TapeDataUtil {

    /**
     * Recording timer text: 3725 gives "01:02:05".
     */
    public static String sumSecondToTime(int second) {
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", second / 3600, second % 3600 / 60, second % 60);
    }

    /**
     * Player time text: 125 gives "02:05"; minutes go past 59 for long files.
     */
    public static String sumSecondToTimes(int second) {
        return String.format(Locale.getDefault(), "%02d:%02d", second / 60, second % 60);
    }
}
