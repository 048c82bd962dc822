// Written by hand in place of the data binding generator, which needs the Android Gradle plugin.
package com.obdato.tape.databinding;

import android.view.View;

/**
 * Binding of fragment_me, which no screen inflates; the mapper names it.
 */
public abstract class FragmentMeBinding extends NoExpressionBinding {
    protected FragmentMeBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
