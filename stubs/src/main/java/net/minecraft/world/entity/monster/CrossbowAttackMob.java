/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.monster;

public interface CrossbowAttackMob extends net.minecraft.world.entity.monster.RangedAttackMob {
    default void setGoingHome(boolean a0) { }
    default net.minecraft.core.BlockPos getHomePos() { return null; }
    default void setWander(java.lang.Object a0) { }
    default boolean isOrderedToSit() { return false; }
    default boolean isInSittingPose() { return false; }
    default boolean isTame() { return false; }
    default boolean isUseSelfNotStringSpellList() { return false; }
    default java.util.List SelfAddSpellList() { return new java.util.ArrayList<>(); }
    default java.util.List SelfMainSpellList() { return new java.util.ArrayList<>(); }
    default void SpellUseAfterAttack(java.lang.String a0, java.lang.Object a1, java.lang.Object a2) { }
    default void setOrderedToSit(boolean a0) { }
    default void setHomePos(java.lang.Object a0) { }
    default void setTame(boolean a0) { }
    default boolean shieldCanUse() { return false; }
    default boolean isWander() { return false; }
    default void tame(net.minecraft.world.entity.player.Player a0) { }
    default boolean canDrownInFluidType(java.lang.Object a0) { return false; }
    default void setOwnerUUID(java.lang.Object a0) { }
    /** Told that it shot its crossbow. */
    default void m_5847_() { }
    /** Shows it charging its crossbow (or not). */
    default void m_6136_(boolean a0) { }
    default void m_5811_(net.minecraft.world.entity.LivingEntity a0, net.minecraft.world.item.ItemStack a1, net.minecraft.world.entity.projectile.Projectile a2, float a3) { }
    default net.minecraft.world.entity.LivingEntity m_5448_() { return null; }
}
