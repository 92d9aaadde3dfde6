package common.audio.record;

import android.media.MediaRecorder;

import java.io.IOException;

/**
 * Records the microphone into an AMR file, dir + fileName.
 */
public class AudioRecorder {

    private final String filePath;
    private MediaRecorder recorder;
    private boolean recording;

    public AudioRecorder(String dir, String fileName) {
        this.filePath = dir + fileName;
    }

    public void start() {
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        recorder.setOutputFile(filePath);
        try {
            recorder.prepare();
            recorder.start();
            recording = true;
        } catch (IOException | RuntimeException e) {
            recorder.release();
            recorder = null;
        }
    }

    public boolean isRecording() {
        return recording;
    }

    /** Stops and releases the recorder; a second call does nothing. */
    public void stop() {
        if (recorder == null) {
            return;
        }
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // nothing was recorded
        }
        recorder.release();
        recorder = null;
        recording = false;
    }

    public String getFilePath() {
        return filePath;
    }
}
