package com.soltezo.quest.net;

/**
 * The context a request is sent in; stored as a request's requestType.
 */
public enum RequestContext {
    DEFAULT, SYNC, PROFILE
}
