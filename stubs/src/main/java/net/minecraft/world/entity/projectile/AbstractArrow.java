/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.projectile;

/**
 * An arrow-like projectile: each tick it flies on by its motion, slowed by the air (or by water)
 * and pulled down, and hits the first entity or block in its way. A hit entity takes the speed
 * times the base damage (rounded up, more on a critical shot); a hit block holds it fast.
 */
public class AbstractArrow extends net.minecraft.world.entity.projectile.Projectile {
    public AbstractArrow() { }
    private double baseDamage = 2.0D;
    private int knockback;
    private byte pierceLevel;
    private boolean critArrow;
    private boolean shotFromCrossbow;
    private net.minecraft.sounds.SoundEvent soundEvent;
    /** Ticks it has stuck in a block. */
    private int inGroundTime;
    /** Sets how many entities it goes through. */
    public void m_36767_(byte a0) { this.pierceLevel = a0; }
    /** Sets whether a crossbow shot it. */
    public void m_36793_(boolean a0) { this.shotFromCrossbow = a0; }
    /** Whether a crossbow shot it. */
    public boolean m_36795_() { return this.shotFromCrossbow; }
    /** Sets the sound of its hit. */
    public void m_36740_(java.lang.Object a0) { this.soundEvent = a0 instanceof net.minecraft.sounds.SoundEvent s ? s : null; }
    /** Sets its knockback strength. */
    public void m_36735_(int a0) { this.knockback = a0; }
    /** Sets the base damage. */
    public void m_36781_(double a0) { this.baseDamage = a0; }
    /** The base damage. */
    public double m_36789_() { return this.baseDamage; }
    /** Sets whether it is a critical (fully drawn) shot. */
    public void m_36762_(boolean a0) { this.critArrow = a0; }
    /** Whether it is a critical shot. */
    public boolean m_36792_() { return this.critArrow; }
    /** How many entities it goes through. */
    public int m_36796_() { return this.pierceLevel; }
    public static enum Pickup { DISALLOWED, CREATIVE_ONLY, ALLOWED, ;  }
    /** Who may pick it up. */
    public Pickup f_36705_ = Pickup.DISALLOWED;
    /** The item a player picks up. */
    protected net.minecraft.world.item.ItemStack m_7941_() { return net.minecraft.world.item.ItemStack.f_41583_; }
    /** Shot by shooter from its eyes; a player's arrow may be picked up again. */
    public AbstractArrow(net.minecraft.world.entity.EntityType a0, net.minecraft.world.entity.LivingEntity a1, net.minecraft.world.level.Level a2) {
        this(a0, a1.m_20185_(), a1.m_20188_() - 0.1D, a1.m_20189_(), a2);
        this.m_5602_(a1);
        if (a1 instanceof net.minecraft.world.entity.player.Player) this.f_36705_ = Pickup.ALLOWED;
    }
    /** At x, y, z. */
    public AbstractArrow(net.minecraft.world.entity.EntityType a0, double a1, double a2, double a3, net.minecraft.world.level.Level a4) {
        this(a0, a4);
        this.m_6034_(a1, a2, a3);
    }
    public AbstractArrow(net.minecraft.world.entity.EntityType a0, net.minecraft.world.level.Level a1) {
        super(a0, a1);
    }
    /** What a hit does to the living entity after its damage: nothing for a plain arrow. */
    protected void m_7761_(net.minecraft.world.entity.LivingEntity a0) { }
    /** Whether it flies through blocks (as a returning trident does). */
    public boolean m_36797_() { return this.f_19794_; }
    /** Whether it is stuck in a block. */
    public boolean f_36703_;
    /** The sound it makes hitting the ground. */
    protected net.minecraft.sounds.SoundEvent m_7239_() { return null; }
    /** Ticks it still shakes after sticking in. */
    public int f_36706_;
    /** How much of its motion it keeps each tick in water. */
    protected float m_6882_() { return 0.6F; }

