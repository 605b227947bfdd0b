/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.util.valueproviders;

public class ConstantInt {
    public ConstantInt() { }
    /**
     * Null here. The game's gives a provider of that constant.
     */
    public static java.lang.Object m_146483_(int a0) { return null; }
}
