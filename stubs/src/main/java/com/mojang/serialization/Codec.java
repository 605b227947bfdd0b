/** Stand-in for Mojang's libraries: holds only what this mod calls. */
package com.mojang.serialization;

public class Codec<T> {
    public Codec() { }
    public static java.lang.Object unit(java.lang.Object a0) { return null; }
}
