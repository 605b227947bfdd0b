/*
 * A fish entity built on BaseBenthicFishEntity with its own bucket, sounds and attributes, plus
 * one synced integer, COLOR, that is chosen from the biome at the spawn position. COLOR defaults
 * to 1, is saved and loaded under the tag key Color, and is left unchanged for CONVERSION and
 * BREEDING spawns.
 */
package com.braviren.jerotesvillage.entity.Animal.Fish.BenthicFish;

import com.braviren.jerotesvillage.init.BravirenVillageBiomes;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class LakeLoachEntity extends BaseBenthicFishEntity {

    /**
     * Single integer key with a default of 1. m_6518_ only ever sets 1 to 4, but setColor accepts
     * any int, including values read from a tag.
     */
    private static final EntityDataAccessor<Integer> COLOR = SynchedEntityData.m_135353_(LakeLoachEntity.class, EntityDataSerializers.f_135028_);

    public LakeLoachEntity(EntityType<? extends LakeLoachEntity> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Replaces the parent's m_6031_ with a fixed 5, the same value GreyscaleEntity uses.
     */
    @Override
    public int m_6031_() {
        return 5;
    }

    @Override
    public ItemStack m_28282_() {
        return new ItemStack(BravirenVillageItems.LAKE_LOACH_BUCKET.get());
    }

    @Override
    protected SoundEvent m_7515_() {
        return BravirenVillageSounds.LAKE_LOACH_AMBIENT;
    }

    @Override
    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.LAKE_LOACH_DEATH;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource damageSource) {
        return BravirenVillageSounds.LAKE_LOACH_HURT;
    }

    @Override
    protected SoundEvent m_5699_() {
        return BravirenVillageSounds.LAKE_LOACH_FLOP;
    }

    @Override
    protected SoundEvent m_5501_() {
        return BravirenVillageSounds.LAKE_LOACH_SWIM;
    }

    /**
     * The same builder as the other fish classes, except that the middle attribute is 8 here.
     */
    public static AttributeSupplier.Builder m_27495_() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.7);
        builder = builder.m_22268_(Attributes.f_22276_, 8);
        builder = builder.m_22268_(Attributes.f_22277_, 16);
        return builder;
    }

    public void setColor(int color) {
        this.m_20088_().m_135381_(COLOR, color);
    }

    public int getColor() {
        return this.m_20088_().m_135370_(COLOR);
    }

    /**
     * Stores COLOR under Color after the parent's data; m_7378_ reads the same key back through
     * setColor.
     */
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128405_("Color", this.getColor());
    }

    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        this.setColor(compoundTag.m_128451_("Color"));
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(COLOR, 1);
    }

    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor serverLevelAccessor, DifficultyInstance difficultyInstance, MobSpawnType mobSpawnType, @Nullable SpawnGroupData spawnGroupData, @Nullable CompoundTag compoundTag) {
        // Conversion and breeding spawns keep the existing colour. Every other spawn type picks it
        // from the biome.
        if (mobSpawnType == MobSpawnType.CONVERSION || mobSpawnType == MobSpawnType.BREEDING) {

        } else {
            // The biome at m_20183_() is looked up again for each test, and the first match wins.
            // VIRTUAL_CAVE or BRIGHT_GRASSLAND give 2, HARMONIOUS_WONDERLAND gives 3,
            // WILDERNESS_WOODLAND gives 4 and any other biome gives 1. For example, a natural
            // spawn in WILDERNESS_WOODLAND fails the first two tests and gets 4.
            if (serverLevelAccessor.m_204166_(this.m_20183_()).m_203565_(BravirenVillageBiomes.VIRTUAL_CAVE) || serverLevelAccessor.m_204166_(this.m_20183_()).m_203565_(BravirenVillageBiomes.BRIGHT_GRASSLAND)) {
                this.setColor(2);
            } else if (serverLevelAccessor.m_204166_(this.m_20183_()).m_203565_(BravirenVillageBiomes.HARMONIOUS_WONDERLAND)) {
                this.setColor(3);
            } else if (serverLevelAccessor.m_204166_(this.m_20183_()).m_203565_(BravirenVillageBiomes.WILDERNESS_WOODLAND)) {
                this.setColor(4);
            } else {
                this.setColor(1);
            }
        }

        // The parent's m_6518_ runs after COLOR is settled for every spawn type, and its result is
        // returned unchanged.
        return super.m_6518_(serverLevelAccessor, difficultyInstance, mobSpawnType, spawnGroupData, compoundTag);
    }
}
