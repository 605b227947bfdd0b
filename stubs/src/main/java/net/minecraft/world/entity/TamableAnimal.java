/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity;

public class TamableAnimal extends net.minecraft.world.entity.animal.Animal implements net.minecraft.world.entity.OwnableEntity {
    public TamableAnimal() { }
    public boolean hurtByPart(java.lang.Object a0, java.lang.Object a1, float a2) { return false; }
    public boolean useShock() { return false; }
    public boolean earthQuake() { return false; }
    public void setQuakeTick(int a0) { }
    public void setQuakeUseTick(int a0) { }
    public int getQuakeTick() { return 0; }
    public int getQuakeUseTick() { return 0; }
    public boolean isTough() { return false; }
    public boolean m_20365_(net.minecraft.world.entity.Entity a0) { return false; }
    public net.minecraft.server.level.ServerBossEvent bossEvent;
    public boolean m_7757_(net.minecraft.world.entity.LivingEntity a0, net.minecraft.world.entity.LivingEntity a1) { return false; }
    protected void m_274498_(net.minecraft.world.entity.player.Player a0, net.minecraft.world.phys.Vec3 a1) { }
    public net.minecraft.world.phys.Vec3 m_7688_(net.minecraft.world.entity.LivingEntity a0) { return null; }
    public net.minecraft.core.Direction m_6374_() { return null; }
    public void m_213583_(net.minecraft.world.entity.player.Player a0) { }
    protected void m_5907_() { }
    public void sweepAttack(net.minecraft.world.entity.TamableAnimal a0) { }
    public void m_21828_(net.minecraft.world.entity.player.Player a0) { }
    public void m_21839_(boolean a0) { }
    public boolean m_21827_() { return false; }
    /** Whether the entity is its owner. */
    public boolean m_21830_(net.minecraft.world.entity.LivingEntity a0) { return a0 != null && a0.m_20148_() != null && a0.m_20148_().equals(this.m_21805_()); }
    public boolean m_21825_() { return false; }
    public void m_7105_(boolean a0) { }
    public boolean hasChest() { return false; }
    public int getShieldBreakStrength() { return 0; }
    public int m_21529_() { return 0; }
    public boolean m_21824_() { return false; }
    public void m_21816_(java.util.UUID a0) { }
    public void invalidateCaps() { }
    public net.minecraftforge.common.util.LazyOptional getCapability(java.lang.Object a0, java.lang.Object a1) { return null; }
    public java.lang.Object m_246265_() { return null; }
    public java.lang.Object itemHandler;
    public TamableAnimal(java.lang.Object a0, net.minecraft.world.level.Level a1) {
        super((net.minecraft.world.entity.EntityType) a0, a1);
    }
    public net.minecraft.world.SimpleContainer inventory() { return null; }
    public java.lang.Object stopSitAnimationState;
    public java.lang.Object toSitAnimationState;
    public java.lang.Object sitAnimationState;
    public java.lang.Object deadAnimationState;
    public java.lang.Object quakeUseAnimationState;
    public java.lang.Object quakeAnimationState;
    public java.lang.Object quakeStartAnimationState;
    public java.lang.Object idleAnimationState;
    public java.lang.Object attack3AnimationState;
    public java.lang.Object attack2AnimationState;
    public java.lang.Object attack1AnimationState;
    public <R> R getPassengerAttachmentPoint(net.minecraft.world.entity.Entity a0, java.lang.Object a1, float a2) { return null; }
    public boolean f_19862_;
    public net.minecraft.world.entity.decoration.ArmorStand back;
    protected void m_142043_() { }
    public void m_6818_(net.minecraft.core.BlockPos a0, boolean a1) { }
    public void m_21837_(boolean a0) { }
    public net.minecraft.sounds.SoundEvent getBossMusic() { return null; }
}
