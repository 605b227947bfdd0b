/** Stand-in for Mojang's libraries: holds only what this mod calls. */
package com.mojang.math;

public class Axis {
    public Axis() { }
    public static java.lang.Object f_252403_;
    public static java.lang.Object f_252436_;
    public static java.lang.Object f_252529_;
}
