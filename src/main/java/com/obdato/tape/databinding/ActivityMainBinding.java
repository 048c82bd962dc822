// Written by hand in place of the data binding generator, which needs the Android Gradle plugin.
package com.obdato.tape.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.obdato.tape.view.component.AudioView;

/**
 * Views of activity_main that the code uses.
 */
public abstract class ActivityMainBinding extends NoExpressionBinding {
    public final LinearLayout llBarLayout;

    public final TextView tvPlayType;

    public final TextView tvPlayState;

    public final TextView tvTime;

    /**
     * Holds the layout's AudioView, which draws bars for the data passed to setWaveData.
     */
    public final AudioView audioView;

    public final TextView btnStartPlay;

    public final TextView btnPausePlay;

    public final TextView btnResumePlay;

    public final TextView btnKeepPlay;

    public final TextView btnDeletePlay;

    /**
     * Typed as TextView, so the view with this id must be a TextView or a subclass, or the Impl's
     * super call throws ClassCastException.
     */
    public final TextView llTab2;

    public final TextView llTab3;

    /**
     * Parameters follow the field order; most share the TextView type, so swapping two of them in
     * the Impl still compiles but binds the wrong views.
     */
    protected ActivityMainBinding(Object bindingComponent, View root, LinearLayout llBarLayout, TextView tvPlayType, TextView tvPlayState, TextView tvTime, AudioView audioView, TextView btnStartPlay, TextView btnPausePlay, TextView btnResumePlay, TextView btnKeepPlay, TextView btnDeletePlay, TextView llTab2, TextView llTab3) {
        // The super call tags the root view before any field here is set.
        super(bindingComponent, root);
        this.llBarLayout = llBarLayout;
        this.tvPlayType = tvPlayType;
        this.tvPlayState = tvPlayState;
        this.tvTime = tvTime;
        this.audioView = audioView;
        this.btnStartPlay = btnStartPlay;
        this.btnPausePlay = btnPausePlay;
        this.btnResumePlay = btnResumePlay;
        this.btnKeepPlay = btnKeepPlay;
        this.btnDeletePlay = btnDeletePlay;
        this.llTab2 = llTab2;
        this.llTab3 = llTab3;
    }
}