    /**
     * One tick: stuck in a block it only waits (and goes after a minute); else it meets the first
     * block and entity in its way and hits it, then moves on, slows down and falls.
     */
    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.f_36706_ > 0) this.f_36706_--;
        // The game checks each tick that the block it sticks in is still there and lets it fall
        // when it is not; this stub never does.
        if (this.f_36703_) {
            if (!this.m_9236_().f_46443_ && ++this.inGroundTime >= 1200) this.m_146870_();
            return;
        }
        net.minecraft.world.phys.Vec3 from = this.m_20182_();
        net.minecraft.world.phys.Vec3 motion = this.m_20184_();
        net.minecraft.world.phys.Vec3 to = from.m_82549_(motion);
        if (!this.m_36797_() && !this.m_9236_().f_46443_ && motion.m_82556_() > 1.0E-10D) {
            net.minecraft.world.phys.BlockHitResult block = ProjectileUtil.standInClipBlocks(this.m_9236_(), from, to);
            if (block != null) to = block.m_82450_();
            net.minecraft.world.phys.EntityHitResult entity = ProjectileUtil.m_37287_(this, from, to, this.m_20191_().m_82369_(motion).m_82400_(1.0D), this::m_5603_, Double.MAX_VALUE);
            net.minecraft.world.phys.HitResult hit = entity != null ? entity : block;
            if (hit != null) {
                this.m_6532_(hit);
                if (this.m_213877_() || this.f_36703_) return;
            }
        }
        motion = this.m_20184_();
        this.m_6034_(this.m_20185_() + motion.f_82479_, this.m_20186_() + motion.f_82480_, this.m_20189_() + motion.f_82481_);
        this.faceMotion();
        float inertia = this.m_20069_() ? this.m_6882_() : 0.99F;
        motion = motion.m_82490_(inertia);
        if (!this.m_20068_() && !this.m_36797_()) motion = motion.m_82520_(0.0D, -0.05D, 0.0D);
        this.m_20256_(motion);
        if (this.belowLevel()) this.m_146870_();
    }

    /**
     * Hits an entity: its damage is the speed times the base damage, rounded up (a critical shot
     * adds up to half again); a hit living entity is pushed by the knockback and takes the
     * arrow's after-effects (m_7761_), and the arrow is gone unless it pierces. Damage refused
     * turns it back at a tenth of its speed.
     */
    @Override
    protected void m_5790_(net.minecraft.world.phys.EntityHitResult a0) {
        super.m_5790_(a0);
        net.minecraft.world.entity.Entity target = a0.m_82443_();
        int damage = (int) Math.ceil(Math.min(Math.max(this.m_20184_().m_82553_() * this.baseDamage, 0.0D), Integer.MAX_VALUE));
        if (this.critArrow) damage = (int) Math.min((long) this.f_19796_.m_188503_(damage / 2 + 2) + damage, Integer.MAX_VALUE);
        net.minecraft.world.entity.Entity owner = this.m_19749_();
        net.minecraft.world.damagesource.DamageSource source = this.m_269291_().m_269418_(this, owner == null ? this : owner);
        if (owner instanceof net.minecraft.world.entity.LivingEntity shooter) shooter.m_21335_(target);
        if (this.m_6060_()) target.m_20254_(5);
        if (target.m_6469_(source, (float) damage)) {
            if (target instanceof net.minecraft.world.entity.LivingEntity living) {
                if (this.knockback > 0) {
                    net.minecraft.world.phys.Vec3 push = this.m_20184_().m_82542_(1.0D, 0.0D, 1.0D).m_82541_().m_82490_(this.knockback * 0.6D);
                    if (push.m_82556_() > 0.0D) living.m_5997_(push.f_82479_, 0.1D, push.f_82481_);
                }
                this.m_7761_(living);
            }
            // The game counts the entities pierced, never hits one twice, and drops the arrow past
            // the limit; here a piercing arrow is never spent.
            if (this.pierceLevel <= 0) this.m_146870_();
        } else {
            this.m_20256_(this.m_20184_().m_82490_(-0.1D));
            this.m_146922_(this.m_146908_() + 180.0F);
            // The game drops a pickable arrow's item when it vanishes here; this stub drops
            // nothing.
            if (this.m_20184_().m_82556_() < 1.0E-7D) this.m_146870_();
        }
    }

    /** Hits a block: it stops where it met it and sticks there, shaking a little. */
    @Override
    protected void m_8060_(net.minecraft.world.phys.BlockHitResult a0) {
        super.m_8060_(a0);
        net.minecraft.world.phys.Vec3 at = a0.m_82450_();
        net.minecraft.world.phys.Vec3 back = this.m_20184_().m_82541_().m_82490_(0.05D);
        this.m_6034_(at.f_82479_ - back.f_82479_, at.f_82480_ - back.f_82480_, at.f_82481_ - back.f_82481_);
        this.m_20256_(net.minecraft.world.phys.Vec3.f_82478_);
        this.f_36703_ = true;
        this.f_36706_ = 7;
        this.critArrow = false;
        this.pierceLevel = 0;
    }

    /**
     * A player touching it once it lies still picks it up: its item goes to the inventory when
     * anyone may pick it up, to no one in creative only; it is gone after.
     */
    @Override
    public void m_6123_(net.minecraft.world.entity.player.Player a0) {
        if (this.m_9236_().f_46443_ || !(this.f_36703_ || this.m_36797_()) || this.f_36706_ > 0) return;
        boolean taken = this.f_36705_ == Pickup.ALLOWED && a0.m_150109_().m_36054_(this.m_7941_())
                || this.f_36705_ == Pickup.CREATIVE_ONLY && a0.m_150110_().f_35937_
                || this.m_36797_() && this.m_19749_() == a0 && a0.m_150109_().m_36054_(this.m_7941_());
        if (taken) {
            a0.m_7938_(this, 1);
            this.m_146870_();
        }
    }

    /**
     * The game also saves the shake time and the ticks stuck; here both start again at zero after
     * a load.
     */
    @Override
    protected void m_7380_(net.minecraft.nbt.CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128347_("damage", this.baseDamage);
        tag.m_128379_("inGround", this.f_36703_);
        tag.m_128344_("pickup", (byte) this.f_36705_.ordinal());
        tag.m_128379_("crit", this.critArrow);
        tag.m_128344_("PierceLevel", this.pierceLevel);
        tag.m_128379_("ShotFromCrossbow", this.shotFromCrossbow);
    }

    @Override
    protected void m_7378_(net.minecraft.nbt.CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.m_128441_("damage")) this.baseDamage = tag.m_128459_("damage");
        this.f_36703_ = tag.m_128471_("inGround");
        this.f_36705_ = Pickup.values()[Math.max(0, Math.min(2, tag.m_128445_("pickup")))];
        this.critArrow = tag.m_128471_("crit");
        this.pierceLevel = tag.m_128445_("PierceLevel");
        this.shotFromCrossbow = tag.m_128471_("ShotFromCrossbow");
    }
}
