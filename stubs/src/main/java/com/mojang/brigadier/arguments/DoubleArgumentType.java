/** Stand-in for Mojang's libraries: holds only what this mod calls. */
package com.mojang.brigadier.arguments;

public class DoubleArgumentType {
    public DoubleArgumentType() { }
    public static double getDouble(java.lang.Object a0, java.lang.String a1) { return 0.0D; }
    public static java.lang.Object doubleArg(int a0) { return null; }
}
