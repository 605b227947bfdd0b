/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity;

public class LivingEntity extends net.minecraft.world.entity.Entity {
    /** Swings the hand (see m_21011_). */
    public void m_6674_(java.lang.Object a0) { m_21011_(a0, false); }
    /**
     * Always false in this stub; the game checks the block at its feet against the climbable
     * blocks.
     */
    public boolean m_6147_() { return false; }
    /** Drops one of the item at its feet (null when it cannot). */
    public net.minecraft.world.entity.item.ItemEntity m_19998_(java.lang.Object a0) { return this.m_5552_(new net.minecraft.world.item.ItemStack(a0), 0.0F); }
    protected net.minecraft.network.chat.Component m_5677_() { return null; }
    public net.minecraft.world.phys.Vec3 m_20289_(float a0) { return null; }
    /**
     * What it would shoot from the weapon: a stack in a hand that the weapon takes, else (a
     * player) the first such stack in the inventory, else a creative player's arrow; empty when
     * it has none or the weapon shoots nothing.
     */
    public net.minecraft.world.item.ItemStack m_6298_(net.minecraft.world.item.ItemStack a0) {
        // The game's LivingEntity gives empty here and only Player searches hands and inventory;
        // this stub posts no LivingGetProjectileEvent either.
        if (!(a0.m_41720_() instanceof net.minecraft.world.item.ProjectileWeaponItem weapon)) return net.minecraft.world.item.ItemStack.f_41583_;
        net.minecraft.world.item.ItemStack held = net.minecraft.world.item.ProjectileWeaponItem.m_43010_(this, weapon.m_6442_());
        if (!held.m_41619_()) return held;
        if (!(this instanceof net.minecraft.world.entity.player.Player player)) return net.minecraft.world.item.ItemStack.f_41583_;
        net.minecraft.world.entity.player.Inventory inventory = player.m_150109_();
        for (int i = 0; i < inventory.m_6643_(); i++) {
            net.minecraft.world.item.ItemStack s = inventory.m_8020_(i);
            if (!s.m_41619_() && weapon.m_6437_().test(s)) return s;
        }
        return player.m_150110_().f_35937_ ? new net.minecraft.world.item.ItemStack(net.minecraft.world.item.Items.f_42412_) : net.minecraft.world.item.ItemStack.f_41583_;
    }
    /** Its horizontal facing, from its yaw. */
    public net.minecraft.core.Direction m_6350_() {
        net.minecraft.core.Direction[] byQuarter = {net.minecraft.core.Direction.SOUTH, net.minecraft.core.Direction.WEST, net.minecraft.core.Direction.NORTH, net.minecraft.core.Direction.EAST};
        return byQuarter[(int) Math.floor(m_146908_() / 90.0D + 0.5D) & 3];
    }
    /** Whether it can see the entity: the stand-in has no blocks in the way, so any entity of the same level within 128 blocks. */
    public boolean m_142582_(net.minecraft.world.entity.Entity a0) { return a0 != null && a0.m_9236_() == this.m_9236_() && this.m_20280_(a0) < 128.0D * 128.0D; }
    /** The hand it is using an item with (main hand when none). */
    public net.minecraft.world.InteractionHand m_7655_() { return this.usedItemHand; }
    public <R> R getCapability(java.lang.Object a0, java.lang.Object a1) { return null; }
    /** Forge: a living entity offers its item slots: the hands (main, off) then the armour (feet, legs, chest, head); else what was attached. */
    @Override
    public <T> net.minecraftforge.common.util.LazyOptional<T> getCapability(net.minecraftforge.common.capabilities.Capability<T> cap, net.minecraft.core.Direction side) {
        // The side is ignored here, so every side gets hands and armour together; Forge gives
        // hands to up and down, armour to the horizontal sides, and both only to a null side.
        if (cap == net.minecraftforge.common.capabilities.ForgeCapabilities.ITEM_HANDLER && this.m_6084_()) {
            net.minecraftforge.items.IItemHandler slots = new net.minecraftforge.items.wrapper.CombinedInvWrapper(new net.minecraftforge.items.wrapper.EntityHandsInvWrapper(this), new net.minecraftforge.items.wrapper.EntityArmorInvWrapper(this));
            return net.minecraftforge.common.util.LazyOptional.of(() -> slots).cast();
        }
        return super.getCapability(cap, side);
    }
    public net.minecraft.network.chat.Component m_5446_() { return this.m_7755_(); }
    /** Swings the hand: Forge first tells the item held in it (its onEntitySwing). */
    public void m_21011_(java.lang.Object a0, boolean a1) { net.minecraft.world.item.ItemStack held = a0 instanceof net.minecraft.world.InteractionHand h ? m_21120_(h) : net.minecraft.world.item.ItemStack.f_41583_; if (!held.m_41619_()) held.m_41720_().onEntitySwing(held, this); }
    /** Ticks spent using the item so far (0 when it uses nothing). */
    public int m_21252_() { return m_6117_() ? this.f_20935_.m_41779_() - this.useItemRemaining : 0; }
    /** Its fall so far is forgotten. */
    public void m_183634_() { this.f_19789_ = 0.0F; }
    /**
     * Always false in this stub; the game reads its elytra-flying flag.
     */
    public boolean m_21255_() { return false; }
    private boolean sprinting;
    /** Whether it sprints (m_6858_ sets it). */
    public boolean m_20142_() { return this.sprinting; }
    public void m_6858_(boolean a0) { this.sprinting = a0; }
    /** The stack it is using (empty when none). */
    public net.minecraft.world.item.ItemStack m_21211_() { return this.f_20935_; }
    /** Whether it is using an item now. */
    public boolean m_6117_() { return !this.f_20935_.m_41619_(); }
    /** After the attacker hurt the target: the enchantments on the target's and the attacker's equipment act. */
    public void m_19970_(net.minecraft.world.entity.LivingEntity a0, net.minecraft.world.entity.Entity a1) {
        if (a1 instanceof net.minecraft.world.entity.LivingEntity target) net.minecraft.world.item.enchantment.EnchantmentHelper.m_44823_(target, a0);
        net.minecraft.world.item.enchantment.EnchantmentHelper.m_44896_(a0, a1);
    }
    public void m_21317_(java.lang.Object a0) { }
    public int m_21234_() { return 0; }
    public void m_5834_() { }
    /** Its size in the pose: its type's, scaled by its scale (m_6134_). */
    @Override
    public net.minecraft.world.entity.EntityDimensions m_6972_(net.minecraft.world.entity.Pose pose) { net.minecraft.world.entity.EntityDimensions d = super.m_6972_(pose); return d == null ? null : d.m_20388_(m_6134_()); }
    /** Its scale: half for a baby. */
    public float m_6134_() { return this.m_6162_() ? 0.5F : 1.0F; }
    protected void m_7840_(double a0, boolean a1, net.minecraft.world.level.block.state.BlockState a2, net.minecraft.core.BlockPos a3) { }
    public void m_21229_() { }
    public boolean m_7306_(net.minecraft.world.entity.Entity a0) { return false; }
    public java.lang.Object multipartSize;
    /** Drops its loot on death: under the doMobLoot rule its loot table's and its own drops, then what it wears and holds. */
    protected void m_6668_(net.minecraft.world.damagesource.DamageSource a0) {
        // A kill counts as a player's here only when the source's entity is a player, where the
        // game asks whether a player hurt it lately; looting is 0, and no experience or
        // LivingDropsEvent follows, unlike the game under Forge.
        boolean byPlayer = a0 != null && a0.m_7639_() instanceof net.minecraft.world.entity.player.Player;
        if (m_6125_() && m_9236_().m_46469_().m_46207_(net.minecraft.world.level.GameRules.f_46135_)) {
            m_7625_(a0, byPlayer);
            m_7472_(a0, 0, byPlayer);
        }
        m_5907_();
    }
    /** Drops what its type's loot table gives, where it stands. */
    protected void m_7625_(net.minecraft.world.damagesource.DamageSource a0, boolean a1) {
        if (!(m_9236_() instanceof net.minecraft.server.level.ServerLevel level) || level.m_7654_() == null) return;
        // Seed 0 here; the game passes the entity's loot table seed.
        level.m_7654_().m_278653_().m_278676_(m_6095_().m_20677_()).m_287276_(new net.minecraft.world.level.storage.loot.LootParams.Builder(level).m_287235_(null), 0L, this::m_19983_);
    }
    /** Drops its own extra loot on death (none unless a subclass says so). */
    protected void m_7472_(net.minecraft.world.damagesource.DamageSource a0, int a1, boolean a2) { }
    /**
     * Whether its shield blocks this damage: while it is blocking, a hit whose source stands in
     * front of it (on the flat), unless the damage bypasses shields or an arrow pierces.
     */
    public boolean m_21275_(net.minecraft.world.damagesource.DamageSource a0) {
        if (!m_21254_() || a0 == null || a0.m_269533_(net.minecraft.tags.DamageTypeTags.f_276146_)) return false;
        if (a0.m_7640_() instanceof net.minecraft.world.entity.projectile.AbstractArrow arrow && arrow.m_36796_() > 0) return false;
        net.minecraft.world.phys.Vec3 from = a0.m_7270_();
        if (from == null) return false;
        net.minecraft.world.phys.Vec3 to = from.m_82505_(m_20182_());
        to = new net.minecraft.world.phys.Vec3(to.f_82479_, 0.0D, to.f_82481_).m_82541_();
        return to.m_82526_(m_20171_(0.0F, m_6080_())) < 0.0D;
    }
    /** A blocked hit wears the shield in use (nothing for a plain living entity). */
    protected void m_7909_(float a0) { }
    /** It blocked the attacker's hit with its shield: the attacker is told (m_6731_). */
    protected void m_6728_(net.minecraft.world.entity.LivingEntity a0) { a0.m_6731_(this); }
    /** Its hit was blocked by the entity's shield: it is knocked back from it. */
    protected void m_6731_(net.minecraft.world.entity.LivingEntity a0) { this.m_147240_(0.5D, a0.m_20185_() - this.m_20185_(), a0.m_20189_() - this.m_20189_()); }
    public void m_146852_(java.lang.Object a0, java.lang.Object a1) { }
    /** Whether others may see it as an enemy (attack it): yes unless it says otherwise. */
    public boolean m_142066_() { return true; }
    public boolean m_6063_() { return false; }
    /** A player's click at a point on it: passes by default. */
    public net.minecraft.world.InteractionResult m_7111_(net.minecraft.world.entity.player.Player a0, java.lang.Object a1, java.lang.Object a2) { return net.minecraft.world.InteractionResult.PASS; }
    public void m_5796_() { }
    /**
     * Always false in this stub; the game's is true while it has a sleeping position.
     */
    public boolean m_5803_() { return false; }
    /** Whether water hurts it (in water or rain it takes 1 drowning damage a tick): not unless a mob says so. */
    public boolean m_6126_() { return false; }
    public boolean m_142065_() { return false; }
    public void m_146850_(java.lang.Object a0) { }
    /** Pushes each pushable entity that its box touches (m_7324_). */
    protected void m_6138_() { if (m_9236_() != null) for (net.minecraft.world.entity.Entity e : m_9236_().m_6249_(this, m_20191_(), net.minecraft.world.entity.Entity::m_6094_)) m_7324_(e); }
    /** Pushes the entity it touches: the entity is pushed by it. */
    protected void m_7324_(net.minecraft.world.entity.Entity a0) { a0.m_7334_(this); }
    /** Whether it can be pushed: while alive. */
    @Override
    public boolean m_6094_() { return m_6084_(); }
    public void m_238392_(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2) { }
    public void m_181122_(java.lang.Object a0) { }
    public java.lang.Object armorItems;
    public java.lang.Object handItems;
    public void m_274367_(float a0) { }
    public boolean m_20147_() { return false; }
    public boolean m_21055_(java.lang.Object a0) { return false; }
    /** Whether the breeze is closer than the distance. */
    public boolean m_19950_(net.minecraft.world.entity.monster.breeze.Breeze a0, double a1) { return this.m_20280_(a0) < a1 * a1; }
    public boolean m_213824_() { return false; }
    public net.minecraft.core.BlockPos m_216999_() { return null; }
    public void m_6027_(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2) { }
    /** Whether it is in water or a bubble column (the level has none): in water (m_20069_). */
    public boolean m_20072_() { return m_20069_(); }
    /** Its eye height in a pose of those dimensions: its standing eye height. */
    @Override
    protected float m_6380_(net.minecraft.world.entity.Pose pose, net.minecraft.world.entity.EntityDimensions dimensions) { return m_6431_(pose, dimensions); }
    /** Its standing eye height: 0.85 of its height. */
    protected float m_6431_(net.minecraft.world.entity.Pose pose, net.minecraft.world.entity.EntityDimensions dimensions) { return dimensions.f_20378_ * 0.85F; }
    /** Whether it is in water or rain falls on it. */
    public boolean m_20070_() { return m_20069_() || m_9236_() != null && m_9236_().m_46758_(m_20183_()); }
    public void m_20124_(java.lang.Object a0) { }
    public net.minecraft.world.phys.AABB m_21270_(java.lang.Object a0) { return null; }
    /** The poses it may take when a passenger gets off. */
    public com.google.common.collect.ImmutableList<net.minecraft.world.entity.Pose> m_7431_() { return com.google.common.collect.ImmutableList.of(); }
    public void m_21166_(net.minecraft.world.entity.EquipmentSlot a0) { }
    public void m_21190_(net.minecraft.world.InteractionHand a0) { }
    /** What kind of creature it is: plain living entities are of no particular kind. */
    public net.minecraft.world.entity.MobType m_6336_() { return net.minecraft.world.entity.MobType.UNDEFINED_STAND_IN; }
    /** The block state where its feet are. */
    public net.minecraft.world.level.block.state.BlockState m_20075_() { return m_9236_() == null ? net.minecraft.world.level.block.Blocks.f_50016_.m_49966_() : m_9236_().m_8055_(m_20183_()); }
    /** Stops using the item, with nothing released or finished. */
    public void m_5810_() { this.f_20935_ = net.minecraft.world.item.ItemStack.f_41583_; this.useItemRemaining = 0; }
    public void m_6862_(boolean a0) { }
    /** Whether it has a custom name. */
    public boolean m_8077_() { return this.m_7770_() != null; }
    public boolean m_6052_() { return false; }
    public boolean m_6067_() { return false; }
    public int m_21256_() { return 0; }
    public boolean m_6162_() { return false; }
    public net.minecraft.world.entity.LivingEntity m_6688_() { return null; }
    public java.lang.Object m_5737_() { return null; }
    /** Whether it holds or wears something in the slot. */
    public boolean m_21033_(net.minecraft.world.entity.EquipmentSlot a0) { return !this.m_6844_(a0).m_41619_(); }
    /**
     * Eats the stack's food: a player's hunger is fed, each of the food's effects is given at its
     * chance, and one of the stack is used up (not by a creative player).
     */
    public net.minecraft.world.item.ItemStack m_5584_(net.minecraft.world.level.Level a0, net.minecraft.world.item.ItemStack a1) {
        net.minecraft.world.food.FoodProperties food = a1.m_41619_() ? null : a1.m_41720_().m_41473_();
        if (food == null) return a1;
        if (this instanceof net.minecraft.world.entity.player.Player p) p.m_36324_().m_38712_(a1.m_41720_(), a1);
        if (!a0.f_46443_) {
            for (com.mojang.datafixers.util.Pair<net.minecraft.world.effect.MobEffectInstance, java.lang.Float> e : food.m_38749_()) {
                if (e.getFirst() != null && this.f_19796_.m_188501_() < e.getSecond()) this.m_7292_(new net.minecraft.world.effect.MobEffectInstance(e.getFirst()));
            }
        }
        if (!(this instanceof net.minecraft.world.entity.player.Player p && p.m_150110_().f_35937_)) a1.m_41774_(1);
        return a1;
    }
    /** Whether it may attack mobs of that type; any by default. */
    public boolean m_6549_(net.minecraft.world.entity.EntityType<?> a0) { return true; }
    /** Whether it may attack that one; a live target that can be seen as an enemy by default. */
    public boolean m_6779_(net.minecraft.world.entity.LivingEntity a0) { return a0 != null && a0.m_6084_() && a0.m_142066_(); }
    public float m_213856_() { return 0.0F; }
    public float f_19789_;
    public float f_20883_;
    public java.lang.Object f_20886_;
    public float f_20884_;
    public float f_20885_;
    public net.minecraft.world.entity.WalkAnimationState f_267362_ = new net.minecraft.world.entity.WalkAnimationState();
    /** Whether it may change dimension (a portal, a teleport): while it is not removed nor asleep. */
    public boolean m_6072_() { return !m_213877_() && !m_5803_(); }
    /** Whether a look or a ray may pick it: while it is not removed. */
    @Override
    public boolean m_6087_() { return !m_213877_(); }
    public boolean f_146808_;
    // ---- item use: started by the item's use, held each tick, then released or finished ----
    /** The stack being used (empty when none). */
    public net.minecraft.world.item.ItemStack f_20935_ = net.minecraft.world.item.ItemStack.f_41583_;
    private int useItemRemaining;
    private net.minecraft.world.InteractionHand usedItemHand = net.minecraft.world.InteractionHand.MAIN_HAND;
    /** Starts using the stack in the hand for its use duration (nothing when it is empty or already used). */
    public void m_6672_(net.minecraft.world.InteractionHand hand) {
        net.minecraft.world.item.ItemStack stack = m_21120_(hand);
        if (stack.m_41619_() || m_6117_()) return;
        this.f_20935_ = stack;
        // No LivingEntityUseItemEvent (start, tick, stop or finish) is posted anywhere in this
        // item use, unlike the game under Forge.
        this.useItemRemaining = stack.m_41779_();
        this.usedItemHand = hand;
    }
    /** Ticks left of the item use (0 when it uses nothing). */
    public int m_21212_() { return this.useItemRemaining; }
    /** One tick of use: the item's onUseTick; when no ticks are left, it is finished. */
    protected void m_21329_() {
        if (!m_6117_()) return;
        if (!net.minecraft.world.item.ItemStack.m_41656_(m_21120_(this.usedItemHand), this.f_20935_)) { m_5810_(); return; }
        this.f_20935_ = m_21120_(this.usedItemHand);
        this.f_20935_.m_41731_(m_9236_(), this, this.useItemRemaining);
        if (m_6117_() && --this.useItemRemaining == 0 && !m_9236_().f_46443_ && !this.f_20935_.m_41781_()) m_8095_();
    }
    /** Finishes the use: the item's finishUsingItem, whose result goes in the hand. */
    protected void m_8095_() {
        if (!m_6117_()) return;
        net.minecraft.world.InteractionHand hand = this.usedItemHand;
        net.minecraft.world.item.ItemStack result = this.f_20935_.m_41671_(m_9236_(), this);
        if (result != this.f_20935_) m_21008_(hand, result);
        m_5810_();
    }
    /** Lets go of the item before its use is done: the item's releaseUsing with the ticks left. */
    public void m_21253_() {
        if (m_6117_()) this.f_20935_.m_41674_(m_9236_(), this, this.useItemRemaining);
        m_5810_();
    }

