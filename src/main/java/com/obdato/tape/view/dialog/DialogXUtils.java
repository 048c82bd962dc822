/*
 * Builds four centered DialogX custom dialogs. Each one inflates its own layout and wires its
 * buttons inside an OnBindView callback, which DialogX calls with the dialog and its root view.
 * Button taps report an action code to the caller, 0 for cancel and 1 for confirm, and then
 * dismiss the dialog; the nickname dialog also passes the entered text. Each method only
 * configures and returns the dialog, so the caller must show it. All four dim the background with
 * the ARGB mask #7F000000, which is black at about half opacity.
 */
package com.obdato.tape.view.dialog;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.obdato.tape.R;
import com.obdato.tape.ui.activity.web.WebTextActivity;
import com.obdato.tape.utils.help.Toasty;
import com.obdato.tape.view.dialog.impl.OnConfirmListener;
import com.obdato.tape.view.dialog.impl.OnConfirmStrListener;

public class DialogXUtils {

    /**
     * 显示协议信息
     *
     * @param listener OnConfirmListener
     * @return CustomDialog
     */
    public static CustomDialog createPrivacyTipDialog(OnConfirmListener listener) {
        // The binding code below runs when DialogX inflates the layout, not when this method
        // returns. setCancelable(false) at the end of the chain means the user has to choose one
        // of the two buttons.
        return CustomDialog.build(new OnBindView<CustomDialog>(R.layout.dialog_agreement) {
                    @Override
                    public void onBind(CustomDialog dialog, View v) {

                        TextView tvDesc = v.findViewById(R.id.tv_desc);
                        // SpanUtils applies each setBackgroundColor and setClickSpan to the text
                        // appended just before it, so only the two bracketed titles get styled and
                        // made clickable. create() then writes the combined text into tvDesc.
                        SpanUtils.with(tvDesc)
                                .append("尊敬的用户欢迎使用本应用!我们非常重视您的个人信息安全和隐私保护。在您使用本软件过程中我们会对您的部分个人信息进行收集和使用。请您仔细阅读并同意")

                                .append("《用户协议》")
                                .setBackgroundColor(ColorUtils.getColor(R.color.color_212121))
                                .setClickSpan(new ClickableSpan() {
                                    @Override
                                    public void onClick(View widget) {
                                        // Index 0 is passed for the agreement title; the policy
                                        // span below passes 1.
                                        WebTextActivity.show(0);
                                    }

                                    @Override
                                    public void updateDrawState(TextPaint ds) {
                                        // super applies the default link styling first, so the two
                                        // calls after it must come later to override it, removing
                                        // the underline and drawing the title in red.
                                        super.updateDrawState(ds);
                                        ds.setUnderlineText(false);
                                        ds.setColor(ColorUtils.getColor(R.color.color_red));
                                    }
                                })
                                .append("和")
                                .append("《隐私政策》")
                                .setBackgroundColor(ColorUtils.getColor(R.color.color_212121))
                                .setClickSpan(new ClickableSpan() {
                                    @Override
                                    public void onClick(View widget) {
                                        WebTextActivity.show(1);
                                    }

                                    @Override
                                    public void updateDrawState(TextPaint ds) {
                                        super.updateDrawState(ds);
                                        ds.setUnderlineText(false);
                                        ds.setColor(ColorUtils.getColor(R.color.color_red));
                                    }
                                })
                                .append("，我们将严格按照《网络安全法》、《信息网络转播保护条例》等保护您的个人信息，为您提供更好的服务。")
                                .create();

                        TextView tvCancel = v.findViewById(R.id.tvCancel);
                        tvCancel.setTextColor(ColorUtils.getColor(R.color.color_gray_AA));
                        tvCancel.setOnClickListener(view -> {
                            // A null listener is allowed; the tap then only dismisses the dialog.
                            if (listener != null) {
                                listener.onConfirmClick(0);
                            }
                            dialog.dismiss();
                        });
                        v.findViewById(R.id.tvSure).setOnClickListener(view -> {
                            if (listener != null) {
                                listener.onConfirmClick(1);
                            }
                            dialog.dismiss();
                        });
                    }
                }).setAlign(CustomDialog.ALIGN.CENTER)
                .setCancelable(false)
                .setMaskColor(Color.parseColor("#7F000000"));
    }

