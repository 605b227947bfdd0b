/*
 * Makes a solid, immovable hitbox piece for an ImprisonVineEntity on top of BasePartEntity, which
 * takes the radius, yaw angle, vertical offset, size and damage multiplier. Other entities collide
 * with it while it is alive, but vine entities pass through. Pushes are ignored, and only vertical
 * motion is kept.
 */
package com.braviren.jerotesvillage.entity.Part;

import com.braviren.braviren.entity.BasePartEntity;
import com.braviren.jerotesvillage.entity.Other.ImprisonVineEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ImprisonVinePart extends BasePartEntity {

    /**
     * Stays null when the two-argument constructor is used.
     */
    private ImprisonVineEntity ImprisonVine;

    public ImprisonVinePart(EntityType<? extends ImprisonVinePart> type, Level world) {
        super(type, world);
    }

    public ImprisonVinePart(EntityType<? extends ImprisonVinePart> type, ImprisonVineEntity ImprisonVine, float radius, float angleYaw, float offsetY, float sizeX, float sizeY, float damageMultiplier) {
        super(type, ImprisonVine, radius, angleYaw, offsetY, sizeX, sizeY, damageMultiplier);
        this.ImprisonVine = ImprisonVine;
    }

    public ImprisonVinePart(ImprisonVineEntity parent, float radius, float angleYaw, float offsetY, float sizeX, float sizeY, float damageMultiplier) {
        super(BravirenVillageEntityType.IMPRISON_VINE_PART.get(), parent, radius, angleYaw, offsetY, sizeX, sizeY, damageMultiplier);
        this.ImprisonVine = parent;
    }

    /**
     * Any ImprisonVineEntity passes through, not only the parent. Others collide while the piece
     * is alive.
     */
    @Override
    public boolean m_7337_(Entity entity) {
        if (entity instanceof ImprisonVineEntity) {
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
     * Pushes are forwarded as zero, so the piece never moves from contact.
     */
    @Override
    public void m_5997_(double x, double y, double z) {
        super.m_5997_(0, 0, 0);
    }

    /**
     * Horizontal motion is zeroed, so (0.3, -0.08, 0.2) becomes (0, -0.08, 0).
     */
    @Override
    public void m_20256_(Vec3 vec) {
        super.m_20256_(new Vec3(0, vec.f_82480_, 0));
    }
}
