/*
 * Defines a slow land animal that poisons living entities touching it for a while after it takes
 * damage. A hit (other than the two ignored damage types) sets poisonTick to 160 and broadcasts
 * event 11, whose handler sets the same value on the receiving side, and m_8107_ counts it down.
 * While poisonTick is above zero, m_7324_ applies a poison whose type depends on difficulty.
 * CatchEntity pickup stores Age and PoisonTick in the item, and the synced FROM_CATCH flag stops
 * despawning. The slug itself rejects both poisons it applies.
 */
package com.braviren.jerotesvillage.entity.Animal;

import com.braviren.braviren.entity.CatchEntity;
import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageMobEffects;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class BrownVenomousSlugEntity extends Animal implements BravirenVillageEntity, CatchEntity {

    /**
     * Synced flag, false by default via m_8097_, marking a slug released from a caught item.
     */
    private static final EntityDataAccessor<Boolean> FROM_CATCH = SynchedEntityData.m_135353_(BrownVenomousSlugEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Remaining ticks of the poisonous state; 0 means contact does nothing.
     */
    private int poisonTick;

    public BrownVenomousSlugEntity(EntityType<BrownVenomousSlugEntity> entity, Level world) {
        super(entity, world);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new PanicGoal(this, 1.0));
        this.f_21345_.m_25352_(2, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
    }

    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder attributeSupplier = Mob.m_21552_();
        // A f_22279_ of 0.06 makes it very slow; the other values are 3.0, 1.0 and 12.0.
        attributeSupplier = attributeSupplier.m_22268_(Attributes.f_22279_, 0.06D);
        attributeSupplier = attributeSupplier.m_22268_(Attributes.f_22276_, 3.0D);
        attributeSupplier = attributeSupplier.m_22268_(Attributes.f_22281_, 1.0D);
        attributeSupplier = attributeSupplier.m_22268_(Attributes.f_22277_, 12.0D);
        return attributeSupplier;
    }

    @Override
    protected void m_7324_(Entity entity) {
        if(entity instanceof LivingEntity livingEntity) {
            // Contact only poisons while poisonTick is positive and the m_7307_, m_6779_ and
            // m_6549_ checks pass.
            if(getPoisonTick() > 0 && !livingEntity.m_7307_(entity) && this.m_6779_(livingEntity) && this.m_6549_(livingEntity.m_6095_())) {
                // On HARD the mod's WILDERNESS_GIANT_POISON is used; on EASY and NORMAL the
                // vanilla f_19614_ effect is used instead; PEACEFUL gives nothing. Both last 140
                // ticks at amplifier 1.
                if (m_9236_().m_46791_() == Difficulty.HARD) {
                    // The effect is added only when the touched entity's level has f_46443_ false.
                    if (!livingEntity.m_9236_().f_46443_) {
                        livingEntity.m_7292_(new MobEffectInstance(BravirenVillageMobEffects.WILDERNESS_GIANT_POISON.get(), 140, 1));
                    }

                } else if (m_9236_().m_46791_() != Difficulty.PEACEFUL) {
                    if (!livingEntity.m_9236_().f_46443_) {
                        livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 140, 1));
                    }

                }
            }

        }
        // Normal push handling runs whether or not poison was applied.
        super.m_7324_(entity);
    }

    @Override
    public ItemStack getCatchItemStack() {
        return new ItemStack(BravirenVillageItems.CAPTURED_BROWN_VENOMOUS_SLUG.get());
    }

    @Override
    public SoundEvent getPickupSound() {
        return BravirenVillageSounds.BROWN_VENOMOUS_SLUG_AMBIENT;
    }


    public boolean m_8023_() {
        // A slug from a caught item always counts here, on top of the parent result.
        return super.m_8023_() || this.fromCatch();
    }

    public boolean m_6785_(double distance) {
        // Caught or m_8077_ slugs return false, whatever the distance.
        return !this.fromCatch() && !this.m_8077_() && super.m_6785_(distance);
    }

    public int getPoisonTick() {
        return poisonTick;
    }

    @Override
    public boolean fromCatch() {
        return this.f_19804_.m_135370_(FROM_CATCH);
    }

    @Override
    public void setFromCatch(boolean fromCatch) {
        this.f_19804_.m_135381_(FROM_CATCH, fromCatch);
    }

    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128379_("FromCatch", this.fromCatch());
        tag.m_128405_("PoisonTick", this.poisonTick);
    }

    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.setFromCatch(tag.m_128471_("FromCatch"));
        // PoisonTick is read only when present, so older data keeps the current value, which is 0
        // for a new entity.
        if (tag.m_128441_("PoisonTick")) {
            this.poisonTick = tag.m_128451_("PoisonTick");
        }
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(FROM_CATCH, false);
    }

    @Override
    public void saveToCatchTag(ItemStack itemStack) {
        // Adds Age and PoisonTick after the CatchEntity defaults, so a slug caught while poisonous
        // stays poisonous when released.
        CatchEntity.saveDefaultDataToCatchTag(this, itemStack);
        CompoundTag compoundtag = itemStack.m_41784_();
        compoundtag.m_128405_("Age", this.m_146764_());
        compoundtag.m_128405_("PoisonTick", this.poisonTick);
    }

    @Override
    public void loadFromCatchTag(CompoundTag tag) {
        CatchEntity.loadDefaultDataFromCatchTag(this, tag);
        if (tag.m_128441_("Age")) {
            this.m_146762_(tag.m_128451_("Age"));
        }
        if (tag.m_128441_("PoisonTick")) {
            this.poisonTick = tag.m_128451_("PoisonTick");
        }
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        // Catching takes priority; without a catch result, normal interaction runs.
        return CatchEntity.catchMobPickup(player, hand, this).orElse(super.m_6071_(player, hand));
    }

    public void m_8107_() {
        super.m_8107_();
        // Stops at 0; after a hit it stays poisonous for 160 calls.
        if(poisonTick > 0) {
            poisonTick--;
        }
    }

    public boolean m_6469_(DamageSource damageSource, float damage) {
        // These two damage types are refused outright: the method returns false and the poison
        // timer is left alone.
        if(damageSource.m_276093_(DamageTypes.f_268585_)) return false;
        if(damageSource.m_276093_(DamageTypes.f_268469_)) return false;
        // Every accepted hit resets the timer to a full 160, even if it was still running.
        poisonTick = 160;
        // Event 11 lets the receiving side set the same timer in m_7822_.
        this.m_9236_().m_7605_(this, (byte)11);
        return super.m_6469_(damageSource, damage);
    }

    public void m_7822_(byte id) {
        // Mirrors the 160-tick reset from m_6469_; every other id goes to the parent.
        if(id == 11) {
            poisonTick = 160;
        } else {
            super.m_7822_(id);
        }

    }

    public boolean m_7301_(MobEffectInstance effectInstance) {
        // Rejects both poisons that m_7324_ can apply, so contact with other slugs does not affect
        // it.
        if(effectInstance.m_19544_() == BravirenVillageMobEffects.WILDERNESS_GIANT_POISON.get()) {
            return false;
        } else if(effectInstance.m_19544_() == MobEffects.f_19614_) {
            return false;
        } else {
            return super.m_7301_(effectInstance);
        }
    }

    protected void m_7355_(BlockPos blockPos, BlockState blockState) {
        // Each step plays the ambient sound quietly, at 0.15F and 0.5F.
        this.m_5496_(BravirenVillageSounds.BROWN_VENOMOUS_SLUG_AMBIENT, 0.15F, 0.5F);
    }

    protected SoundEvent m_7515_() {
        // Ambient, hurt and death all use the same sound event.
        return BravirenVillageSounds.BROWN_VENOMOUS_SLUG_AMBIENT;
    }

    protected SoundEvent m_7975_(DamageSource damageSource) {
        return BravirenVillageSounds.BROWN_VENOMOUS_SLUG_AMBIENT;
    }

    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.BROWN_VENOMOUS_SLUG_AMBIENT;
    }

    protected float m_6121_() {
        // Returns 0.05F, far below BenthictEntity's 0.4F.
        return 0.05F;
    }

    @Nullable
    public BrownVenomousSlugEntity getBreedOffspring(ServerLevel serverLevel, AgeableMob ageableMob) {
        // Creates a fresh BROWN_VENOMOUS_SLUG in the given level; the partner is not used.
        return (BrownVenomousSlugEntity) BravirenVillageEntityType.BROWN_VENOMOUS_SLUG.get().m_20615_(serverLevel);
    }

    @Nullable
    public AgeableMob m_142606_(ServerLevel serverLevel, AgeableMob ageableMob) {
        return this.getBreedOffspring(serverLevel, ageableMob);
    }

}
