// Written by hand in place of the data binding generator, which needs the Android Gradle plugin.
package androidx.databinding;

/**
 * DataBindingUtil creates this mapper; it hands each layout on to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.obdato.tape.DataBinderMapperImpl());
    }
}
