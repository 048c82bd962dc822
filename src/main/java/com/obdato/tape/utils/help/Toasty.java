/*
 * Shows a short toast centred on screen through the application context, so no activity is needed.
 */
package com.obdato.tape.utils.help;

import android.view.Gravity;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

public class Toasty {

    public static void showCenter(String msg) {
        Toast toast = Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
