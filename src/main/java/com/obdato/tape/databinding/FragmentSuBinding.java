// Written by hand in place of the data binding generator, which needs the Android Gradle plugin.
package com.obdato.tape.databinding;

import android.view.View;

/**
 * Binding of fragment_su, which no screen inflates; the mapper names it.
 */
public abstract class FragmentSuBinding extends NoExpressionBinding {
    protected FragmentSuBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
