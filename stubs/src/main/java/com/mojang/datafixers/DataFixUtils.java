/** Stand-in for Mojang's libraries: holds only what this mod calls. */
package com.mojang.datafixers;

public class DataFixUtils {
    public DataFixUtils() { }
    public static java.lang.Object orElse(java.lang.Object a0, java.lang.Object a1) { return null; }
}
