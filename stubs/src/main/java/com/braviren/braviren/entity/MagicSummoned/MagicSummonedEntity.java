/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.entity.MagicSummoned;

/** A creature called up by a spell: a mob that serves whoever summoned it. */
public class MagicSummonedEntity extends net.minecraft.world.entity.PathfinderMob {
    public MagicSummonedEntity(net.minecraft.world.entity.EntityType<? extends MagicSummonedEntity> type, net.minecraft.world.level.Level level) { super(type, level); }
 public MagicSummonedEntity() { } 
    /** The summoner's UUID, synched (empty once released). */
    protected static final net.minecraft.network.syncher.EntityDataAccessor<java.util.Optional<java.util.UUID>> DATA_OWNER_UUID_ID = net.minecraft.network.syncher.SynchedEntityData.m_135353_(MagicSummonedEntity.class, net.minecraft.network.syncher.EntityDataSerializers.f_135041_);
    /** Bit flags the summons keep (e.g. charging), synched. */
    protected static final net.minecraft.network.syncher.EntityDataAccessor<Byte> DATA_FLAGS_ID = net.minecraft.network.syncher.SynchedEntityData.m_135353_(MagicSummonedEntity.class, net.minecraft.network.syncher.EntityDataSerializers.f_135027_);
    
    
    
    
    
    public void setOwnerId(int a0) { }
    /** Angry at an entity that hurt it last or that it targets (its target goals pick players only then). */
    public boolean m_21674_(net.minecraft.world.entity.LivingEntity a0) { return a0 != null && (a0 == this.m_21188_() || a0 == this.m_5448_()); }
    /** The same test through a raw predicate (raw NearestAttackableTargetGoal(..., this::m_21674_)). */
    public boolean m_21674_(java.lang.Object a0) { return a0 instanceof net.minecraft.world.entity.LivingEntity l && m_21674_(l); }
    
    private boolean tame;
    /** Tamed summons serve their owner. */
    public void setTame(boolean a0) { this.tame = a0; }
    public boolean isTame() { return this.tame; }
    /** Called when taming changes, so a summon may swap its goals (none by default). */
    protected void reassessTameGoals() { }
    /** Where the summon stands guard (synched). */
    protected static final net.minecraft.network.syncher.EntityDataAccessor<net.minecraft.core.BlockPos> HOME_POS = net.minecraft.network.syncher.SynchedEntityData.m_135353_(MagicSummonedEntity.class, net.minecraft.network.syncher.EntityDataSerializers.f_135038_);
    private boolean goingHome;
    public net.minecraft.core.BlockPos getHomePos() { return this.f_19804_.m_135370_(HOME_POS); }
    public void setHomePos(net.minecraft.core.BlockPos a0) { this.f_19804_.m_135381_(HOME_POS, a0); }
    public boolean isGoingHome() { return this.goingHome; }
    public void setGoingHome(boolean a0) { this.goingHome = a0; }
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_OWNER_UUID_ID, java.util.Optional.empty());
        this.f_19804_.m_135372_(DATA_FLAGS_ID, (byte) 0);
        this.f_19804_.m_135372_(HOME_POS, net.minecraft.core.BlockPos.f_121853_);
    }
    
    public int getLifeTick() { return 0; }
    
    public boolean isNotPersistent() { return false; }
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    public boolean canDrownInFluidType(net.minecraftforge.fluids.FluidType a0) { return false; }
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    public boolean isOrderedToSit() { return Boolean.TRUE.equals(this.orderedToSit); }
    public void setOrderedToSit(boolean a0) { this.orderedToSit = a0; }
    /** Tamed by the player, who becomes its owner. */
    public void tame(net.minecraft.world.entity.player.Player a0) { this.setTame(true); this.setOwnerUUID(a0.m_20148_()); }
    
    public boolean isInSittingPose() { return false; }
    /** Whether it wanders about while its owner has it sit (the model then lets its head follow the look). */
    public boolean isWander() { return this.wander; }
    public void setWander(boolean a0) { this.wander = a0; }
    private boolean wander;
    
    
    
    
    
    
    
    public java.lang.Object orderedToSit;
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    protected boolean m_6125_() { return false; }
    
    public void setOwnerUUID(java.util.UUID a0) { }
    }
