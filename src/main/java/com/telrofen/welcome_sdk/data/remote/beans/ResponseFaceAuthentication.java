package com.telrofen.welcome_sdk.data.remote.beans;

/** The server's typed answer to a face authentication (read by a converter). */
public class ResponseFaceAuthentication {
}
