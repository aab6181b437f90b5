package com.hbisoft.hbrecorder;

/*
 * Stand-in for the screen-recorder library's listener com.hbisoft.hbrecorder.HBRecorderListener, which no registry
 * this build reaches serves. The stand-in recorder never records, so it calls no listener method.
 */
public interface HBRecorderListener {
}
