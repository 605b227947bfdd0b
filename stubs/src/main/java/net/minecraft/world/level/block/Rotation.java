/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block;

public enum Rotation { NONE, ;
    
    /**
     * Gives null here, unlike the game, which returns the rotated direction.
     */
    public java.lang.Object m_55954_(java.lang.Object a0) { return null; }
}
