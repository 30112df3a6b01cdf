/*
 * Keeps a width-by-height array of colour blocks indexed [x][y], filled one cell at a time by add.
 */
package com.lorlevio.asciicreator.models;

public class PixelGrid {
    public PixelBlock[][] blocks;
    public int height;
    public int pixelCount;
    public int width;

    public PixelGrid(int width, int height, int pixelCount) {
        this.width = width;
        this.height = height;
        // Cells stay null until add fills them.
        this.blocks = new PixelBlock[width][height];
        this.pixelCount = pixelCount;
    }

    public void add(float red, float green, float blue, float alpha, int x, int y) {
        PixelBlock block = new PixelBlock();
        block.r = red;
        block.g = green;
        block.a = alpha;
        block.b = blue;
        // An out-of-range x or y throws ArrayIndexOutOfBoundsException, and writing the same x and
        // y again replaces the earlier block.
        this.blocks[x][y] = block;
    }
}
