/*
 * Handles an arrow projectile hitting an entity. Damage is the arrow's speed times baseDamage,
 * rounded. Some subclasses add a flat bonus against certain mob types, and instanceof checks on
 * the concrete subclass decide damage source, removal and speed factor. Hit entity ids are counted
 * against m_36796_(); the target is damaged, then fire, knockback, owner effects and criteria
 * follow, and a failed hit deflects or bounces the arrow. The carried stack lives in arrowItem,
 * which m_7941_ copies out and the NBT read/write methods store under the "Arrow" key.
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
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundGameEventPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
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
     * Every constructor overwrites this default with its baseDamage argument; m_5790_ multiplies
     * it by the arrow's current speed.
     */
    private double baseDamage = 2.0;
    private int knockback;
    private SoundEvent soundEvent;
    @Nullable
    private IntOpenHashSet piercingIgnoreEntityIds;
    @Nullable
    private List<Entity> piercedAndKilledEntities;
    private ItemStack arrowItem;

    public BaseArrowEntity(EntityType<? extends AbstractArrow> entityType, Level level, ItemStack ammo, double baseDamage) {
        super(entityType, level, ammo);
        // Captured once here and replayed at every successful hit in m_5790_.
        this.soundEvent = this.m_7239_();
        this.arrowItem = new ItemStack(Items.f_42412_);

        // arrowItem ends up holding ammo.m_41777_(), the stack that m_7941_, the drop in the
        // bounce branch and the NBT write all use.
        this.arrowItem = ammo.m_41777_();
        this.baseDamage = baseDamage;
    }


    public BaseArrowEntity(Level level, LivingEntity shooter, ItemStack ammo,  EntityType<? extends AbstractArrow> arrowEntityType, double baseDamage) {
        super(arrowEntityType, shooter, level, ammo);
        this.soundEvent = this.m_7239_();
        this.arrowItem = new ItemStack(Items.f_42412_);


        this.arrowItem = ammo.m_41777_();


        this.baseDamage = baseDamage;
    }

    public BaseArrowEntity(Level level, double x, double y, double z, ItemStack ammo,  EntityType<? extends AbstractArrow> arrowEntityType, double baseDamage) {
        super(arrowEntityType, x, y, z, level, ammo);
        this.soundEvent = this.m_7239_();
        this.arrowItem = new ItemStack(Items.f_42412_);


        this.arrowItem = ammo.m_41777_();



        this.baseDamage = baseDamage;
    }


    protected ItemStack m_7941_() {
        // Hands out arrowItem.m_41777_() rather than the field itself, so callers work on a
        // separate stack.
        return this.arrowItem.m_41777_();
    }


    @Override
    protected void m_5790_(EntityHitResult hitResult) {
        Entity hurted = hitResult.m_82443_();



        // A flat bonus added to the rounded damage, e.g. i = 6 from a MalignasaurArrowEntity
        // against a f_21644_ target gives 6 + 8 = 14.
        float floatModifier = 0.0F;
        boolean floatModifierCheckA = this instanceof MalignasaurArrowEntity;
        if(floatModifierCheckA && hurted instanceof LivingEntity livingHurted) {
            if (livingHurted.m_6336_() == MobType.f_21644_) {
                floatModifier = 8.0F;
            }
        }
        boolean floatModifierCheckB = this instanceof VirtualCaveSpiderSetaeEntity;
        if(floatModifierCheckB && hurted instanceof LivingEntity livingHurted) {
            if (livingHurted.m_6336_() == MobType.f_21642_ && livingHurted.m_6095_() != BravirenVillageEntityType.VIRTUAL_CAVE_SPIDER.get()) {
                floatModifier = 7.0F;
            }
        }


        float f = (float)this.m_20184_().m_82553_();
        double d0 = this.baseDamage;
        // Speed times baseDamage is clamped to the int range before rounding, e.g. speed 3.0 and
        // baseDamage 2.0 give i = 6.
        int i = Mth.m_14165_(Mth.m_14008_(f * d0, 0.0D, 2.147483647E9D));
        boolean meror  = this instanceof MerorMetalArrowEntity;


        // With m_36796_() = 2, the first three hits each add an id. On the fourth hit the set
        // already holds 3 = 2 + 1, so the method returns without damage, and non-Meror arrows also
        // call m_146870_().
        if (this.m_36796_() > 0) {
            if (this.piercingIgnoreEntityIds == null) {
                this.piercingIgnoreEntityIds = new IntOpenHashSet(5);
            }

            if (this.piercedAndKilledEntities == null) {
                this.piercedAndKilledEntities = Lists.newArrayListWithCapacity(5);
            }

            if (this.piercingIgnoreEntityIds.size() >= this.m_36796_() + 1) {
                if(!meror)
                    this.m_146870_();
                return;
            }
            this.piercingIgnoreEntityIds.add(hurted.m_19879_());
        }

        if (this.m_36792_()) {
            // Adds a random bonus below i / 2 + 2 (bound 5 for i = 6); summing as long and capping
            // at Integer.MAX_VALUE keeps a huge i from wrapping negative.
            long j = (long)this.f_19796_.m_188503_(i / 2 + 2);
            i = (int)Math.min(j + i, 2147483647L);
        }

        Entity owner = this.m_19749_();
        DamageSource damagesource;

        boolean checkVirtualCaveSetae  = this instanceof VirtualCaveCrystalArrowEntity;

        // With no owner the arrow stands as both the direct and the causing entity of the damage
        // source.
        if (owner == null) {
            // Crystal arrows use the cooldown-bypassing shot damage type
            if (!checkVirtualCaveSetae) {
                damagesource = this.m_269291_().m_269418_(this, this);
            }
            else {
                damagesource = new DamageSource(
                        this.m_9236_()
                                .m_9598_()
                                .m_175515_(Registries.f_268580_)
                                .m_246971_(BravirenVillageDamageTypes.BYPASSES_COOLDOWN_SHOOT), this, this
                );
            }
        }
        else {
            if (!checkVirtualCaveSetae) {
                damagesource = this.m_269291_().m_269418_(this, owner);
            }
            else {
                damagesource = new DamageSource(
                        this.m_9236_()
                                .m_9598_()
                                .m_175515_(Registries.f_268580_)
                                .m_246971_(BravirenVillageDamageTypes.BYPASSES_COOLDOWN_SHOOT), this, owner
                );
            }
            // Runs before the hurt call, so it happens even if the damage is then refused.
            if (owner instanceof LivingEntity) {
                ((LivingEntity)owner).m_21335_(hurted);
            }
        }

        boolean enderman = hurted.m_6095_() == EntityType.f_20566_;
        // Read before the target may be set burning, so the refused-hit branch can put the old
        // fire value back.
        int remainingFire = hurted.m_20094_();
        // A ResourceLocation without a namespace means the tag is looked up under
        // minecraft:deflects_arrows.
        boolean deflectsArrows = hurted.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("deflects_arrows")));
        if (this.m_6060_() && !enderman && !deflectsArrows) {
            hurted.m_20254_(5);
        }

        // The int damage and the float bonus are summed as a float, so the subclass bonus is not
        // rounded.
        if (hurted.m_6469_(damagesource, i + floatModifier)) {
            // An enderman hit by any arrow other than a VirtualCaveCrystalArrowEntity ends here,
            // with no sound, knockback or removal.
            if (enderman && !checkVirtualCaveSetae) {
                return;
            }

            if (hurted instanceof LivingEntity) {
                LivingEntity livingentity = (LivingEntity)hurted;
                // Runs only server-side and only for arrows whose m_36796_() is not positive.
                if (!this.m_9236_().f_46443_ && this.m_36796_() <= 0) {
                    livingentity.m_21317_(livingentity.m_21234_() + 1);
                }

                if (this.knockback > 0) {
                    // The push follows the horizontal flight direction, scaled by knockback × 0.6
                    // × (1 − attribute). Knockback 2 and attribute 0 give 1.2; an attribute of 1
                    // or more gives a zero vector, which the length check skips.
                    double d1 = Math.max(0.0D, 1.0D - livingentity.m_21133_(Attributes.f_22278_));
                    Vec3 vec3 = this.m_20184_().m_82542_(1.0D, 0.0D, 1.0D).m_82541_().m_82490_((double)this.knockback * 0.6D * d1);
                    if (vec3.m_82556_() > 0.0D) {
                        livingentity.m_5997_(vec3.f_82479_, 0.1D, vec3.f_82481_);
                    }
                }

                if (!this.m_9236_().f_46443_ && owner instanceof LivingEntity) {
                    EnchantmentHelper.m_44823_(livingentity, owner);
                    EnchantmentHelper.m_44896_((LivingEntity)owner, livingentity);
                }

                this.m_7761_(livingentity);
                // The packet goes only to a ServerPlayer owner who hit a different Player, and
                // only while m_20067_() is false.
                if (owner != null && livingentity != owner && livingentity instanceof Player && owner instanceof ServerPlayer && !this.m_20067_()) {
                    ((ServerPlayer)owner).f_8906_.m_141995_(new ClientboundGameEventPacket(ClientboundGameEventPacket.f_132159_, 0.0F));
                }

                // The list exists only once the m_36796_() branch has run, so kills are gathered
                // only then.
                if (!hurted.m_6084_() && this.piercedAndKilledEntities != null) {
                    this.piercedAndKilledEntities.add(livingentity);
                }

                if (!this.m_9236_().f_46443_ && owner instanceof ServerPlayer) {
                    ServerPlayer serverplayer = (ServerPlayer)owner;
                    // Reports the gathered list when there is one; otherwise it reports the single
                    // target, and only if that target is left with m_6084_() false.
                    if (this.piercedAndKilledEntities != null && this.m_36795_()) {
                        CriteriaTriggers.f_10556_.m_46871_(serverplayer, this.piercedAndKilledEntities);
                    } else if (!hurted.m_6084_() && this.m_36795_()) {
                        CriteriaTriggers.f_10556_.m_46871_(serverplayer, Arrays.asList(hurted));
                    }
                }
            }

            // Pitch is 1.2 / (r × 0.2 + 0.9), e.g. r = 0.5 gives 1.2 / 1.0 = 1.2.
            this.m_5496_(this.soundEvent, 1.0F, 1.2F / (this.f_19796_.m_188501_() * 0.2F + 0.9F));
            // MerorMetalArrowEntity stays after a hit even without m_36796_(), while
            // VirtualCaveCrystalArrowEntity is always removed.
            if ((this.m_36796_() <= 0 && !meror) || checkVirtualCaveSetae) {
                this.m_146870_();
            }


        }
        else if (deflectsArrows) {
            // Reached only when the hurt call returned false and the target type carries the
            // deflects_arrows tag.
            this.m_305997_();
        }
        else {
            hurted.m_7311_(remainingFire);
            // The refused hit reverses the velocity at a tenth of its size and turns the yaw and
            // f_19859_ by 180 degrees, so the arrow rebounds.
            this.m_20256_(this.m_20184_().m_82490_(-0.1D));
            this.m_146922_(this.m_146908_() + 180.0F);
            this.f_19859_ += 180.0F;
            // Server-side, once squared speed is below 1.0E-7, the arrow drops a copy of its stack
            // if pickup is ALLOWED and then calls m_146870_().
            if (!this.m_9236_().f_46443_ && this.m_20184_().m_82556_() < 1.0E-7D) {
                if (this.f_36705_ == AbstractArrow.Pickup.ALLOWED) {
                    this.m_5552_(this.m_7941_(), 0.1F);
                }

                this.m_146870_();
            }
        }


        // This removal runs after every branch, so crystal arrows also vanish after a deflection
        // or bounce.
        if(checkVirtualCaveSetae) {
            this.m_146870_();
        }


    }

    @Override
    public void m_36735_(int knockback){
        // Stored in this class's own field, which m_5790_ reads for the push strength.
        this.knockback = knockback;
    }

    public int m_150123_() {
        return this.knockback;
    }

    @Override
    public void m_36781_(double damage) {
        // Base damage is kept in this class's field, so m_5790_ uses the value set here or by the
        // constructor.
        this.baseDamage = damage;
    }

    @Override
    public double m_36789_() {
        return this.baseDamage;
    }



    public void m_305997_() {
        // Draws one random angle in degrees and turns the velocity by it (converted to radians) at
        // half speed, then turns yaw and f_19859_ by the same angle. With f = 90 the rotation is
        // π/2 and the speed halves.
        float f = this.f_19796_.m_188501_() * 360.0F;
        this.m_20256_(this.m_20184_().m_82524_(f * ((float)Math.PI / 180F)).m_82490_(0.5D));
        this.m_146922_(this.m_146908_() + f);
        this.f_19859_ += f;}


    @Override
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        // Only a compound tag (type 10) under "Arrow" replaces the stack; otherwise the
        // constructor's stack is kept.
        if (compoundTag.m_128425_("Arrow", 10)) {
            this.arrowItem = ItemStack.m_41712_(compoundTag.m_128469_("Arrow"));}

    }





    @Override
    public void m_7380_(CompoundTag nbt) {
        super.m_7380_(nbt);
        // Written under the same "Arrow" key that m_7378_ reads back.
        nbt.m_128365_("Arrow", this.arrowItem.m_41739_(new CompoundTag()));
    }

    protected float m_6882_() {
        // MerorMetalArrowEntity and the five MerorChargingBowArrow classes return 1.0 and
        // MalignasaurArrowEntity returns 1.3; any other arrow gets 0.6.
        boolean checkMetal = this instanceof MerorMetalArrowEntity;
        boolean merorCheck = this instanceof MerorChargingBowArrowIEntity || this instanceof MerorChargingBowArrowIIEntity ||
                this instanceof MerorChargingBowArrowIIIEntity || this instanceof MerorChargingBowArrowIVEntity ||
                this instanceof MerorChargingBowArrowVEntity;
        boolean malignasaurCheck = this instanceof MalignasaurArrowEntity;


        if(checkMetal || merorCheck){
            return 1.0F;
        }
        else if(malignasaurCheck){
            return 1.3F;
        }
        else {
            return 0.6F;
        }
    }
}
