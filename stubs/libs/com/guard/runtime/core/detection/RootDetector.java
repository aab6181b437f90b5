package com.guard.runtime.core.detection;

/*
 * Stand-in for the obfuscator runtime's root detector com.guard.runtime.core.detection.RootDetector, which the
 * build does not have and no registry serves. It declares only the listener the SDK registers; the detection entry
 * point is looked up reflectively under a hidden name, which the MethodResolver stand-in does not resolve, so the
 * check fails (never reports a safe device).
 */
public final class RootDetector {
    private RootDetector() {
    }

    public interface Listener {
        void onRootDetectionResultReceived(int arm, int ash);
    }
}
