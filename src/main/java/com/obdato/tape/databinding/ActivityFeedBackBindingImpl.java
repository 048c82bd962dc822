// Written by hand in place of the data binding generator, which needs the Android Gradle plugin.
package com.obdato.tape.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.obdato.tape.R;

public class ActivityFeedBackBindingImpl extends ActivityFeedBackBinding {
    public ActivityFeedBackBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root,
                root.findViewById(R.id.llBarLayout),
                root.findViewById(R.id.img_back),
                root.findViewById(R.id.edtPhone),
                root.findViewById(R.id.ediText),
                root.findViewById(R.id.btn_commit));
    }
}
