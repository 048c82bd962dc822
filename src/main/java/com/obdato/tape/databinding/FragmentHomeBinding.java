// Written by hand in place of the data binding generator, which needs the Android Gradle plugin.
package com.obdato.tape.databinding;

import android.view.View;

/**
 * Binding of fragment_home, which no screen inflates; the mapper names it.
 */
public abstract class FragmentHomeBinding extends NoExpressionBinding {
    protected FragmentHomeBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
