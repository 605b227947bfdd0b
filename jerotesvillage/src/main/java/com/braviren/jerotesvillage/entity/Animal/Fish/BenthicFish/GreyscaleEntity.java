/*
 * A fish entity built on BaseBenthicFishEntity with one synced integer, SIZE, that is rolled at
 * spawn, saved under Size and stamped onto dropped GREYSCALE items as FishSize. setSize floors
 * every write at 1, so spawn rolls, loaded tags and direct calls all share that floor, while
 * m_8097_ registers a default of 5. The drop override m_5552_ builds the item entity itself. It
 * attaches the size before handing the item to a drop-capture list or adding it to the level.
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
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class GreyscaleEntity extends BaseBenthicFishEntity {

    /**
     * Integer key for the fish's size. setSize is the only path here that enforces the floor of 1.
     */
    private static final EntityDataAccessor<Integer> SIZE = SynchedEntityData.m_135353_(GreyscaleEntity.class, EntityDataSerializers.f_135028_);

    public GreyscaleEntity(EntityType<? extends GreyscaleEntity> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    public int m_6031_() {
        return 5;
    }

    @Override
    public ItemStack m_28282_() {
        return new ItemStack(BravirenVillageItems.GREYSCALE_BUCKET.get());
    }

    @Override
    protected SoundEvent m_7515_() {
        return BravirenVillageSounds.GREYSCALE_AMBIENT;
    }

    @Override
    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.GREYSCALE_DEATH;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource damageSource) {
        return BravirenVillageSounds.GREYSCALE_HURT;
    }

    @Override
    protected SoundEvent m_5699_() {
        return BravirenVillageSounds.GREYSCALE_FLOP;
    }

    @Override
    protected SoundEvent m_5501_() {
        return BravirenVillageSounds.GREYSCALE_SWIM;
    }

    public static AttributeSupplier.Builder m_27495_() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.7);
        builder = builder.m_22268_(Attributes.f_22276_, 6);
        builder = builder.m_22268_(Attributes.f_22277_, 16);
        return builder;
    }

    public void setSize(int size) {
        // Math.max turns 0 or any negative size into 1. For example, setSize(-4) stores 1, and a
        // loaded tag value passes through the same floor.
        this.m_20088_().m_135381_(SIZE, Math.max(1, size));
    }

    public int getSize() {
        return this.m_20088_().m_135370_(SIZE);
    }

    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128405_("Size", this.getSize());
    }

    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        this.setSize(compoundTag.m_128451_("Size"));
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // This default of 5 holds until m_6518_ or m_7378_ sets a size, and because it is defined
        // directly it skips setSize's floor.
        this.m_20088_().m_135372_(SIZE, 5);
    }

    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor serverLevelAccessor, DifficultyInstance difficultyInstance, MobSpawnType mobSpawnType, @Nullable SpawnGroupData spawnGroupData, @Nullable CompoundTag compoundTag) {
        if (mobSpawnType == MobSpawnType.CONVERSION || mobSpawnType == MobSpawnType.BREEDING) {

        } else {
            // Each test draws a fresh value, so a later branch is reached only after every earlier
            // draw fails. With uniform draws over 0 to 1, the branches take about 40% (size 4 to
            // 6), 24% (7 to 8), 14.4% (9 to 10) and 4.3% (11 to 12). The remaining 17.3% fall
            // through to size 3.
            if (serverLevelAccessor.m_213780_().m_188501_() > 0.6F) {
                this.setSize(Main.randomReach(serverLevelAccessor.m_213780_(), 4, 6));
            } else if (serverLevelAccessor.m_213780_().m_188501_() > 0.6F) {
                this.setSize(Main.randomReach(serverLevelAccessor.m_213780_(), 7, 8));
            } else if (serverLevelAccessor.m_213780_().m_188501_() > 0.6F) {
                this.setSize(Main.randomReach(serverLevelAccessor.m_213780_(), 9, 10));
            } else if (serverLevelAccessor.m_213780_().m_188501_() > 0.8F) {
                this.setSize(Main.randomReach(serverLevelAccessor.m_213780_(), 11, 12));
            } else {
                // The fallback of 3 sits below the lowest rolled size of 4, so it is the smallest
                // size a fresh spawn can get.
                this.setSize(3);
            }
        }

        return super.m_6518_(serverLevelAccessor, difficultyInstance, mobSpawnType, spawnGroupData, compoundTag);
    }

    @Nullable
    @Override
    public ItemEntity m_5552_(ItemStack itemStack, float v) {
        // An empty stack, or a level whose f_46443_ flag is set, produces no entity, and the
        // method returns null.
        if (itemStack.m_41619_()) {
            return null;
        } else if (this.m_9236_().f_46443_) {
            return null;
        } else {
            // The item appears at the fish's x and z, with y raised by v.
            ItemEntity itemEntity = new ItemEntity(this.m_9236_(), this.m_20185_(), this.m_20186_() + (double)v, this.m_20189_(), itemStack);
            itemEntity.m_32060_();

            // Only the GREYSCALE item gets FishSize; other drops pass through untouched. The tag
            // starts from the stack's m_41783_().m_6426_() when one exists, or from a new
            // CompoundTag, then FishSize is written, the tag set back, and the stack placed on the
            // entity again.
            if (itemEntity.m_32055_().m_41720_() == BravirenVillageItems.GREYSCALE.get()) {
                ItemStack fishStack = itemEntity.m_32055_();
                CompoundTag fishTag;
                if (fishStack.m_41782_()) {
                    fishTag = fishStack.m_41783_().m_6426_();
                } else {
                    fishTag = new CompoundTag();
                }
                fishTag.m_128405_("FishSize", this.getSize());
                fishStack.m_41751_(fishTag);
                itemEntity.m_32045_(fishStack);
            }

            // While a drop-capture list is active, the entity goes into that list instead of the
            // level, so the holder of the list decides whether it spawns. Either way the same
            // entity is returned.
            if (this.captureDrops() != null) {
                this.captureDrops().add(itemEntity);
            } else {
                this.m_9236_().m_7967_(itemEntity);
            }

            return itemEntity;
        }
    }
}
