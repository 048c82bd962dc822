// Stand-in for the unavailable recorder library, written from its callers.
package com.zlw.main.recorderlib.recorder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.os.Handler;
import android.os.Looper;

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
 * Records 16-bit mono PCM into a temp file on a worker thread; converts it on stop.
 */
public class RecordHelper {
    public enum RecordState {
        IDLE, RECORDING, PAUSE, STOP, FINISH
    }

    private static final int FFT_SIZE = 128;
    private static final int READ_SIZE = 1024; // samples per read

    public RecordStateListener stateListener;
    public RecordResultListener resultListener;
    public RecordFftDataListener fftListener;
    public File tempDir; // null: java.io.tmpdir
    private Session session; // latest recording

    /**
     * Starts recording with a snapshot of config; ignored while a recording is running or paused.
     */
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
            session = new Session(rec, File.createTempFile("record", ".pcm", tempDir), config);
        } catch (Exception e) {
            if (rec != null) rec.release();
            post(null, "Start failed: " + e.getMessage());
            return;
        }
        post(RecordState.RECORDING, null);
        Thread t = new Thread(session);
        t.setDaemon(true);
        t.start();
    }

    public void pause() {
        if (session != null) session.set(true, false, RecordState.PAUSE);
    }

    public void resume() {
        if (session != null) session.set(false, false, RecordState.RECORDING);
    }

    /**
     * Ends the recording; the worker then writes the file and posts FINISH and the result.
     */
    public void stop() {
        if (session != null) session.set(session.paused, true, RecordState.STOP);
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /**
     * Posts the state, or the error if not null, to the state listener on the main thread.
     */
    private void post(RecordState state, String error) {
        post(() -> {
            if (stateListener == null) return;
            if (error != null) stateListener.onError(error);
            else stateListener.onStateChange(state);
        });
    }

    /**
     * One recording: its AudioRecord, temp file, settings and pause/stop flags.
     */
    private class Session implements Runnable {
        final AudioRecord rec;
        final File tmp;
        final int rate;
        final RecordConfig.RecordFormat format;
        final String dir;
        volatile boolean paused;
        volatile boolean stopped;

        Session(AudioRecord rec, File tmp, RecordConfig c) {
            this.rec = rec;
            this.tmp = tmp;
            rate = c.getSampleRate();
            format = c.getFormat();
            dir = c.getRecordDir();
        }

        /**
         * Changes the flags unless already stopped; posts state first so it precedes FINISH.
         */
        synchronized void set(boolean pause, boolean stop, RecordState state) {
            if (stopped || (paused == pause && !stop)) return;
            if (state != null) post(state, null);
            paused = pause;
            stopped = stop;
            notifyAll();
        }

        /**
         * Waits up to ms (woken by pause/stop), or while paused if ms is negative.
         */
        synchronized void await(long ms) throws InterruptedException {
            if (ms > 0 && !stopped && !paused) wait(ms);
            while (ms < 0 && paused && !stopped) wait();
        }

        @Override
        public void run() {
            short[] buf = new short[READ_SIZE];
            ByteBuffer bytes = ByteBuffer.allocate(READ_SIZE * 2).order(ByteOrder.LITTLE_ENDIAN);
            long base = System.nanoTime(); // pacing clock: no faster than real time
            long count = 0;
            try {
                try (OutputStream out = new BufferedOutputStream(new FileOutputStream(tmp))) {
                    while (!stopped) {
                        if (paused) { // stop the device; samples during pause are not taken
                            rec.stop();
                            await(-1);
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
                        for (int i = 0; i < n; i++) {
                            bytes.putShort(buf[i]);
                        }
                        out.write(bytes.array(), 0, n * 2);
                        byte[] fft = fft(buf, n);
                        post(() -> {
                            if (fftListener != null) fftListener.onFftData(fft);
                        });
                        count += n;
                        await(Math.max(0, (base + count * 1000000000L / rate - System.nanoTime()) / 1000000L));
                    }
                } finally {
                    rec.release(); // also stops it
                }
                File result = convert();
                post(() -> {
                    if (stateListener != null) stateListener.onStateChange(RecordState.FINISH);
                    if (resultListener != null) resultListener.onResult(result);
                });
            } catch (Exception | LinkageError e) {
                set(false, true, null);
                post(null, "Recording failed: " + e);
            } finally {
                tmp.delete();
            }
        }

        /**
         * Writes the collected samples into a new, uniquely named file of the session's format.
         */
        File convert() throws IOException {
            File folder = new File(dir);
            folder.mkdirs();
            String name = "record_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
            File f = new File(folder, name + format.extension);
            for (int i = 1; !f.createNewFile(); i++) {
                f = new File(folder, name + "_" + i + format.extension);
            }
            try (InputStream in = new BufferedInputStream(new FileInputStream(tmp));
                 OutputStream out = new BufferedOutputStream(new FileOutputStream(f))) {
                byte[] b = new byte[8192];
                if (format == RecordConfig.RecordFormat.MP3) {
                    LameEncoder enc = new LameEncoder(new javax.sound.sampled.AudioFormat(rate, 16, 1, true, false),
                            rate >= 32000 ? 128 : 64, LameEncoder.CHANNEL_MODE_MONO, LameEncoder.QUALITY_MIDDLE, false);
                    byte[] pcm = new byte[enc.getPCMBufferSize()];
                    byte[] mp3 = new byte[enc.getMP3BufferSize()];
                    for (int n; (n = fill(in, pcm)) > 0; ) {
                        out.write(mp3, 0, enc.encodeBuffer(pcm, 0, n, mp3));
                    }
                    out.write(mp3, 0, enc.encodeFinish(mp3));
                    enc.close();
                    return f;
                }
                if (format == RecordConfig.RecordFormat.WAV) { // 44-byte RIFF/WAVE header, 16-bit mono
                    int len = (int) tmp.length();
                    ByteBuffer h = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
                    h.put("RIFF".getBytes()).putInt(36 + len).put("WAVEfmt ".getBytes()).putInt(16);
                    h.putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2);
                    h.putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(len);
                    out.write(h.array());
                }
                for (int n; (n = in.read(b)) > 0; ) {
                    out.write(b, 0, n);
                }
            }
            return f;
        }
    }

    /**
     * Reads until buf is full or the stream ends; returns the byte count.
     */
    private static int fill(InputStream in, byte[] buf) throws IOException {
        int total = 0;
        for (int n; total < buf.length && (n = in.read(buf, total, buf.length - total)) > 0; ) {
            total += n;
        }
        return total;
    }

    /**
     * Radix-2 FFT of the first FFT_SIZE samples; lower-half magnitudes scaled to 0..127.
     */
    static byte[] fft(short[] s, int n) {
        double[] re = new double[FFT_SIZE];
        double[] im = new double[FFT_SIZE];
        int j = 0; // bit-reversed load; j = reverse(i)
        for (int i = 0; i < FFT_SIZE; i++) {
            if (j < n) re[i] = s[j];
            int bit = FFT_SIZE >> 1;
            for (; (j & bit) != 0; bit >>= 1) {
                j ^= bit;
            }
            j ^= bit;
        }
        for (int len = 2; len <= FFT_SIZE; len <<= 1) {
            for (int i = 0; i < FFT_SIZE; i += len) {
                for (int k = 0; k < len / 2; k++) {
                    double wr = Math.cos(-2 * Math.PI * k / len);
                    double wi = Math.sin(-2 * Math.PI * k / len);
                    int a = i + k;
                    int b = a + len / 2;
                    double xr = re[b] * wr - im[b] * wi;
                    double xi = re[b] * wi + im[b] * wr;
                    re[b] = re[a] - xr;
                    im[b] = im[a] - xi;
                    re[a] += xr;
                    im[a] += xi;
                }
            }
        }
        byte[] out = new byte[FFT_SIZE / 2];
        for (int k = 0; k < out.length; k++) {
            out[k] = (byte) Math.min(127, Math.round(Math.hypot(re[k], im[k]) * 127 / (FFT_SIZE / 2.0 * 32768)));
        }
        return out;
    }
}
