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

    public ResponseFaceLogin() {
    }

    /** A login already decided by a face token, before any server answer. */
    public ResponseFaceLogin(String token) {
        this.token = token;
    }
}
