/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity;

public class PathfinderMob extends net.minecraft.world.entity.Mob {
    public PathfinderMob() { }
    public void m_34375_(java.lang.Object a0) { }
    public boolean f_19863_;
    public void m_142278_(net.minecraft.nbt.CompoundTag a0) { }
    public void m_6872_(net.minecraft.world.item.ItemStack a0) { }
    public void m_27497_(boolean a0) { }
    public boolean m_27487_() { return false; }
    public boolean m_8023_() { return false; }
    public net.minecraft.sounds.SoundEvent m_142623_() { return null; }
    /** Whether its AI is effective: on the server, or where this side moves it. */
    public boolean m_21515_() { return m_9236_() != null && !m_9236_().f_46443_ || m_6109_(); }
    public net.minecraft.world.item.ItemStack m_28282_() { return net.minecraft.world.item.ItemStack.f_41583_; }
    protected void m_239811_() { }
    public java.lang.Object lastSelfPos;
    public java.lang.Object targetUseItem;
    public java.lang.Object targetMainHandItem;
    public java.lang.Object targetMoveDirection;
    /** Names it (null: no custom name). */
    public void m_6593_(net.minecraft.network.chat.Component a0) { this.customName = a0; }
    protected net.minecraft.sounds.SoundEvent m_5896_(int a0) { return null; }
    public net.minecraft.world.entity.LivingEntity.Fallsounds m_196493_() { return new net.minecraft.world.entity.LivingEntity.Fallsounds(null, null); }
    protected boolean m_7310_(net.minecraft.world.entity.Entity a0) { return false; }
    public java.lang.Object m_186073_(java.lang.Object a0) { return null; }
    public java.lang.Object stopAnimationState;
    public java.lang.Object startAnimationState;
    protected net.minecraft.world.phys.AABB m_142242_() { return null; }
    public void m_20090_() { }
    public void m_20011_(java.lang.Object a0) { }
    protected net.minecraft.world.entity.ai.control.BodyRotationControl m_7560_() { return null; }
    public void m_252801_() { }
    public void m_7199_(int a0) { }
    public void m_8012_() { }
    public int m_245614_() { return 0; }
    public boolean m_7132_() { return false; }
    public void m_7888_(int a0) { }
    public void m_267651_(boolean a0) { }
    public void m_19915_(java.lang.Object a0, java.lang.Object a1) { }
    /** Where a passenger rides (its own position here). */
    public net.minecraft.world.phys.Vec3 m_292590_(net.minecraft.world.entity.Entity a0) { return this.m_20182_(); }
    public net.minecraft.world.entity.Pose m_20089_() { return null; }
    public float m_6049_(net.minecraft.world.entity.Entity a0) { return 0.0F; }
    public boolean m_6254_() { return false; }
    public void m_5853_(net.minecraft.sounds.SoundSource a0) { }
    public boolean m_6741_() { return false; }
    protected void m_7355_(net.minecraft.core.BlockPos a0, net.minecraft.world.level.block.state.BlockState a1) { }
    /** Whether it picks up items. */
    public boolean m_21531_() { return this.canPickUpLoot; }
    public void m_6211_() { }
    public boolean m_6542_(net.minecraft.world.entity.player.Player a0) { return false; }
    public void m_6596_() { }
    public boolean m_7983_() { return false; }
    /**
     * A new tracker each call, so nothing recorded on it lasts; the game keeps one per entity.
     */
    public net.minecraft.world.damagesource.CombatTracker m_21231_() { return new net.minecraft.world.damagesource.CombatTracker(); }
    public java.lang.Object m_20194_() { return null; }
    protected boolean m_8028_() { return false; }
    public double m_6049_() { return 0.0D; }
    /** Adds the input (at most length 1), times the speed and turned to its facing, to its motion. */
    public void m_19920_(java.lang.Object a0, java.lang.Object a1) {
        net.minecraft.world.phys.Vec3 in = (net.minecraft.world.phys.Vec3) a1;
        double len = Math.sqrt(in.f_82479_ * in.f_82479_ + in.f_82480_ * in.f_82480_ + in.f_82481_ * in.f_82481_);
        if (len < 1.0E-7D) return;
        double k = ((Number) a0).doubleValue() / Math.max(1.0D, len), yaw = Math.toRadians(m_146908_());
        double side = in.f_82479_ * k, fwd = in.f_82481_ * k;
        m_20256_(m_20184_().m_82520_(-Math.sin(yaw) * fwd + Math.cos(yaw) * side, in.f_82480_ * k, Math.cos(yaw) * fwd + Math.sin(yaw) * side));
    }
    /** Whether this side moves it: the server (which here also moves a mount by its rider's input). */
    public boolean m_6109_() { return m_9236_() != null && !m_9236_().f_46443_; }
    public boolean m_6914_(net.minecraft.world.level.LevelReader a0) { return false; }
    public boolean m_183595_() { return false; }
    public net.minecraft.world.entity.SlotAccess m_141942_(int a0) { return null; }
    public net.minecraft.world.entity.Entity m_5489_(net.minecraft.server.level.ServerLevel a0) { return null; }
    public int m_7809_() { return 0; }
    public void m_7713_(java.lang.Object a0) { }
    public float m_6100_() { return 1.0F; }
    public boolean m_7826_() { return false; }
    public void m_6996_(net.minecraft.world.item.trading.MerchantOffer a0) { }
    public int m_8100_() { return 0; }
    public void m_6621_(int a0) { }
    public void m_6255_(net.minecraft.world.item.trading.MerchantOffers a0) { }
    public net.minecraft.world.entity.player.Player m_7962_() { return null; }
    public void m_7189_(net.minecraft.world.entity.player.Player a0) { }
    public java.lang.Object offers;
    /** Picks the item entity up: equips what it can of the stack (taken from the entity, which is gone when emptied). */
    protected void m_7581_(net.minecraft.world.entity.item.ItemEntity a0) {
        net.minecraft.world.item.ItemStack stack = a0.m_32055_();
        net.minecraft.world.item.ItemStack equipped = this.m_255207_(stack.m_41777_());
        if (equipped.m_41619_()) return;
        this.m_21053_(a0);
        this.m_7938_(a0, equipped.m_41613_());
        stack.m_41774_(equipped.m_41613_());
        if (stack.m_41619_()) a0.m_146870_();
    }
    /** Whether it wants to pick up the stack: when it may hold it. */
    public boolean m_7243_(net.minecraft.world.item.ItemStack a0) { return this.m_7252_(a0); }
    public java.util.UUID m_6120_() { return null; }
    public void m_6925_(java.util.UUID a0) { }
    public int m_6784_() { return 0; }
    public void m_7870_(int a0) { }
    public void m_6825_() { }
    public void m_213946_(java.lang.Object a0, java.lang.Object a1) { }
    public java.lang.Object sneakAnimationState;
    public java.lang.Object idleAnimationState;
    /** A neutral mob's anger each tick: a new target is the one it is angry at (its anger time starts); angry at a mob
     * that is gone while it has no live target, it stops; its anger counts down (not while it targets a player, when a1)
     * and at 0 it stops being angry. */
    public void m_21666_(net.minecraft.server.level.ServerLevel a0, boolean a1) {
        if (!(this instanceof net.minecraft.world.entity.NeutralMob neutral)) return;
        net.minecraft.world.entity.LivingEntity target = this.m_5448_();
        java.util.UUID angryAt = neutral.m_6120_();
        if ((target == null || !target.m_6084_()) && angryAt != null && a0.m_8791_(angryAt) instanceof net.minecraft.world.entity.Mob) { neutral.m_21662_(); return; }
        if (target != null && !target.m_20148_().equals(angryAt)) { neutral.m_6925_(target.m_20148_()); this.m_6825_(); }
        if (neutral.m_6784_() > 0 && (target == null || !(target instanceof net.minecraft.world.entity.player.Player) || !a1)) {
            neutral.m_7870_(neutral.m_6784_() - 1);
            if (neutral.m_6784_() == 0) neutral.m_21662_();
        }
    }
    public void m_21203_() { }
    /** An inventory carrier's: reads its inventory back from what m_252802_ wrote. */
    public void m_253224_(net.minecraft.nbt.CompoundTag a0) {
        if (this instanceof net.minecraft.world.entity.npc.InventoryCarrier carrier && carrier.m_35311_() != null && a0.m_128425_("Inventory", 9)) carrier.m_35311_().m_7797_(a0.m_128437_("Inventory", 10));
    }
    /** A neutral mob's: reads its anger time and whom it is angry at; on a server, the one of that UUID in the level is the last to have hurt it. */
    public void m_147285_(java.lang.Object a0, net.minecraft.nbt.CompoundTag a1) {
        if (!(this instanceof net.minecraft.world.entity.NeutralMob neutral)) return;
        neutral.m_7870_(a1.m_128451_("AngerTime"));
        // With no AngryAt key the game clears whom it is angry at; here the old value stays.
        if (!(a0 instanceof net.minecraft.server.level.ServerLevel level) || !a1.m_128403_("AngryAt")) return;
        neutral.m_6925_(a1.m_128342_("AngryAt"));
        if (level.m_8791_(a1.m_128342_("AngryAt")) instanceof net.minecraft.world.entity.LivingEntity angryAt) this.m_6703_(angryAt);
    }
    /** An inventory carrier's: writes its inventory (Inventory). */
    public void m_252802_(net.minecraft.nbt.CompoundTag a0) {
        if (this instanceof net.minecraft.world.entity.npc.InventoryCarrier carrier && carrier.m_35311_() != null) a0.m_128365_("Inventory", carrier.m_35311_().m_7927_());
    }
    /** A neutral mob's: writes its anger time (AngerTime) and whom it is angry at (AngryAt). */
    public void m_21678_(net.minecraft.nbt.CompoundTag a0) {
        if (!(this instanceof net.minecraft.world.entity.NeutralMob neutral)) return;
        a0.m_128405_("AngerTime", neutral.m_6784_());
        if (neutral.m_6120_() != null) a0.m_128362_("AngryAt", neutral.m_6120_());
    }
    public java.lang.Object throw2AnimationState;
    public java.lang.Object throw1AnimationState;
    public java.lang.Object itemAttackAnimationState;
    public java.lang.Object attackAnimationState;
    protected float m_292595_(net.minecraft.world.entity.Entity a0) { return 0.0F; }
    protected org.joml.Vector3f m_292594_(net.minecraft.world.entity.Entity a0, java.lang.Object a1, float a2) { return null; }
    protected net.minecraft.world.phys.AABB m_292684_() { return this.m_20191_(); }
    /** Whether the player may put it on a lead: while it is on none and is no monster. */
    public boolean m_6573_(net.minecraft.world.entity.player.Player a0) { return !this.m_21523_() && !(this instanceof net.minecraft.world.entity.monster.Enemy); }
    public int m_8132_() { return 0; }
    public int m_8085_() { return 0; }
    protected net.minecraft.sounds.SoundEvent m_7515_() { return null; }
    public boolean m_5886_(net.minecraft.world.item.ProjectileWeaponItem a0) { return false; }
    public void m_5847_() { }
    public void m_5811_(net.minecraft.world.entity.LivingEntity a0, java.lang.Object a1, net.minecraft.world.entity.projectile.Projectile a2, float a3) { }
    public void m_6136_(boolean a0) { }
    public void m_6504_(net.minecraft.world.entity.LivingEntity a0, float a1) { }
    /** Gives the mob its spawn equipment. */
    protected void m_213945_(net.minecraft.util.RandomSource a0, net.minecraft.world.DifficultyInstance a1) { }
    /** Puts the stack in the slot (it drops when killed). */
    public void m_21468_(java.lang.Object a0, java.lang.Object a1) { this.m_8061_((net.minecraft.world.entity.EquipmentSlot) a0, (net.minecraft.world.item.ItemStack) a1); }
    public double m_21519_(java.lang.Object a0) { return 0.0D; }
    /** Whether it can hold the stack: any. */
    public boolean m_7252_(java.lang.Object a0) { return true; }
    public net.minecraft.world.SimpleContainer m_35311_() { return null; }
    public void m_21441_(java.lang.Object a0, float a1) { }
    private boolean canPickUpLoot;
    /** Sets whether it picks up items. */
    public void m_21553_(boolean a0) { this.canPickUpLoot = a0; }
    /** Its step; then, on a server, a live mob that picks up items (while mobGriefing holds) picks up each item by its feet that it wants. */
    @Override
    public void m_8107_() {
        super.m_8107_();
        // on a lead: it breaks when its holder is gone or more than 10 blocks off; more than 4 off, the mob walks to it and the lead pulls it
        if (this.leashHolder != null && this.m_9236_() != null && !this.m_9236_().f_46443_) {
            float d = this.m_20270_(this.leashHolder);
            // Breaking the lead here drops no lead item, unlike the game.
            if (!this.leashHolder.m_6084_() || d > 10.0F) this.leashHolder = null;
            else if (d > 4.0F) {
                this.m_21573_().m_5624_(this.leashHolder, 1.0D);
                double k = 0.1D * (d - 4.0F) / d;
                this.m_20256_(this.m_20184_().m_82520_((this.leashHolder.m_20185_() - this.m_20185_()) * k, 0.0D, (this.leashHolder.m_20189_() - this.m_20189_()) * k));
            }
        }
        if (this.m_9236_() == null || this.m_9236_().f_46443_ || !this.m_6084_() || !this.canPickUpLoot || !this.m_9236_().m_46469_().m_46207_(net.minecraft.world.level.GameRules.f_46132_)) return;
        for (net.minecraft.world.entity.item.ItemEntity item : this.m_9236_().m_45976_(net.minecraft.world.entity.item.ItemEntity.class, this.m_20191_().m_82377_(1.0D, 0.0D, 1.0D)))
            if (!item.m_213877_() && !item.m_32055_().m_41619_() && !item.m_32063_() && this.m_7243_(item.m_32055_())) this.m_7581_(item);
    }
    public void m_21530_() { }
    public PathfinderMob(java.lang.Object a0, net.minecraft.world.level.Level a1) {
        super((net.minecraft.world.entity.EntityType) a0, a1);
    }
    /** Turns this mob into a new mob of the type at its place (keeping its equipment if asked); this one is removed. Null if the type makes no mob. */
    @SuppressWarnings("unchecked")
    public <T extends net.minecraft.world.entity.Mob> T m_21406_(net.minecraft.world.entity.EntityType<T> a0, boolean a1) {
        if (a0 == null || this.m_9236_() == null) return null;
        Object made = a0.m_20615_(this.m_9236_());
        if (!(made instanceof net.minecraft.world.entity.Mob mob)) return null;
        // Only position and, if asked, equipment carry over; the game also copies facing, name,
        // NoAI, baby state, drop chances and loot pickup.
        mob.m_6034_(this.m_20185_(), this.m_20186_(), this.m_20189_());
        if (a1) for (net.minecraft.world.entity.EquipmentSlot slot : net.minecraft.world.entity.EquipmentSlot.values()) mob.m_8061_(slot, this.m_6844_(slot));
        this.m_146870_();
        this.m_9236_().m_7967_(mob);
        return (T) mob;
    }
    public java.lang.Object swordAttackAnimationState;
    public java.lang.Object f_19812_;
    public float f_20921_;
    public float[] f_21347_ = new float[2];
    public float[] f_21348_ = new float[4];
    /** Drops what it wears and holds on death, each by its slot's drop chance: above 1 always, else when a player killed it and a roll falls under the chance. */
    @Override
    protected void m_7472_(net.minecraft.world.damagesource.DamageSource a0, int a1, boolean a2) {
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            net.minecraft.world.item.ItemStack stack = m_6844_(slot);
            float chance = slot.m_20743_() == EquipmentSlot.Type.HAND ? f_21347_[slot.m_20749_()] : f_21348_[slot.m_20749_()];
            // Unlike the game, this ignores the curse of vanishing, does not damage a dropped
            // stack whose drop was not certain, and with looting (a1) can drop even at chance 0,
            // where the game clamps the roll at 0.
            if (stack.m_41619_() || !(chance > 1.0F || a2 && m_217043_().m_188501_() - a1 * 0.01F < chance)) continue;
            m_19983_(stack);
            m_8061_(slot, net.minecraft.world.item.ItemStack.f_41583_);
        }
    }
    public int f_21363_;
    public double f_20891_;
    public boolean m_5843_() { return false; }
    /** Drops one of the item a1 blocks above its feet (null when it cannot). */
    public net.minecraft.world.entity.item.ItemEntity m_20000_(java.lang.Object a0, int a1) { return this.m_5552_(new net.minecraft.world.item.ItemStack(a0), a1); }
    public int m_5792_() { return 0; }
    public int m_6056_() { return 0; }
    public void m_6135_() { }
    public boolean m_20151_() { return false; }
    public boolean m_21532_() { return false; }
    /** Leashes the mob to the entity. */
    public void m_21463_(net.minecraft.world.entity.Entity a0, boolean a1) { this.leashHolder = a0; }
    private net.minecraft.world.entity.Entity leashHolder;
    public java.lang.Object m_20190_() { return null; }
    public boolean f_146809_;
    /** Whether it is in water (there are no bubble columns). */
    public boolean m_20071_() { return m_20069_(); }
    /** Whether it is on a lead. */
    public boolean m_21523_() { return this.leashHolder != null; }
    public net.minecraft.server.level.ServerBossEvent bossEvent;
    public com.braviren.braviren.entity.BasePartLivingEntity part_4;
    public com.braviren.braviren.entity.BasePartLivingEntity part_3;
    public int m_21216_() { return 0; }
}
