/*
 * Settings for ID face detection: a document id, a type, an attempt count and the kit, with
 * chainable setters.
 */
package com.telrofen.welcome_sdk.commons.detection;

import com.telrofen.recogkitandroid.IdFaceDetectorKit;

public interface IdFaceSettings {
    IdFaceDetectorKit getIdFaceDetectorKit();

    String getDocumentId();

    IdFaceSettings setDocumentId(String documentId);

    int getAttempts();

    IdFaceSettings setAttempts(int count);

    String getDocumentType();

}
