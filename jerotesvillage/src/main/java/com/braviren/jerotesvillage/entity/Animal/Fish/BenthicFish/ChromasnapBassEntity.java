/*
 * A bottom-dwelling fish whose look comes from five synced integers: a base value and four colour
 * values. Each one has a getter and setter on the synced data, is saved and loaded under its own
 * tag key, and starts at 1. Natural spawns pick random values in m_6518_, while conversion and
 * breeding spawns keep the values they already hold.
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

public class ChromasnapBassEntity extends BaseBenthicFishEntity {

    /**
     * Synced, so every client sees the same values. The setters do no range check, so any int read
     * from a tag is accepted.
     */
    private static final EntityDataAccessor<Integer> BASE_COLOR = SynchedEntityData.m_135353_(ChromasnapBassEntity.class, EntityDataSerializers.f_135028_);

    private static final EntityDataAccessor<Integer> COLOR_1 = SynchedEntityData.m_135353_(ChromasnapBassEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> COLOR_2 = SynchedEntityData.m_135353_(ChromasnapBassEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> COLOR_3 = SynchedEntityData.m_135353_(ChromasnapBassEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> COLOR_4 = SynchedEntityData.m_135353_(ChromasnapBassEntity.class, EntityDataSerializers.f_135028_);

    public ChromasnapBassEntity(EntityType<? extends ChromasnapBassEntity> entityType, Level level) {
        super(entityType, level);
    }

    public ItemStack m_28282_() {
        return new ItemStack(BravirenVillageItems.CHROMASNAP_BASS_BUCKET.get());
    }

    @Override
    protected SoundEvent m_7515_() {
        return BravirenVillageSounds.CHROMASNAP_BASS_AMBIENT;
    }

    @Override
    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.CHROMASNAP_BASS_DEATH;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource damageSource) {
        return BravirenVillageSounds.CHROMASNAP_BASS_HURT;
    }

    @Override
    protected SoundEvent m_5699_() {
        return BravirenVillageSounds.CHROMASNAP_BASS_FLOP;
    }

    @Override
    protected SoundEvent m_5501_() {
        return BravirenVillageSounds.CHROMASNAP_BASS_SWIM;
    }

    /**
     * Speed is 0.7, like the other fish here, and the other two attributes are 6 and 16.
     */
    public static AttributeSupplier.Builder m_27495_() {
        AttributeSupplier.Builder attributes = Mob.m_21552_();
        attributes = attributes.m_22268_(Attributes.f_22279_, 0.7D);
        attributes = attributes.m_22268_(Attributes.f_22276_, 6.0D);
        attributes = attributes.m_22268_(Attributes.f_22277_, 16.0D);
        return attributes;
    }

    public void setBaseColor(int variant) {
        this.m_20088_().m_135381_(BASE_COLOR, variant);
    }
    public int getBaseColor() {
        return this.m_20088_().m_135370_(BASE_COLOR);
    }

    public void setColor1(int variant) {
        this.m_20088_().m_135381_(COLOR_1, variant);
    }
    public int getColor1() {
        return this.m_20088_().m_135370_(COLOR_1);
    }

    public void setColor2(int variant) {
        this.m_20088_().m_135381_(COLOR_2, variant);
    }
    public int getColor2() {
        return this.m_20088_().m_135370_(COLOR_2);
    }

    public void setColor3(int variant) {
        this.m_20088_().m_135381_(COLOR_3, variant);
    }
    public int getColor3() {
        return this.m_20088_().m_135370_(COLOR_3);
    }

    public void setColor4(int variant) {
        this.m_20088_().m_135381_(COLOR_4, variant);
    }
    public int getColor4() {
        return this.m_20088_().m_135370_(COLOR_4);
    }

    @Override
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128405_("BaseColor", getBaseColor());

        compoundTag.m_128405_("Color1", this.getColor1());
        compoundTag.m_128405_("Color2", this.getColor2());
        compoundTag.m_128405_("Color3", this.getColor3());
        compoundTag.m_128405_("Color4", this.getColor4());
    }

    @Override
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        // A missing key reads as 0, not the default of 1, so a tag saved without these keys loads
        // all zeros.
        this.setBaseColor(compoundTag.m_128451_("BaseColor"));

        this.setColor1(compoundTag.m_128451_("Color1"));
        this.setColor2(compoundTag.m_128451_("Color2"));
        this.setColor3(compoundTag.m_128451_("Color3"));
        this.setColor4(compoundTag.m_128451_("Color4"));
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Default 1 for all five keys covers spawns that skip the randomising branch in m_6518_.
        this.m_20088_().m_135372_(BASE_COLOR, 1);

        this.m_20088_().m_135372_(COLOR_1, 1);
        this.m_20088_().m_135372_(COLOR_2, 1);
        this.m_20088_().m_135372_(COLOR_3, 1);
        this.m_20088_().m_135372_(COLOR_4, 1);
    }

    @Override
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor serverLevelAccessor, DifficultyInstance difficultyInstance, MobSpawnType mobSpawnType, @Nullable SpawnGroupData spawnGroupData, @Nullable CompoundTag compoundTag) {
        // Conversion and breeding are left out, so values set before finalising, or the defaults,
        // survive.
        if (!(mobSpawnType == MobSpawnType.CONVERSION || mobSpawnType == MobSpawnType.BREEDING)) {
            // Each call draws from the level's random source; the base uses bounds 1 and 4.
            setBaseColor(Main.randomReach(serverLevelAccessor.m_213780_(), 1, 4));

            // The colour bounds 0 and 0xFFFFFF cover a 24-bit value; each of the four is drawn
            // independently.
            setColor1(Main.randomReach(serverLevelAccessor.m_213780_(), 0, 0xFFFFFF));
            setColor2(Main.randomReach(serverLevelAccessor.m_213780_(), 0, 0xFFFFFF));
            setColor3(Main.randomReach(serverLevelAccessor.m_213780_(), 0, 0xFFFFFF));
            setColor4(Main.randomReach(serverLevelAccessor.m_213780_(), 0, 0xFFFFFF));
        }
        return super.m_6518_(serverLevelAccessor, difficultyInstance, mobSpawnType, spawnGroupData, compoundTag);
    }
}
