/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.util;

public class Color {
    public Color() { }
    public static int[] colorIntToRGBInt(int a0) { return null; }
}
