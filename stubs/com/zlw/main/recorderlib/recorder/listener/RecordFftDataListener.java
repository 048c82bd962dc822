// Stand-in for the unavailable recorder library, written from its callers.
package com.zlw.main.recorderlib.recorder.listener;

/**
 * Receives FFT magnitudes (0..127) of the latest audio buffer on the main thread.
 */
public interface RecordFftDataListener {
    void onFftData(byte[] data);
}
