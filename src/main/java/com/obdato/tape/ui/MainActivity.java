/*
 * Runs the recording screen. It sets up the recorder once microphone and storage permissions are
 * granted, drives start, pause, resume and stop from the buttons, and shows a seconds counter.
 * Start and pause go through a Handler, while resume and stop call the recorder directly; each
 * step shows only the buttons valid for the next one. currentType decides whether the result file
 * from a stop is kept or deleted, so it must be set before stopRecord. Format and sample rate come
 * from preferences and are reapplied on resume when Constant.needChange is set.
 */
package com.obdato.tape.ui;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.obdato.tape.MyApplication;
import com.obdato.tape.R;
import com.obdato.tape.base.BaseActivity;
import com.obdato.tape.databinding.ActivityMainBinding;
import com.obdato.tape.ui.activity.file.MyFileActivity;
import com.obdato.tape.ui.activity.set.SetActivity;
import com.obdato.tape.utils.help.Constant;
import com.obdato.tape.utils.help.FileUtil;
import com.obdato.tape.utils.help.TapeDataUtil;
import com.obdato.tape.utils.help.Toasty;
import com.obdato.tape.utils.help.ViewClickHelp;
import com.obdato.tape.view.component.AudioView;
import com.obdato.tape.view.dialog.DialogXUtils;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.RecordHelper;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

import java.lang.ref.WeakReference;

