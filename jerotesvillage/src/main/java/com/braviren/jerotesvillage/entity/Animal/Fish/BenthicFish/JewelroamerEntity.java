/*
 * Defines the Jewelroamer fish, which adds three int values to BaseBenthicFishEntity: a base
 * color, an added color and a type. The values live in the entity's synched data, get a default of
 * 1 in m_8097_, are drawn at random in m_6518_ for most spawn types, and are written to and read
 * from a CompoundTag under fixed keys in m_7380_ and m_7378_. Getters and setters go straight to
 * the synched data, so every one of these paths sees the same state. Bucket item, sounds and
 * attributes follow the same pattern as the other benthic fish.
 */
package com.braviren.jerotesvillage.entity.Animal.Fish.BenthicFish;

import com.braviren.braviren.util.Main;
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

public class JewelroamerEntity extends BaseBenthicFishEntity {
    /**
     * Each key is created once per class with the int serializer f_135028_ and gets its default of
     * 1 in m_8097_.
     */
    private static final EntityDataAccessor<Integer> BASE_COLOR = SynchedEntityData.m_135353_(JewelroamerEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> ADD_COLOR = SynchedEntityData.m_135353_(JewelroamerEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> FISH_TYPE = SynchedEntityData.m_135353_(JewelroamerEntity.class, EntityDataSerializers.f_135028_);

    public JewelroamerEntity(EntityType<? extends JewelroamerEntity> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    public ItemStack m_28282_() {
        return new ItemStack(BravirenVillageItems.JEWELROAMER_BUCKET.get());
    }

    @Override
    protected SoundEvent m_7515_() {
        return BravirenVillageSounds.JEWELROAMER_AMBIENT;
    }
    @Override
    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.JEWELROAMER_DEATH;
    }
    @Override
    protected SoundEvent m_7975_(DamageSource damageSource) {
        return BravirenVillageSounds.JEWELROAMER_HURT;
    }
    @Override
    protected SoundEvent m_5699_() {
        return BravirenVillageSounds.JEWELROAMER_FLOP;
    }
    @Override
    protected SoundEvent m_5501_() {
        return BravirenVillageSounds.JEWELROAMER_SWIM;
    }
    /**
     * Same four attributes as the other species; the f_22276_ value is 6.0 here.
     */
    public static AttributeSupplier.Builder m_27495_() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.7d);
        builder = builder.m_22268_(Attributes.f_22276_, 6.0d);
        builder = builder.m_22268_(Attributes.f_22281_, 1.0d);
        builder = builder.m_22268_(Attributes.f_22277_, 16.0d);
        return builder;
    }
    
    public void setBaseColor(int i) {
        this.m_20088_().m_135381_(BASE_COLOR, i);
    }
    public int getBaseColor() {
        return this.m_20088_().m_135370_(BASE_COLOR);
    }
    public void setAddColor(int i) {
        this.m_20088_().m_135381_(ADD_COLOR, i);
    }
    public int getAddColor() {
        return this.m_20088_().m_135370_(ADD_COLOR);
    }
    /**
     * Writes FISH_TYPE, the same value getFishType reads, despite the different method name.
     */
    public void setColorType(int i) {
        this.m_20088_().m_135381_(FISH_TYPE, i);
    }
    public int getFishType() {
        return 	this.m_20088_().m_135370_(FISH_TYPE);
    }

    @Override
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128405_("BaseColor", this.getBaseColor());
        compoundTag.m_128405_("AddColor", this.getAddColor());
        compoundTag.m_128405_("FishType", this.getFishType());
    }

    @Override
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        this.setBaseColor(compoundTag.m_128451_("BaseColor"));
        this.setAddColor(compoundTag.m_128451_("AddColor"));
        this.setColorType(compoundTag.m_128451_("FishType"));
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(BASE_COLOR, 1);
        this.m_20088_().m_135372_(ADD_COLOR, 1);
        this.m_20088_().m_135372_(FISH_TYPE, 1);
    }

    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor serverLevelAccessor, DifficultyInstance difficultyInstance, MobSpawnType mobSpawnType, @Nullable SpawnGroupData spawnGroupData, @Nullable CompoundTag compoundTag) {
        // Only spawn types other than CONVERSION and BREEDING draw new values; those two keep what
        // the fish already has, such as 1, 1, 1 from m_8097_ or values set before this call.
        if(mobSpawnType != MobSpawnType.CONVERSION && mobSpawnType != MobSpawnType.BREEDING) {
            // Both colors use bounds 0 and 16777215 and the type uses 0 and 7, each from a
            // separate Main.randomReach call with serverLevelAccessor.m_213780_(), so the three
            // values are drawn independently.
            this.setBaseColor(Main.randomReach(serverLevelAccessor.m_213780_(), 0, 16777215));
            this.setAddColor(Main.randomReach(serverLevelAccessor.m_213780_(), 0, 16777215));
            this.setColorType(Main.randomReach(serverLevelAccessor.m_213780_(), 0,7));
        }
        // super runs for every spawn type, after any values are drawn, and its result is returned
        // unchanged.
        return super.m_6518_(serverLevelAccessor, difficultyInstance, mobSpawnType, spawnGroupData, compoundTag);
    }
}
