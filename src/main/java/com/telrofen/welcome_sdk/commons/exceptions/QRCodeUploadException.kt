package com.telrofen.welcome_sdk.commons.exceptions

/**
 * Describes an exception that indicates that a Qr Code could not be uploaded to server.
 */
class QRCodeUploadException
    : Exception("QR Code could not be uploaded to server. Please try again later.")
