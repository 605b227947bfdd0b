/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity;

public class Mob extends net.minecraft.world.entity.LivingEntity {
    /** Whether the new item is better than the one held (the stand-in: when nothing is held). */
    protected boolean m_7808_(net.minecraft.world.item.ItemStack a0, net.minecraft.world.item.ItemStack a1) { return a1 == null || a1.m_41619_(); }
    /** Drops the mob's own death loot (none in the stand-in). */
    protected void m_7472_(net.minecraft.world.damagesource.DamageSource a0, int a1, boolean a2) { }
    /**
     * Always false here; the game accepts any spawner spawn and otherwise asks whether the block
     * below is a valid spawn.
     */
    public static boolean m_217057_(java.lang.Object a0, net.minecraft.world.level.LevelAccessor a1, java.lang.Object a2, net.minecraft.core.BlockPos a3, java.lang.Object a4) { return false; }
    /** Turns to look at the entity, by at most maxYaw and maxPitch degrees. */
    public void m_21391_(net.minecraft.world.entity.Entity a0, float maxYaw, float maxPitch) {
        if (a0 == null) return;
        double dx = a0.m_20185_() - this.m_20185_();
        double dz = a0.m_20189_() - this.m_20189_();
        double dy = a0.m_20188_() - this.m_20188_();
        float yaw = (float) (Math.toDegrees(Math.atan2(dz, dx)) - 90.0D);
        float pitch = (float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)));
        this.m_146926_(net.minecraft.util.Mth.m_14148_(this.m_146909_(), pitch, maxPitch));
        this.m_146922_(net.minecraft.util.Mth.m_14148_(this.m_146908_(), yaw, maxYaw));
    }
    /**
     * The NoAI flag is ignored here, and m_21525_ always reports false.
     */
    public void m_21557_(boolean a0) { }
    public java.lang.Object stopAnimationState;
    public java.lang.Object attackAnimationState;
    protected net.minecraft.world.InteractionResult m_6071_(net.minecraft.world.entity.player.Player a0, net.minecraft.world.InteractionHand a1) { return net.minecraft.world.InteractionResult.PASS; }
    /** A player's right click: a lead puts a live mob that may be leashed on it (one lead is used), else the mob answers through its mobInteract. */
    @Override
    public net.minecraft.world.InteractionResult m_6096_(net.minecraft.world.entity.player.Player player, net.minecraft.world.InteractionHand hand) {
        if (!this.m_6084_()) return net.minecraft.world.InteractionResult.PASS;
        net.minecraft.world.item.ItemStack held = player.m_21120_(hand);
        // Only the lead is handled here; the game also unties a mob led by this player and handles
        // name tags and spawn eggs.
        if (held.m_150930_(net.minecraft.world.item.Items.f_42655_) && this instanceof PathfinderMob mob && mob.m_6573_(player)) {
            mob.m_21463_(player, true);
            held.m_41774_(1);
            return net.minecraft.world.InteractionResult.SUCCESS;
        }
        net.minecraft.world.InteractionResult result = this.m_6071_(player, hand);
        return result != null && result.m_19077_() ? result : super.m_6096_(player, hand);
    }
    public java.lang.Object heyAnimationState;
    public void m_6863_(boolean a0) { }
    public java.lang.Object swordAttackAnimationState;
    public java.lang.Object deadAnimationState;
    public java.lang.Object startAnimationState;
    /**
     * Never despawns when far off in this stub; the game's default is true.
     */
    public boolean m_6785_(double a0) { return false; }
    protected float m_6121_() { return 0.0F; }
    protected net.minecraft.sounds.SoundEvent m_7975_(net.minecraft.world.damagesource.DamageSource a0) { return null; }
    protected net.minecraft.sounds.SoundEvent m_5592_() { return null; }
    /** Whether the sun burns it now: by day, where it sees the sky, out of water and rain. */
    protected boolean m_21527_() { return m_9236_() != null && !m_9236_().f_46443_ && m_9236_().m_46461_() && m_9236_().m_45527_(m_20183_()) && !m_20069_() && !m_9236_().m_46758_(m_20183_()); }
    /** Finalises a new mob's spawn (subclasses add equipment and data); returns the group data passed on. */
    public net.minecraft.world.entity.SpawnGroupData m_6518_(net.minecraft.world.level.ServerLevelAccessor a0, net.minecraft.world.DifficultyInstance a1, net.minecraft.world.entity.MobSpawnType a2, net.minecraft.world.entity.SpawnGroupData a3, net.minecraft.nbt.CompoundTag a4) { return a3; }
    public boolean m_21525_() { return false; }
    /** Writes what it holds (HandItems: main, off) and wears (ArmorItems: feet, legs, chest, head). */
    @Override
    public void m_7380_(net.minecraft.nbt.CompoundTag tag) {
        // Only held and worn items are written; the game also saves drop chances, loot pickup,
        // persistence, the lead and NoAI.
        super.m_7380_(tag);
        for (String key : new String[] {"HandItems", "ArmorItems"}) {
            net.minecraft.nbt.ListTag items = new net.minecraft.nbt.ListTag();
            for (net.minecraft.world.entity.EquipmentSlot slot : equipmentSlots(key)) items.add(this.m_6844_(slot).m_41739_(new net.minecraft.nbt.CompoundTag()));
            tag.m_128365_(key, items);
        }
    }
    /** Reads what it holds and wears back. */
    @Override
    public void m_7378_(net.minecraft.nbt.CompoundTag tag) {
        super.m_7378_(tag);
        for (String key : new String[] {"HandItems", "ArmorItems"}) {
            if (!tag.m_128425_(key, 9)) continue;
            net.minecraft.nbt.ListTag items = tag.m_128437_(key, 10);
            net.minecraft.world.entity.EquipmentSlot[] slots = equipmentSlots(key);
            for (int i = 0; i < slots.length; i++) this.m_8061_(slots[i], net.minecraft.world.item.ItemStack.m_41712_(items.m_128728_(i)));
        }
    }
    private static net.minecraft.world.entity.EquipmentSlot[] equipmentSlots(String key) {
        return key.equals("HandItems") ? new net.minecraft.world.entity.EquipmentSlot[] {net.minecraft.world.entity.EquipmentSlot.MAINHAND, net.minecraft.world.entity.EquipmentSlot.OFFHAND}
                : new net.minecraft.world.entity.EquipmentSlot[] {net.minecraft.world.entity.EquipmentSlot.FEET, net.minecraft.world.entity.EquipmentSlot.LEGS, net.minecraft.world.entity.EquipmentSlot.CHEST, net.minecraft.world.entity.EquipmentSlot.HEAD};
    }
    /** The slot the item is worn in: an armour piece's (an Equipable's) own slot, anything else the main hand. */
    public static net.minecraft.world.entity.EquipmentSlot m_147233_(java.lang.Object a0) { return a0 instanceof net.minecraft.world.item.ItemStack s && s.m_41720_() instanceof net.minecraft.world.item.Equipable e ? e.m_40402_() : net.minecraft.world.entity.EquipmentSlot.MAINHAND; }
    /** Equips the stack if it beats what it wears; returns what was equipped (empty when nothing). */
    public net.minecraft.world.item.ItemStack m_255207_(net.minecraft.world.item.ItemStack a0) {
        net.minecraft.world.entity.EquipmentSlot slot = m_147233_(a0);
        if (!this.m_7808_(a0, this.m_6844_(slot))) return net.minecraft.world.item.ItemStack.f_41583_;
        this.m_8061_(slot, a0);
        return a0;
    }
    public boolean m_21526_() { return false; }
    public boolean m_7337_(net.minecraft.world.entity.Entity a0) { return false; }
    public net.minecraft.world.entity.decoration.ArmorStand part_2;
    public net.minecraft.world.entity.decoration.ArmorStand part_1;
    /** Whether the block at its eyes holds a fluid of the tag. */
    public boolean m_204029_(java.lang.Object a0) { return m_9236_() != null && m_9236_().m_6425_(net.minecraft.core.BlockPos.m_274561_(m_20185_(), m_20188_(), m_20189_())).m_205070_(a0); }
    public boolean m_20077_() { return false; }
    private net.minecraft.world.entity.ai.control.JumpControl jumpControl;
    /** The jump control. */
    public net.minecraft.world.entity.ai.control.JumpControl m_21569_() { if (jumpControl == null) jumpControl = new net.minecraft.world.entity.ai.control.JumpControl(); return jumpControl; }
    // ---- the stand-in's mob core: goals, target, navigation, controls ----
    /** The mob's goals. */
    public final net.minecraft.world.entity.ai.goal.GoalSelector f_21345_ = new net.minecraft.world.entity.ai.goal.GoalSelector();
    /** The mob's target goals. */
    public final net.minecraft.world.entity.ai.goal.GoalSelector f_21346_ = new net.minecraft.world.entity.ai.goal.GoalSelector();
    /** Navigation, move and look controls (a subclass may swap them in its constructor). */
    public net.minecraft.world.entity.ai.navigation.PathNavigation f_21344_;
    public net.minecraft.world.entity.ai.control.MoveControl f_21342_;
    public net.minecraft.world.entity.ai.control.LookControl f_21365_;
    /** Experience dropped on death. */
    public int f_21364_;
    private net.minecraft.world.entity.ai.sensing.Sensing sensing;
    private net.minecraft.world.entity.LivingEntity target;
    private boolean aggressive;

    public Mob() { this(null, null); }

    /** Makes the controls and navigation, then registers the goals once (on a server level). */
    public Mob(net.minecraft.world.entity.EntityType<? extends net.minecraft.world.entity.Mob> type, net.minecraft.world.level.Level level) {
        super(type, level);
        this.f_21342_ = new net.minecraft.world.entity.ai.control.MoveControl(this);
        this.f_21365_ = new net.minecraft.world.entity.ai.control.LookControl(this);
        this.sensing = new net.minecraft.world.entity.ai.sensing.Sensing(this);
        this.f_21344_ = this.m_6037_(level);
        if (level == null || !level.f_46443_) this.m_8099_();
    }
    /** Adds the goals; a subclass overrides it. */
    protected void m_8099_() { }
    /** The navigation this mob uses: on the ground by default. */
    protected net.minecraft.world.entity.ai.navigation.PathNavigation m_6037_(net.minecraft.world.level.Level level) {
        return new net.minecraft.world.entity.ai.navigation.GroundPathNavigation(this, level);
    }
    /** The attributes of every mob: the living ones plus follow range and attack knockback. */
    public static net.minecraft.world.entity.ai.attributes.AttributeSupplier.Builder m_21552_() {
        return net.minecraft.world.entity.LivingEntity.m_21183_().m_22268_(net.minecraft.world.entity.ai.attributes.Attributes.f_22277_, 16.0D).m_22266_(net.minecraft.world.entity.ai.attributes.Attributes.f_22282_);
    }
    public net.minecraft.world.entity.ai.navigation.PathNavigation m_21573_() { return this.f_21344_; }
    public net.minecraft.world.entity.ai.control.MoveControl m_21566_() { return this.f_21342_; }
    public net.minecraft.world.entity.ai.control.LookControl m_21563_() { return this.f_21365_; }
    public net.minecraft.world.entity.ai.sensing.Sensing m_21574_() { return this.sensing; }
    @Override
    public net.minecraft.world.entity.LivingEntity m_5448_() {
        return this.target;
    }
    @Override
    public void m_6710_(net.minecraft.world.entity.LivingEntity target) {
        this.target = target;
    }
    public void m_21561_(boolean aggressive) { this.aggressive = aggressive; }
    public boolean m_5912_() { return this.aggressive; }
    /** Sets the forward walking input. */
    public void m_21564_(float zza) { this.f_20902_ = zza; }
    /** Sets its speed, and its forward input to that speed. */
    @Override
    public void m_7910_(float speed) { super.m_7910_(speed); m_21564_(speed); }
    /** Whether the mob stays inside its home area: it has none, so always. */
    public boolean m_21444_(net.minecraft.core.BlockPos pos) { return true; }
    /** Whether the target is within reach of a melee hit. */
    public boolean m_217066_(net.minecraft.world.entity.LivingEntity t) {
        double reach = (this.m_20205_() + t.m_20205_()) / 2.0D + 1.0D;
        double dx = t.m_20185_() - this.m_20185_(), dz = t.m_20189_() - this.m_20189_(), dy = t.m_20186_() - this.m_20186_();
        return dx * dx + dz * dz <= reach * reach && Math.abs(dy) <= Math.max(this.m_20206_(), t.m_20206_()) + 1.0D;
    }
    /** The mob's AI: target goals, goals, navigation, its own step, then the move and look controls, and it jumps if its jump control asked. */
    @Override
    protected void m_6140_() {
        // Every selector ticks fully each tick here; the game ticks sensing first and alternates
        // full goal selection with updating running goals.
        this.f_21346_.m_25373_();
        this.f_21345_.m_25373_();
        this.f_21344_.m_7638_();
        this.m_8024_();
        this.f_21342_.m_8126_();
        this.f_21365_.m_8128_();
        this.f_20899_ = this.m_21569_().takeJump();
    }
    /** A subclass's own AI step. */
    protected void m_8024_() { }
    /** One tick; every 5 ticks on the server its goals may move, jump and look again, unless a mob rider steers it (or, for jumping, it sits in a boat). */
    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.m_9236_() == null || this.m_9236_().f_46443_ || this.f_19797_ % 5 != 0) return;
        boolean free = !(this.m_6688_() instanceof Mob);
        this.f_21345_.m_25360_(net.minecraft.world.entity.ai.goal.Goal.Flag.MOVE, free);
        this.f_21345_.m_25360_(net.minecraft.world.entity.ai.goal.Goal.Flag.JUMP, free && !(this.m_20202_() instanceof net.minecraft.world.entity.vehicle.Boat));
        this.f_21345_.m_25360_(net.minecraft.world.entity.ai.goal.Goal.Flag.LOOK, free);
    }
    /** Whether it may hold the stack. */
    public boolean m_7066_(net.minecraft.world.item.ItemStack a0) { return true; }
    /** Called when it picks an item entity up. */
    protected void m_21053_(net.minecraft.world.entity.item.ItemEntity a0) { }
    /** Makes what the slot holds drop for sure. */
    public void m_21508_(net.minecraft.world.entity.EquipmentSlot a0) { }
    /** The box the mob's melee reaches: its own box (mobs with longer arms widen it). */
    protected net.minecraft.world.phys.AABB getAttackBoundingBox() { return this.m_20191_(); }
}
