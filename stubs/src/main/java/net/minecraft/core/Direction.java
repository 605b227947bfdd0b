/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.core;

public enum Direction { DOWN, SOUTH, WEST, EAST, UP, NORTH, ;
    
    public float m_122435_() { return 0.0F; }
    public java.lang.Object m_122430_() { return null; }
    public net.minecraft.core.Vec3i m_122436_() { return null; }
    public java.lang.Object m_122431_() { return null; }
    public java.lang.Object m_122429_() { return null; }
    public net.minecraft.core.Direction m_122424_() { return null; }
    public <R> R m_122434_() { return null; }
    public static enum Plane { HORIZONTAL, ;  
    public java.lang.Object m_235690_(net.minecraft.util.RandomSource a0) { return null; }
    }
    public static enum Axis { Z, X, Y, ;  }
}
