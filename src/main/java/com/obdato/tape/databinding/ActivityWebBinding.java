// Written by hand in place of the data binding generator, which needs the Android Gradle plugin.
package com.obdato.tape.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Views of activity_web that the code uses.
 */
public abstract class ActivityWebBinding extends NoExpressionBinding {
    public final LinearLayout llBarLayout;

    public final TextView imgBack;

    public final TextView title;

    public final ProgressBar progressBar;

    public final WebView webView;

    protected ActivityWebBinding(Object bindingComponent, View root, LinearLayout llBarLayout, TextView imgBack, TextView title, ProgressBar progressBar, WebView webView) {
        super(bindingComponent, root);
        this.llBarLayout = llBarLayout;
        this.imgBack = imgBack;
        this.title = title;
        this.progressBar = progressBar;
        this.webView = webView;
    }
}
