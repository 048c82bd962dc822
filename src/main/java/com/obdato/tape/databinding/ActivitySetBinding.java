// Written by hand in place of the data binding generator, which needs the Android Gradle plugin.
package com.obdato.tape.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of activity_set that the code uses.
 */
public abstract class ActivitySetBinding extends NoExpressionBinding {
    public final LinearLayout llBarLayout;

    public final TextView imgBack;

    public final LinearLayout llSetType;

    public final TextView tvTypeText;

    public final LinearLayout llSetQuality;

    public final TextView tvQualityTxt;

    public final LinearLayout llSetAbout;

    protected ActivitySetBinding(Object bindingComponent, View root, LinearLayout llBarLayout, TextView imgBack, LinearLayout llSetType, TextView tvTypeText, LinearLayout llSetQuality, TextView tvQualityTxt, LinearLayout llSetAbout) {
        super(bindingComponent, root);
        this.llBarLayout = llBarLayout;
        this.imgBack = imgBack;
        this.llSetType = llSetType;
        this.tvTypeText = tvTypeText;
        this.llSetQuality = llSetQuality;
        this.tvQualityTxt = tvQualityTxt;
        this.llSetAbout = llSetAbout;
    }
}
