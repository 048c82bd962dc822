// Stand-in for the unavailable recorder library, written from its callers.
package com.zlw.main.recorderlib.recorder;

import android.media.MediaRecorder;

/**
 * Recording settings: output format, sample rate, audio source and output folder.
 */
public class RecordConfig {
    public static final int SOURCE_MIC = MediaRecorder.AudioSource.MIC;

    /**
     * Output formats with their file extensions.
     */
    public enum RecordFormat {
        MP3(".mp3"), WAV(".wav"), PCM(".pcm");

        public final String extension;

        RecordFormat(String extension) {
            this.extension = extension;
        }
    }

    private RecordFormat format = RecordFormat.WAV;
    private int sampleRate = 16000;
    private int source = SOURCE_MIC;
    private String recordDir = "";

    public RecordFormat getFormat() {
        return format;
    }

    public void setFormat(RecordFormat format) {
        this.format = format;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public RecordConfig setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
        return this;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getRecordDir() {
        return recordDir;
    }

    public void setRecordDir(String recordDir) {
        this.recordDir = recordDir;
    }
}
