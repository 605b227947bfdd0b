/** Stand-in for Mojang's libraries: holds only what this mod calls. */
package com.mojang.datafixers;

public class DataFixUtils {
    public DataFixUtils() { }
    /** The optional's value, or the other value when it is empty. */
    public static <T> T orElse(java.util.Optional<? extends T> a0, T a1) { return a0.isPresent() ? a0.get() : a1; }
}
