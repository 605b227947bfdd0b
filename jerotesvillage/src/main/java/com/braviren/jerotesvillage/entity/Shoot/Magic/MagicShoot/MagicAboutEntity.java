/*
 * An abstract base for spell projectiles that adds a synced item stack, a lifetime counter, a
 * short-lived last-hurt target and a set of spell-level numbers. Each m_8119_ call advances life
 * toward getMaxLife() and runs the last-hurt countdown. m_5790_ and m_5603_ use the recorded
 * target and the owner to filter hits. Subclasses supply getMaxLife() and may override the
 * particle, fallback item, inertia and last-hurt rules. m_7380_ and m_7378_ use the same tag keys.
 */
package com.braviren.jerotesvillage.entity.Shoot.Magic.MagicShoot;

import com.braviren.braviren.entity.Shoot.Magic.MagicAbout;
import com.braviren.jerotesvillage.entity.Shoot.Magic.MagicAbstractHurtingProjectile;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

public abstract class MagicAboutEntity extends MagicAbstractHurtingProjectile implements ItemSupplier, MagicAbout {
    /**
     * Registered against MagicAboutEntity.class; m_8097_ gives it the default ItemStack.f_41583_,
     * and only setItem and getItemRaw touch it here.
     */
    private static final EntityDataAccessor<ItemStack> DATA_ITEM_STACK = SynchedEntityData.m_135353_(MagicAboutEntity.class, EntityDataSerializers.f_135033_);
    /**
     * lastHurt caches the entity object, while lastHurtUUID is what gets saved, so getLastHurt can
     * find the entity again after loading.
     */
    @Nullable
    private Entity lastHurt;
    @Nullable
    private UUID lastHurtUUID;

    public MagicAboutEntity(EntityType<? extends MagicAboutEntity> entityType, Level level) {
        super(entityType, level);
    }

    public MagicAboutEntity(EntityType<? extends MagicAboutEntity> entityType, double x, double y, double z, double dx, double dy, double dz, Level level) {
        super(entityType, x, y, z, dx, dy, dz, level);
    }

    public MagicAboutEntity(EntityType<? extends MagicAboutEntity> entityType, LivingEntity owner, double dx, double dy, double dz, Level level) {
        super(entityType, owner, dx, dy, dz, level);
    }
    /**
     * A stack is ignored only when m_150930_(Items.f_41852_) is true and m_41782_() is false; any
     * other stack is stored in its m_255036_(1) form. m_7378_ passes loaded stacks through here,
     * so the same rule applies on load.
     */
    public void setItem(ItemStack itemStack) {
        if (!itemStack.m_150930_(Items.f_41852_) || itemStack.m_41782_()) {
            this.m_20088_().m_135381_(DATA_ITEM_STACK, itemStack.m_255036_(1));
        }

    }

    protected ItemStack getItemRaw() {
        return this.m_20088_().m_135370_(DATA_ITEM_STACK);
    }

    /**
     * Falls back to a new Items.f_41852_ stack; each subclass here overrides this to fall back to
     * its own item.
     */
    @Override
    public ItemStack m_7846_() {
        ItemStack itemstack = this.getItemRaw();
        return itemstack.m_41619_() ? new ItemStack(Items.f_41852_) : itemstack;
    }
    public void lookAt(Entity entity, float xYawChange, float xPitchChange) {
        // d0 and d2 are the horizontal offsets to the target and d1 the vertical one. For a
        // LivingEntity, d1 is taken between m_20188_() values; for any other entity it comes from
        // the midpoint of the bounding-box values f_82289_ and f_82292_.
        double d0 = entity.m_20185_() - this.m_20185_();
        double d2 = entity.m_20189_() - this.m_20189_();
        double d1;

        if (entity instanceof LivingEntity) {
            LivingEntity livingentity = (LivingEntity) entity;
            d1 = livingentity.m_20188_() - this.m_20188_();
        } else {
            d1 = (entity.m_20191_().f_82289_ + entity.m_20191_().f_82292_) / 2.0D - this.m_20188_();
        }

        double d3 = Math.sqrt(d0 * d0 + d2 * d2);
        // f2 and f3 are the full target angles in degrees. rotlerp then moves the rotation toward
        // them by at most xYawChange and xPitchChange, so repeated calls turn the projectile
        // gradually.
        float f2 = (float) (Mth.m_14136_(d2, d0) * (double) (180F / (float) Math.PI)) - 90.0F;
        float f3 = (float) (-(Mth.m_14136_(d1, d3) * (double) (180F / (float) Math.PI)));
        this.m_146926_(this.rotlerp(this.m_146909_(), f3, xPitchChange));
        this.m_146922_(this.rotlerp(this.m_146908_(), f2, xYawChange));
    }

