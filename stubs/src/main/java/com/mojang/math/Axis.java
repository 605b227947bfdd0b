/** Stand-in for Mojang's libraries: holds only what this mod calls. */
package com.mojang.math;

public class Axis {
    public Axis() { }
    /** A rotation of that many degrees about this axis. */
    public org.joml.Quaternionf m_252977_(float degrees) { return new org.joml.Quaternionf(); }
    public static Axis f_252403_ = new Axis();
    public static Axis f_252436_ = new Axis();
    public static Axis f_252529_ = new Axis();
}
