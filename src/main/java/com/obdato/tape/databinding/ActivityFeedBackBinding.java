// Written by hand in place of the data binding generator, which needs the Android Gradle plugin.
package com.obdato.tape.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of activity_feed_back that the code uses.
 */
public abstract class ActivityFeedBackBinding extends NoExpressionBinding {
    public final LinearLayout llBarLayout;

    public final TextView imgBack;

    public final EditText edtPhone;

    public final EditText ediText;

    public final TextView btnCommit;

    protected ActivityFeedBackBinding(Object bindingComponent, View root, LinearLayout llBarLayout, TextView imgBack, EditText edtPhone, EditText ediText, TextView btnCommit) {
        super(bindingComponent, root);
        this.llBarLayout = llBarLayout;
        this.imgBack = imgBack;
        this.edtPhone = edtPhone;
        this.ediText = ediText;
        this.btnCommit = btnCommit;
    }
}
