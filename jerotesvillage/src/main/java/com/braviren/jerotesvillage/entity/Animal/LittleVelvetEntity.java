/*
 * A small animal built on BrightMouseEntity that gives itself its own sounds, four attribute
 * values and a priority 1 flee from CorrosiverEntity, and breeds only into another
 * LittleVelvetEntity. Its constructor and per-tick update together deal with powder snow: the path
 * cost for it is zeroed once, and a counter read each tick is reset whenever it is above zero.
 */
package com.braviren.jerotesvillage.entity.Animal;

import com.braviren.jerotesvillage.entity.Boss.Biome.CorrosiverEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.BlockPathTypes;

public class LittleVelvetEntity extends BrightMouseEntity {
    public LittleVelvetEntity(EntityType entity, Level world) {
        super(entity, world);
        // A cost of 0.0 means powder snow adds nothing to path cost, so routes through it are not
        // avoided.
        this.m_21441_(BlockPathTypes.POWDER_SNOW, 0.0F);
    }

    /**
     * Starts from the base mob set and overrides four values; 4 and 1 are far below the 30 and 6
     * the snow lizard uses for the same two attributes.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.3);
        builder = builder.m_22268_(Attributes.f_22276_, (double)4.0F);
        builder = builder.m_22268_(Attributes.f_22281_, (double)1.0F);
        builder = builder.m_22268_(Attributes.f_22277_, (double)20.0F);
        return builder;
    }

    protected void m_8099_() {
        super.m_8099_();
        // Added after the parent's goals; it flees any CorrosiverEntity within 32 blocks at 0.2
        // for both speeds, for targets the EntitySelector predicate accepts.
        this.f_21345_.m_25352_(1, new AvoidEntityGoal<>(this, CorrosiverEntity.class, 32.0F, 0.2, 0.2, EntitySelector.f_20408_::test));
    }

    public boolean m_142079_() {
        return false;
    }

    public boolean m_203117_() {
        return false;
    }

    protected SoundEvent m_7515_() {
        return BravirenVillageSounds.LITTLE_VELVET_AMBIENT;
    }

    protected SoundEvent m_7975_(DamageSource damageSource) {
        return BravirenVillageSounds.LITTLE_VELVET_HURT;
    }

    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.LITTLE_VELVET_DEATH;
    }

    /**
     * All three sounds play at volume 0.1.
     */
    protected float m_6121_() {
        return 0.1F;
    }

    @Nullable
    public LittleVelvetEntity getBreedOffspring(ServerLevel world, AgeableMob entity) {
        return BravirenVillageEntityType.LITTLE_VELVET.get().m_20615_(world);
    }

    public void m_8107_() {
        super.m_8107_();
        // Runs after the parent's update, so any value the parent or world raised this tick is put
        // back to 0 before the next tick.
        if (this.m_146888_() > 0) {
            this.m_146917_(0);
        }

    }

    @Nullable
    public AgeableMob m_142606_(ServerLevel level, AgeableMob mob) {
        return this.getBreedOffspring(level, mob);
    }
}
