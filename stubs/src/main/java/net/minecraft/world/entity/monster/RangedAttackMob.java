/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.monster;

public interface RangedAttackMob {
    /** Shoots at the target; the power grows with how near the target is. */
    default void m_6504_(net.minecraft.world.entity.LivingEntity a0, float a1) { }
    default net.minecraft.world.entity.raid.Raid m_37885_() { return null; }
    default void m_21424_(net.minecraft.world.entity.player.Player a0, java.lang.Object a1, java.lang.Object a2) { }
    default boolean m_21224_() { return false; }
    default void onRemovedFromWorld() { }
    default void m_7625_(java.lang.Object a0, boolean a1) { }
    default void m_141973_(java.lang.Object a0, boolean a1, net.minecraft.world.entity.Entity a2) { }
    default java.util.Map m_21221_() { return new java.util.HashMap<>(); }
    default boolean m_5801_() { return false; }
    default void m_6075_() { }
    default boolean m_20151_() { return false; }
    default boolean m_21040_(net.minecraft.world.entity.LivingEntity a0, java.lang.Object a1) { return false; }
}
