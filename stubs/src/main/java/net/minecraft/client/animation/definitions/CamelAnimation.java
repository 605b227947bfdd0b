/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.animation.definitions;

public class CamelAnimation {
    public CamelAnimation() { }
    public static java.lang.Object f_243786_;
    public static java.lang.Object f_243891_;
    public static java.lang.Object f_244495_;
    public static java.lang.Object f_252502_;
    public static java.lang.Object f_243801_;
    public static net.minecraft.client.animation.AnimationDefinition f_244081_;
}
