/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.animation;

/**
 * Every constructor ignores its arguments and keeps nothing, where the game's channel holds a
 * target and its keyframes.
 */
public class AnimationChannel {
    public AnimationChannel() { }
    public AnimationChannel(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2, java.lang.Object a3, java.lang.Object a4, java.lang.Object a5, java.lang.Object a6, java.lang.Object a7, java.lang.Object a8, java.lang.Object a9, java.lang.Object a10, java.lang.Object a11) { }
    public AnimationChannel(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2, java.lang.Object a3, java.lang.Object a4, java.lang.Object a5, java.lang.Object a6, java.lang.Object a7, java.lang.Object a8, java.lang.Object a9, java.lang.Object a10) { }
    public AnimationChannel(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2, java.lang.Object a3, java.lang.Object a4, java.lang.Object a5, java.lang.Object a6, java.lang.Object a7, java.lang.Object a8, java.lang.Object a9) { }
    public AnimationChannel(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2, java.lang.Object a3, java.lang.Object a4, java.lang.Object a5, java.lang.Object a6) { }
    public AnimationChannel(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2, java.lang.Object a3, java.lang.Object a4) { }
    public AnimationChannel(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2, java.lang.Object a3, java.lang.Object a4, java.lang.Object a5, java.lang.Object a6, java.lang.Object a7, java.lang.Object a8) { }
    public AnimationChannel(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2, java.lang.Object a3, java.lang.Object a4, java.lang.Object a5, java.lang.Object a6, java.lang.Object a7) { }
    public AnimationChannel(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2, java.lang.Object a3) { }
    public AnimationChannel(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2) { }
    public AnimationChannel(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2, java.lang.Object a3, java.lang.Object a4, java.lang.Object a5) { }
    public AnimationChannel(java.lang.Object a0, net.minecraft.client.animation.Keyframe[] a1) { }
    public static class Interpolations { public Interpolations() { } 
    /**
     * This field stays null in this stub, where the game holds a fixed interpolation.
     */
    public static java.lang.Object f_232230_;
    
    public static java.lang.Object f_232229_;
    }
    public static class Targets { public Targets() { } 
    /**
     * These fields stay null in this stub, where the game holds fixed channel targets.
     */
    public static java.lang.Object f_232252_;
    
    public static java.lang.Object f_232250_;
    
    public static java.lang.Object f_232251_;
    }
}
