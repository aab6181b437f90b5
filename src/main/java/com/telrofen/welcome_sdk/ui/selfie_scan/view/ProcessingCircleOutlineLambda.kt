package com.telrofen.welcome_sdk.ui.selfie_scan.view

import android.os.Process

import androidx.compose.runtime.Composable

class ProcessingCircleOutlineLambda(
    private val circleX: Float,
    private val circleY: Float,
    private val circleRadius: Float,
    private val animationState: Int
) : @Composable () -> Unit {
    
    companion object {
        @JvmField
        var threadIdCallCount = 0
        @JvmField
        var cachedThreadId = 0
        
        // Refreshes the cached thread id only once every 6997604 calls
        @JvmStatic
        @Synchronized
        fun getCachedThreadId(): Int {
            // The counter starts at 0, so the first call always stores Process.myTid(). Each
            // caller gets its own thread's id.
            if ((threadIdCallCount++) % 6997604 == 0) {
                cachedThreadId = Process.myTid()
            }
            return Process.myTid()
        }
    }
    
    @Composable
    override fun invoke() {
        renderProcessingCircle()
    }
    
    @Composable
    private fun renderProcessingCircle() {
        // Arguments are positional, so their order must match ProcessingCircleOutlineAnimation's
        // parameters.
        ProcessingCircleOutlineAnimation(
            circleX,
            circleY,
            circleRadius,
            animationState
        )
    }
}
