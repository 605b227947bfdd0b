/*
 * A plain bottom-dwelling fish that gives its bucket item and its own sound set, and registers
 * movement speed 0.7 with a lower second attribute (3) than its siblings.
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

public class FlowminnowEntity extends BaseBenthicFishEntity {
    public FlowminnowEntity(EntityType<? extends FlowminnowEntity> entityType, Level level) {
        super(entityType, level);
    }

    public ItemStack m_28282_() {
        return new ItemStack(BravirenVillageItems.FLOWMINNOW_BUCKET.get());
    }

    @Override
    protected SoundEvent m_7515_() {
        return BravirenVillageSounds.FLOWMINNOW_AMBIENT;
    }

    @Override
    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.FLOWMINNOW_DEATH;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource damageSource) {
        return BravirenVillageSounds.FLOWMINNOW_HURT;
    }

    @Override
    protected SoundEvent m_5699_() {
        return BravirenVillageSounds.FLOWMINNOW_FLOP;
    }

    @Override
    protected SoundEvent m_5501_() {
        return BravirenVillageSounds.FLOWMINNOW_SWIM;
    }

    public static AttributeSupplier.Builder m_27495_() {
        AttributeSupplier.Builder attributes = Mob.m_21552_();
        attributes = attributes.m_22268_(Attributes.f_22279_, 0.7D);
        // The int 3 widens to a double here; the carp and the bass use 6.0 in this slot.
        attributes = attributes.m_22268_(Attributes.f_22276_, 3);
        attributes = attributes.m_22268_(Attributes.f_22277_, 16.0D);
        return attributes;
    }
}
