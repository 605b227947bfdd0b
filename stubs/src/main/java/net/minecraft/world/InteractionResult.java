/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world;

public enum InteractionResult { FAIL, PASS, CONSUME, SUCCESS, ;
    
    public boolean m_19077_() { return false; }
    public static net.minecraft.world.InteractionResult m_19078_(boolean a0) { return null; }
}
