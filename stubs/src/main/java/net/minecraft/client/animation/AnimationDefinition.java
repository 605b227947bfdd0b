/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.animation;

public class AnimationDefinition {
    public AnimationDefinition() { }
    public int f_232255_() { return 0; }
    public static class Builder { public Builder() { } 
    /**
     * The length is dropped here.
     */
    public static Builder m_232275_(float a0) { return new Builder(); }
    /** Makes the animation loop. */
    public Builder m_232274_() { return this; }
    /** Adds a channel of keyframes for the named part (the stand-in keeps no keyframes). */
    public Builder m_232279_(java.lang.String a0, net.minecraft.client.animation.AnimationChannel a1) { return this; }
    public AnimationDefinition m_232282_() { return new AnimationDefinition(); }
    }
}
