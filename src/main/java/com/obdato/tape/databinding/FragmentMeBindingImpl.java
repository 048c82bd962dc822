// Written by hand in place of the data binding generator, which needs the Android Gradle plugin.
package com.obdato.tape.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentMeBindingImpl extends FragmentMeBinding {
    public FragmentMeBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
