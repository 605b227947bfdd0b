/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.core;

/**
 * Not the game's order (down, up, north, south, west, east), so ordinals and values() differ.
 */
public enum Direction { DOWN, SOUTH, WEST, EAST, UP, NORTH, ;
    
    /** The step along x, y and z of this side. */
    public net.minecraft.core.Vec3i m_122436_() { switch (this) { case DOWN: return new Vec3i(0, -1, 0); case UP: return new Vec3i(0, 1, 0); case NORTH: return new Vec3i(0, 0, -1); case SOUTH: return new Vec3i(0, 0, 1); case WEST: return new Vec3i(-1, 0, 0); default: return new Vec3i(1, 0, 0); } }
    /** The yaw in degrees that faces this side (south 0, west 90, north 180, east 270). */
    public float m_122435_() { switch (this) { case SOUTH: return 0.0F; case WEST: return 90.0F; case NORTH: return 180.0F; case EAST: return 270.0F; default: return 0.0F; } }
    public int m_122430_() { return m_122436_().m_123342_(); }
    public int m_122431_() { return m_122436_().m_123343_(); }
    public int m_122429_() { return m_122436_().m_123341_(); }
    /** The opposite side. */
    public net.minecraft.core.Direction m_122424_() { switch (this) { case DOWN: return UP; case UP: return DOWN; case NORTH: return SOUTH; case SOUTH: return NORTH; case WEST: return EAST; default: return WEST; } }
    public net.minecraft.core.Direction.Axis m_122434_() { return this == UP || this == DOWN ? Axis.Y : this == NORTH || this == SOUTH ? Axis.Z : Axis.X; }
    public static enum Plane { HORIZONTAL, ;  
    /** A random horizontal side. */
    public net.minecraft.core.Direction m_235690_(net.minecraft.util.RandomSource r) { net.minecraft.core.Direction[] h = {NORTH, EAST, SOUTH, WEST}; return h[r.m_188503_(4)]; }
    }
    public static enum Axis { Z, X, Y, ;  
    public boolean m_122479_() { return false; }
    }
}