    // ---- the stand-in's living core: attributes, health, hurt, heal, death, effects, equipment ----
    private net.minecraft.world.entity.ai.attributes.AttributeMap attributes;
    private float health;
    private float lastHurt;
    private float speed;
    private final java.util.Map<net.minecraft.world.effect.MobEffect, net.minecraft.world.effect.MobEffectInstance> activeEffects = new java.util.LinkedHashMap<>();
    private final java.util.Map<net.minecraft.world.entity.EquipmentSlot, net.minecraft.world.item.ItemStack> equipment = new java.util.EnumMap<>(net.minecraft.world.entity.EquipmentSlot.class);
    private net.minecraft.world.entity.LivingEntity lastHurtByMob;
    private int lastHurtByMobTimestamp;
    private net.minecraft.world.entity.LivingEntity lastHurtMob;
    private int lastHurtMobTimestamp;
    /** Ticks left of the hurt flash. */
    public int f_20916_;
    /** Ticks since death. */
    public int f_20919_;
    /** Set once the entity died. */
    public boolean f_20890_;
    /** Sideways, upward and forward walking input. */
    public float f_20900_, f_20901_, f_20902_;
    /** Whether it jumps this tick (a mob: as its jump control asked). */
    protected boolean f_20899_;

    public LivingEntity() { this(null, null); }

