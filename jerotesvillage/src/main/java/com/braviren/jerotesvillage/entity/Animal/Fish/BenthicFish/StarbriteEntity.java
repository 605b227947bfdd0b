/*
 * The plainest fish here: a BaseBenthicFishEntity subclass with no synced data, save keys or spawn
 * logic of its own. It adds only a fixed bucket item, five sound constants and a static attribute
 * builder, and everything else comes from the parent class.
 */
package com.braviren.jerotesvillage.entity.Animal.Fish.BenthicFish;

import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class StarbriteEntity extends BaseBenthicFishEntity {

    public StarbriteEntity(EntityType<? extends StarbriteEntity> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    public ItemStack m_28282_() {
        // Each call returns a new stack of STARBRITE_BUCKET.
        return new ItemStack(BravirenVillageItems.STARBRITE_BUCKET.get());
    }

    @Override
    protected SoundEvent m_7515_() {
        return BravirenVillageSounds.STARBRITE_AMBIENT;
    }

    @Override
    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.STARBRITE_DEATH;
    }

    /**
     * The damage source is ignored, so every kind of hit plays STARBRITE_HURT.
     */
    @Override
    protected SoundEvent m_7975_(DamageSource damageSource) {
        return BravirenVillageSounds.STARBRITE_HURT;
    }

    @Override
    protected SoundEvent m_5699_() {
        return BravirenVillageSounds.STARBRITE_FLOP;
    }

    @Override
    protected SoundEvent m_5501_() {
        return BravirenVillageSounds.STARBRITE_SWIM;
    }

    /**
     * Matches the other fish builders except for the middle attribute. At 3 it is the lowest of
     * the four classes, against 6 for JewelroamerEntity and GreyscaleEntity and 8 for
     * LakeLoachEntity.
     */
    public static AttributeSupplier.Builder m_27495_() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.7);
        builder = builder.m_22268_(Attributes.f_22276_, 3);
        builder = builder.m_22268_(Attributes.f_22277_, 16);
        return builder;
    }
}
