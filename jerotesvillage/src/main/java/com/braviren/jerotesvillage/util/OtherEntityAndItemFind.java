package com.braviren.jerotesvillage.util;

import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

/**
 * Entity checks for the Zsiein plague: who the plague and its infected water cannot touch (the
 * Zsiein themselves, machines and the undead) and whom a variant Zsiein leaves alone (the Zsiein
 * and the bosses). Anything that is not a living entity is immune.
 */
public class OtherEntityAndItemFind {
    /**
     * A null entity fails the instanceof test and so counts as immune; the village check only ever
     * receives a LivingEntity.
     */
    public static boolean isZsieinAboutImmune(Entity entity) {
        return !(entity instanceof LivingEntity living) || BravirenVillageEntity.isZsieinAboutImmune(living);
    }

    /**
     * Same pattern as above: anything that is not living, null included, is reported immune.
     */
    public static boolean isZsieinVariantImmune(Entity entity) {
        return !(entity instanceof LivingEntity living) || BravirenVillageEntity.isZsieinVariantImmune(living);
    }
}
