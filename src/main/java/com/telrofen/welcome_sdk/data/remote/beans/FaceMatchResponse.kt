package com.telrofen.welcome_sdk.data.remote.beans

/** The server's answer when the selfie is compared with the ID. */
class FaceMatchResponse
