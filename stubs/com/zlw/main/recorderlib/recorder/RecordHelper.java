// Stand-in for the unavailable recorder library, written from its callers.
package com.zlw.main.recorderlib.recorder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.zlw.main.recorderlib.recorder.listener.RecordFftDataListener;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

import de.sciss.jump3r.lowlevel.LameEncoder;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Records 16-bit mono PCM on a worker thread into a temp file and converts it to the configured
 * format on stop. All listener calls are posted to the main thread.
 */
public class RecordHelper {
    public enum RecordState { IDLE, RECORDING, PAUSE, STOP, FINISH }

    private static final int FFT_SIZE = 128;
    private static final int READ_SIZE = 1024; // samples per read

    public RecordStateListener stateListener;
    public RecordResultListener resultListener;
    public RecordFftDataListener fftListener;
    public File tempDir; // null: java.io.tmpdir
    public boolean showLog;
    private Session session; // current recording, null before the first start

    /** Starts a recording with a snapshot of config; ignored while one is running or paused. */
    public void start(RecordConfig config) {
        if (session != null && !session.stopped) return;
        AudioRecord rec = null;
        try {
            int rate = config.getSampleRate();
            int min = AudioRecord.getMinBufferSize(rate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
            if (min <= 0) throw new IllegalStateException("Unsupported sample rate " + rate);
            rec = new AudioRecord(config.getSource(), rate, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, Math.max(min, READ_SIZE * 4));
            if (rec.getState() != AudioRecord.STATE_INITIALIZED) throw new IllegalStateException("AudioRecord not initialised");
            rec.startRecording();
            File tmp = File.createTempFile("record", ".pcm", tempDir);
            session = new Session(rec, tmp, config);
        } catch (Exception e) {
            if (rec != null) rec.release();
            postError("Start failed: " + e.getMessage());
            return;
        }
        postState(RecordState.RECORDING);
        Thread t = new Thread(session, "RecordHelper");
        t.setDaemon(true);
        t.start();
    }

    public void pause() {
        Session s = session;
        if (s != null && s.setPaused(true)) postState(RecordState.PAUSE);
    }

    public void resume() {
        Session s = session;
        if (s != null && s.setPaused(false)) postState(RecordState.RECORDING);
    }

    /** Ends the recording; the worker then writes the file and posts FINISH and the result. */
    public void stop() {
        Session s = session;
        if (s != null && s.stop()) postState(RecordState.STOP);
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private void postState(RecordState state) {
        if (showLog) Log.d("RecordHelper", "state " + state);
        post(() -> {
            if (stateListener != null) stateListener.onStateChange(state);
        });
    }

    private void postError(String error) {
        if (showLog) Log.e("RecordHelper", error);
        post(() -> {
            if (stateListener != null) stateListener.onError(error);
        });
    }

    /** One recording: its AudioRecord, temp file, settings and pause/stop flags. */
    private class Session implements Runnable {
        final AudioRecord rec;
        final File tmp;
        final int rate;
        final RecordConfig.RecordFormat format;
        final String dir;
        volatile boolean paused, stopped;

        Session(AudioRecord rec, File tmp, RecordConfig c) {
            this.rec = rec;
            this.tmp = tmp;
            rate = c.getSampleRate();
            format = c.getFormat();
            dir = c.getRecordDir();
        }

        /** Returns true when the pause state changed. */
        synchronized boolean setPaused(boolean p) {
            if (stopped || paused == p) return false;
            paused = p;
            notifyAll();
            return true;
        }

        /** Returns true when this call stopped the session. */
        synchronized boolean stop() {
            if (stopped) return false;
            stopped = true;
            notifyAll();
            return true;
        }

        /** Waits up to ms; wakes early on pause or stop. */
        synchronized void await(long ms) throws InterruptedException {
            if (ms > 0 && !stopped && !paused) wait(ms);
        }

        synchronized void awaitResume() throws InterruptedException {
            while (paused && !stopped) wait();
        }

        @Override
        public void run() {
            short[] buf = new short[READ_SIZE];
            ByteBuffer bytes = ByteBuffer.allocate(READ_SIZE * 2).order(ByteOrder.LITTLE_ENDIAN);
            long base = System.nanoTime(), count = 0; // pacing clock: no faster than real time
            try {
                try (OutputStream out = new BufferedOutputStream(new FileOutputStream(tmp))) {
                    while (!stopped) {
                        if (paused) {
                            rec.stop();
                            awaitResume();
                            if (stopped) break;
                            rec.startRecording();
                            base = System.nanoTime();
                            count = 0;
                        }
                        int n = rec.read(buf, 0, READ_SIZE);
                        if (n <= 0) {
                            await(10);
                            continue;
                        }
                        bytes.clear();
                        for (int i = 0; i < n; i++) bytes.putShort(buf[i]);
                        out.write(bytes.array(), 0, n * 2);
                        byte[] fft = fft(buf, n);
                        post(() -> {
                            if (fftListener != null) fftListener.onFftData(fft);
                        });
                        count += n;
                        await((base + count * 1000000000L / rate - System.nanoTime()) / 1000000L);
                    }
                } finally {
                    try {
                        rec.stop();
                    } catch (IllegalStateException ignored) {
                    }
                    rec.release();
                }
                File result = convert();
                post(() -> {
                    if (stateListener != null) stateListener.onStateChange(RecordState.FINISH);
                    if (resultListener != null) resultListener.onResult(result);
                });
            } catch (Exception | LinkageError e) {
                stop();
                postError("Recording failed: " + e);
            } finally {
                tmp.delete();
            }
        }

        /** Writes the collected samples into a new file of the session's format. */
        File convert() throws IOException {
            File folder = new File(dir);
            folder.mkdirs();
            String name = "record_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
            File f = new File(folder, name + format.getExtension());
            for (int i = 1; !f.createNewFile(); i++) f = new File(folder, name + "_" + i + format.getExtension());
            try (InputStream in = new BufferedInputStream(new FileInputStream(tmp));
                 OutputStream out = new BufferedOutputStream(new FileOutputStream(f))) {
                if (format == RecordConfig.RecordFormat.MP3) {
                    encodeMp3(in, out);
                    return f;
                }
                if (format == RecordConfig.RecordFormat.WAV) out.write(wavHeader(tmp.length()));
                byte[] b = new byte[8192];
                for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
            }
            return f;
        }

        /** 44-byte RIFF/WAVE header for 16-bit mono PCM. */
        byte[] wavHeader(long dataLen) {
            ByteBuffer h = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
            h.put("RIFF".getBytes()).putInt((int) (36 + dataLen)).put("WAVE".getBytes());
            h.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1);
            h.putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16);
            h.put("data".getBytes()).putInt((int) dataLen);
            return h.array();
        }

        void encodeMp3(InputStream in, OutputStream out) throws IOException {
            javax.sound.sampled.AudioFormat src = new javax.sound.sampled.AudioFormat(rate, 16, 1, true, false);
            LameEncoder enc = new LameEncoder(src, rate >= 32000 ? 128 : 64,
                    LameEncoder.CHANNEL_MODE_MONO, LameEncoder.QUALITY_MIDDLE, false);
            byte[] pcm = new byte[enc.getPCMBufferSize()];
            byte[] mp3 = new byte[enc.getMP3BufferSize()];
            try {
                for (int n; (n = fill(in, pcm)) > 0; ) out.write(mp3, 0, enc.encodeBuffer(pcm, 0, n, mp3));
                out.write(mp3, 0, enc.encodeFinish(mp3));
            } finally {
                enc.close();
            }
        }
    }

