// Stand-in for the unavailable recorder library, written from its callers.
package com.zlw.main.recorderlib.recorder.listener;

import java.io.File;

/**
 * Receives the finished recording file on the main thread.
 */
public interface RecordResultListener {
    void onResult(File result);
}
