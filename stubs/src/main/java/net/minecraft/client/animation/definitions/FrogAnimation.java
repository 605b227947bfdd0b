/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.animation.definitions;

public class FrogAnimation {
    public FrogAnimation() { }
    public static net.minecraft.client.animation.AnimationDefinition f_232338_;
    public static net.minecraft.client.animation.AnimationDefinition f_232340_;
    public static java.lang.Object f_232339_;
}