    // Moves the current angle toward the target by at most maxInc degrees.
    private float rotlerp(float current, float target, float maxInc) {
        // If m_14177_ yields 40 and maxInc is 15, the clamp gives 15 and current + 15 is returned;
        // a difference within ±maxInc is applied whole.
        float f3 = Mth.m_14177_(target - current);

        if (f3 > maxInc) {
            f3 = maxInc;
        }

        // maxInc must be non-negative. With -5, both clamps fire and the result is always current
        // + 5.
        if (f3 < -maxInc) {
            f3 = -maxInc;
        }

        return current + f3;
    }
    @Override
    protected void m_5790_(EntityHitResult entityHitResult) {
        // With the default canNotHurtLastHurt() of true, this first check skips the last-hurt
        // target, and the owner check below skips the owner. The last-hurt target is recorded
        // before the subclass damage code runs.
        if (entityHitResult.m_82443_() == getLastHurt() && canNotHurtLastHurt()) {
            return;
        }
        else if (entityHitResult.m_82443_() == this.m_19749_()) {
            return;
        }
        else {
            setLastHurt(entityHitResult.m_82443_());
            super.m_5790_(entityHitResult);
        }
    }
    @Override
    protected boolean m_5603_(Entity entity) {
        // The subclasses hurt after super.m_5790_ whatever it skipped, so the last-hurt target is
        // also kept out of the hits here.
        if (entity == getLastHurt() && canNotHurtLastHurt()) {
            return false;
        }
        return super.m_5603_(entity);
    }

    /**
     * The lookup runs only on a ServerLevel, and only when the object is unset but a UUID is
     * known, as after m_7378_. A null result fails the instanceof check, so lastHurt stays null
     * and the lookup repeats on the next call.
     */
    @Nullable
    public Entity getLastHurt() {
        if (this.lastHurt == null && this.lastHurtUUID != null && this.m_9236_() instanceof ServerLevel) {
            Entity entity = ((ServerLevel)this.m_9236_()).m_8791_(this.lastHurtUUID);
            if (entity instanceof Entity) {
                this.lastHurt = entity;
            }
        }

        return this.lastHurt;
    }

    /**
     * Keeps the object and its m_20148_() UUID in step; null clears both, so m_7380_ omits
     * LastHurt.
     */
    public void setLastHurt(@Nullable Entity entity) {
        this.lastHurt = entity;
        this.lastHurtUUID = entity == null ? null : entity.m_20148_();
    }

    /**
     * life counts m_8119_ calls up to getMaxLife() and is saved as Life, so a reloaded projectile
     * keeps its elapsed count.
     */
    public int life = 0;
    public int lifeOfLastHurt = 0;
    /**
     * Spell-level tuning values, each defaulting to 1 and each saved and loaded by tag key.
     * BitterColdFrostbiteEntity reads spellLevelDamage and spellLevelFreezeTime.
     */
    public int spellLevelDamage = 1;
    public int spellLevelMaxDamage = 1;
    public int spellLevelFireTime = 1;
    public int spellLevelFreezeTime = 1;
    public float spellLevelExplode = 1;
    public int spellLevelMainEffectTime = 1;
    public int spellLevelMainEffectLevel = 1;
    public int spellLevelOtherEffectTime = 1;
    public int spellLevelOtherEffectLevel = 1;
    public float spellLevelXZPush = 1;
    public float spellLevelXZPushBase = 1;
    public float spellLevelYPush = 1;
    public float spellLevelYPushBase = 1;
    public int spellLevelHeight = 1;
    public int spellLevelMoveDistance = 1;

    /**
     * Item is written only for a stack that is not m_41619_, and LastHurt only while a UUID is
     * held. Ints use m_128405_ and floats use m_128350_, and every key must match its reader in
     * m_7378_.
     */
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        ItemStack itemstack = this.getItemRaw();
        if (!itemstack.m_41619_()) {
            compoundTag.m_128365_("Item", itemstack.m_41739_(new CompoundTag()));
        }
        if (this.lastHurtUUID != null) {
            compoundTag.m_128362_("LastHurt", this.lastHurtUUID);
        }
        compoundTag.m_128405_("Life" , life);
        compoundTag.m_128405_("LifeOfLastHurt" , lifeOfLastHurt);

