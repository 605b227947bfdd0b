/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.animation;

public class Keyframe {
    public Keyframe() { }
    public Keyframe(float a0, java.lang.Object a1, java.lang.Object a2) { }
}