    public LivingEntity(net.minecraft.world.entity.EntityType<? extends net.minecraft.world.entity.LivingEntity> type, net.minecraft.world.level.Level level) {
        super(type, level);
        net.minecraft.world.entity.ai.attributes.AttributeSupplier supplier = type == null ? null : net.minecraftforge.fml.loading.StandInModLoader.attributes().get(type);
        this.attributes = new net.minecraft.world.entity.ai.attributes.AttributeMap(supplier != null ? supplier : m_21183_().m_22265_());
        this.health = m_21233_();
    }

    /** The base attributes of every living entity. */
    public static net.minecraft.world.entity.ai.attributes.AttributeSupplier.Builder m_21183_() {
        // Forge's own attributes (swim speed, nametag distance, gravity, step height) are not
        // added here, as Forge adds them in the game.
        return net.minecraft.world.entity.ai.attributes.AttributeSupplier.m_22244_()
                .m_22266_(net.minecraft.world.entity.ai.attributes.Attributes.f_22276_)
                .m_22266_(net.minecraft.world.entity.ai.attributes.Attributes.f_22278_)
                .m_22266_(net.minecraft.world.entity.ai.attributes.Attributes.f_22279_)
                .m_22266_(net.minecraft.world.entity.ai.attributes.Attributes.f_22284_)
                .m_22266_(net.minecraft.world.entity.ai.attributes.Attributes.f_22285_);
    }
    public net.minecraft.world.entity.ai.attributes.AttributeMap m_21204_() { return this.attributes; }
    public net.minecraft.world.entity.ai.attributes.AttributeInstance m_21051_(net.minecraft.world.entity.ai.attributes.Attribute attribute) { return this.attributes.m_22146_(attribute); }
    public double m_21133_(net.minecraft.world.entity.ai.attributes.Attribute attribute) { return this.attributes.m_22181_(attribute); }
    public double m_21172_(net.minecraft.world.entity.ai.attributes.Attribute attribute) { return this.attributes.m_22185_(attribute); }
    public int m_21230_() { return (int) Math.floor(m_21133_(net.minecraft.world.entity.ai.attributes.Attributes.f_22284_)); }

