package com.soltezo.quest.service;

/**
 * How the HTTP calls are made: connect and read time-outs in milliseconds.
 */
public enum RequestMode {
    STANDARD(30000, 60000);

    private final int connectTimeout;
    private final int readTimeout;

    RequestMode(int connectTimeout, int readTimeout) {
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }
}
