package com.telrofen.recogkitandroid;

/*
 * Stand-in for FaceAttributes, the attributes the kit reads from a face of the native recognition kit (an NCNN engine with encrypted models), which no
 * registry serves and which cannot run here. The stand-in finds no closed eyes, mask or headwear.
 */
public class FaceAttributes {
    public boolean closedEyes;
    public boolean mask;
    public boolean headwear;
}
