package com.telrofen.welcome_sdk.data.remote.beans

/**
 * A kind of identity document the server accepts, as in its list of accepted documents: the kinds
 * the ID scan takes (an ID card, a passport, a digital ID), or one it names but the SDK doesn't
 * tell apart (Other), or none it could name (Unknown).
 */
enum class IdDocumentType {
    Id,
    Passport,
    DigitalId,
    Other,
    Unknown,
}
