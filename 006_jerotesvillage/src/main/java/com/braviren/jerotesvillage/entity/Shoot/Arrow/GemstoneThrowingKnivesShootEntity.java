/*
 * Projectile that holds an item stack in arrowItem, and whose own entity-hit handling never
 * removes it. Each entity hit deals 2.0 plus an enchantment bonus and a speed term. It then deals
 * a separate amount from the damage counter and adds 300 to life, and the entity is removed once
 * life reaches 6000. Pickup is handled in m_6123_ without the parent's version. Only arrowItem is
 * saved, under the "Arrow" tag, so life and damage restart at 0 and 5 on a rebuilt entity.
 */
package com.braviren.jerotesvillage.entity.Shoot.Arrow;

import com.braviren.jerotesvillage.init.BravirenVillageDamageTypes;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

public class GemstoneThrowingKnivesShootEntity extends BaseAbstractArrowEntity {
    private static final EntityDataAccessor<Boolean> ID_FOIL = SynchedEntityData.m_135353_(GemstoneThrowingKnivesShootEntity.class, EntityDataSerializers.f_135035_);
    private static final ItemStack DEFAULT_ARROW_STACK = new ItemStack(Items.f_41852_);
    /**
     * Replaced in the pickup constructor and by m_7378_ when an "Arrow" compound is present; it
     * feeds the m_44833_ bonus in m_5790_.
     */
    private ItemStack arrowItem = new ItemStack(Items.f_41852_);

    public GemstoneThrowingKnivesShootEntity(EntityType<? extends GemstoneThrowingKnivesShootEntity> entityType, Level level) {
        super(entityType, level, DEFAULT_ARROW_STACK);
    }

    public GemstoneThrowingKnivesShootEntity(Level level, LivingEntity livingEntity, ItemStack pickup) {
        super(BravirenVillageEntityType.GEMSTONE_THROWING_KNIVES_SHOOT.get(), livingEntity, level, pickup);
        arrowItem = pickup.m_41777_();
        this.f_19804_.m_135381_(ID_FOIL, pickup.m_41790_());
    }

    protected ItemStack m_7941_() {
        return this.arrowItem.m_41777_();
    }

    // 发光
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(ID_FOIL, false);
    }

    // 手持宝石飞刀时捡起：修复一点耐久并移除自身
    @Override
    public void m_6123_(Player player) {
        // All three conditions must hold before the held item is checked. When any of them fails,
        // or the main-hand check below fails, the call does nothing, since the parent's version is
        // never invoked.
        if (!this.m_9236_().f_46443_ && (this.f_36703_ || this.m_36797_()) && this.f_36706_ <= 0) {
            if (player.m_21120_(InteractionHand.MAIN_HAND).m_41720_() == BravirenVillageItems.GEMSTONE_THROWING_KNIVES.get()
                    && player.m_21120_(InteractionHand.MAIN_HAND).m_41773_() >= 1) {
                player.m_21120_(InteractionHand.MAIN_HAND).m_41622_(-1, player, (labubu) -> {
                    labubu.m_21190_(player.m_7655_());
                });
                this.m_146870_();
            }
        }

    }

    private int life = 0;
    /**
     * Extra damage for the next hit: 5, 4, 3, 2 and 1 on the first five hits, after which the
     * extra block is skipped.
     */
    private int damage = 5;

    @Override
    public  void  m_8119_(){
        super.m_8119_();
        // The check is >= because a hit adds 300 at once and can push life past 6000; for example,
        // after 10 hits only 3000 further calls remain.
        if (life >= 6000) {
            this.m_146870_();
        } else {
            ++life;

        }
    }

    @Override
    protected void m_5790_(EntityHitResult hitResult) {
        Entity entity = hitResult.m_82443_();
        float f = 2.0F;
        if (entity instanceof LivingEntity) {
            LivingEntity livingentity = (LivingEntity)entity;
            f += EnchantmentHelper.m_44833_(this.arrowItem, livingentity.m_6336_());
        }

        Entity entity1 = this.m_19749_();
        DamageSource damagesource = this.m_269291_().m_269525_(this, (Entity)(entity1 == null ? this : entity1));
        SoundEvent soundevent = SoundEvents.f_12514_;
        // The amount is f plus twice m_82553_ of m_20184_; for example, f = 2.0 and 1.5 from
        // m_82553_ give 5.0.
        if (entity.m_6469_(damagesource, f + (float) this.m_20184_().m_82553_() * 2.0F)) {
            if (entity instanceof LivingEntity) {
                LivingEntity livingentity1 = (LivingEntity) entity;
                if (entity1 instanceof LivingEntity) {
                    EnchantmentHelper.m_44823_(livingentity1, entity1);
                    EnchantmentHelper.m_44896_((LivingEntity)entity1, livingentity1);
                }

                this.m_7761_(livingentity1);
            }
        }

        // 额外的无冷却伤害，每次命中递减
        if (this.damage > 0) {
            // Built even when the first damage call was rejected. Its cause is entity1, which may
            // be null here, unlike the first source, which falls back to this.
            DamageSource damageSource = new DamageSource(this.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(BravirenVillageDamageTypes.BYPASSES_COOLDOWN_SHOOT), this, entity1);
            entity.m_6469_(damageSource, (float) this.damage);
            if (entity1 instanceof LivingEntity) {
                ((LivingEntity) entity1).m_21335_(entity);
            }
            // Decremented whatever the call returned, so a rejected extra hit still uses up one
            // step.
            this.damage--;
        }
        // Each entity hit takes 300 off the remaining count, so 20 hits alone reach the 6000
        // limit.
        this.life += 300;
        this.m_20256_(this.m_20184_().m_82542_(-0.01, -0.1, -0.01));
        float f1 = 1.0F;
        this.m_5496_(soundevent, f1, 1.0F);
    }

    @Override
    protected SoundEvent m_7239_() {
        return SoundEvents.f_12316_;
    }

    @Override
    public boolean m_6087_() {
        return false;
    }

    @Override
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        if (compoundTag.m_128425_("Arrow", 10)) {
            this.arrowItem = ItemStack.m_41712_(compoundTag.m_128469_("Arrow"));
        }

    }

    @Override
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128365_("Arrow", this.arrowItem.m_41739_(new CompoundTag()));
    }

    protected float m_6882_() {
        return 1.2F;
    }

}