    /**
     * 显示权限信息
     *
     * @param listener OnConfirmListener
     * @return CustomDialog
     */
    public static CustomDialog createPermissionDialog(String msg, OnConfirmListener listener) {
        // This dialog has only a confirm button, which always reports 1. There is no setCancelable
        // call, so closing by back press or outside tap follows the library default and calls no
        // listener.
        return CustomDialog.build(new OnBindView<CustomDialog>(R.layout.dialog_permission_layout) {
                    @Override
                    public void onBind(CustomDialog dialog, View v) {

                        TextView tvDesc = v.findViewById(R.id.tv_msg);
                        // A null or empty msg leaves the text that the layout already defines.
                        if (ObjectUtils.isNotEmpty(msg)) {
                            tvDesc.setText(msg);
                        }
                        v.findViewById(R.id.permission_sure).setOnClickListener(view -> {
                            if (listener != null) {
                                listener.onConfirmClick(1);
                            }
                            dialog.dismiss();
                        });
                    }
                }).setAlign(CustomDialog.ALIGN.CENTER)
                .setMaskColor(Color.parseColor("#7F000000"));
    }

    /**
     * 显示确认提示
     *
     * @param msg    提示
     * @param cancel cancel
     * @param sure   sure
     * @return CustomDialog
     */
    public static CustomDialog createTipDialog(String msg, String cancel, String sure, OnConfirmListener listener) {
        return CustomDialog.build(new OnBindView<CustomDialog>(R.layout.dialog_confirm_tip) {
                    @Override
                    public void onBind(CustomDialog dialog, View v) {
                        TextView tvMsg = v.findViewById(R.id.sub_title);
                        // The message and both button labels are set without checks, so the caller
                        // must supply all three.
                        tvMsg.setText(msg);

                        TextView tvCancel = v.findViewById(R.id.tvCancel);
                        tvCancel.setText(cancel);

                        TextView tvSure = v.findViewById(R.id.tvSure);
                        tvSure.setText(sure);

                        // Cancel reports 0 and sure reports 1. Both dismiss the dialog whether or
                        // not a listener was given.
                        tvCancel.setOnClickListener(view -> {
                            if (listener != null) {
                                listener.onConfirmClick(0);
                            }
                            dialog.dismiss();
                        });
                        tvSure.setOnClickListener(view -> {
                            if (listener != null) {
                                listener.onConfirmClick(1);
                            }
                            dialog.dismiss();
                        });
                    }
                }).setAlign(CustomDialog.ALIGN.CENTER)
                .setMaskColor(Color.parseColor("#7F000000"));
    }

    /**
     * 昵称输入框显示
     *
     * @param name     初始名称
     * @param listener OnConfirmStrListener<String>
     * @return CustomDialog
     */
    public static CustomDialog createInputNickDialog(String name, OnConfirmStrListener<String> listener) {
        // The dialog is not cancelable, so it closes only through the cancel button or a valid
        // confirm.
        return CustomDialog.build(new OnBindView<CustomDialog>(R.layout.dialog_input_nick) {
                    @Override
                    public void onBind(CustomDialog dialog, View v) {

                        EditText edit = v.findViewById(R.id.edit);
                        if (ObjectUtils.isNotEmpty(name)) {
                            edit.setText(name);
                            // Places the cursor after the last character so that typing continues
                            // the existing name.
                            edit.setSelection(name.length());
                        }
                        // The clear icon empties the field without closing the dialog.
                        v.findViewById(R.id.img_clean).setOnClickListener(view -> edit.setText(null));

                        // Cancel closes the dialog without notifying the listener.
                        v.findViewById(R.id.tvCancel).setOnClickListener(view -> dialog.dismiss());

                        v.findViewById(R.id.tvSure).setOnClickListener(view -> {
                            // Trims the input and removes every dot, e.g. " a.b " becomes "ab".
                            // The result is then checked for emptiness.
                            String str = edit.getText().toString().trim().replace(".", "");
                            if (ObjectUtils.isNotEmpty(str)) {
                                // The listener is not null-checked here, so it must be non-null.
                                // It receives 1 and the cleaned text before the dialog is
                                // dismissed.
                                listener.onConfirmClick(1, str);
                                dialog.dismiss();
                            } else {
                                // For example, " . " trims to "." and becomes empty once the dot
                                // is removed, so the toast shows and the dialog stays open for
                                // another try.
                                Toasty.showCenter("文件名称不能为空");
                            }
                        });
                    }
                }).setAlign(CustomDialog.ALIGN.CENTER)
                .setCancelable(false)
                .setMaskColor(Color.parseColor("#7F000000"));
    }


}
