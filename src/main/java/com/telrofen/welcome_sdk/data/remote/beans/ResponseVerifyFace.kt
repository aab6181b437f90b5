package com.telrofen.welcome_sdk.data.remote.beans

/** The server's answer when a face image is verified against the session. */
class ResponseVerifyFace
