/** Stand-in for Mojang's libraries: holds only what this mod calls. */
package com.mojang.serialization;

public class DataResult {
    public DataResult() { }
    public static java.lang.Object success(java.lang.Object a0) { return null; }
    public static java.lang.Object error(java.util.function.Supplier a0) { return null; }
}
