// Written by hand in place of the data binding generator, which needs the Android Gradle plugin.
package com.obdato.tape.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.obdato.tape.R;

public class ActivityMyFileDetailBindingImpl extends ActivityMyFileDetailBinding {
    /**
     * Views are resolved once here and never looked up again, so views added to the tree later are
     * not picked up.
     */
    public ActivityMyFileDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Looks up fourteen ids under root in the parent's parameter order; a missing id leaves
        // its field null, so code reading seekBar must cope if the layout lacks seek_bar.
        super(bindingComponent, root,
                root.findViewById(R.id.llBarLayout),
                root.findViewById(R.id.img_back),
                root.findViewById(R.id.img_share),
                root.findViewById(R.id.file_name),
                root.findViewById(R.id.file_name_s),
                root.findViewById(R.id.file_size),
                root.findViewById(R.id.file_path),
                root.findViewById(R.id.file_time),
                root.findViewById(R.id.file_length),
                root.findViewById(R.id.seek_bar),
                root.findViewById(R.id.tv_time),
                root.findViewById(R.id.tv_time_end),
                root.findViewById(R.id.btn_start_play),
                root.findViewById(R.id.btn_start_pause));
    }
}
