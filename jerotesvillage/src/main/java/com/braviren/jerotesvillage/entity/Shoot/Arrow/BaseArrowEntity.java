/*
 * Shared arrow implementation that holds the ammo item stack and a per-subclass baseDamage. Its
 * m_5790_ override receives an EntityHitResult and works out damage from baseDamage and the
 * arrow's m_20184_(). It adds flat bonuses chosen by instanceof checks on subclasses, enforces a
 * piercing cap and picks a damage source. It then applies damage, knockback and enchantment
 * effects, and afterwards removes, deflects or bounces the arrow. arrowItem is written under the
 * "Arrow" tag and read back on load, so m_7941_ keeps returning a stack built from the same item
 * across saves.
 */
package com.braviren.jerotesvillage.entity.Shoot.Arrow;

import com.google.common.collect.Lists;
import com.braviren.jerotesvillage.init.BravirenVillageDamageTypes;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import it.unimi.dsi.fastutil.ints.IntOpenHashSet;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundGameEventPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public class BaseArrowEntity extends BaseAbstractArrowEntity {

    /**
     * Multiplied by the motion length on hit. Every constructor overwrites this default with the
     * subclass value, and m_36781_ can change it later.
     */
    private double baseDamage = 2.0D;
    /**
     * Set through m_36735_. A value of zero or less skips the knockback step on hit.
     */
    private int knockback;

    /**
     * Sound played after a successful hit unless the arc lightning branch swaps it. It is read
     * once from m_7239_() while the object is being constructed.
     */
    private SoundEvent soundEvent = m_7239_();
    /**
     * Ids of entities already hit while piercing. It is created on the first hit with m_36796_() >
     * 0, and its size caps further hits. Since it is a set, hitting the same entity again does not
     * grow it.
     */
    @Nullable
    private IntOpenHashSet piercingIgnoreEntityIds;
    /**
     * Living targets killed while piercing. The list is passed to the advancement trigger when the
     * owner is a server player.
     */
    @Nullable
    private List<Entity> piercedAndKilledEntities;

    /**
     * Stack returned by m_7941_ and saved to NBT. Each constructor replaces this default with the
     * stack it is given.
     */
    private ItemStack arrowItem = new ItemStack(Items.f_42412_);

    public BaseArrowEntity(EntityType<? extends AbstractArrow> type, Level worldIn, ItemStack item, double base) {
        super(type, worldIn, item);
        this.arrowItem = item.m_41777_();
        this.baseDamage = base;
    }


    public BaseArrowEntity(Level worldIn, LivingEntity shooter, ItemStack stack, EntityType<? extends AbstractArrow> type, double base) {
        super(type, shooter, worldIn, stack);
        this.arrowItem = stack.m_41777_();
        this.baseDamage = base;
    }

    public BaseArrowEntity(Level worldIn, double x, double y, double z, ItemStack stack, EntityType<? extends AbstractArrow> type, double base) {
        super(type, x, y, z, worldIn, stack);
        this.arrowItem = stack.m_41777_();
        this.baseDamage = base;
    }

    protected ItemStack m_7941_() {
        return this.arrowItem.m_41777_();
    }
    protected void m_5790_(EntityHitResult entityHitResult) {
        Entity entity = entityHitResult.m_82443_();
        boolean carvedvillagerspectralarrow = this instanceof CarvedVillagerSpectralArrowEntity;
        boolean carvedvillagerspectralarrowvillager = carvedvillagerspectralarrow && ((CarvedVillagerSpectralArrowEntity) this).isVillager;

        // Villager-fired spectral arrows only affect the owning mob's current targets and attackers
        if (carvedvillagerspectralarrow && carvedvillagerspectralarrowvillager && m_19749_() != null && m_19749_() instanceof Mob && (entity != ((Mob) m_19749_()).m_5448_() && entity != ((Mob) m_19749_()).m_21188_() && entity != ((Mob) m_19749_()).m_21214_())) {
        }
        else {
            // Flat bonus added to the final damage. It is 8 for MalignasaurArrowEntity against
            // MobType.f_21644_ targets, and 7 for VirtualCaveSpiderSetaeEntity against
            // MobType.f_21642_ targets other than the virtual cave spider type.
            float extra = 0;

            boolean malignasaur = this instanceof MalignasaurArrowEntity;
            if (malignasaur && entity instanceof LivingEntity && ((LivingEntity) entity).m_6336_() == MobType.f_21644_){
                extra = 8.0F;
            }
            boolean virtualcavespiderspistae  = this instanceof VirtualCaveSpiderSetaeEntity;
            if (virtualcavespiderspistae  && entity instanceof LivingEntity && ((LivingEntity) entity).m_6336_() == MobType.f_21642_ && ((LivingEntity) entity).m_6095_() != BravirenVillageEntityType.VIRTUAL_CAVE_SPIDER.get()){
                extra = 7.0F;
            }
            float f = (float) this.m_20184_().m_82553_();
            double base = baseDamage;
            // f times baseDamage is clamped to 0..2147483647 before m_14165_, so the int cannot
            // overflow. For example, f of 3.0 with baseDamage 2.0 gives 6.0.
            int d = Mth.m_14165_(Mth.m_14008_((double)f * base, 0.0D, 2.147483647E9D));
            boolean mer = this instanceof MerorMetalArrowEntity;
            if (this.m_36796_() > 0) {
                if (this.piercingIgnoreEntityIds == null) {
                    this.piercingIgnoreEntityIds = new IntOpenHashSet(5);
                }

                if (this.piercedAndKilledEntities == null) {
                    this.piercedAndKilledEntities = Lists.newArrayListWithCapacity(5);
                }

                // Once the set holds m_36796_()+1 ids, further hits deal nothing. With m_36796_()
                // of 2, the fourth distinct entity finds 3 ids and is ignored.
                // MerorMetalArrowEntity returns without being removed; other arrows are removed
                // here.
                if (this.piercingIgnoreEntityIds.size() >= this.m_36796_() + 1) {
                    if (!mer){
                        this.m_146870_();
                    }
                    return;
                }

                this.piercingIgnoreEntityIds.add(entity.m_19879_());
            }

            // A random value bounded by d / 2 + 2 (5 when d is 6) is added. The sum is capped at
            // 2147483647 so the cast back to int cannot overflow.
            if (this.m_36792_()) {
                long j = this.f_19796_.m_188503_(d / 2 + 2);
                d = (int)Math.min(j + (long)d, 2147483647L);
            }
            Entity entity1 = this.m_19749_();
            DamageSource damagesource;
            boolean arc = this instanceof ArcArrowEntity;
            boolean virtualcavecrystalarrow = this instanceof VirtualCaveCrystalArrowEntity;
            // Without an owner, the arrow itself is both the direct source and the attacker.
            // ArcArrowEntity and VirtualCaveCrystalArrowEntity build their damage sources from the
            // level's damage type registry; other arrows use m_269291_().m_269418_.
            if (entity1 == null) {
                if (arc) {
                    damagesource = new DamageSource(this.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268450_),this,this);
                }else if (virtualcavecrystalarrow) {
                    damagesource = new DamageSource(this.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(BravirenVillageDamageTypes.BYPASSES_COOLDOWN_SHOOT),this,this);
                }else{
                    damagesource = this.m_269291_().m_269418_(this, this);
                }
            } else {
                if (arc) {
                    damagesource = new DamageSource(this.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268450_),this,entity1);
                }else if (virtualcavecrystalarrow) {
                        damagesource = new DamageSource(this.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(BravirenVillageDamageTypes.BYPASSES_COOLDOWN_SHOOT),this,entity1);
                }
                else{
                    damagesource = this.m_269291_().m_269418_(this, entity1);
                }
                if (entity1 instanceof LivingEntity) {
                    ((LivingEntity)entity1).m_21335_(entity);
                }
            }

            // flag marks EntityType.f_20566_ targets. These skip fire and, unless this is a
            // crystal arrow, return before every post-damage step. j saves the target's m_20094_()
            // value so it can be restored if damage is refused.
            boolean flag = entity.m_6095_() == EntityType.f_20566_;
            int j = entity.m_20094_();
            // The tag name has no namespace, so it resolves in the minecraft namespace. Tagged
            // targets are never set on fire and, when damage is refused, send the arrow through
            // deflect().
            boolean flag1 = entity.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("deflects_arrows")));
            if (this.m_6060_() && !flag && !flag1) {
                entity.m_20254_(5);
            }

            // The flat bonus is added after the clamp and random bonus, so d of 6 with the
            // Malignasaur bonus deals 14.
            if (entity.m_6469_(damagesource, (float)d + extra)) {
                if (flag && !virtualcavecrystalarrow) {
                    return;
                }

                if (entity instanceof LivingEntity) {
                    LivingEntity livingentity = (LivingEntity)entity;
                    // On the server, only a non-piercing arrow raises the target's m_21234_()
                    // count, by one per hit.
                    if (!this.m_9236_().f_46443_ && this.m_36796_() <= 0) {
                        livingentity.m_21317_(livingentity.m_21234_() + 1);
                    }

                    if (this.knockback > 0) {
                        // The push factor is knockback * 0.6 * d1, where d1 is 1 minus the
                        // target's Attributes.f_22278_ value, floored at 0. Knockback 2 with an
                        // attribute value of 0.25 gives 2 * 0.6 * 0.75 = 0.9. The push is skipped
                        // when the resulting vector's m_82556_() is zero.
                        double d1 = Math.max(0.0D, 1.0D - livingentity.m_21133_(Attributes.f_22278_));
                        Vec3 vector3d = this.m_20184_().m_82542_(1.0D, 0.0D, 1.0D).m_82541_().m_82490_((double)this.knockback * 0.6D * d1);
                        if (vector3d.m_82556_() > 0.0D) {
                            livingentity.m_5997_(vector3d.f_82479_, 0.1D, vector3d.f_82481_);
                        }
                    }

                    if (!this.m_9236_().f_46443_ && entity1 instanceof LivingEntity) {
                        EnchantmentHelper.m_44823_(livingentity, entity1);
                        EnchantmentHelper.m_44896_((LivingEntity)entity1, livingentity);
                    }

                    this.m_7761_(livingentity);
                    if (entity1 != null && livingentity != entity1 && livingentity instanceof Player && entity1 instanceof ServerPlayer && !this.m_20067_()) {
                        ((ServerPlayer)entity1).f_8906_.m_9829_(new ClientboundGameEventPacket(ClientboundGameEventPacket.f_132159_, 0.0F));
                    }

                    // Kills are recorded only while piercing, because the list is created only
                    // after m_36796_() > 0 has been seen.
                    if (!entity.m_6084_() && this.piercedAndKilledEntities != null) {
                        this.piercedAndKilledEntities.add(livingentity);
                    }

                    if (!this.m_9236_().f_46443_ && entity1 instanceof ServerPlayer) {
                        ServerPlayer serverplayerentity = (ServerPlayer)entity1;
                        // With a pierced list and m_36795_(), the whole list goes to the trigger.
                        // Otherwise a single killed target is sent on its own.
                        if (this.piercedAndKilledEntities != null && this.m_36795_()) {
                            CriteriaTriggers.f_10556_.m_46871_(serverplayerentity, this.piercedAndKilledEntities);
                        } else if (!entity.m_6084_() && this.m_36795_()) {
                            CriteriaTriggers.f_10556_.m_46871_(serverplayerentity, Arrays.asList(entity));
                        }
                    }
                }

                float volume = 1.0F;
                SoundEvent  sound = this.soundEvent;
                // An ArcArrowEntity on a server level where m_46470_() holds summons a bolt at the
                // target's block if m_45527_ passes. A server player owner is credited, and the
                // hit sound becomes f_12521_ at volume 5.
                if (arc && this.m_9236_() instanceof ServerLevel && this.m_9236_().m_46470_()) {
                    BlockPos blockpos = entity.m_20183_();
                    LightningBolt enti = null;
                    if (this.m_9236_().m_45527_(blockpos) && (enti = EntityType.f_20465_.m_20615_(this.m_9236_())) != null) {
                        enti.m_20219_(Vec3.m_82539_(blockpos));
                        enti.m_20879_(entity1 instanceof ServerPlayer ? (ServerPlayer)entity1 : null);
                        this.m_9236_().m_7967_(enti);
                        sound = SoundEvents.f_12521_;
                        volume = 5.0F;
                    }
                }
                // Pitch is 1.2 / (r * 0.2 + 0.9), with r from m_188501_(). An r of 0.5 gives
                // exactly 1.2.
                this.m_5496_(sound, volume, 1.2F / (this.f_19796_.m_188501_() * 0.2F + 0.9F));
                // Non-piercing arrows other than MerorMetalArrowEntity are removed after dealing
                // damage. Crystal arrows are removed here even when piercing.
                if (this.m_36796_() <= 0 && !mer) {
                    this.m_146870_();
                }
                else if(virtualcavecrystalarrow){
                    this.m_146870_();
                }

            } else if (flag1) {
                deflect();
            }else {
                // Damage was refused: the target's saved value is restored, the motion is reversed
                // and cut to a tenth, and the arrow is turned 180 degrees. On the server, once the
                // motion's m_82556_() drops below 1.0E-7, the arrow drops its item if f_36705_ is
                // Pickup.ALLOWED and is then removed.
                entity.m_7311_(j);
                this.m_20256_(this.m_20184_().m_82490_(-0.1D));
                this.m_146922_(this.m_146908_() + 180.0F);
                this.f_19859_ += 180.0F;
                if (!this.m_9236_().f_46443_ && this.m_20184_().m_82556_() < 1.0E-7D) {
                    if (this.f_36705_ == Pickup.ALLOWED) {
                        this.m_5552_(this.m_7941_(), 0.1F);
                    }

                    this.m_146870_();
                }
            }
            // Crystal arrows are removed after any hit that gets past the piercing check,
            // including refused and deflected ones.
            if (virtualcavecrystalarrow){
                this.m_146870_();
            }
        }
    }
    /**
     * Returns 1.0 for MerorMetalArrowEntity and the five Meror charging arrow classes, 1.3 for
     * MalignasaurArrowEntity, and 0.6 for all others. The Meror check runs first.
     */
    protected float m_6882_() {
        boolean mer = this instanceof MerorMetalArrowEntity;
        boolean mercharge = this instanceof MerorChargingBowArrowIEntity || this instanceof MerorChargingBowArrowIIEntity || this instanceof MerorChargingBowArrowIIIEntity || this instanceof MerorChargingBowArrowIVEntity || this instanceof MerorChargingBowArrowVEntity;
        boolean mal = this instanceof MalignasaurArrowEntity;
        if (mer || mercharge){
            return 1.0f;
        }
        if (mal){
            return 1.3f;
        }
        return 0.6F;
    }

    public void m_36735_(int knockback) {
        this.knockback = knockback;
    }

    public int m_150123_() {
        return this.knockback;
    }
    /**
     * Replaces the constructor's base value; the next hit uses it.
     */
    public void m_36781_(double damage) {
        this.baseDamage = damage;
    }


    public double m_36789_() {
        return this.baseDamage;
    }
    /**
     * Turns the motion by a random angle from 0 up to 360 degrees and scales it by 0.5. The same
     * angle is added to both m_146908_() and f_19859_ so they stay in step. A spin of 90 turns the
     * vector by PI/2 radians.
     */
    public void deflect() {
        float spin = this.f_19796_.m_188501_() * 360.0F;
        Vec3 deflectedVector = this.m_20184_().m_82524_(spin * (float) (Math.PI / 180.0)).m_82490_(0.5);
        this.m_20256_(deflectedVector);
        this.m_146922_(this.m_146908_() + spin);
        this.f_19859_ += spin;
    }

    /**
     * arrowItem is replaced only when an "Arrow" entry of tag type 10 exists, so data saved
     * without it keeps the constructor's stack.
     */
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        if (compound.m_128425_("Arrow", 10)) {
            this.arrowItem = ItemStack.m_41712_(compound.m_128469_("Arrow"));
        }

    }
    /**
     * Writes arrowItem under "Arrow", the key that m_7378_ reads back.
     */
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128365_("Arrow", this.arrowItem.m_41739_(new CompoundTag()));
    }

}
