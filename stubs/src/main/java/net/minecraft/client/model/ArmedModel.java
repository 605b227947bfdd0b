/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.model;

public interface ArmedModel {
    default void m_6973_(java.lang.Object a0, float a1, float a2, float a3, float a4, float a5) { }
    default void m_233381_(java.lang.Object a0, java.lang.Object a1, float a2) { }
    default void m_267799_(java.lang.Object a0, float a1, float a2, float a3, float a4) { }
    default void m_102872_(java.lang.Object a0) { }
    /**
     * An empty default here; abstract in the game.
     */
    default void m_6002_(net.minecraft.world.entity.HumanoidArm a0, com.mojang.blaze3d.vertex.PoseStack a1) { }
}
