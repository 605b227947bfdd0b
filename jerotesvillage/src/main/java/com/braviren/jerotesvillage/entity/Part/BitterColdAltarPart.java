/*
 * Makes a solid, immovable hitbox piece for a BitterColdAltarEntity on top of BasePartEntity,
 * which receives the radius, yaw angle, vertical offset, size and damage multiplier. Other
 * entities collide with it while it is alive, but altar entities pass through. Pushes are dropped,
 * and horizontal motion is zeroed so only vertical movement remains.
 */
package com.braviren.jerotesvillage.entity.Part;

import com.braviren.braviren.entity.BasePartEntity;
import com.braviren.jerotesvillage.entity.Other.BitterColdAltarEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class BitterColdAltarPart extends BasePartEntity {

    /**
     * Stays null when the piece is built through the two-argument constructor.
     */
    private BitterColdAltarEntity bitterColdAltar;

    public BitterColdAltarPart(EntityType<? extends BitterColdAltarPart> type, Level world) {
        super(type, world);
    }

    public BitterColdAltarPart(EntityType<? extends BitterColdAltarPart> type, BitterColdAltarEntity bitterColdAltar, float radius, float angleYaw, float offsetY, float sizeX, float sizeY, float damageMultiplier) {
        super(type, bitterColdAltar, radius, angleYaw, offsetY, sizeX, sizeY, damageMultiplier);
        this.bitterColdAltar = bitterColdAltar;
    }

    public BitterColdAltarPart(BitterColdAltarEntity parent, float radius, float angleYaw, float offsetY, float sizeX, float sizeY, float damageMultiplier) {
        super(BravirenVillageEntityType.BITTER_COLD_ALTAR_PART.get(), parent, radius, angleYaw, offsetY, sizeX, sizeY, damageMultiplier);
        this.bitterColdAltar = parent;
    }

    /**
     * Any BitterColdAltarEntity passes through, not only the parent. Everything else collides
     * while the piece is alive.
     */
    @Override
    public boolean m_7337_(Entity entity) {
        if (entity instanceof BitterColdAltarEntity) {
            return false;
        } else {
            return this.m_6084_();}
    }

    @Override
    public boolean m_5829_() {
        return this.m_6084_();
    }

    public void collideWithNearbyEntities() {
    }

    @Override
    public boolean m_6063_() {
        return false;
    }

    @Override
    public boolean m_6094_() {
        return false;
    }

    /**
     * Pushes are passed on as zero, so collisions never shift the piece.
     */
    @Override
    public void m_5997_(double x, double y, double z) {
        super.m_5997_(0, 0, 0);
    }

    /**
     * Only the vertical component is kept, so (0.3, -0.08, 0.2) becomes (0, -0.08, 0).
     */
    @Override
    public void m_20256_(Vec3 vec) {
        super.m_20256_(new Vec3(0, vec.f_82480_, 0));
    }
}
