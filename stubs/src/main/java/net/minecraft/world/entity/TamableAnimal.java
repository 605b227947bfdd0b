/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity;

public class TamableAnimal extends net.minecraft.world.entity.animal.Animal implements net.minecraft.world.entity.OwnableEntity {
    public TamableAnimal() { }
    public boolean m_20365_(net.minecraft.world.entity.Entity a0) { return false; }
    public net.minecraft.server.level.ServerBossEvent bossEvent;
    /** Whether it would attack the target for its owner: yes, unless its own class says otherwise. */
    public boolean m_7757_(net.minecraft.world.entity.LivingEntity a0, net.minecraft.world.entity.LivingEntity a1) { return true; }
    public net.minecraft.world.phys.Vec3 m_7688_(net.minecraft.world.entity.LivingEntity a0) { return null; }
    public net.minecraft.core.Direction m_6374_() { return null; }
    public void m_213583_(net.minecraft.world.entity.player.Player a0) { }
    protected void m_5907_() { }
    // ---- taming: tame flag, owner, sit order and sitting pose ----
    private boolean tame;
    private java.util.UUID ownerUUID;
    private boolean orderedToSit;
    private boolean inSittingPose;
    public boolean m_21824_() { return this.tame; }
    public void m_7105_(boolean tame) { this.tame = tame; }
    @Override
    public java.util.UUID m_21805_() { return this.ownerUUID; }
    public void m_21816_(java.util.UUID owner) { this.ownerUUID = owner; }
    /** Tamed by the player: tame, with the player as its owner. */
    public void m_21828_(net.minecraft.world.entity.player.Player player) {
        this.m_7105_(true);
        this.m_21816_(player.m_20148_());
    }
    /** Its owner: the player of its owner's UUID in its level, or null. */
    @Override
    public net.minecraft.world.entity.LivingEntity m_269323_() {
        java.util.UUID owner = this.m_21805_();
        return owner == null || this.m_9236_() == null ? null : this.m_9236_().m_46003_(owner);
    }
    public boolean m_21827_() { return this.orderedToSit; }
    public void m_21839_(boolean sit) { this.orderedToSit = sit; }
    public boolean m_21825_() { return this.inSittingPose; }
    public void m_21837_(boolean sitting) { this.inSittingPose = sitting; }
    /** Allied with its owner and with what its owner is allied with. */
    @Override
    public boolean m_7307_(net.minecraft.world.entity.Entity other) {
        if (this.m_21824_()) {
            net.minecraft.world.entity.LivingEntity owner = this.m_269323_();
            if (other == owner) return true;
            if (owner != null) return owner.m_7307_(other);
        }
        return super.m_7307_(other);
    }
    @Override
    public void m_7380_(net.minecraft.nbt.CompoundTag tag) {
        super.m_7380_(tag);
        if (this.m_21805_() != null) tag.m_128362_("Owner", this.m_21805_());
        tag.m_128379_("Sitting", this.orderedToSit);
    }
    /** Reads its owner back (tame when it has one) and its sit order. */
    @Override
    public void m_7378_(net.minecraft.nbt.CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.m_128403_("Owner")) {
            this.m_21816_(tag.m_128342_("Owner"));
            this.m_7105_(true);
        }
        this.orderedToSit = tag.m_128471_("Sitting");
        this.m_21837_(this.orderedToSit);
    }
    /** Whether the entity is its owner. */
    public boolean m_21830_(net.minecraft.world.entity.LivingEntity a0) { return a0 != null && a0.m_20148_() != null && a0.m_20148_().equals(this.m_21805_()); }
    public int m_21529_() { return 0; }
    public void invalidateCaps() { }
    public net.minecraftforge.common.util.LazyOptional getCapability(java.lang.Object a0, java.lang.Object a1) { return null; }
    public java.lang.Object m_246265_() { return null; }
    public java.lang.Object itemHandler;
    public TamableAnimal(java.lang.Object a0, net.minecraft.world.level.Level a1) {
        super((net.minecraft.world.entity.EntityType) a0, a1);
    }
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
    public boolean f_19862_;
    public net.minecraft.world.entity.decoration.ArmorStand back;
    protected void m_142043_() { }
    public void m_6818_(net.minecraft.core.BlockPos a0, boolean a1) { }
}
