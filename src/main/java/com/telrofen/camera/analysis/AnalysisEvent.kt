package com.telrofen.camera.analysis

/**
 * An event a frame analyzer emits for one analysed camera frame.
 */
interface AnalysisEvent
