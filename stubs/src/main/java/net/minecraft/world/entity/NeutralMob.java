/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity;

public interface NeutralMob {
    /** True when this mob is angry at the entity. */
    default boolean m_21674_(net.minecraft.world.entity.LivingEntity a0) { return false; }
    /** The same test through a raw predicate (raw NearestAttackableTargetGoal(..., this::m_21674_)). */
    default boolean m_21674_(java.lang.Object a0) { return a0 instanceof net.minecraft.world.entity.LivingEntity l && m_21674_(l); }
    default boolean hurtByPart(java.lang.Object a0, java.lang.Object a1, float a2) { return false; }
    default void setChangeType(int a0) { }
    default boolean canWearArmor() { return false; }
    default void setChangeType(int a0, net.minecraft.world.entity.player.Player a1) { }
    default boolean canDrownInFluidType(net.minecraftforge.fluids.FluidType a0) { return false; }
    default int getAddNumber() { return 0; }
    default boolean hasChest() { return false; }
    default boolean isShearable(java.lang.Object a0, net.minecraft.world.level.Level a1, net.minecraft.core.BlockPos a2) { return false; }
    default boolean m_6220_() { return false; }
    default int getChangeType() { return 0; }
    default boolean isArmor(java.lang.Object a0) { return false; }
    default boolean isGiantBeastArmor() { return false; }
    default boolean isWarBeastArmor() { return false; }
    default boolean isWearingArmor() { return false; }
    default void m_21662_() { }
    default boolean m_21660_() { return false; }
}
