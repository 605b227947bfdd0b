/*
 * Defines the Lake Loach fish on BaseBenthicFishEntity with one extra int, a color variant kept in
 * synched data. The variant defaults to 1, is chosen in m_6518_ from the biome at the fish's
 * position unless it spawns by conversion or breeding, and is written to and read from a
 * CompoundTag under the key "Color". Bucket item, sounds and attributes follow the same pattern as
 * the other benthic fish, and m_6031_ is overridden with a fixed value.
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

public class LakeLoachEntity extends BaseBenthicFishEntity{
    private static final EntityDataAccessor<Integer> COLOR = SynchedEntityData.m_135353_(LakeLoachEntity.class, EntityDataSerializers.f_135028_);
    public LakeLoachEntity(EntityType<? extends LakeLoachEntity> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Returns a constant 5 instead of the base result; neither of the other two species here
     * overrides it.
     */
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
     * f_22276_ is 8.0 here, the highest of the three species; the other three values match theirs.
     */
    public static AttributeSupplier.Builder m_27495_() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.7d);
        builder = builder.m_22268_(Attributes.f_22276_, 8.0d);
        builder = builder.m_22268_(Attributes.f_22281_, 1.0d);
        builder = builder.m_22268_(Attributes.f_22277_, 16.0d);
        return builder;
    }

    public void setColor(int i) {
        this.m_20088_().m_135381_(COLOR, i);
    }
    public int getColor() {
        return this.m_20088_().m_135370_(COLOR);
    }
    @Override
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128405_("Color", this.getColor());
    }

    @Override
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
        // Only spawn types other than CONVERSION and BREEDING pick a variant; the others keep the
        // current value.
        if(mobSpawnType != MobSpawnType.CONVERSION && mobSpawnType != MobSpawnType.BREEDING) {
            // Each branch repeats the lookup at m_20183_() and tests one biome key with m_203565_,
            // and the first match wins. Example: VIRTUAL_CAVE or BRIGHT_GRASSLAND give 2,
            // HARMONIOUS_WONDERLAND gives 3, WILDERNESS_WOODLAND gives 4, and any other biome
            // falls through to 1.
            if (serverLevelAccessor.m_204166_(this.m_20183_()).m_203565_(BravirenVillageBiomes.VIRTUAL_CAVE) || serverLevelAccessor.m_204166_(this.m_20183_()).m_203565_(BravirenVillageBiomes.BRIGHT_GRASSLAND)){
                this.setColor(2);
            } else {
                if(serverLevelAccessor.m_204166_(this.m_20183_()).m_203565_(BravirenVillageBiomes.HARMONIOUS_WONDERLAND)){
                    this.setColor(3);
                }
                else if (serverLevelAccessor.m_204166_(this.m_20183_()).m_203565_(BravirenVillageBiomes.WILDERNESS_WOODLAND)){
                    this.setColor(4);
                }
                else {
                    this.setColor(1);
                }
            }
        }
        // super runs for every spawn type, after the color is set, and its result is passed back
        // unchanged.
        return super.m_6518_(serverLevelAccessor, difficultyInstance, mobSpawnType, spawnGroupData, compoundTag);
    }
}
