/*
 * Keeps the highest-scoring face capture candidate and records when the first and latest kept
 * candidates arrived. processResult counts every candidate and keeps one only when its score is
 * strictly higher, and reset restores the empty state.
 */
package com.telrofen.welcome_sdk.ui.selfie_scan.viewmodel

import com.telrofen.camera.analysis.face.FaceAnalysisEvent.FaceCaptureCandidateGenerated

data class SelfieCandidateCaptureHolder(
    var lastCandidate : FaceCaptureCandidateGenerated? = null,
    var firstCandidateTimeMillis: Long = Long.MAX_VALUE,
    var lastCandidateTimeMillis: Long = 0L,
    var lastCandidateCounter: Int = 0,
    var counter :Int = 0
) {

    fun reset() {
        lastCandidate = null
        firstCandidateTimeMillis = Long.MAX_VALUE
        lastCandidateTimeMillis = 0L
        lastCandidateCounter = 0
        counter = 0
    }

    fun updateLastCandidate(candidate: FaceCaptureCandidateGenerated) {
        if (lastCandidate == null) {
            firstCandidateTimeMillis = System.currentTimeMillis()
        }
        lastCandidate = candidate
        lastCandidateTimeMillis = System.currentTimeMillis()
        // counter was already incremented by processResult, so this records the candidate's
        // 1-based position; for example, keeping the third candidate stores 3.
        lastCandidateCounter = counter
    }

    /** Counts a candidate and keeps it when it beats the best one so far. */
    fun processResult(candidate: FaceCaptureCandidateGenerated) {
        counter++
        if (isBetterCandidate(candidate)) updateLastCandidate(candidate)
    }

    fun dumpConditionally() {
    }

    fun isBetterCandidate(newCandidate: FaceCaptureCandidateGenerated): Boolean {
        // A missing score counts as 0, so a zero or null score is never kept, and ties keep the
        // earlier candidate.
        val newQualityScore = newCandidate.captureInfo.qualityScore?.toFloat() ?: 0f
        val lastQualityScore = lastCandidate?.captureInfo?.qualityScore?.toFloat() ?: 0f
        return newQualityScore > lastQualityScore
    }

    fun isTimeoutReached(): Boolean {
        val now = System.currentTimeMillis()
        val timeout = 1_500L
        // Timed from the first kept candidate. Before any is kept, subtracting Long.MAX_VALUE
        // gives a negative value, so this stays false. For example, first at 1000 and now 2600
        // gives 1600 > 1500.
        return now-firstCandidateTimeMillis > timeout
    }

    companion object

}
