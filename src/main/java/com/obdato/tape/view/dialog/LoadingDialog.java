/*
 * Loading dialog styled with BaseDialogTheme; its content comes from the dialog_loading layout,
 * which onCreate sets the first time the dialog is created.
 */
package com.obdato.tape.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.obdato.tape.R;

public class LoadingDialog extends Dialog {

    private String mTitle;

    public LoadingDialog(Context context) {
        super(context, R.style.BaseDialogTheme);
    }

    /**
     * Unlike the one-argument constructor, this one also stops the dialog from closing when the
     * user touches outside it.
     */
    public LoadingDialog(Context context, String title) {
        super(context, R.style.BaseDialogTheme);
        this.mTitle = title;
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
    }

    @Override
    public void show() {
        super.show();
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

}
