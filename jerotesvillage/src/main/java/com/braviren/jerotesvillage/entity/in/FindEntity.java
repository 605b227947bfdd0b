/*
 * Each default method passes its argument unchanged to the static method of the same name in
 * BravirenVillageEntity and returns that result. An implementing class can therefore call these
 * checks as its own members, and it may override any one to change the answer for itself alone.
 * The interface keeps no state and needs no order of calls.
 */
package com.braviren.jerotesvillage.entity.in;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;

/**
 * A mob, projectile or effect of this mod that looks over the entities around it to act on: it
 * gets the family, size and damage checks of {@link BravirenVillageEntity} as its own methods.
 */
public interface FindEntity {
    /**
     * These ten checks take an EntityType rather than an entity, so a caller can ask them with
     * only a type in hand.
     */
    default boolean isCarved(EntityType<?> type) { return BravirenVillageEntity.isCarved(type); }
    default boolean isMeror(EntityType<?> type) { return BravirenVillageEntity.isMeror(type); }
    default boolean isMerorMachine(EntityType<?> type) { return BravirenVillageEntity.isMerorMachine(type); }
    default boolean isMachine(EntityType<?> type) { return BravirenVillageEntity.isMachine(type); }
    default boolean isSecondRounder(EntityType<?> type) { return BravirenVillageEntity.isSecondRounder(type); }
    default boolean isWildernessGiant(EntityType<?> type) { return BravirenVillageEntity.isWildernessGiant(type); }
    default boolean isSerponFaction(EntityType<?> type) { return BravirenVillageEntity.isSerponFaction(type); }
    default boolean isZsiein(EntityType<?> type) { return BravirenVillageEntity.isZsiein(type); }
    default boolean isHag(EntityType<?> type) { return BravirenVillageEntity.isHag(type); }
    default boolean isResurrecter(EntityType<?> type) { return BravirenVillageEntity.isResurrecter(type); }
    /**
     * The target and size checks take the entity itself instead of its type.
     */
    default boolean targetHumanoid(Entity entity) { return BravirenVillageEntity.targetHumanoid(entity); }
    default boolean mobSizeSmall(Entity entity) { return BravirenVillageEntity.mobSizeSmall(entity); }
    default boolean mobSizeMedium(Entity entity) { return BravirenVillageEntity.mobSizeMedium(entity); }
    default boolean mobSizeLarge(Entity entity) { return BravirenVillageEntity.mobSizeLarge(entity); }
    default boolean mobSizeGiant(Entity entity) { return BravirenVillageEntity.mobSizeGiant(entity); }
    /**
     * Both damage checks take the DamageSource of a hit; the capitalised name is used as it
     * stands.
     */
    default boolean isMerorAttack(DamageSource source) { return BravirenVillageEntity.isMerorAttack(source); }
    default boolean MagicResistance(DamageSource source) { return BravirenVillageEntity.MagicResistance(source); }
    /**
     * This is the one check that needs a LivingEntity.
     */
    default boolean isRaider(LivingEntity entity) { return BravirenVillageEntity.isRaider(entity); }
}
