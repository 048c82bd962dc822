// Written by hand in place of the data binding generator, which needs the Android Gradle plugin.
package com.obdato.tape.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Views of fragment_su that the code uses.
 */
public abstract class FragmentSuBinding extends ViewDataBinding {
    protected FragmentSuBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
