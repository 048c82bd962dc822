/*
 * Shows the details of one recorded file, received as an AlbumBean under "bean", and plays it in a
 * loop with play, pause and a seek bar. initView uses the bean that initParam reads: it prepares a
 * MediaPlayer and then fills the labels. While playing, a MyHandler message with what 1 fires
 * every 200 ms to move the seek bar and the time label. While the thumb is dragged those updates
 * skip the bar, and the player seeks when the thumb is released. onDestroy releases the player and
 * clears pending messages.
 */
package com.obdato.tape.ui.activity.file;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.UriUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.obdato.tape.R;
import com.obdato.tape.base.BaseActivity;
import com.obdato.tape.databinding.ActivityMyFileDetailBinding;
import com.obdato.tape.utils.help.TapeDataUtil;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Locale;

/**
 * @desc 音频详情
 */
public class MyFileDetailActivity extends BaseActivity<ActivityMyFileDetailBinding> implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    /**
     * Null when there is no bean or the file is missing or cannot be prepared. The seek-bar
     * listener and the progress messages are set up only after it exists.
     */
    private MediaPlayer mMediaPlayer;
    /**
     * Holds the activity through a weak reference, so a queued message does not keep a closed
     * screen alive.
     */
    private final MyHandler mHandler = new MyHandler(this);
    private AlbumBean currentBean;
    /**
     * True while the user drags the thumb, so the timed updates do not move the bar under their
     * finger.
     */
    private boolean isSeekbarTracking = false;

    @Override
    public void initParam() {
        super.initParam();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Stays null when the intent has no extras; initView then sets up no player, labels or
            // share button.
            currentBean = bundle.getParcelable("bean");
        }
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ImmersionBar.with(this)
                .titleBar(binding.llBarLayout)
                .statusBarDarkFont(false)
                .init();
        //保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (currentBean != null) {
            initMediaPlayer();
            setMediaText();
            binding.imgShare.setOnClickListener(view -> shareFile(UriUtils.file2Uri(new File(currentBean.getFilePath())), this));
        }
        binding.imgBack.setOnClickListener(view -> finish());
    }


    /**
     * Same share steps as the list screen: any type, a read grant on API 24 and up, and the
     * chooser only when some app handles ACTION_SEND.
     */
    public void shareFile(Uri uri, Context context) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.setType("*/*");
        Intent chooserIntent = Intent.createChooser(shareIntent, "分享");
        if (shareIntent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(chooserIntent);
        }
    }

    private void setMediaText() {
        binding.fileName.setText(String.format(Locale.getDefault(), "音频名称：%s", currentBean.getFileName()));
        binding.fileNameS.setText(String.format(Locale.getDefault(), "音频格式：%s", currentBean.getExtension()));
        binding.fileSize.setText(String.format(Locale.getDefault(), "音频大小：%s", currentBean.getFileSize()));
        binding.filePath.setText(String.format(Locale.getDefault(), "音频路径：%s", currentBean.getFilePath()));
        binding.fileTime.setText(String.format(Locale.getDefault(), "创建时间：%s", TimeUtils.millis2String(currentBean.getFileTimeLong())));
        // The length appears only once a player exists, so setMediaText must run after
        // initMediaPlayer. Duration in ms / 1000 gives whole seconds; for example, 95500 ms passes
        // 95.
        if (mMediaPlayer != null)
            binding.fileLength.setText(String.format(Locale.getDefault(), "音频时长：%s", TapeDataUtil.sumSecondToTimes(mMediaPlayer.getDuration() / 1000)));
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.imgBack.setOnClickListener(view -> finish());
        binding.btnStartPlay.setOnClickListener(this);
        binding.btnStartPause.setOnClickListener(this);

    }

    private void initMediaPlayer() {
        // A missing or unplayable file leaves mMediaPlayer null, so playStart and playPause then
        // do nothing.
        if (!FileUtils.isFileExists(currentBean.getFilePath()))
            return;
        mMediaPlayer = new MediaPlayer();
        try {
            mMediaPlayer.setDataSource(currentBean.getFilePath());
            // With looping on, playback does not end by itself, so the play and pause buttons need
            // no reset at the end.
            mMediaPlayer.setLooping(true);
            // prepare is synchronous, so getDuration is valid right after it.
            mMediaPlayer.prepare();
        } catch (IOException e) {
            // A file that cannot be prepared leaves no player, like a missing one.
            LogUtils.e(e.getMessage());
            mMediaPlayer.release();
            mMediaPlayer = null;
            return;
        }
        // The bar's range is in milliseconds, the same unit as getCurrentPosition and seekTo.
        binding.seekBar.setMax(mMediaPlayer.getDuration());
        binding.tvTimeEnd.setText(TapeDataUtil.sumSecondToTimes(mMediaPlayer.getDuration() / 1000));
        binding.seekBar.setOnSeekBarChangeListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_start_play) {
            playStart();
        } else if (view.getId() == R.id.btn_start_pause) {
            playPause();
        }
    }

    private void playStart() {
        if (mMediaPlayer == null)
            return;
        // Runs only when playback is stopped; a tap during playback does nothing.
        if (!mMediaPlayer.isPlaying()) {
            mMediaPlayer.start();
            binding.seekBar.setMax(mMediaPlayer.getDuration());
            binding.btnStartPlay.setVisibility(View.GONE);
            binding.btnStartPause.setVisibility(View.VISIBLE);
            // Dropping any pending what-1 message first keeps a single update chain running.
            mHandler.removeMessages(1);
            mHandler.sendEmptyMessageDelayed(1, 200);
        }
    }

    private void changeBar() {
        if (!isSeekbarTracking) {
            binding.seekBar.setProgress(mMediaPlayer.getCurrentPosition());
            binding.tvTime.setText(TapeDataUtil.sumSecondToTimes(mMediaPlayer.getCurrentPosition() / 1000));
            LogUtils.e("jiejie", mMediaPlayer.getCurrentPosition() + "      " + mMediaPlayer.getDuration());
        }
        // The chain reschedules itself even while the thumb is dragged, so updates resume as soon
        // as it is released. Only playPause and onDestroy stop the chain.
        mHandler.sendEmptyMessageDelayed(1, 200);
    }

    private void playPause() {
        if (mMediaPlayer == null)
            return;
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            // Stops the update chain, so the bar stays where playback paused.
            mHandler.removeMessages(1);
            binding.btnStartPlay.setVisibility(View.VISIBLE);
            binding.btnStartPause.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
        }
        // Passing the null token removes every message, so changeBar cannot run against the
        // released player.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_my_file_detail;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // The label follows the bar, also while the thumb is dragged.
        binding.tvTime.setText(TapeDataUtil.sumSecondToTimes(i / 1000));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        isSeekbarTracking = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        isSeekbarTracking = false;
        // The player seeks once, on release, not on each drag step. The progress is in ms because
        // the bar's max came from getDuration.
        mMediaPlayer.seekTo(seekBar.getProgress());
        binding.tvTime.setText(TapeDataUtil.sumSecondToTimes(mMediaPlayer.getCurrentPosition() / 1000));
    }

    private static class MyHandler extends Handler {
        private final WeakReference<MyFileDetailActivity> activity;

        private MyHandler(MyFileDetailActivity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            MyFileDetailActivity detailActivity = activity.get();
            // A message that arrives after the activity is gone is dropped.
            if (detailActivity == null) return;
            if (msg.what == 1) {
                detailActivity.changeBar();
            }
        }
    }

}
