package com.telrofen.camera.analysis

/**
 * One step of a frame analysis. A step either lets the analysis go on, optionally emitting an
 * event, or stops it with the event that tells why.
 */
interface Stage<T : AnalysisEvent> {

    sealed class Result<T> {
        class Proceed<T>(val event: T? = null) : Result<T>()

        class Abort<T>(val event: T) : Result<T>()
    }
}
