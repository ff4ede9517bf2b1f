package fr.pcsoft.wdjava.multimedia.recording;

import android.media.CamcorderProfile;
import android.media.MediaRecorder;

/** Stands in for the runtime class of that name: the format and encoders of a video recording. */
public final class RecorderSettings {
    private static final RecorderSettings instance = new RecorderSettings();

    public static RecorderSettings getInstance() {
        return instance;
    }

    /** A fixed profile takes the camera's own high-quality profile; otherwise MPEG-4 with H.264 and AAC. */
    public void apply(MediaRecorder recorder, boolean profilFixe) {
        if (profilFixe) {
            recorder.setProfile(CamcorderProfile.get(CamcorderProfile.QUALITY_HIGH));
        } else {
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        }
    }
}