        compoundTag.m_128405_("SpellLevelDamage" , spellLevelDamage);
        compoundTag.m_128405_("SpellLevelMaxDamage" , spellLevelMaxDamage);
        compoundTag.m_128405_("SpellLevelFireTime" , spellLevelFireTime);
        compoundTag.m_128405_("SpellLevelFreezeTime" , spellLevelFreezeTime);
        compoundTag.m_128350_("SpellLevelExplode" , spellLevelExplode);
        compoundTag.m_128405_("SpellLevelMainEffectTime" , spellLevelMainEffectTime);
        compoundTag.m_128405_("SpellLevelMainEffectLevel" , spellLevelMainEffectLevel);
        compoundTag.m_128405_("SpellLevelOtherEffectTime" , spellLevelOtherEffectTime);
        compoundTag.m_128405_("SpellLevelOtherEffectLevel" , spellLevelOtherEffectLevel);
        compoundTag.m_128350_("SpellLevelXZPush" , spellLevelXZPush);
        compoundTag.m_128350_("SpellLevelXZPushBase" , spellLevelXZPushBase);
        compoundTag.m_128350_("SpellLevelYPush" , spellLevelYPush);
        compoundTag.m_128350_("SpellLevelYPushBase" , spellLevelYPushBase);
        compoundTag.m_128405_("SpellLevelHeight" , spellLevelHeight);
        compoundTag.m_128405_("SpellLevelMoveDistance" , spellLevelMoveDistance);

    }
    /**
     * Only the last-hurt UUID is restored, and getLastHurt resolves the object later. When
     * LastHurt is absent, lastHurtUUID keeps its current value.
     */
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        ItemStack itemstack = ItemStack.m_41712_(compoundTag.m_128469_("Item"));
        this.setItem(itemstack);
        if (compoundTag.m_128403_("LastHurt")) {
            this.lastHurtUUID = compoundTag.m_128342_("LastHurt");
        }
        this.life = compoundTag.m_128451_("Life");
        this.lifeOfLastHurt = compoundTag.m_128451_("LifeOfLastHurt");

        this.spellLevelDamage = compoundTag.m_128451_("SpellLevelDamage");
        this.spellLevelMaxDamage = compoundTag.m_128451_("SpellLevelMaxDamage");
        this.spellLevelFireTime = compoundTag.m_128451_("SpellLevelFireTime");
        this.spellLevelFreezeTime = compoundTag.m_128451_("SpellLevelFreezeTime");
        this.spellLevelExplode = compoundTag.m_128457_("SpellLevelExplode");
        this.spellLevelMainEffectTime = compoundTag.m_128451_("SpellLevelMainEffectTime");
        this.spellLevelMainEffectLevel = compoundTag.m_128451_("SpellLevelMainEffectLevel");
        this.spellLevelOtherEffectTime = compoundTag.m_128451_("SpellLevelOtherEffectTime");
        this.spellLevelOtherEffectLevel = compoundTag.m_128451_("SpellLevelOtherEffectLevel");
        this.spellLevelXZPush = compoundTag.m_128457_("SpellLevelXZPush");
        this.spellLevelXZPushBase = compoundTag.m_128457_("SpellLevelXZPushBase");
        this.spellLevelYPush = compoundTag.m_128457_("SpellLevelYPush");
        this.spellLevelYPushBase = compoundTag.m_128457_("SpellLevelYPushBase");
        this.spellLevelHeight = compoundTag.m_128451_("SpellLevelHeight");
        this.spellLevelMoveDistance = compoundTag.m_128451_("SpellLevelMoveDistance");

    }

    protected void m_8097_() {
        this.m_20088_().m_135372_(DATA_ITEM_STACK, ItemStack.f_41583_);
    }
    /**
     * With getMaxLife() of 20, life reaches 20 after 20 calls and the 21st call reaches m_146870_;
     * life never goes past the maximum.
     */
    public void m_8119_() {
        super.m_8119_();
        if (this.life >= this.getMaxLife()) {
            this.m_146870_();
        }
        else {
            this.life++;
        }

        // After timeOfHurtLastHurt() ticks (10 by default) the last target is forgotten.
        // lifeOfLastHurt is reset then, so later targets get the full time again.
        if (lifeOfLastHurt >= timeOfHurtLastHurt()){
            this.setLastHurt(null);
            lifeOfLastHurt = 0;
        }else if (this.getLastHurt() != null){
            lifeOfLastHurt++;
        }

    }
    /**
     * BulgeBulletEntity returns 80, BitterColdFrostbiteEntity 20 and EyeDiscShootEntity 50.
     */
    public abstract int getMaxLife();

    /**
     * Returning false would turn off the last-hurt checks in both m_5790_ and m_5603_.
     */
    public boolean canNotHurtLastHurt(){
        return true;
    }

    public int timeOfHurtLastHurt(){
        return 10;
    }

    /**
     * super.m_6123_ runs only when m_150171_(player) is true or there is no owner; otherwise the
     * call does nothing.
     */
    public void m_6123_(Player player) {
        if (this.m_150171_(player) || this.m_19749_() == null) {
            super.m_6123_(player);
        }

    }
    public boolean m_6087_() {
        return false;
    }
    /**
     * Returns false for every source and amount without calling super, so the base-class handling
     * of this call never runs.
     */
    public boolean m_6469_(DamageSource damageSource, float amount) {
        return false;
    }

    protected ParticleOptions getTrailParticle() {
        return BravirenVillageParticleTypes.NULL.get();
    }

    protected boolean shouldBurn() {
        return false;
    }

    /**
     * The defaults are 1.0; BitterColdFrostbiteEntity lowers the liquid value to 0.9.
     */
    protected float getInertia() {
        return 1.0F;
    }

    protected float getLiquidInertia() {
        return 1.0F;
    }
}
