/*
 * A fish entity built on BaseBenthicFishEntity with its own bucket item, five sound constants and
 * a static attribute builder. It carries three integers in the entity's synced data: BASE_COLOR,
 * ADD_COLOR and FISH_TYPE. All three are registered with a default of 1 in m_8097_. They are
 * randomized in m_6518_ for every spawn type except CONVERSION and BREEDING, and saved and loaded
 * under the tag keys BaseColor, AddColor and FishType. The setter for FISH_TYPE is named
 * setColorType, while its getter is getFishType.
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
     * Three integer keys registered against this class. Each gets its default in m_8097_ and is
     * read or written only through the getters and setters below.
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


    /**
     * The five overrides below each return a fixed sound constant. m_7975_ ignores the damage
     * source, so every kind of hit plays the same hurt sound.
     */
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
     * Starts from Mob.m_21552_ and sets three attributes to 0.7, 6 and 16. Compared with
     * LakeLoachEntity and StarbriteEntity, only the middle value differs: 8 and 3 there.
     */
    public static AttributeSupplier.Builder m_27495_() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.7);
        builder = builder.m_22268_(Attributes.f_22276_, 6);
        builder = builder.m_22268_(Attributes.f_22277_, 16);
        return builder;
    }

    public void setBaseColor(int color) {
        this.m_20088_().m_135381_(BASE_COLOR, color);
    }

    public int getBaseColor() {
        return this.m_20088_().m_135370_(BASE_COLOR);
    }

    public void setAddColor(int color) {
        this.m_20088_().m_135381_(ADD_COLOR, color);
    }

    public int getAddColor() {
        return this.m_20088_().m_135370_(ADD_COLOR);
    }

    /**
     * Despite its name, this writes FISH_TYPE; getFishType is its matching getter.
     */
    public void setColorType(int fishType) {
        this.m_20088_().m_135381_(FISH_TYPE, fishType);
    }

    public int getFishType() {
        return this.m_20088_().m_135370_(FISH_TYPE);
    }

    /**
     * Appends the three synced values after the parent's data. m_7378_ must read these exact keys
     * back, so a rename has to change both methods.
     */
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128405_("BaseColor", this.getBaseColor());
        compoundTag.m_128405_("AddColor", this.getAddColor());
        compoundTag.m_128405_("FishType", this.getFishType());
    }

    /**
     * Routes loaded values through the setters, so they land in the synced data rather than in
     * plain fields.
     */
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        this.setBaseColor(compoundTag.m_128451_("BaseColor"));
        this.setAddColor(compoundTag.m_128451_("AddColor"));
        this.setColorType(compoundTag.m_128451_("FishType"));
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // All three start at 1 and stay there after a CONVERSION or BREEDING spawn, unless a
        // setter or m_7378_ changes them.
        this.m_20088_().m_135372_(BASE_COLOR, 1);
        this.m_20088_().m_135372_(ADD_COLOR, 1);
        this.m_20088_().m_135372_(FISH_TYPE, 1);
    }

    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor serverLevelAccessor, DifficultyInstance difficultyInstance, MobSpawnType mobSpawnType, @Nullable SpawnGroupData spawnGroupData, @Nullable CompoundTag compoundTag) {
        // Conversion and breeding keep the current values. Every other spawn type draws fresh ones
        // before the call passes on to super.m_6518_.
        if (mobSpawnType == MobSpawnType.CONVERSION || mobSpawnType == MobSpawnType.BREEDING) {

        } else {
            // Both colour values use the bounds 0 and 16777215 and the type uses 0 and 7, each
            // drawn through Main.randomReach with the source from m_213780_.
            this.setBaseColor(Main.randomReach(serverLevelAccessor.m_213780_(), 0, 16777215));
            this.setAddColor(Main.randomReach(serverLevelAccessor.m_213780_(), 0, 16777215));
            this.setColorType(Main.randomReach(serverLevelAccessor.m_213780_(), 0, 7));
        }
        return super.m_6518_(serverLevelAccessor, difficultyInstance, mobSpawnType, spawnGroupData, compoundTag);
    }
}
