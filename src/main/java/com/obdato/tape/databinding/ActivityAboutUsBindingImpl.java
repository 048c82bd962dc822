// Written by hand in place of the data binding generator, which needs the Android Gradle plugin.
package com.obdato.tape.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.obdato.tape.R;

public class ActivityAboutUsBindingImpl extends ActivityAboutUsBinding {
    public ActivityAboutUsBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root,
                root.findViewById(R.id.llBarLayout),
                root.findViewById(R.id.img_back),
                root.findViewById(R.id.tv_code),
                root.findViewById(R.id.tv_aboutFeed),
                root.findViewById(R.id.tv_about1),
                root.findViewById(R.id.tv_about2));
    }
}
