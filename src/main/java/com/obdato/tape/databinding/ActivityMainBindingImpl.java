// Written by hand in place of the data binding generator, which needs the Android Gradle plugin.
package com.obdato.tape.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.obdato.tape.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {
    /**
     * Finds the twelve views once, at construction, so later field reads do no lookup.
     */
    public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Each lookup searches root's tree by id; an id missing from the layout leaves that field
        // null rather than failing, and the order must match ActivityMainBinding's parameters.
        super(bindingComponent, root,
                root.findViewById(R.id.llBarLayout),
                root.findViewById(R.id.tv_play_type),
                root.findViewById(R.id.tv_play_state),
                root.findViewById(R.id.tv_time),
                root.findViewById(R.id.audioView),
                root.findViewById(R.id.btnStartPlay),
                root.findViewById(R.id.btnPausePlay),
                root.findViewById(R.id.btnResumePlay),
                root.findViewById(R.id.btn_keep_play),
                root.findViewById(R.id.btn_delete_play),
                root.findViewById(R.id.llTab2),
                root.findViewById(R.id.llTab3));
    }
}
