// Stand-in for the image blur library: a box blur (one pass along rows, one along columns) into a
// new bitmap; the input is left as it is.
package com.blur.image;

import android.graphics.Bitmap;
import android.graphics.Color;

public final class BlurHelper {

    private BlurHelper() {
    }

    /** A radius of 0 or less gives an unblurred copy. */
    public static Bitmap blur(Bitmap source, int radius) {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] pixels = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        if (radius > 0) {
            int[] rowsBlurred = new int[w * h];
            boxPass(pixels, rowsBlurred, w, h, radius, 1, w);
            boxPass(rowsBlurred, pixels, h, w, radius, w, 1);
        }
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, w, 0, 0, w, h);
        return result;
    }

    /**
     * Sets each pixel of every line to the mean of the pixels within radius of it on that line,
     * keeping running channel sums as the window slides. A line holds length pixels, step apart
     * in the array; consecutive lines start lineStride apart.
     */
    private static void boxPass(int[] in, int[] out, int length, int lines, int radius, int step, int lineStride) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStride;
            int a = 0, r = 0, g = 0, b = 0, count = 0;
            for (int i = 0; i <= Math.min(radius, length - 1); i++) {
                int c = in[base + i * step];
                a += Color.alpha(c);
                r += Color.red(c);
                g += Color.green(c);
                b += Color.blue(c);
                count++;
            }
            for (int i = 0; i < length; i++) {
                out[base + i * step] = Color.argb(a / count, r / count, g / count, b / count);
                int leaving = i - radius;
                if (leaving >= 0) {
                    int c = in[base + leaving * step];
                    a -= Color.alpha(c);
                    r -= Color.red(c);
                    g -= Color.green(c);
                    b -= Color.blue(c);
                    count--;
                }
                int entering = i + radius + 1;
                if (entering < length) {
                    int c = in[base + entering * step];
                    a += Color.alpha(c);
                    r += Color.red(c);
                    g += Color.green(c);
                    b += Color.blue(c);
                    count++;
                }
            }
        }
    }
}
