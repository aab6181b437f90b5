package com.telrofen.welcome_sdk.ui.video_conference;

/**
 * One message of the video conference chat, as {@link ChatAdapter} shows it.
 */
public class VideoConferenceChatMessage {

    /**
     * Who wrote the message; the order gives the adapter's view type (0 interviewer, 1 user).
     */
    public enum Sender {
        INTERVIEWER,
        USER
    }

    public final Sender sender;
    public final String text;
    public final long timestamp;

    public VideoConferenceChatMessage(Sender sender, String text, long timestamp) {
        this.sender = sender;
        this.text = text;
        this.timestamp = timestamp;
    }
}
