// Written by hand in place of the data binding generator, which needs the Android Gradle plugin.
package com.obdato.tape.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Views of fragment_home that the code uses.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
    protected FragmentHomeBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
