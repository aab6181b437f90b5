package com.telrofen.welcome_sdk.data.remote.api;

/** The video conference server's endpoints; RemoteDataSource calls none of them yet. */
public interface VideoConferenceService {
}
