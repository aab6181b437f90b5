package com.telrofen.recogkitandroid;

/*
 * Stand-in for Face, a face the kit detected of the native recognition kit (an NCNN engine with encrypted models), which no
 * registry serves and which cannot run here. It holds the detected box, head angles and landmarks.
 */
import android.graphics.PointF;

public class Face {
    public Rect rect;
    public float yaw;
    public float roll;
    public float pitch;
    public PointF rightEye;
    public PointF leftEye;
    public PointF noseTip;
    public PointF rightMouthCorner;
    public PointF leftMouthCorner;

    /** A face box in frame pixels. */
    public static class Rect {
        public float x;
        public float y;
        public float width;
        public float height;

        public Rect(float x, float y, float width, float height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
        }
    }
}
