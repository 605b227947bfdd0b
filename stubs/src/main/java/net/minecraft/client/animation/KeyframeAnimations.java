/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.animation;

/**
 * Every method here is empty or returns null, unlike the game's.
 */
public class KeyframeAnimations {
    public KeyframeAnimations() { }
    public static void m_232319_(net.minecraft.client.model.HierarchicalModel a0, net.minecraft.client.animation.AnimationDefinition a1, long a2, float a3, org.joml.Vector3f a4) { }
    public static java.lang.Object m_253004_(double a0, double a1, double a2) { return null; }
    public static java.lang.Object m_253126_(float a0, float a1, float a2) { return null; }
    public static java.lang.Object m_253186_(float a0, float a1, float a2) { return null; }
}
