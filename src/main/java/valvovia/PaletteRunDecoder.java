package valvovia;

import android.graphics.Rect;

import androidx.media3.common.util.ParsableBitArray;

import java.util.Arrays;

public final class PaletteRunDecoder {
    public int[] pixels;
    public int leftBound;
    public int topBound;
    public Rect clipBounds;
    public boolean isFlipped;
    public boolean isTransparent;

    // Four-entry color palette
    public final int[] palette = new int[4];
    public int selectedColor = -1;
    public int selectedIndex = -1;

    /**
     * Negative or too-large indices fall back to entry 0; for example, index 5 on four entries
     * returns palette[0].
     */
    public static int getColorOrDefault(int index, int[] palette) {
        if (index < 0 || index >= palette.length) {
            return palette[0];
        } else {
            return palette[index];
        }
    }

    public static int withAlpha(int color, int alpha) {
        // The alpha is scaled by 17, so 15 becomes 255, and then placed in the top byte over the
        // color's low 24 bits.
        return color & 0x00ffffff | alpha * 17 << 24;
    }

    public final void decodePixels(ParsableBitArray pixelData, boolean flipMode, Rect bounds, int[] output) {
        int width = bounds.width();
        int height = bounds.height();
        int line = !flipMode ? 1 : 0;
        int currentPos = line * width;

        while (true) {
            int column = 0;

            while (true) {
                int limit = 1;
                int code = 0;
                int currentValue;
                int runLength;

                // A run code is built from 4-bit nibbles; the low two bits pick the color
                while (true) {
                    // limit grows 1, 4, 16, 64, 256, so at most four nibbles are read. For
                    // example, a first nibble of 5 stops the loop at once with color 1 and a run
                    // of 5 >> 2 = 1. Nibbles 0, 0, 0, 2 give code 2, which means color 2 and,
                    // because the code is below 4, a run to the end of the line.
                    if (code >= limit || limit > 64) {
                        currentValue = code & 3;
                        runLength = code < 4 ? width : code >> 2;
                        break;
                    }

                    // With fewer than four bits left, decoding ends at once and the rest of the
                    // output stays as it was.
                    if (pixelData.bitsLeft() < 4) {
                        currentValue = -1;
                        runLength = 0;
                        return;
                    }

                    code = code << 4 | pixelData.readBits(4);
                    limit <<= 2;
                }

                // Clamps the run so it never spills past the end of the line.
                int availablePixels = Math.min(runLength, width - column);
                if (availablePixels > 0) {
                    int endPos = currentPos + availablePixels;
                    Arrays.fill(output, currentPos, endPos, palette[currentValue]);
                    column += availablePixels;
                    currentPos = endPos;
                }

                if (column >= width) {
                    // Lines are interlaced, so the next line of this field is two lines down
                    line += 2;
                    if (line >= height) {
                        return;
                    }

                    currentPos = line * width;
                    // Each new line starts at a byte boundary in the input.
                    pixelData.byteAlign();
                    break;
                }
            }
        }
    }
}
