// Written by hand in place of the data binding generator, which needs the Android Gradle plugin.
package com.obdato.tape.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of activity_about_us that the code uses.
 */
public abstract class ActivityAboutUsBinding extends NoExpressionBinding {
    public final LinearLayout llBarLayout;

    public final TextView imgBack;

    public final TextView tvCode;

    public final LinearLayout tvAboutFeed;

    public final LinearLayout tvAbout1;

    public final LinearLayout tvAbout2;

    protected ActivityAboutUsBinding(Object bindingComponent, View root, LinearLayout llBarLayout, TextView imgBack, TextView tvCode, LinearLayout tvAboutFeed, LinearLayout tvAbout1, LinearLayout tvAbout2) {
        super(bindingComponent, root);
        this.llBarLayout = llBarLayout;
        this.imgBack = imgBack;
        this.tvCode = tvCode;
        this.tvAboutFeed = tvAboutFeed;
        this.tvAbout1 = tvAbout1;
        this.tvAbout2 = tvAbout2;
    }
}
