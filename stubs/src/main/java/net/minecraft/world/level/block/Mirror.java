/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block;

/**
 * Only NONE here; the game also has LEFT_RIGHT and FRONT_BACK.
 */
public enum Mirror { NONE, ;
    
    public java.lang.Object m_54846_(java.lang.Object a0) { return null; }
}
