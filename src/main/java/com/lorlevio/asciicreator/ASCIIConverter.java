package com.lorlevio.asciicreator;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.TypedValue;

import com.lorlevio.asciicreator.models.PixelBlock;
import com.lorlevio.asciicreator.models.PixelGrid;

/**
 * Turns a bitmap into ASCII text: the bitmap is cut into cells the size of one character at the
 * font size, and each cell's average brightness picks a character, dense for dark and light for
 * bright. A bigger font size gives bigger cells, so fewer characters.
 */
public class ASCIIConverter {
    // From dense to light; a transparent cell reads as light.
    private static final String RAMP = "@%#*+=-:. ";

    // A monospace character is about six tenths as wide as it is tall.
    private static final float CHAR_ASPECT = 0.6f;

    private final Context context;

    private float fontSize = 6f;

    public ASCIIConverter(Context context) {
        this.context = context;
    }

    /** The font size in sp that the text will be shown at. */
    public void setFontSize(float fontSize) {
        this.fontSize = fontSize;
    }

    public String createASCIIString(Bitmap bitmap) {
        PixelGrid grid = createPixelGrid(bitmap);
        StringBuilder builder = new StringBuilder();
        for (int y = 0; y < grid.height; y++) {
            // Lines are joined with no trailing newline.
            if (y > 0) {
                builder.append('\n');
            }
            for (int x = 0; x < grid.width; x++) {
                // Blocks are indexed column first, then row.
                builder.append(toChar(grid.blocks[x][y]));
            }
        }
        return builder.toString();
    }

    /** Averages each character cell's red, green, blue and alpha. */
    private PixelGrid createPixelGrid(Bitmap bitmap) {
        float textPx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, fontSize, context.getResources().getDisplayMetrics());
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Example: 6 sp at a scaled density of 2 is 12 px, so cells are 12 px tall and round(7.2)
        // = 7 px wide. The floor of 1 keeps tiny sizes from making zero-sized cells.
        int cellHeight = Math.max(1, Math.round(textPx));
        int cellWidth = Math.max(1, Math.round(textPx * CHAR_ASPECT));
        // Integer division drops a partial strip at the right and bottom edges. The floor of 1
        // still gives one character for a picture smaller than a cell.
        int columns = Math.max(1, width / cellWidth);
        int rows = Math.max(1, height / cellHeight);

        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        PixelGrid grid = new PixelGrid(columns, rows, cellWidth * cellHeight);
        for (int row = 0; row < rows; row++) {
            for (int column = 0; column < columns; column++) {
                float r = 0, g = 0, b = 0, a = 0;
                int count = 0;
                // The min only matters when that single row is taller than the picture, so count
                // is never zero at the division.
                for (int y = row * cellHeight; y < Math.min((row + 1) * cellHeight, height); y++) {
                    for (int x = column * cellWidth; x < Math.min((column + 1) * cellWidth, width); x++) {
                        int pixel = pixels[y * width + x];
                        r += Color.red(pixel);
                        g += Color.green(pixel);
                        b += Color.blue(pixel);
                        a += Color.alpha(pixel);
                        count++;
                    }
                }
                grid.add(r / count, g / count, b / count, a / count, column, row);
            }
        }
        return grid;
    }

    private static char toChar(PixelBlock block) {
        // Brightness over a white ground, so transparency lightens.
        float alpha = block.a / 255f;
        float luminance = 0.299f * block.r + 0.587f * block.g + 0.114f * block.b;
        // Blended over white: opaque black gives 0 and full transparency gives 1, whatever the
        // colour.
        float brightness = (luminance * alpha + 255f * (1f - alpha)) / 255f;
        // Brightness from 0 to 1 maps onto the ramp's 10 characters. An opaque grey of 128 gives
        // 0.502 × 9 = 4.52, which rounds to index 5, '='.
        return RAMP.charAt(Math.round(brightness * (RAMP.length() - 1)));
    }
}
