/*
 * Holds one pixel's colour channels as floats, each set by PixelGrid.add.
 */
package com.lorlevio.asciicreator.models;

public class PixelBlock {
    public float a;
    public float b;
    public float g;
    public float r;
}
