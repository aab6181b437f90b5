/*
 * Setters only store their values; unlike the library, which records the screen through a
 * foreground service into the set path and file name, startScreenRecording here writes no file and
 * calls no listener method.
 */
package com.hbisoft.hbrecorder;

import android.content.Context;
import android.content.Intent;

/*
 * Stand-in for the screen-recorder library's com.hbisoft.hbrecorder.HBRecorder, which no registry this build
 * reaches serves. It keeps the settings it is given and records nothing: start and stop only switch isBusyRecording.
 */
public class HBRecorder {
    private final Context context;
    private final HBRecorderListener listener;
    private boolean customSettings;
    private boolean audioEnabled = true;
    private String videoEncoder;
    private int width;
    private int height;
    private int frameRate;
    private int bitrate;
    private String outputPath;
    private String fileName;
    private boolean recording;

    public HBRecorder(Context context, HBRecorderListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void enableCustomSettings() {
        customSettings = true;
    }

    public void isAudioEnabled(boolean enabled) {
        audioEnabled = enabled;
    }

    public void setVideoEncoder(String encoder) {
        videoEncoder = encoder;
    }

    public void setScreenDimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setVideoFrameRate(int fps) {
        frameRate = fps;
    }

    public void setVideoBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public void setOutputPath(String path) {
        outputPath = path;
    }

    public void setFileName(String name) {
        fileName = name;
    }

    public void startScreenRecording(Intent data, int resultCode) {
        recording = true;
    }

    public void stopScreenRecording() {
        recording = false;
    }

    public boolean isBusyRecording() {
        return recording;
    }
}
