package com.telrofen.welcome_sdk.data.remote.beans;

/**
 * The server's answer to a face login: who was recognised, whether the face matched, and what the
 * server saw of spoofing and face masks. An empty one stands for a failed login.
 */
public class ResponseFaceLogin {
    public String customerId;
    public String transactionId;
    public String token;
    public boolean faceMatch;
    public boolean spoofAttempt;
    public Boolean hasFaceMask;
    public String responseCode;
    public String message;
    public String pdf417;
    public boolean uploadVideo;
    public boolean autoCapture;
    public boolean livenessDetection;
    public Boolean error;

    public ResponseFaceLogin() {
    }

    /** A login already decided by a face token, before any server answer. */
    public ResponseFaceLogin(String token) {
        this.token = token;
    }

    /** The server's answer as ResponseParser reads it; cid is the recognised customer's id. */
    public ResponseFaceLogin(String token, String responseCode, String message, String cid, String pdf417,
            boolean uploadVideo, boolean autoCapture, boolean livenessDetection, Boolean error) {
        this.token = token;
        this.responseCode = responseCode;
        this.message = message;
        this.customerId = cid;
        this.pdf417 = pdf417;
        this.uploadVideo = uploadVideo;
        this.autoCapture = autoCapture;
        this.livenessDetection = livenessDetection;
        this.error = error;
    }
}
