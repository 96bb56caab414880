package com.ads.player;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Replacement for the library's voice recorder: records the microphone as 16-bit mono PCM into a
 * WAV file, on its own thread, and writes the header's lengths once stopped.
 */
public class VoiceRecorder {
    private static final int SAMPLE_RATE = 44100;
    private static final int HEADER_SIZE = 44;

    private String outputFile;
    private AudioRecord audioRecord;
    private RandomAccessFile out;
    private Thread thread;
    private volatile boolean running;
    private long samples;

    /** The flag of the library's factory changes nothing here. */
    public static VoiceRecorder newInstance(boolean flag) {
        return new VoiceRecorder();
    }

    public void setOutputFile(String path) {
        this.outputFile = path;
    }

    public void prepare() throws IOException {
        int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, Math.max(bufferSize, 4096));
        out = new RandomAccessFile(outputFile, "rw");
        out.setLength(0);
        out.write(new byte[HEADER_SIZE]);
        samples = 0;
    }

    public void begin() {
        audioRecord.startRecording();
        running = true;
        thread = new Thread(this::record, "VoiceRecorder");
        thread.start();
    }

    /** Reads no further ahead than the clock, as a device's read() would block. */
    private void record() {
        short[] buffer = new short[1024];
        byte[] bytes = new byte[buffer.length * 2];
        long startNanos = System.nanoTime();
        try {
            while (running) {
                long due = (System.nanoTime() - startNanos) / 1000 * SAMPLE_RATE / 1000000 - samples;
                if (due <= 0) {
                    Thread.sleep(10);
                    continue;
                }
                int count = audioRecord.read(buffer, 0, (int) Math.min(buffer.length, due));
                if (count <= 0) {
                    continue;
                }
                for (int i = 0; i < count; i++) {
                    bytes[2 * i] = (byte) buffer[i];
                    bytes[2 * i + 1] = (byte) (buffer[i] >> 8);
                }
                out.write(bytes, 0, count * 2);
                samples += count;
            }
        } catch (IOException | InterruptedException e) {
            e.printStackTrace();
        }
    }

    /** Does nothing on a recorder that is not recording. */
    public void stop() {
        if (thread == null) {
            return;
        }
        running = false;
        try {
            thread.join();
            audioRecord.stop();
            writeHeader();
            out.close();
        } catch (IOException | InterruptedException e) {
            e.printStackTrace();
        }
        thread = null;
    }

    public void release() {
        if (audioRecord != null) {
            audioRecord.release();
            audioRecord = null;
        }
    }

    /** Stops and drops the take. */
    public void cancel() {
        stop();
        release();
        new File(outputFile).delete();
    }

    private void writeHeader() throws IOException {
        int dataSize = (int) (samples * 2);
        out.seek(0);
        out.writeBytes("RIFF");
        out.writeInt(Integer.reverseBytes(36 + dataSize));
        out.writeBytes("WAVEfmt ");
        out.writeInt(Integer.reverseBytes(16));
        out.writeShort(Short.reverseBytes((short) 1));
        out.writeShort(Short.reverseBytes((short) 1));
        out.writeInt(Integer.reverseBytes(SAMPLE_RATE));
        out.writeInt(Integer.reverseBytes(SAMPLE_RATE * 2));
        out.writeShort(Short.reverseBytes((short) 2));
        out.writeShort(Short.reverseBytes((short) 16));
        out.writeBytes("data");
        out.writeInt(Integer.reverseBytes(dataSize));
    }
}
