/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world;

public enum InteractionResult { FAIL, PASS, CONSUME, SUCCESS, ;
    
    /** Whether the action was taken (the hand's action ends here). */
    public boolean m_19077_() { return this == SUCCESS || this == CONSUME; }
    /** Success on the client (which swings the hand), consumed on the server. */
    public static net.minecraft.world.InteractionResult m_19078_(boolean clientSide) { return clientSide ? SUCCESS : CONSUME; }
}
