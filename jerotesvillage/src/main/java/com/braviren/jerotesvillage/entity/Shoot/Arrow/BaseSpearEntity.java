package com.braviren.jerotesvillage.entity.Shoot.Arrow;

import com.braviren.jerotesvillage.item.tool.ItemToolBaseSpear;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

/**
 * A thrown spear: it carries a copy of the spear item it was thrown from, hits the first entity
 * for its own damage (the item's hit effect as well) and then drops, to be picked up again as
 * that item.
 */
public class BaseSpearEntity extends com.braviren.braviren.entity.arrow.BaseJavelinEntity {
    /** The spear's loyalty level, synced as a byte (0: none); subclasses read it. */
    protected static final EntityDataAccessor<Byte> ID_LOYALTY = SynchedEntityData.m_135353_(BaseSpearEntity.class, EntityDataSerializers.f_135027_);
    private ItemStack spearItem;
    private final float damage;
    private boolean dealtDamage;

    public BaseSpearEntity(EntityType<? extends BaseSpearEntity> type, Level level, ItemStack item, float damage) {
        super(type, level);
        // item must not be null. It is copied, so changes to the thrower's stack after the throw
        // do not affect the spear.
        this.spearItem = item.m_41777_();
        this.damage = damage;
    }

    public BaseSpearEntity(Level level, LivingEntity shooter, ItemStack stack, EntityType<? extends BaseSpearEntity> type, float damage) {
        super(type, shooter, level);
        this.spearItem = stack.m_41777_();
        this.damage = damage;
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Registered before any read; a spear not given a loyalty level reads 0.
        this.f_19804_.m_135372_(ID_LOYALTY, (byte) 0);
    }

    /** The damage a hit deals. */
    public float getSpearDamage() {
        return this.damage;
    }

    /** True once the spear has hurt something; it then only falls. */
    public boolean getDealtDamage() {
        return this.dealtDamage;
    }

    @Override
    protected ItemStack m_7941_() {
        return this.spearItem.m_41777_();
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        // Only the first entity hit is handled. Later hits get no damage, bounce or sound.
        if (this.dealtDamage) {
            return;
        }
        Entity target = result.m_82443_();
        Entity owner = this.m_19749_();
        // Without an owner the spear itself is the cause, so the source always has an attacker.
        DamageSource source = this.m_269291_().m_269525_(this, owner == null ? this : owner);
        // Set before the hurt call, so a hit the target refuses still uses up the spear's one hit.
        this.dealtDamage = true;
        if (target.m_6469_(source, this.damage)) {
            // The item's extra effect runs only when the hurt call succeeded, and only for spear
            // items.
            if (this.spearItem.m_41720_() instanceof ItemToolBaseSpear spear) {
                spear.attackUse(owner == null ? this : owner, target);
            }
        }
        // Bounces back a little and falls, as a thrown trident does after its hit.
        this.m_20256_(this.m_20184_().m_82542_(-0.01D, -0.1D, -0.01D));
        this.m_5496_(SoundEvents.f_12514_, 1.0F, 1.0F);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128365_("Spear", this.spearItem.m_41739_(new CompoundTag()));
        tag.m_128379_("DealtDamage", this.dealtDamage);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Type 10 is a compound tag. Without one, the item given at construction is kept.
        if (tag.m_128425_("Spear", 10)) {
            this.spearItem = ItemStack.m_41712_(tag.m_128469_("Spear"));
        }
        this.dealtDamage = tag.m_128471_("DealtDamage");
    }
}
