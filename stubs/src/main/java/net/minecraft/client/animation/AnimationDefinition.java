/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.animation;

public class AnimationDefinition {
    public AnimationDefinition() { }
    public int f_232255_() { return 0; }
    public static class Builder { public Builder() { } 
    public static <R> R m_232275_(float a0) { return null; }
    }
}
