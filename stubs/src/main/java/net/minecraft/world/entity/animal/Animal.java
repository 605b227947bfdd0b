/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.animal;

public class Animal extends net.minecraft.world.entity.AgeableMob {
    public Animal() { }
    /**
     * Always false here, whereas the game lets animals spawn on grass in enough light.
     */
    public static boolean m_218104_(java.lang.Object a0, net.minecraft.world.level.LevelAccessor a1, java.lang.Object a2, net.minecraft.core.BlockPos a3, java.lang.Object a4) { return false; }
    public java.lang.Object deadAnimationState;
    public java.lang.Object snowAnimationState;
    public java.lang.Object windAnimationState;
    public java.lang.Object breathAnimationState;
    public int m_213860_() { return 0; }
    public net.minecraft.world.entity.Entity m_275832_() { return null; }
    /** Its fall damage: the distance past 3 blocks times the multiplier, rounded up (as LivingEntity's fall). */
    /** Whether the stack is its food (none unless the animal says). */
    public boolean m_6898_(net.minecraft.world.item.ItemStack a0) { return false; }
    public boolean canDrownInFluidType(java.lang.Object a0) { return false; }
    // ---- love and breeding ----
    /** Ticks left in love (0: not in love), and the player who fed it. */
    private int inLove;
    private java.util.UUID loveCause;
    public boolean m_27593_() { return this.inLove > 0; }
    public int m_27591_() { return this.inLove; }
    public void m_27601_(int inLove) { this.inLove = inLove; }
    /** Falls in love for 600 ticks, fed by the player. */
    public void m_27595_(net.minecraft.world.entity.player.Player player) {
        this.inLove = 600;
        if (player != null) this.loveCause = player.m_20148_();
        if (this.m_9236_() != null) this.m_9236_().m_7605_(this, (byte) 18);
    }
    public void m_27594_() { this.inLove = 0; }
    /** The player who made it fall in love, if still in the level. */
    public net.minecraft.server.level.ServerPlayer m_27592_() {
        net.minecraft.world.entity.player.Player p = this.loveCause == null || this.m_9236_() == null ? null : this.m_9236_().m_46003_(this.loveCause);
        return p instanceof net.minecraft.server.level.ServerPlayer s ? s : null;
    }
    /** Whether it may fall in love now (not already). */
    public boolean m_5957_() { return this.inLove <= 0; }
    /** Whether it may mate with the other: another animal of its own class, both in love. */
    public boolean m_7848_(net.minecraft.world.entity.animal.Animal other) {
        return other != this && other != null && other.getClass() == this.getClass() && this.m_27593_() && other.m_27593_();
    }
    /** Uses up one of the player's stack (not in creative). */
    protected void m_142075_(net.minecraft.world.entity.player.Player player, net.minecraft.world.InteractionHand hand, net.minecraft.world.item.ItemStack stack) {
        if (!player.m_150110_().f_35937_) stack.m_41774_(1);
    }
    /**
     * A right click with its food: a grown animal ready to breed falls in love; a baby grows up a
     * little faster. Anything else goes to the mob's own handling.
     */
    @Override
    protected net.minecraft.world.InteractionResult m_6071_(net.minecraft.world.entity.player.Player player, net.minecraft.world.InteractionHand hand) {
        net.minecraft.world.item.ItemStack stack = player.m_21120_(hand);
        if (this.m_6898_(stack)) {
            int age = this.m_146764_();
            boolean client = this.m_9236_() != null && this.m_9236_().f_46443_;
            if (!client && age == 0 && this.m_5957_()) {
                this.m_142075_(player, hand, stack);
                this.m_27595_(player);
                return net.minecraft.world.InteractionResult.SUCCESS;
            }
            if (this.m_6162_()) {
                this.m_142075_(player, hand, stack);
                this.m_146740_(m_216967_(-age), true);
                return net.minecraft.world.InteractionResult.m_19078_(client);
            }
            if (client) return net.minecraft.world.InteractionResult.CONSUME;
        }
        return super.m_6071_(player, hand);
    }
    /** Makes the child of this and the other (the mob's m_142606_) as a baby at its place and adds it. */
    public void m_27563_(net.minecraft.server.level.ServerLevel level, net.minecraft.world.entity.animal.Animal other) {
        net.minecraft.world.entity.AgeableMob child = this.m_142606_(level, other);
        if (child == null) return;
        child.m_6863_(true);
        child.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(), 0.0F, 0.0F);
        this.m_277117_(level, other, child);
        level.m_47205_(child);
    }
    /** After a birth: both parents wait 6000 ticks before breeding again, fall out of love, and drop some experience. */
    public void m_277117_(net.minecraft.server.level.ServerLevel level, net.minecraft.world.entity.animal.Animal other, net.minecraft.world.entity.AgeableMob child) {
        this.m_146762_(6000);
        other.m_146762_(6000);
        this.m_27594_();
        other.m_27594_();
        level.m_7605_(this, (byte) 18);
        // The orb always drops here; the game drops it only under the mob-loot rule and also
        // credits the player who caused the love.
        level.m_7967_(new net.minecraft.world.entity.ExperienceOrb(level, this.m_20185_(), this.m_20186_(), this.m_20189_(), this.m_217043_().m_188503_(7) + 1));
    }
    /** The AI step; an animal that is not grown and ready falls out of love, and love wears off. */
    @Override
    public void m_8107_() {
        super.m_8107_();
        if (this.m_146764_() != 0) this.inLove = 0;
        // No heart particles here, unlike the game, which shows them every 10 ticks while in love.
        if (this.inLove > 0) --this.inLove;
    }
    /** A hurt animal falls out of love. */
    @Override
    public boolean m_6469_(net.minecraft.world.damagesource.DamageSource source, float amount) {
        if (this.m_6673_(source)) return false;
        this.inLove = 0;
        return super.m_6469_(source, amount);
    }
    @Override
    public void m_7380_(net.minecraft.nbt.CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("InLove", this.inLove);
        if (this.loveCause != null) tag.m_128362_("LoveCause", this.loveCause);
    }
    @Override
    public void m_7378_(net.minecraft.nbt.CompoundTag tag) {
        super.m_7378_(tag);
        this.inLove = tag.m_128451_("InLove");
        this.loveCause = tag.m_128403_("LoveCause") ? tag.m_128342_("LoveCause") : null;
    }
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
    /** Whether it is angry: a neutral animal while its anger time lasts. */
    public boolean m_21660_() { return this instanceof net.minecraft.world.entity.NeutralMob n && n.m_6784_() > 0; }
    public net.minecraft.world.phys.Vec3 m_7939_() { return null; }
    public net.minecraft.world.entity.player.Player f_20888_;
    public net.minecraft.server.level.ServerBossEvent bossEvent;
    public void m_5757_(net.minecraft.world.Container a0) { }
    /** Sets a slot's chance to drop what it holds on death. */
    public void m_21409_(net.minecraft.world.entity.EquipmentSlot a0, float a1) { if (a0.m_20743_() == net.minecraft.world.entity.EquipmentSlot.Type.HAND) f_21347_[a0.m_20749_()] = a1; else f_21348_[a0.m_20749_()] = a1; }
    /** What jump boost adds to its jump: 0.1 a level. */
    public double m_285755_() { return this.m_21023_(net.minecraft.world.effect.MobEffects.f_19603_) ? 0.1D * (this.m_21124_(net.minecraft.world.effect.MobEffects.f_19603_).m_19564_() + 1) : 0.0D; }
    /** Its block jump factor: the block's it is in, else (1 there) the block's under it. */
    public float m_20098_() { float f = this.m_9236_().m_8055_(this.m_20183_()).standInJumpFactor(); return f == 1.0F ? this.m_9236_().m_8055_(this.m_20097_()).standInJumpFactor() : f; }
}
