// Written by hand in place of the data binding generator, which needs the Android Gradle plugin.
package com.obdato.tape.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Views of activity_my_file_detail that the code uses.
 */
public abstract class ActivityMyFileDetailBinding extends NoExpressionBinding {
    /**
     * Uses the same llBarLayout id as the other screens' bindings.
     */
    public final LinearLayout llBarLayout;

    public final TextView imgBack;

    public final TextView imgShare;

    public final TextView fileName;

    public final TextView fileNameS;

    public final TextView fileSize;

    public final TextView filePath;

    public final TextView fileTime;

    public final TextView fileLength;

    /**
     * The only SeekBar here; a view with this id of another type makes the Impl's construction
     * throw ClassCastException.
     */
    public final SeekBar seekBar;

    public final TextView tvTime;

    public final TextView tvTimeEnd;

    public final TextView btnStartPlay;

    public final TextView btnStartPause;

    /**
     * Fourteen views in field order; twelve are TextView, so the compiler cannot catch two of them
     * swapped in the Impl, and text would simply land in the wrong view.
     */
    protected ActivityMyFileDetailBinding(Object bindingComponent, View root, LinearLayout llBarLayout, TextView imgBack, TextView imgShare, TextView fileName, TextView fileNameS, TextView fileSize, TextView filePath, TextView fileTime, TextView fileLength, SeekBar seekBar, TextView tvTime, TextView tvTimeEnd, TextView btnStartPlay, TextView btnStartPause) {
        // NoExpressionBinding's constructor tags root before these assignments, and the fields are
        // final, so they are fixed once built.
        super(bindingComponent, root);
        this.llBarLayout = llBarLayout;
        this.imgBack = imgBack;
        this.imgShare = imgShare;
        this.fileName = fileName;
        this.fileNameS = fileNameS;
        this.fileSize = fileSize;
        this.filePath = filePath;
        this.fileTime = fileTime;
        this.fileLength = fileLength;
        this.seekBar = seekBar;
        this.tvTime = tvTime;
        this.tvTimeEnd = tvTimeEnd;
        this.btnStartPlay = btnStartPlay;
        this.btnStartPause = btnStartPause;
    }
}