    // health
    public float m_21223_() { return this.health; }
    /** Sets the health, kept between 0 and the max. */
    public void m_21153_(float health) { this.health = Math.max(0.0F, Math.min(health, m_21233_())); }
    public float m_21233_() { return (float) m_21133_(net.minecraft.world.entity.ai.attributes.Attributes.f_22276_); }
    @Override
    public boolean m_6084_() {
        return super.m_6084_() && !m_21224_();
    }
    /** Whether health is gone. */
    public boolean m_21224_() { return this.health <= 0.0F; }
    /** Heals, after LivingHealEvent may change or cancel it. */
    public void m_5634_(float amount) {
        net.minecraftforge.event.entity.living.LivingHealEvent event = new net.minecraftforge.event.entity.living.LivingHealEvent(this, amount);
        if (net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(event)) return;
        if (this.health > 0.0F && event.getAmount() > 0.0F) m_21153_(this.health + event.getAmount());
    }
    /**
     * Hurts: refused on a client level, when removed, dead, invulnerable, cancelled by
     * LivingAttackEvent, or no bigger than the last hit while still in invulnerable time.
     */
    @Override
    public boolean m_6469_(net.minecraft.world.damagesource.DamageSource source, float amount) {
        if (m_9236_() != null && m_9236_().f_46443_) return false;
        if (m_213877_() || m_21224_() || m_6673_(source)) return false;
        if (net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.living.LivingAttackEvent(this, source, amount))) return false;
        if (source != null && source.m_269533_(net.minecraft.tags.DamageTypeTags.f_268745_) && m_21023_(net.minecraft.world.effect.MobEffects.f_19607_)) return false; // fire resistance
        // a raised shield takes a hit from the front: the shield is worn, the hit does no damage, and a living attacker that hit it directly is blocked
        boolean blocked = amount > 0.0F && m_21275_(source);
        if (blocked) {
            m_7909_(amount);
            amount = 0.0F;
            if (!source.m_269533_(net.minecraft.tags.DamageTypeTags.f_268524_) && source.m_7640_() instanceof net.minecraft.world.entity.LivingEntity attacker) m_6728_(attacker);
        }
        float dealt = amount;
        if (this.f_19802_ > 10) {
            if (amount <= this.lastHurt) return false;
            dealt = amount - this.lastHurt;
        } else {
            this.f_19802_ = 20;
            this.f_20916_ = 10;
        }
        this.lastHurt = amount;
        this.lastDamageSource = source;
        if (source != null && source.m_7639_() instanceof net.minecraft.world.entity.LivingEntity attacker) {
            m_6703_(attacker);
        }
        // A hit here gives no knockback and plays no hurt sound, both of which the game's hurt
        // does.
        if (blocked) return false;
        m_6475_(source, dealt);
        if (m_21224_()) m_6667_(source);
        return true;
    }
    /** Its armour takes the wear of the damage (none on a plain living entity). */
    protected void m_6472_(net.minecraft.world.damagesource.DamageSource a0, float a1) { }
    /** Takes the damage: LivingHurtEvent, armor (unless the damage bypasses it: the armour is worn, m_6472_, then cuts it), magic protection, LivingDamageEvent, then health. */
    protected void m_6475_(net.minecraft.world.damagesource.DamageSource source, float amount) {
        net.minecraftforge.event.entity.living.LivingHurtEvent hurt = new net.minecraftforge.event.entity.living.LivingHurtEvent(this, source, amount);
        if (net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(hurt)) return;
        amount = hurt.getAmount();
        float armor = Math.min(20.0F, m_21230_());
        // Armour here cuts armour/25 with armour capped at 20; the game also weighs toughness and
        // the damage, clamping armour between a fifth of itself and 20.
        if (source == null || !source.m_269533_(net.minecraft.tags.DamageTypeTags.f_268490_)) { m_6472_(source, amount); amount = amount * (1.0F - armor / 25.0F); }
        amount = m_6515_(source, amount);
        net.minecraftforge.event.entity.living.LivingDamageEvent damage = new net.minecraftforge.event.entity.living.LivingDamageEvent(this, source, amount);
        if (net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(damage)) return;
        amount = damage.getAmount();
        // No absorption hearts soak up damage here, unlike the game.
        if (amount != 0.0F) m_21153_(this.health - amount);
    }
    /** Dies: LivingDeathEvent may cancel it; else marks the entity dead and, on a server, tells its killer (m_214076_), which may keep it from dropping its loot. */
    public void m_6667_(net.minecraft.world.damagesource.DamageSource source) {
        if (m_213877_() || this.f_20890_) return;
        if (net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.living.LivingDeathEvent(this, source))) return;
        this.f_20890_ = true;
        net.minecraft.world.entity.Entity killer = source == null ? null : source.m_7639_();
        if (m_9236_() != null && !m_9236_().f_46443_ && (killer == null || !(m_9236_() instanceof net.minecraft.server.level.ServerLevel level) || killer.m_214076_(level, this))) m_6668_(source);
    }
    protected void m_21226_() { }
    /** Writes its own saved data (open to other entities' code): its health, attributes and effects. */
    @Override
    public void m_7380_(net.minecraft.nbt.CompoundTag tag) {
        // Only health, attributes and effects are saved here; the game also saves hurt and death
        // times, absorption and more.
        super.m_7380_(tag);
        tag.m_128350_("Health", this.health);
        tag.m_128365_("Attributes", this.attributes.m_22180_());
        net.minecraft.nbt.ListTag effects = new net.minecraft.nbt.ListTag();
        for (net.minecraft.world.effect.MobEffectInstance instance : this.activeEffects.values()) effects.add(instance.m_19555_(new net.minecraft.nbt.CompoundTag()));
        if (!effects.isEmpty()) tag.m_128365_("ActiveEffects", effects);
    }
    /** Reads its own saved data back: its effects, attributes, then its health. */
    @Override
    public void m_7378_(net.minecraft.nbt.CompoundTag tag) {
        super.m_7378_(tag);
        for (net.minecraft.nbt.Tag t : tag.m_128437_("ActiveEffects", 10)) {
            net.minecraft.world.effect.MobEffectInstance instance = t instanceof net.minecraft.nbt.CompoundTag c ? net.minecraft.world.effect.MobEffectInstance.m_19560_(c) : null;
            if (instance != null) this.activeEffects.put(instance.m_19544_(), instance);
        }
        if (tag.m_128425_("Attributes", 9)) this.attributes.m_22168_(tag.m_128437_("Attributes", 10));
        if (tag.m_128425_("Health", 99)) this.m_21153_(tag.m_128457_("Health"));
    }
    /** Whether it drops loot on death (mobs that a player killed or that always drop). */
    protected boolean m_6125_() { return true; }
    /** Whether it is blocking: it has used an item that can block (a shield) for 5 ticks or more. */
    public boolean m_21254_() { return m_6117_() && this.f_20935_.canPerformAction(net.minecraftforge.common.ToolActions.SHIELD_BLOCK) && m_21252_() >= 5; }
    /** Drops what it wears and holds on death. */
    protected void m_5907_() { }
    /** Whether it may attack the target under the given conditions. */
    public boolean m_21040_(net.minecraft.world.entity.LivingEntity target, net.minecraft.world.entity.ai.targeting.TargetingConditions conditions) { return conditions == null || conditions.m_26885_(this, target); }
    private net.minecraft.world.damagesource.DamageSource lastDamageSource;
    /** The source of the last damage it took, or null. */
    public net.minecraft.world.damagesource.DamageSource m_21225_() { return this.lastDamageSource; }
    /** Counts the ticks since death and removes the body after 20. */
    protected void m_6153_() {
        ++this.f_20919_;
        if (this.f_20919_ >= 20 && !m_213877_()) m_142687_(RemovalReason.KILLED);
    }
    public void m_6074_() { m_6469_(m_269291_().m_287172_(), Float.MAX_VALUE); }
    /** Falls: LivingFallEvent may cancel or change it; damage is its own fall damage (m_5639_). */
    public boolean m_142535_(float distance, float multiplier, net.minecraft.world.damagesource.DamageSource source) {
        net.minecraftforge.event.entity.living.LivingFallEvent event = new net.minecraftforge.event.entity.living.LivingFallEvent(this, distance, multiplier);
        if (net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(event)) return false;
        // Jump boost does not raise the 3-block allowance here, as it does in the game.
        int damage = m_5639_(event.getDistance(), event.getDamageMultiplier());
        return damage > 0 && m_6469_(source, damage);
    }
    /** Its fall damage: the distance past 3 blocks. */
    protected int m_5639_(float distance, float multiplier) { return (int) Math.ceil((distance - 3.0F) * multiplier); }
    public net.minecraft.world.entity.LivingEntity m_21188_() { return this.lastHurtByMob; }
    public void m_6703_(net.minecraft.world.entity.LivingEntity mob) { this.lastHurtByMob = mob; this.lastHurtByMobTimestamp = this.f_19797_; }
    public int m_21213_() { return this.lastHurtByMobTimestamp; }
    public net.minecraft.world.entity.LivingEntity m_21214_() { return this.lastHurtMob; }
    public void m_21335_(net.minecraft.world.entity.Entity e) { this.lastHurtMob = e instanceof net.minecraft.world.entity.LivingEntity l ? l : null; this.lastHurtMobTimestamp = this.f_19797_; }
    public int m_21215_() { return this.lastHurtMobTimestamp; }
    /** Hits an entity with the attack damage attribute; true if it was hurt. */
    public boolean m_7327_(net.minecraft.world.entity.Entity target) {
        // The game's LivingEntity deals no damage here and only records the target; this stub
        // hurts with the attack damage attribute, as the game's Mob does (which also adds
        // enchantment damage and knockback).
        float damage = (float) m_21133_(net.minecraft.world.entity.ai.attributes.Attributes.f_22281_);
        boolean hurt = target.m_6469_(m_269291_().m_269333_(this), damage);
        if (hurt) m_21335_(target);
        return hurt;
    }
    /** The target: living entities other than mobs have none. */
    public net.minecraft.world.entity.LivingEntity m_5448_() { return null; }
    public void m_6710_(net.minecraft.world.entity.LivingEntity target) { }

    // effects
    public java.util.Collection<net.minecraft.world.effect.MobEffectInstance> m_21220_() { return this.activeEffects.values(); }
    public java.util.Map<net.minecraft.world.effect.MobEffect, net.minecraft.world.effect.MobEffectInstance> m_21221_() { return this.activeEffects; }
    /** Whether the effect may be given to this entity; every one may unless a mob says otherwise. */
    public boolean m_7301_(net.minecraft.world.effect.MobEffectInstance instance) { return true; }
    /** The damage left after magic protection: resistance takes 20% a level (not off /kill or the void). */
    protected float m_6515_(net.minecraft.world.damagesource.DamageSource source, float damage) {
        net.minecraft.world.effect.MobEffectInstance resistance = m_21124_(net.minecraft.world.effect.MobEffects.f_19606_);
        if (resistance == null || source != null && source.m_269533_(net.minecraft.tags.DamageTypeTags.standInBypassesResistance)) return damage;
        // Enchantment protection is not applied after resistance here, unlike the game.
        return Math.max(damage * (25 - (resistance.m_19564_() + 1) * 5) / 25.0F, 0.0F);
    }
    public boolean m_7292_(net.minecraft.world.effect.MobEffectInstance instance) { return m_147207_(instance, null); }
    /** Adds an effect, or lets a stronger or longer one replace the present one. */
    public boolean m_147207_(net.minecraft.world.effect.MobEffectInstance instance, net.minecraft.world.entity.Entity source) {
        if (instance == null || instance.m_19544_() == null) return false;
        if (!this.m_7301_(instance)) return false;
        net.minecraftforge.event.entity.living.MobEffectEvent.Applicable applicable = new net.minecraftforge.event.entity.living.MobEffectEvent.Applicable(this, instance);
        net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(applicable);
        if (applicable.getResult() == net.minecraftforge.eventbus.api.Event.Result.DENY) return false;
        net.minecraft.world.effect.MobEffectInstance old = this.activeEffects.get(instance.m_19544_());
        net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.living.MobEffectEvent.Added(this, old, instance));
        if (old == null) {
            this.activeEffects.put(instance.m_19544_(), instance);
            instance.m_19544_().m_6385_(this, this.attributes, instance.m_19564_());
            return true;
        }
        if (old.m_19558_(instance)) {
            instance.m_19544_().m_6386_(this, this.attributes, old.m_19564_());
            instance.m_19544_().m_6385_(this, this.attributes, old.m_19564_());
            return true;
        }
        return false;
    }
    public boolean m_21195_(net.minecraft.world.effect.MobEffect effect) {
        net.minecraft.world.effect.MobEffectInstance present = this.activeEffects.get(effect);
        if (present != null && net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.living.MobEffectEvent.Remove(this, present))) return false;
        net.minecraft.world.effect.MobEffectInstance old = this.activeEffects.remove(effect);
        if (old != null) effect.m_6386_(this, this.attributes, old.m_19564_());
        return old != null;
    }
    public boolean m_21219_() {
        boolean any = !this.activeEffects.isEmpty();
        for (net.minecraft.world.effect.MobEffect effect : new java.util.ArrayList<>(this.activeEffects.keySet())) m_21195_(effect);
        return any;
    }
    /** Ticks every effect; an effect whose time is up is removed. */
    /** Its instance of the effect, or null. */
    /** Whether it has the effect now. */
    /** Its instance of the effect, or null. */
    /** Whether it has the effect now. */
    protected void m_21217_() {
        for (net.minecraft.world.effect.MobEffectInstance instance : new java.util.ArrayList<>(this.activeEffects.values())) {
            // The update callback does nothing in this stub; in the game it reapplies the
            // attribute modifiers when a hidden effect takes over.
            if (!instance.m_19552_(this, () -> { }) && this.activeEffects.get(instance.m_19544_()) == instance) {
                net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.living.MobEffectEvent.Expired(this, instance));
                this.activeEffects.remove(instance.m_19544_());
                instance.m_19544_().m_6386_(this, this.attributes, instance.m_19564_());
            }
        }
    }

    // equipment
    public net.minecraft.world.item.ItemStack m_6844_(net.minecraft.world.entity.EquipmentSlot slot) { net.minecraft.world.item.ItemStack s = this.equipment.get(slot); return s == null ? net.minecraft.world.item.ItemStack.f_41583_ : s; }
    public void m_8061_(net.minecraft.world.entity.EquipmentSlot slot, net.minecraft.world.item.ItemStack stack) { this.equipment.put(slot, stack == null ? net.minecraft.world.item.ItemStack.f_41583_ : stack); }
    public net.minecraft.world.item.ItemStack m_21120_(net.minecraft.world.InteractionHand hand) { return m_6844_(hand == net.minecraft.world.InteractionHand.OFF_HAND ? net.minecraft.world.entity.EquipmentSlot.OFFHAND : net.minecraft.world.entity.EquipmentSlot.MAINHAND); }
    public void m_21008_(net.minecraft.world.InteractionHand hand, net.minecraft.world.item.ItemStack stack) { m_8061_(hand == net.minecraft.world.InteractionHand.OFF_HAND ? net.minecraft.world.entity.EquipmentSlot.OFFHAND : net.minecraft.world.entity.EquipmentSlot.MAINHAND, stack); }
    public net.minecraft.world.item.ItemStack m_21205_() { return m_6844_(net.minecraft.world.entity.EquipmentSlot.MAINHAND); }
    public net.minecraft.world.item.ItemStack m_21206_() { return m_6844_(net.minecraft.world.entity.EquipmentSlot.OFFHAND); }
    public java.lang.Iterable<net.minecraft.world.item.ItemStack> m_6168_() { return java.util.List.of(m_6844_(net.minecraft.world.entity.EquipmentSlot.FEET), m_6844_(net.minecraft.world.entity.EquipmentSlot.LEGS), m_6844_(net.minecraft.world.entity.EquipmentSlot.CHEST), m_6844_(net.minecraft.world.entity.EquipmentSlot.HEAD)); }
    public java.lang.Iterable<net.minecraft.world.item.ItemStack> m_6167_() { return java.util.List.of(m_21205_(), m_21206_()); }
    public net.minecraft.util.RandomSource m_217043_() { return this.f_19796_; }

    // ticking and moving
    /** One tick: LivingTickEvent (cancel skips the tick), the base tick, equipment changes, then the AI step. */
    @Override
    public void m_8119_() {
        if (net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.living.LivingEvent.LivingTickEvent(this))) return;
        super.m_8119_();
        detectEquipmentUpdates();
        if (!m_213877_()) m_21329_();
        if (!m_213877_()) m_8107_();
    }
    /** What each hand and armour slot held at the last tick. */
    private final java.util.Map<net.minecraft.world.entity.EquipmentSlot, net.minecraft.world.item.ItemStack> lastEquipment = new java.util.EnumMap<>(net.minecraft.world.entity.EquipmentSlot.class);
    /**
     * For each slot whose stack changed since the last tick: the old stack's attribute modifiers
     * for that slot come off, the new one's go on, and LivingEquipmentChangeEvent is posted.
     */
    public void detectEquipmentUpdates() {
        for (net.minecraft.world.entity.EquipmentSlot slot : net.minecraft.world.entity.EquipmentSlot.values()) {
            net.minecraft.world.item.ItemStack last = this.lastEquipment.getOrDefault(slot, net.minecraft.world.item.ItemStack.f_41583_);
            net.minecraft.world.item.ItemStack now = m_6844_(slot);
            if (last.m_41720_() != now.m_41720_() || last.m_41613_() != now.m_41613_() || !java.util.Objects.equals(last.m_41783_(), now.m_41783_())) {
                this.lastEquipment.put(slot, now.m_41777_());
                last.m_41638_(slot).forEach((attribute, modifier) -> { net.minecraft.world.entity.ai.attributes.AttributeInstance a = m_21051_(attribute); if (a != null) a.m_22130_(modifier); });
                now.m_41638_(slot).forEach((attribute, modifier) -> { net.minecraft.world.entity.ai.attributes.AttributeInstance a = m_21051_(attribute); if (a != null && a.m_22111_(modifier.m_22209_()) == null) a.m_22118_(modifier); });
                net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent(this, slot, last, now));
            }
        }
    }
    /** The base tick, then hurt time, effects, and the death count once health is gone. */
    @Override
    public void m_6075_() {
        // No suffocation in blocks or world border damage here, unlike the game's base tick.
        super.m_6075_();
        if (this.f_20916_ > 0) this.f_20916_--;
        if (m_21224_()) { if (!this.f_20890_) m_6667_(m_269291_().m_269264_()); m_6153_(); }
        // the mob that hurt it is forgotten once dead, or 100 ticks after its hit
        if (this.lastHurtByMob != null && (!this.lastHurtByMob.m_6084_() || this.f_19797_ - this.lastHurtByMobTimestamp > 100)) this.lastHurtByMob = null;
        m_21217_();
        // breathing: eyes in water, one that cannot breathe there loses air and drowns at -20; out of it, it gets air back
        net.minecraftforge.fluids.FluidType water = net.minecraftforge.common.ForgeMod.WATER_TYPE.get();
        if (m_6084_() && isEyeInFluidType(water)) {
            if (!m_6040_() && canDrownInFluidType(water) && !m_21023_(net.minecraft.world.effect.MobEffects.f_19608_) && !(this instanceof net.minecraft.world.entity.player.Player p && p.m_150110_().f_35934_)) {
                // Respiration does not slow the air loss here, as it does in the game.
                m_20301_(m_7302_(m_20146_()));
                if (m_20146_() == -20) { m_20301_(0); m_6469_(m_269291_().m_269318_(), 2.0F); }
            }
        } else if (m_6084_() && m_20146_() < m_6062_()) m_20301_(m_7305_(m_20146_()));
    }
    /** Whether it breathes under water (the undead do). */
    public boolean m_6040_() { return m_6336_() == net.minecraft.world.entity.MobType.f_21641_; }
    /** Its air after a tick out of water. */
    protected int m_7305_(int air) { return Math.min(air + 4, m_6062_()); }
    /** Its air after a tick under water. */
    protected int m_7302_(int air) { return air - 1; }
    /**
     * The AI step: the server-side AI (m_6140_), rising while it jumps in water, then moving (m_7023_), by its rider's input while a
     * player steers it, then on the server it pushes what it touches (m_6138_), is hurt by water if it is sensitive to it (m_6126_), and freezes: its frozen ticks grow by 1 a tick up to 140 while
     * it is in powder snow (m_146924_, for this tick) and can freeze, else thaw by 2, and fully frozen
     * (140 ticks) it takes 1 freeze damage every 40 ticks if it can freeze.
     */
    public void m_8107_() {
        if (!m_21224_()) m_6140_();
        if (this.f_20899_ && m_20069_()) m_20256_(m_20184_().m_82520_(0.0D, 0.04D, 0.0D));
        net.minecraft.world.phys.Vec3 input = new net.minecraft.world.phys.Vec3(this.f_20900_, this.f_20901_, this.f_20902_);
        if (this.m_6688_() instanceof net.minecraft.world.entity.player.Player rider && this.m_6084_()) {
            input = this.m_274312_(rider, input);
            this.m_274498_(rider, input);
            this.m_7910_(this.m_245547_(rider));
        }
        m_7023_(input);
        if (m_9236_() == null || m_9236_().f_46443_ || m_21224_()) return;
        m_6138_();
        if (m_6126_() && m_20070_()) m_6469_(m_269291_().m_269318_(), 1.0F);
        int frozen = m_146888_();
        m_146917_(this.standInInPowderSnow && m_142079_() ? (frozen < 140 ? frozen + 1 : frozen) : Math.max(0, frozen - 2));
        this.standInInPowderSnow = false;
        // Always 1 here; the game deals 5 to types in its freeze-hurts-extra tag.
        if (this.f_19797_ % 40 == 0 && m_146888_() >= 140 && m_142079_()) m_6469_(m_269291_().standInFreeze(), 1.0F);
    }
    /** The input it moves by under the steering player (as given). */
    protected net.minecraft.world.phys.Vec3 m_274312_(net.minecraft.world.entity.player.Player rider, net.minecraft.world.phys.Vec3 input) { return input; }
    /** Told each tick that the player steers it with that input. */
    protected void m_274498_(net.minecraft.world.entity.player.Player rider, net.minecraft.world.phys.Vec3 input) { }
    /** Its speed under the steering player (its own). */
    protected float m_245547_(net.minecraft.world.entity.player.Player rider) { return this.m_6113_(); }
    /** Server-side AI: none for a plain living entity. */
    protected void m_6140_() { }
    /** Moves: walks forward by the input at its speed, then along its motion, which slows down (in water: it sinks slowly and its motion slows more). */
    public void m_7023_(net.minecraft.world.phys.Vec3 input) {
        if (input.f_82481_ != 0.0D || input.f_82479_ != 0.0D) {
            double yaw = Math.toRadians(m_146908_());
            double fwd = input.f_82481_ * this.speed, side = input.f_82479_ * this.speed;
            m_6478_(net.minecraft.world.entity.MoverType.SELF, new net.minecraft.world.phys.Vec3(-Math.sin(yaw) * fwd + Math.cos(yaw) * side, 0.0D, Math.cos(yaw) * fwd + Math.sin(yaw) * side));
        }
        // Gravity pulls it back to the height it was put at; landing after a fall hurts.
        net.minecraft.world.phys.Vec3 m = m_20184_();
        double floor = standInFloorY();
        boolean inWater = m_20069_();
        net.minecraft.world.effect.MobEffectInstance levitation = m_21124_(net.minecraft.world.effect.MobEffects.f_19620_);
        boolean slowFalling = m.f_82480_ <= 0.0D && m_21023_(net.minecraft.world.effect.MobEffects.f_19591_);
        if (slowFalling) this.f_19789_ = 0.0F;
        // levitation lifts it towards 0.05 a tick a level; slow falling lets it fall with a gravity of 0.01
        if (levitation != null) m = m.m_82520_(0.0D, (0.05D * (levitation.m_19564_() + 1) - m.f_82480_) * 0.2D, 0.0D);
        else if (!m_20068_() && (m_20186_() > floor + 1.0E-6D || m.f_82480_ > 0.0D)) m = m.m_82520_(0.0D, inWater ? -0.005D : slowFalling ? -0.01D : -0.08D, 0.0D);
        m_6478_(net.minecraft.world.entity.MoverType.SELF, m);
        if (!m_20068_() && m_20186_() <= floor + 1.0E-6D) {
            if (m_20186_() < floor) m_6478_(net.minecraft.world.entity.MoverType.SELF, new net.minecraft.world.phys.Vec3(0.0D, floor - m_20186_(), 0.0D));
            m_6853_(true);
            if (this.f_19789_ > 0.0F) {
                float fallen = this.f_19789_;
                this.f_19789_ = 0.0F;
                m_142535_(fallen, 1.0F, m_269291_().standInFall());
            }
            m = new net.minecraft.world.phys.Vec3(m.f_82479_, 0.0D, m.f_82481_);
        } else if (!m_20068_()) {
            m_6853_(false);
            if (inWater) this.f_19789_ = 0.0F; // water breaks a fall
            else if (m.f_82480_ < 0.0D) this.f_19789_ -= (float) m.f_82480_;
        }
        m_20256_(inWater ? m.m_82490_(0.8D) : new net.minecraft.world.phys.Vec3(m.f_82479_ * 0.6D, m_20068_() ? m.f_82480_ * 0.6D : m.f_82480_ * 0.98D, m.f_82481_ * 0.6D));
    }
    /** Moves (as an entity does), but the ground at the height it was put at stops it going down: there it is on the ground, its fall stopped. */
    @Override
    public void m_6478_(net.minecraft.world.entity.MoverType type, net.minecraft.world.phys.Vec3 v) {
        super.m_6478_(type, v);
        if (m_20068_()) return;
        double floor = standInFloorY();
        if (m_20186_() < floor) {
            super.m_6478_(type, new net.minecraft.world.phys.Vec3(0.0D, floor - m_20186_(), 0.0D));
            m_20256_(new net.minecraft.world.phys.Vec3(m_20184_().f_82479_, 0.0D, m_20184_().f_82481_));
        }
        m_6853_(m_20186_() <= floor + 1.0E-6D && v.f_82480_ <= 0.0D);
    }
    /** Knocked back away from the given direction, less by its knockback resistance. */
    public void m_147240_(double strength, double x, double z) {
        // No LivingKnockBackEvent is posted here, unlike the game under Forge.
        strength *= 1.0D - m_21133_(net.minecraft.world.entity.ai.attributes.Attributes.f_22278_);
        if (strength <= 0.0D) return;
        net.minecraft.world.phys.Vec3 m = m_20184_();
        net.minecraft.world.phys.Vec3 d = new net.minecraft.world.phys.Vec3(x, 0.0D, z).m_82541_().m_82490_(strength);
        m_20334_(m.f_82479_ / 2.0D - d.f_82479_, m_20096_() ? Math.min(0.4D, m.f_82480_ / 2.0D + strength) : m.f_82480_, m.f_82481_ / 2.0D - d.f_82481_);
    }
    public float m_6113_() { return this.speed; }
    public void m_7910_(float speed) { this.speed = speed; }
    public java.lang.Object f_19817_;
    /** Teleports to the place, gone down to the top of the ground below it (none: it fails), when no block fills its box there (a mob stops its path); true when it moved. */
    public boolean m_20984_(double a0, double a1, double a2, boolean a3) {
        // a3 is ignored here; the game uses it to show the teleport particles to players.
        if (m_9236_() == null) return false;
        for (int y = (int) Math.floor(a1); !m_9236_().m_8055_(new net.minecraft.core.BlockPos((int) Math.floor(a0), y - 1, (int) Math.floor(a2))).m_280555_(); y--, a1--)
            if (y <= m_9236_().m_141937_()) return false;
        net.minecraft.world.phys.AABB box = m_20191_().m_82386_(a0 - m_20185_(), a1 - m_20186_(), a2 - m_20189_());
        for (int bx = (int) Math.floor(box.f_82288_); bx < box.f_82291_; bx++)
            for (int by = (int) Math.floor(box.f_82289_); by < box.f_82292_; by++)
                for (int bz = (int) Math.floor(box.f_82290_); bz < box.f_82293_; bz++)
                    if (!m_9236_().m_8055_(new net.minecraft.core.BlockPos(bx, by, bz)).m_60795_()) return false;
        m_6021_(a0, a1, a2);
        if (this instanceof net.minecraft.world.entity.Mob mob) mob.m_21573_().m_26573_();
        return true;
    }
    public java.lang.Object f_19864_;
    /** The sounds of a small and a big fall. */
    public record Fallsounds(net.minecraft.sounds.SoundEvent f_196626_, net.minecraft.sounds.SoundEvent f_196627_) { }
    /** Takes (picks up) count items of the entity. */
    public void m_7938_(net.minecraft.world.entity.Entity a0, int a1) { }
}