public class MainActivity extends BaseActivity<ActivityMainBinding> implements View.OnClickListener {
    /**
     * Time of the last back press that showed the exit hint; 0 until the first press.
     */
    private long lastPressTime;
    /**
     * Read later by the result listener and the FINISH state, so each stop path sets it first.
     */
    private int currentType = 0;// 0 删除 1保留
    /**
     * Indexed by the tape_type preference when building the format label.
     */
    private final String[] typeStr = {"mp3, ", "wav, ", "pcm, "};
    /**
     * Indexed by the tape_quality preference, in the same order as the 44100, 24000 and 8000 Hz
     * rates.
     */
    private final String[] qualityStr = {"44.1KHz", "24kHz", "8KHz"};

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // Keeps the display awake while this window is shown, so a long recording does not run
        // into screen timeout.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ImmersionBar.with(this)
                .titleBar(binding.llBarLayout)
                .statusBarDarkFont(false)
                .init();
        // The recorder is set up here only if permission is already granted; otherwise
        // checkAudioPer sets it up once permission is granted.
        if (hasPerAudio()) initRecordManager();
        binding.audioView.setStyle(binding.audioView.getUpStyle(), AudioView.ShowStyle.getStyle("STYLE_NOTHING"));
    }


    @Override
    public void initListener() {
        super.initListener();
        binding.btnStartPlay.setOnClickListener(this);
        binding.btnPausePlay.setOnClickListener(this);
        binding.btnResumePlay.setOnClickListener(this);
        binding.btnKeepPlay.setOnClickListener(this);
        binding.btnDeletePlay.setOnClickListener(this);
        ViewClickHelp.setOnClickListener(binding.llTab2, this);
        ViewClickHelp.setOnClickListener(binding.llTab3, this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnStartPlay) {
            if (hasPerAudio()) {
                // Clears every queued message, including any leftover RECORD_TIME tick, so the new
                // session's timer runs as a single tick chain.
                mHandler.removeCallbacksAndMessages(null);
                mHandler.sendEmptyMessage(START_RECORD);
            } else {
                // Without permission a tap only asks for it, and the user must tap again after
                // granting it to start recording.
                checkAudio();
            }
        } else if (v.getId() == R.id.btnPausePlay) {
            // Pause goes through the handler so the RECORD_TIME removal happens on the same queue
            // that delivers the ticks.
            mHandler.sendEmptyMessage(PAUSE_RECORD);
        } else if (v.getId() == R.id.btnResumePlay) {
//                继续录音
            resumeRecord();
        } else if (v.getId() == R.id.btn_keep_play) {
            // 停止录制并保存录制文件
            currentType = 1;
            // With currentType 1 the result listener keeps the file and the FINISH state leaves
            // the final time on screen.
            stopRecord();
        } else if (v.getId() == R.id.btn_delete_play) {
            // 停止录制，删除录制文件
            DialogXUtils.createTipDialog("确定删除本次录音？", "取消", "确定删除", which -> {
                // Only the confirm button (1) deletes; cancelling leaves the paused session
                // untouched.
                if (which == 1) {
                    currentType = 0;
                    stopRecord();
                }
            }).show(this);
        } else if (v.getId() == R.id.llTab2) {
            ActivityUtils.startActivity(MyFileActivity.class);
        } else if (v.getId() == R.id.llTab3) {
            // 跳转设置
            ActivityUtils.startActivity(SetActivity.class);
        }
    }

    private void initChangeConfig() {
        // tape_type 0/1/2 selects MP3/WAV/PCM, and tape_quality 0/1/2 selects 44100/24000/8000 Hz.
        // Other values leave the recorder unchanged.
        int type = SPUtils.getInstance().getInt("tape_type", 0);
        if (type == 0) {
            RecordManager.getInstance().changeFormat(RecordConfig.RecordFormat.MP3);
        } else if (type == 1) {
            RecordManager.getInstance().changeFormat(RecordConfig.RecordFormat.WAV);
        } else if (type == 2) {
            RecordManager.getInstance().changeFormat(RecordConfig.RecordFormat.PCM);
        }
        int quality = SPUtils.getInstance().getInt("tape_quality", 0);
        if (quality == 0) {
            // The new rate is set on the recorder's current config, and that same config is passed
            // back to changeRecordConfig.
            RecordManager.getInstance().changeRecordConfig(RecordManager.getInstance().getRecordConfig().setSampleRate(44100));
        } else if (quality == 1) {
            RecordManager.getInstance().changeRecordConfig(RecordManager.getInstance().getRecordConfig().setSampleRate(24000));
        } else if (quality == 2) {
            RecordManager.getInstance().changeRecordConfig(RecordManager.getInstance().getRecordConfig().setSampleRate(8000));
        }
        // For example, tape_type 1 and tape_quality 2 give the label "wav, 8KHz".
        binding.tvPlayType.setText(typeStr[type] + qualityStr[quality]);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared after one apply, so settings are reapplied once per change rather
        // than on every resume.
        if (Constant.needChange) {
            initChangeConfig();
            Constant.needChange = false;
        }
    }

    /**
     * Elapsed whole seconds of the current session; it goes up by one per RECORD_TIME tick and is
     * reset on start.
     */
    private int timeCount = 0;

    private void initRecordManager() {
        RecordManager.getInstance().init(MyApplication.getInstance(), true);
        // The saved format and rate are applied right after init, before the source, directory and
        // listeners are set.
        initChangeConfig();
        RecordManager.getInstance().setSource(RecordConfig.SOURCE_MIC);
        // 设置录音保存路径
        RecordManager.getInstance().changeRecordDir(FileUtil.getRecordDirPath());
        // 设置录音状态的监听
        RecordManager.getInstance().setRecordStateListener(new RecordStateListener() {

            @Override
            public void onStateChange(RecordHelper.RecordState state) {
                LogUtils.e("jiejie", "onStateChange======" + state);
                switch (state) {
                    case PAUSE:
                        binding.tvPlayState.setText("暂停录音");
                        break;
                    case IDLE:
                        binding.tvPlayState.setText("准备录音");
                        break;
                    case RECORDING:
                        binding.tvPlayState.setText("正在录制中");
                        break;
                    case STOP:
                        binding.tvPlayState.setText("停止录音");
                        break;
                    case FINISH:
                        binding.tvPlayState.setText("准备录音");
                        // A deleted recording resets the display to zero, while a kept one leaves
                        // its final duration shown.
                        if (currentType != 1)
                            binding.tvTime.setText(TapeDataUtil.sumSecondToTime(0));
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onError(String error) {
                LogUtils.e("jiejie", "onError======" + error);
                binding.tvPlayState.setText(error);
            }
        });
        // 设置录音结果的监听
        RecordManager.getInstance().setRecordResultListener(result -> {
            // A missing result file is reported as a save failure whatever currentType is.
            if (FileUtils.isFile(result)) {
                LogUtils.e("jiejie", currentType + " " + result.getAbsolutePath() + "  " + FileUtils.isFile(result));
                if (currentType == 1) {
                    showSuccessTip();
                } else {
                    // Delete path (currentType 0), so the recorded file is removed as soon as it
                    // arrives.
                    FileUtils.delete(result);
                }
            } else {
                Toasty.showCenter("录制保存失败");
            }
        });
        // Each FFT frame from the recorder goes straight to the waveform view.
        RecordManager.getInstance().setRecordFftDataListener(bs -> binding.audioView.setWaveData(bs));
    }

    private void showSuccessTip() {
        // getBoolean defaults to false, so the explanatory dialog appears on the first save only,
        // and later saves get a short toast.
        if (!SPUtils.getInstance().getBoolean("firstShow")) {
            DialogXUtils.createTipDialog("录制的音频已成功保存\n可以点击音频文件查看\n删除应用音频也会被删除", "取消", "确定", null).show(this);
            SPUtils.getInstance().put("firstShow", true);
        } else
            Toasty.showCenter("音频保存成功");
    }


    public void checkAudio() {
        // The explanation dialog is shown once; pressing its button sets permissionTwo and then
        // goes on to the system request.
        if (!hasPerAudio() && !SPUtils.getInstance().getBoolean("permissionTwo")) {
            DialogXUtils.createPermissionDialog("麦克风权限(用于录制音频)\n存储权限(用于文件的保存和调用)", which -> {
                SPUtils.getInstance().put("permissionTwo", true);
                checkAudioPer();
            }).setCancelable(false).show(this);
        } else checkAudioPer();
    }

    public static boolean hasPerAudio() {
        // True only when all three permissions are granted; any one missing sends taps through
        // checkAudio.
        return PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
    }

    private void checkAudioPer() {
        com.obdato.tape.utils.rxpermissions.PermissionUtils.checkPermission(this, granted -> {
            // A grant only sets up the recorder, and recording still waits for the next start tap.
            if (!granted)
                Toasty.showCenter("麦克风权限不可用");
            else
                initRecordManager();
        }, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO});
    }

    /**
     * 开始录音的代码
     */
    private void startRecord() {
        RecordManager.getInstance().start();
        timeCount = 0;
        binding.tvTime.setText(TapeDataUtil.sumSecondToTime(timeCount));
        // The first tick comes after one second, and each tick schedules the next one, so the
        // chain runs until RECORD_TIME messages are removed.
        mHandler.sendEmptyMessageDelayed(RECORD_TIME, 1000);

        // While recording only pause is offered; keep and delete appear only after a pause.
        binding.btnStartPlay.setVisibility(View.GONE);
        binding.btnPausePlay.setVisibility(View.VISIBLE);
        binding.btnKeepPlay.setVisibility(View.GONE);
        binding.btnDeletePlay.setVisibility(View.GONE);
    }

    /**
     * 暂停录音的代码
     */
    private void pauseRecord() {
        RecordManager.getInstance().pause();
        // Stopping the tick chain keeps paused time out of timeCount. Resume restarts it with a
        // fresh one-second delay, so a pause at 3.6 s shows 3, and the next tick after resume
        // shows 4.
        mHandler.removeMessages(RECORD_TIME);
        binding.btnPausePlay.setVisibility(View.GONE);
        binding.btnResumePlay.setVisibility(View.VISIBLE);
        binding.btnKeepPlay.setVisibility(View.VISIBLE);
        binding.btnDeletePlay.setVisibility(View.VISIBLE);
    }

    /**
     * 继续录音的代码
     */
    private void resumeRecord() {
        RecordManager.getInstance().resume();
        mHandler.sendEmptyMessageDelayed(RECORD_TIME, 1000);
        binding.btnResumePlay.setVisibility(View.GONE);
        binding.btnPausePlay.setVisibility(View.VISIBLE);
        binding.btnKeepPlay.setVisibility(View.GONE);
        binding.btnDeletePlay.setVisibility(View.GONE);
    }

    /**
     * 结束录音的代码
     */
    private void stopRecord() {
        // RECORD_TIME messages are not removed here; the next start clears them with
        // removeCallbacksAndMessages.
        RecordManager.getInstance().stop();
        binding.btnStartPlay.setVisibility(View.VISIBLE);
        binding.btnResumePlay.setVisibility(View.GONE);
        binding.btnPausePlay.setVisibility(View.GONE);
        binding.btnKeepPlay.setVisibility(View.GONE);
        binding.btnDeletePlay.setVisibility(View.GONE);
    }

    /**
     * Created while the activity is constructed on the main thread, so messages are handled on the
     * main looper.
     */
    private final MyHandler mHandler = new MyHandler(this);
    /**
     * Message codes only need to differ from each other; handleMessage ignores any other value.
     */
    private static final int START_RECORD = 1;
    private static final int PAUSE_RECORD = 2;
    private static final int RECORD_TIME = 5;

    /**
     * Static with a weak reference, so queued messages do not keep a finished activity alive; once
     * the activity is collected, messages are dropped at the null check.
     */
    private static class MyHandler extends Handler {
        // 弱引用 ，增加gc回收率
        private final WeakReference<MainActivity> activity;

        private MyHandler(MainActivity activity) {
            super();
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            MainActivity mainActivity = activity.get();
            if (mainActivity == null) return;
            if (msg.what == START_RECORD) {
                mainActivity.startRecord();
            } else if (msg.what == PAUSE_RECORD) {
                mainActivity.pauseRecord();
            } else if (msg.what == RECORD_TIME) {
                mainActivity.handlerTimeRecord();
            }
        }
    }

    private void handlerTimeRecord() {
        timeCount++;
        // One tick per second, for example 65 ticks shown through sumSecondToTime.
        binding.tvTime.setText(TapeDataUtil.sumSecondToTime(timeCount));
        mHandler.sendEmptyMessageDelayed(RECORD_TIME, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recording is detected from the status text, so only the recording state triggers a stop
        // here; a paused session is not stopped. The stopped recording is kept. Removing all
        // messages and the recorder's listeners afterwards keeps ticks and callbacks away from
        // the destroyed views.
        if ("正在录制中".equals(binding.tvPlayState.getText().toString())) {
            currentType = 1;
            stopRecord();
        }
        mHandler.removeCallbacksAndMessages(null);
        RecordManager.getInstance().setRecordStateListener(null);
        RecordManager.getInstance().setRecordResultListener(null);
        RecordManager.getInstance().setRecordFftDataListener(null);
    }

    @Override
    public void onBackPressed() {
        long currentTimeMillis = System.currentTimeMillis();
        // A first press, or one more than 2000 ms after the last, only shows the hint and records
        // the time. A second press within 2000 ms exits; for example presses at 0 and 1500 ms
        // exit, while 0 and 2500 ms show the hint again. A gap of exactly 2000 ms matches neither
        // branch, so nothing happens.
        if (lastPressTime == 0 || currentTimeMillis - lastPressTime > 2000) {
            Toasty.showCenter("再按一次退出");
            lastPressTime = currentTimeMillis;
        } else if (currentTimeMillis - lastPressTime < 2000) {
            super.onBackPressed();
        }
    }
}
