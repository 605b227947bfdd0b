/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.animal;

public class Animal extends net.minecraft.world.entity.AgeableMob {
    public Animal() { }
    public static boolean m_218104_(java.lang.Object a0, net.minecraft.world.level.LevelAccessor a1, java.lang.Object a2, net.minecraft.core.BlockPos a3, java.lang.Object a4) { return false; }
    public java.lang.Object deadAnimationState;
    public java.lang.Object snowAnimationState;
    public java.lang.Object windAnimationState;
    public java.lang.Object breathAnimationState;
    public boolean mobSizeLarge(net.minecraft.world.entity.Entity a0) { return false; }
    public boolean mobSizeMedium(net.minecraft.world.entity.Entity a0) { return false; }
    public boolean mobSizeSmall(net.minecraft.world.entity.Entity a0) { return false; }
    public int m_213860_() { return 0; }
    public boolean m_27593_() { return false; }
    public boolean isSerponFaction(java.lang.Object a0) { return false; }
    public net.minecraft.world.entity.Entity m_275832_() { return null; }
    protected void m_30232_() { }
    protected int m_5639_(float a0, float a1) { return 0; }
    public void loadFromCatchTag(net.minecraft.nbt.CompoundTag a0) { }
    public void saveToCatchTag(java.lang.Object a0) { }
    public void setFromCatch(boolean a0) { }
    public boolean fromCatch() { return false; }
    public net.minecraft.sounds.SoundEvent getPickupSound() { return null; }
    public net.minecraft.world.item.ItemStack getCatchItemStack() { return net.minecraft.world.item.ItemStack.f_41583_; }
    public net.minecraft.world.entity.AgeableMob m_142606_(net.minecraft.server.level.ServerLevel a0, net.minecraft.world.entity.AgeableMob a1) { return null; }
    public void m_146762_(java.lang.Object a0) { }
    public int m_146764_() { return 0; }
    public boolean m_6898_(net.minecraft.world.item.ItemStack a0) { return false; }
    public boolean canDrownInFluidType(java.lang.Object a0) { return false; }
    public void m_27563_(net.minecraft.server.level.ServerLevel a0, net.minecraft.world.entity.animal.Animal a1) { }
    public void m_277117_(net.minecraft.server.level.ServerLevel a0, net.minecraft.world.entity.animal.Animal a1, net.minecraft.world.entity.AgeableMob a2) { }
    public Animal(java.lang.Object a0, net.minecraft.world.level.Level a1) {
        super((net.minecraft.world.entity.EntityType) a0, a1);
    }
    public java.lang.Object climbAnimationState;
    public java.lang.Object attackAnimationState;
    public java.lang.Object attack2AnimationState;
    public java.lang.Object attack1AnimationState;
    public java.lang.Object dustAnimationState;
    public java.lang.Object idleAnimationState;
    public boolean f_19862_;
    public void setTeethBlockPos(java.lang.Object a0) { }
    protected float m_245547_(net.minecraft.world.entity.player.Player a0) { return 0.0F; }
    public boolean m_21660_() { return false; }
    public net.minecraft.world.phys.Vec3 m_7939_() { return null; }
    public boolean isLegendary() { return false; }
    public boolean isTough() { return false; }
    public boolean hasDamageCooldownTick() { return false; }
    public boolean hasDamageCap() { return false; }
    public boolean hasPercentageDamage() { return false; }
    public net.minecraft.world.entity.player.Player f_20888_;
    public net.minecraft.server.level.ServerBossEvent bossEvent;
    public void m_5757_(net.minecraft.world.Container a0) { }
    public void m_21409_(net.minecraft.world.entity.EquipmentSlot a0, float a1) { }
    public double m_285755_() { return 0.0D; }
    public float m_20098_() { return 1.0F; }
    public boolean m_5957_() { return false; }
    public boolean m_7848_(net.minecraft.world.entity.animal.Animal a0) { return false; }
    public net.minecraft.sounds.SoundEvent getBossMusic() { return null; }
}
