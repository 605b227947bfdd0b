/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.util;

/** Colour helpers. */
public class Color {
    private Color() { }

    /** A packed 0xRRGGBB colour as its red, green and blue parts (0 to 255 each). */
    public static int[] colorIntToRGBInt(int color) {
        return new int[]{(color >> 16) & 0xFF, (color >> 8) & 0xFF, color & 0xFF};
    }
}
