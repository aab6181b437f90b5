/*
 * Plain mutable holder for one public integer count, with no behavior.
 */
package com.telrofen.recogkitandroid;

public class AnalysisEvents {
    public int eventCount;
}