    /** Reads until buf is full or the stream ends; returns the byte count. */
    private static int fill(InputStream in, byte[] buf) throws IOException {
        int total = 0;
        for (int n; total < buf.length && (n = in.read(buf, total, buf.length - total)) > 0; ) total += n;
        return total;
    }

    /** Radix-2 FFT of the first FFT_SIZE samples; magnitudes of the lower half scaled to 0..127. */
    static byte[] fft(short[] s, int n) {
        double[] re = new double[FFT_SIZE], im = new double[FFT_SIZE];
        for (int i = 0; i < FFT_SIZE && i < n; i++) re[i] = s[i];
        for (int i = 1, j = 0; i < FFT_SIZE; i++) { // bit-reversal permutation
            int bit = FFT_SIZE >> 1;
            for (; (j & bit) != 0; bit >>= 1) j ^= bit;
            j ^= bit;
            if (i < j) {
                double t = re[i];
                re[i] = re[j];
                re[j] = t;
            }
        }
        for (int len = 2; len <= FFT_SIZE; len <<= 1) {
            double ang = -2 * Math.PI / len;
            for (int i = 0; i < FFT_SIZE; i += len) {
                for (int k = 0; k < len / 2; k++) {
                    double wr = Math.cos(ang * k), wi = Math.sin(ang * k);
                    int a = i + k, b = a + len / 2;
                    double xr = re[b] * wr - im[b] * wi, xi = re[b] * wi + im[b] * wr;
                    re[b] = re[a] - xr;
                    im[b] = im[a] - xi;
                    re[a] += xr;
                    im[a] += xi;
                }
            }
        }
        byte[] out = new byte[FFT_SIZE / 2];
        for (int k = 0; k < out.length; k++) {
            double m = Math.hypot(re[k], im[k]) * 127 / (FFT_SIZE / 2.0 * 32768);
            out[k] = (byte) Math.min(127, Math.round(m));
        }
        return out;
    }
}
