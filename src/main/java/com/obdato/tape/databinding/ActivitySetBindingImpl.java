// Written by hand in place of the data binding generator, which needs the Android Gradle plugin.
package com.obdato.tape.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.obdato.tape.R;

public class ActivitySetBindingImpl extends ActivitySetBinding {
    public ActivitySetBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root,
                root.findViewById(R.id.llBarLayout),
                root.findViewById(R.id.img_back),
                root.findViewById(R.id.ll_set_type),
                root.findViewById(R.id.tv_type_text),
                root.findViewById(R.id.ll_set_quality),
                root.findViewById(R.id.tv_quality_txt),
                root.findViewById(R.id.ll_set_about));
    }
}
