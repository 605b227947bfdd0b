/*
 * A lightning projectile that moves by relaying itself: while it still counts as useful, each tick
 * it spawns a copy at its own spot with its motion and state, then stops and stays as a particle
 * trail segment until its life counter reaches 40. Hitting a block or a living entity ends the
 * relay. A living hit deals damage and, when the owner is a living entity and the victim survives,
 * picks up to three nearby players or mobs targeting the owner. Later in the same tick, `m_8119_`
 * sees `trueUse` set and fires chain lightning from the victim to each picked target once, then
 * removes the entity.
 */
package com.braviren.jerotesvillage.entity.Shoot.Magic;

import com.braviren.jerotesvillage.event.SpellEvent;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public class WormThunderstormEntity
        extends MagicShootEntity
{
    /**
     * Synced flag, true for the head of the relay and false once it hands off, hits something or
     * expires; the hit handlers return early when it is false.
     */
    private static final EntityDataAccessor<Boolean> USEFUL;

    static {
        USEFUL = SynchedEntityData.m_135353_(WormThunderstormEntity.class, EntityDataSerializers.f_135035_);
    }

    /**
     * Multiplier for direct hit damage: a hit deals 7 times this, so a value of 2 gives 14.
     */
    private int spellLevelDamage = 1;
    /**
     * The three tod arguments are kept so that each relay copy is built with the same arguments
     * the caster gave the first one.
     */
    private double summonTod = 1.0;
    private double summonTod2 = 1.0;
    private double summonTod3 = 1.0;


    public WormThunderstormEntity(EntityType<? extends WormThunderstormEntity> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Places the entity at (d, d2, d3) and turns (d4, d5, d6) into a unit direction scaled to 0.1;
     * a zero direction leaves the inherited powers unchanged.
     */
    public WormThunderstormEntity(EntityType<? extends WormThunderstormEntity> entityType, double d, double d2, double d3, double d4, double d5, double d6, Level level) {
        this(entityType, level);
        this.m_7678_(d, d2, d3, this.m_146908_(), this.m_146909_());
        this.m_20090_();
        // Example: direction (3, 0, 4) has length 5, giving xPower 0.06, yPower 0 and zPower 0.08.
        double d7 = Math.sqrt(d4 * d4 + d5 * d5 + d6 * d6);
        if (d7 != 0.0) {
            this.xPower = d4 / d7 * 0.1;
            this.yPower = d5 / d7 * 0.1;
            this.zPower = d6 / d7 * 0.1;
        }
    }

    public WormThunderstormEntity(int spellLevelDamage, Level level, LivingEntity livingEntity, double tod, double tod2, double tod3) {
        super(BravirenVillageEntityType.WORM_THUNDERSTORM.get(), livingEntity, tod, tod2, tod3, level);
        this.spellLevelDamage = spellLevelDamage;
        this.summonTod = tod;
        this.summonTod2 = tod2;
        this.summonTod3 = tod3;
    }


    public static void vertex(VertexConsumer vertexConsumer, Matrix4f matrix4f, Matrix3f matrix3f, int i, float f, int j, int k, int l) {
    }

    @Override
    protected void m_5790_(EntityHitResult entityHitResult) {
        super.m_5790_(entityHitResult);
        // Trail segments have already cleared the flag, so only the current head of the relay can
        // deal damage.
        if (!this.isUseful()) {
            return;
        }
        // Damage, target search and removal happen only on the server.
        if (this.m_9236_().f_46443_) return;
        Entity entity = entityHitResult.m_82443_();
        if (entity instanceof LivingEntity) {
            LivingEntity hurts = (LivingEntity) entity;
            Entity owner = this.m_19749_();
            // The damage source names this entity as the direct cause and the owner as the
            // attacker.
            DamageSource damageSource = new DamageSource((Holder)this.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268450_), (Entity)this, (Entity)this.m_19749_());
            hurts.m_6469_(damageSource, (float)(this.spellLevelDamage * 7));
            this.m_5496_(SoundEvents.f_12089_, 10.0f, 1.0f);
            if (owner instanceof LivingEntity && hurts.m_6084_()) {
                this.livingEntity = hurts;
                // Collect up to three nearby chain lightning targets: players or mobs targeting the owner
                List<LivingEntity> list = hurts.m_9236_().m_45976_(LivingEntity.class, hurts.m_20191_().m_82377_(32.0, 32.0, 32.0));
                // The limit is Double.MAX_VALUE, so in practice only the 32-block inflated
                // bounding box limits the search.
                double maxDistance = Double.MAX_VALUE;
                for (LivingEntity find : list) {
                    if (find == null || hurts.m_20280_(find) > maxDistance
                            || find == owner || find == hurts) continue;
                    // A mob qualifies only when its current target is the owner; any other
                    // non-player entity is skipped.
                    if (find instanceof Mob) { if (((Mob) find).m_5448_() != owner) continue; }
                    else if (!(find instanceof Player)) continue;
                    if (find.m_7307_(owner)) continue;
                    // Each candidate fills the first empty slot; the inequality checks keep the
                    // same entity out of two slots, and later candidates are ignored once all
                    // three are set.
                    if (this.livingEntity1 == null && find != this.livingEntity2 && find != this.livingEntity3)
                        this.livingEntity1 = find;
                    if (this.livingEntity2 == null && find != this.livingEntity1 && find != this.livingEntity3)
                        this.livingEntity2 = find;
                    if (this.livingEntity3 == null && find != this.livingEntity1 && find != this.livingEntity2)
                        this.livingEntity3 = find;
                }
                // The entity is discarded just below, but the tick that triggered this hit keeps
                // running, reads `trueUse` and fires the chain lightning.
                this.trueUse = 1;
            }
            this.setUseful(false);
            this.m_146870_();
        }
    }

    @Override
    protected void m_8060_(BlockHitResult blockHitResult) {
        super.m_8060_(blockHitResult);
        if (!this.isUseful()) {
            return;
        }
        // On the server, a block hit ends the projectile without damage or chain lightning.
        if (!this.m_9236_().f_46443_) {
            this.setUseful(false);
            this.m_146870_();
        }
    }

    @Override
    protected void m_6532_(HitResult hitResult) {
        super.m_6532_(hitResult);
        if (!this.isUseful()) {
            return;
        }
        // The base handler runs first and may already have cleared the flag; motion is zeroed only
        // when the flag is still set and the target is neither owned by the same owner nor another
        // projectile of this type.
        if (hitResult.m_6662_() == HitResult.Type.ENTITY && this.m_150171_(((EntityHitResult)hitResult).m_82443_())) {
            return;
        }
        if (hitResult.m_6662_() == HitResult.Type.ENTITY && ((EntityHitResult)hitResult).m_82443_() instanceof WormThunderstormEntity) {
            return;
        }
        this.m_20334_(0.0, 0.0, 0.0);
    }

    @Override
    public void m_6123_(Player player) {
        // Touch handling is passed on only for the owner, or for any player when there is no
        // owner.
        if (this.m_150171_(player) || this.m_19749_() == null) {
            super.m_6123_(player);
        }
    }

    public boolean isUseful() {
        return (Boolean)this.m_20088_().m_135370_(USEFUL);
    }

    public void setUseful(boolean bl) {
        this.m_20088_().m_135381_(USEFUL, bl);
    }

    /**
     * Shared age counter, copied to each relay copy, so the whole chain expires together rather
     * than each segment restarting from zero.
     */
    public int life = 0;
    /**
     * Motion saved at handoff, used after the segment stops to lay particles along the direction
     * it was travelling.
     */
    public double xSpeedRay = 0.0;
    public double ySpeedRay = 0.0;
    public double zSpeedRay = 0.0;
    /**
     * Set to 1 by a living hit; the next pass through `m_8119_` fires chain lightning and discards
     * the entity.
     */
    private int trueUse = 0;
    /**
     * Per-target flags that stop a chain bolt from firing twice at the same slot; they are saved
     * and copied to relay copies.
     */
    private int find1 = 0;
    private int find2 = 0;
    private int find3 = 0;
    /**
     * The hit victim and the three chain targets are kept in memory only and are not written to
     * the save data.
     */
    private LivingEntity livingEntity = null;
    private LivingEntity livingEntity1 = null;
    private LivingEntity livingEntity2 = null;
    private LivingEntity livingEntity3 = null;

    @Override
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128405_("SpellLevelDamage", this.spellLevelDamage);
        compoundTag.m_128405_("Life", this.life);
        compoundTag.m_128405_("TrueUse",this.trueUse);
        compoundTag.m_128405_("Find1",this.find1);
        compoundTag.m_128405_("Find2",this.find2);
        compoundTag.m_128405_("Find3",this.find3);
        compoundTag.m_128347_("XSpeedRay", this.xSpeedRay);
        compoundTag.m_128347_("YSpeedRay", this.ySpeedRay);
        compoundTag.m_128347_("ZSpeedRay", this.zSpeedRay);
        compoundTag.m_128379_("IsUseful", this.isUseful());
    }

    @Override
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        this.spellLevelDamage = compoundTag.m_128451_("SpellLevelDamage");
        this.life = compoundTag.m_128451_("Life");
        this.trueUse = compoundTag.m_128451_("TrueUse");
        this.find1 = compoundTag.m_128451_("Find1");
        this.find2 = compoundTag.m_128451_("Find2");
        this.find3 = compoundTag.m_128451_("Find3");
        this.xSpeedRay = compoundTag.m_128459_("XSpeedRay");
        this.ySpeedRay = compoundTag.m_128459_("YSpeedRay");
        this.zSpeedRay = compoundTag.m_128459_("ZSpeedRay");
        this.setUseful(compoundTag.m_128471_("IsUseful"));
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // New entities start as the useful head of the relay.
        this.m_20088_().m_135372_(USEFUL, true);
    }

    @Override
    public void m_7350_(EntityDataAccessor<?> entityDataAccessor) {
        if (USEFUL.equals(entityDataAccessor)) {
            // A change to USEFUL triggers a size refresh before the base class handles the update.
            this.m_6210_();
        }
        super.m_7350_(entityDataAccessor);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // `life` is raised here and again in the branch below, so it grows by two per tick while
        // under 40; a chain started at 0 reaches the 40 limit after about 20 ticks.
        if (this.life >= 80) {
            this.m_146870_();
        } else {
            ++this.life;
        }
        if (this.trueUse == 1){
            if (this.m_19749_() != null && this.m_19749_() instanceof LivingEntity){
                LivingEntity livingEntity = (LivingEntity)this.m_19749_();
                if (this.livingEntity != null) {
                    if (this.livingEntity1 != null && this.find1 == 0){
                        this.find1 = 1;
                        // Chain spell level follows the world difficulty: 3 on normal, 4 on hard,
                        // and 2 otherwise.
                        int spellLevel = 2;
                        if (this.m_9236_().m_46791_() == Difficulty.NORMAL){
                            spellLevel = 3;
                        } else {
                            if (this.m_9236_().m_46791_() == Difficulty.HARD){
                                spellLevel = 4;
                            }
                        }
                        SpellEvent.WormThunderstormChainLightning(livingEntity, livingEntity1, this.livingEntity, spellLevel, 0.0F, 1);
                    }
                    if (this.livingEntity2 != null && this.find2 == 0){
                        this.find2 = 1;
                        int spellLevel = 2;
                        if (this.m_9236_().m_46791_() == Difficulty.NORMAL){
                            spellLevel = 3;
                        } else {
                            if (this.m_9236_().m_46791_() == Difficulty.HARD){
                                spellLevel = 4;
                            }
                        }
                        SpellEvent.WormThunderstormChainLightning(livingEntity, livingEntity2, this.livingEntity, spellLevel, 0.0F, 1);
                    }
                    if (this.livingEntity3 != null && this.find3 == 0){
                        this.find3 = 1;
                        int spellLevel = 2;
                        if (this.m_9236_().m_46791_() == Difficulty.NORMAL){
                            spellLevel = 3;
                        } else {
                            if (this.m_9236_().m_46791_() == Difficulty.HARD){
                                spellLevel = 4;
                            }
                        }
                        SpellEvent.WormThunderstormChainLightning(livingEntity, livingEntity3, this.livingEntity, spellLevel, 0.0F, 1);
                    }
                }
            }
            // Removal happens whether or not any chain target was found.
            this.m_146870_();
        }
        // Reaching 40 removes both the head and any trail segment, since each copy carries the
        // same count.
        if (this.life >= 40) {
            this.setUseful(false);
            this.m_146870_();
        } else {
            ++this.life;
            if (this.m_19749_() != null && this.isUseful()) {
                // Hand the flight over to a fresh copy; this one stays behind as a trail segment
                WormThunderstormEntity ray = new WormThunderstormEntity(this.spellLevelDamage, this.m_9236_(), (LivingEntity) this.m_19749_(), this.summonTod, this.summonTod2, this.summonTod3);
                ray.m_5602_(this.m_19749_());
                ray.m_6034_(this.m_20185_(), this.m_20186_(), this.m_20189_());
                ray.m_19915_(this.m_146908_(),this.m_146909_());
                ray.m_20256_(this.m_20184_());
                ray.setUseful(true);
                // Copying the counters, flags and targets lets a hit on a later head still run the
                // chain logic and keeps bolts from repeating.
                ray.life = this.life;
                ray.trueUse = this.trueUse;
                ray.find1 = this.find1;
                ray.find2 = this.find2;
                ray.find3 = this.find3;
                ray.livingEntity = this.livingEntity;
                ray.livingEntity1 = this.livingEntity1;
                ray.livingEntity2 = this.livingEntity2;
                ray.livingEntity3 = this.livingEntity3;
                this.m_9236_().m_7967_((Entity)ray);
                // After handing off, this instance becomes a trail segment and takes the else
                // branch on later ticks.
                this.setUseful(false);
                this.xSpeedRay = this.m_20184_().f_82479_;
                this.ySpeedRay = this.m_20184_().f_82480_;
                this.zSpeedRay = this.m_20184_().f_82481_;
                // Particles for the first few ticks are skipped, so the trail starts a short way
                // from the caster.
                if (this.life > 5) {
                    // Six particles at -0.2 to 0.8 of one tick's travel; with motion (1, 0, 0) the
                    // x offsets are -0.2, 0, 0.2, 0.4, 0.6 and 0.8.
                    for (int i = -1; i < 5; ++i) {
                        this.m_9236_().m_7106_((ParticleOptions) BravirenVillageParticleTypes.WORM_THUNDERSTORM.get(), this.m_20185_() + this.xSpeedRay * i * 0.2, this.m_20227_(0.25) + this.ySpeedRay * i * 0.2, this.m_20189_() + this.zSpeedRay * i * 0.2, 0.0, 0.0, 0.0);
                    }

                }
            } else {
                // Stopped segments, and heads with no owner, keep still and redraw the trail from
                // the saved motion each tick.
                this.m_20334_(0.0, 0.0, 0.0);
                for (int i = -1; i < 5; ++i) {
                    this.m_9236_().m_7106_((ParticleOptions) BravirenVillageParticleTypes.WORM_THUNDERSTORM.get(), this.m_20185_() + this.xSpeedRay * i * 0.2, this.m_20227_(0.25) + this.ySpeedRay * i * 0.2, this.m_20189_() + this.zSpeedRay * i * 0.2, 0.0, 0.0, 0.0);
                }
            }
            if (this.life > 1) {
                this.m_9236_().m_7106_((ParticleOptions) BravirenVillageParticleTypes.WORM_THUNDERSTORM.get(), this.m_20185_(), this.m_20227_(0.25), this.m_20189_(), 0.0, 0.0, 0.0);
            }
        }
    }

    @Override
    public boolean m_6087_() {
        // The entity can't be picked or hit by clicking, and the damage override below ignores all
        // damage.
        return false;
    }

    @Override
    public boolean m_6469_(DamageSource damageSource, float f) {
        return false;
    }

    @Override
    protected boolean shouldBurn() {
        return false;
    }

    @Override
    public ItemStack m_7846_() {
        // An empty stored stack falls back to the spell item while the flag is set, and to a
        // vanilla item after it clears.
        ItemStack itemStack = this.getItemRaw();
        if (this.isUseful()) {
            return itemStack.m_41619_() ? new ItemStack((ItemLike) BravirenVillageItems.WORM_THUNDERSTORM.get()) : itemStack;
        }
        return itemStack.m_41619_() ? new ItemStack(Items.f_41852_) : itemStack;
    }

    @Override
    protected float getInertia() {
        // Air and liquid both use an inertia of 1.0, so the projectile moves the same way in water
        // as in air.
        return 1.0f;
    }

    @Override
    protected float getLiquidInertia() {
        return 1.0f;
    }
}
