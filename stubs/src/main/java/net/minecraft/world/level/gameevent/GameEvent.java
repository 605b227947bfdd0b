/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.gameevent;

/**
 * Event fields and context factories give null here, unlike the game, which returns real objects.
 */
public class GameEvent {
    public GameEvent() { }
    public static class Context { public Context() { } 
    public static java.lang.Object m_223717_(java.lang.Object a0) { return null; }
    
    public static java.lang.Object m_223722_(net.minecraft.world.level.block.state.BlockState a0) { return null; }
    
    public static java.lang.Object m_223719_(java.lang.Object a0, net.minecraft.world.level.block.state.BlockState a1) { return null; }
    }
    public static java.lang.Object f_223697_;
    public static java.lang.Object f_223706_;
    public static java.lang.Object f_223707_;
    public static java.lang.Object f_238175_;
    public static java.lang.Object f_157781_;
    public static java.lang.Object f_157810_;
    public static java.lang.Object f_157806_;
    public static java.lang.Object f_157797_;
    public static java.lang.Object f_223699_;
    public static java.lang.Object f_157792_;
}
