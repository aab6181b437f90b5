package com.telrofen.recogkitandroid;

/*
 * Stand-in for FaceAttributes, the attributes the kit reads from a face of the native recognition kit (an NCNN engine with encrypted models), which no
 * registry serves and which cannot run here. It carries none.
 */
public class FaceAttributes {
}
