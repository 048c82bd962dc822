// Written by hand in place of the data binding generator, which needs the Android Gradle plugin.
package com.obdato.tape.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of activity_web_text that the code uses.
 */
public abstract class ActivityWebTextBinding extends NoExpressionBinding {
    public final LinearLayout llBarLayout;

    public final TextView imgBack;

    public final TextView title;

    public final TextView textWebView;

    protected ActivityWebTextBinding(Object bindingComponent, View root, LinearLayout llBarLayout, TextView imgBack, TextView title, TextView textWebView) {
        super(bindingComponent, root);
        this.llBarLayout = llBarLayout;
        this.imgBack = imgBack;
        this.title = title;
        this.textWebView = textWebView;
    }
}
