/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.model;

/**
 * All three methods are empty here, so no model part is posed.
 */
public class AnimationUtils {
    public AnimationUtils() { }
    public static void m_102091_(java.lang.Object a0, java.lang.Object a1, net.minecraft.world.entity.Mob a2, java.lang.Object a3, float a4) { }
    public static void m_102097_(java.lang.Object a0, java.lang.Object a1, net.minecraft.client.model.geom.ModelPart a2, boolean a3) { }
    public static void m_102086_(java.lang.Object a0, java.lang.Object a1, net.minecraft.world.entity.LivingEntity a2, boolean a3) { }
}
