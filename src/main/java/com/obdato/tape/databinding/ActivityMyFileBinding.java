// Written by hand in place of the data binding generator, which needs the Android Gradle plugin.
package com.obdato.tape.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of activity_my_file that the code uses.
 */
public abstract class ActivityMyFileBinding extends NoExpressionBinding {
    public final LinearLayout llBarLayout;

    public final TextView imgBack;

    public final RecyclerView listView;

    protected ActivityMyFileBinding(Object bindingComponent, View root, LinearLayout llBarLayout, TextView imgBack, RecyclerView listView) {
        super(bindingComponent, root);
        this.llBarLayout = llBarLayout;
        this.imgBack = imgBack;
        this.listView = listView;
    }
}
