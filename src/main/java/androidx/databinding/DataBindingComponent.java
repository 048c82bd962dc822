// Written by hand in place of the data binding generator, which needs the Android Gradle plugin.
package androidx.databinding;

/**
 * The app binds no adapters of its own, so the component declares none.
 */
public interface DataBindingComponent {
}
