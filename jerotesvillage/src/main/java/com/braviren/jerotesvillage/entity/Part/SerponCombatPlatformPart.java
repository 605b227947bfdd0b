/*
 * A sub-part of a SerponCombatPlatformEntity whose box size is fixed at construction. It keeps no
 * synced or saved data of its own. Hits go to the parent's hurtByPart unless m_6673_ accepts the
 * source, and m_7306_ treats the part and its parent as the same entity. It collides only while
 * the parent's m_6084_ returns true. Its centre helpers convert between a vertical centre point
 * and the base position using half the height.
 */
package com.braviren.jerotesvillage.entity.Part;

import com.braviren.jerotesvillage.entity.Other.SerponCombatPlatformEntity;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.entity.PartEntity;

public class SerponCombatPlatformPart extends PartEntity<SerponCombatPlatformEntity> {

    public final SerponCombatPlatformEntity parentMob;
    public final String name;
    private final EntityDimensions size;

    public SerponCombatPlatformPart(SerponCombatPlatformEntity parent, String pName, float pWidth, float pHeight) {
        super(parent);
        // The size must be assigned before the m_6210_ call on the next line, because m_6972_
        // returns this field for every pose.
        this.size = EntityDimensions.m_20395_(pWidth, pHeight);
        this.m_6210_();
        this.parentMob = parent;
        this.name = pName;
    }

    /**
     * Only sizeX and sizeY reach the part, and the name is always "part".
     */
    public SerponCombatPlatformPart(SerponCombatPlatformEntity parent, float radius, float angleYaw, float offsetY, float sizeX, float sizeY, float damageMultiplier) {
        this(parent, "part", sizeX, sizeY);
    }

    public void setParent(SerponCombatPlatformEntity parent) {
    }

    @Override
    protected void m_8097_() {

    }

    @Override
    protected void m_7378_(CompoundTag pCompound) {

    }

    @Override
    protected void m_7380_(CompoundTag pCompound) {

    }

    public boolean m_6087_() {
        return true;
    }

    @Nullable
    public ItemStack m_142340_() {
        return this.parentMob.m_142340_();
    }

    /**
     * A source that m_6673_ accepts yields false at once. Any other source and amount go unchanged
     * to parentMob.hurtByPart along with this part, and its result is returned.
     */
    public boolean m_6469_(DamageSource pSource, float pAmount) {
        return this.m_6673_(pSource) ? false : this.parentMob.hurtByPart(this, pSource, pAmount);
    }

    /**
     * Returns true both for this part and for its parent, so the two compare as the same entity
     * here.
     */
    public boolean m_7306_(Entity pEntity) {
        return this == pEntity || this.parentMob == pEntity;
    }

    public Packet<ClientGamePacketListener> m_5654_() {
        throw new UnsupportedOperationException();
    }
    @Override
    public EntityDimensions m_6972_(Pose p_214128_) {
        return this.size;
    }

    @Override
    public boolean m_142391_() {
        return false;
    }

    /**
     * Places the base so that the vertical centre lands on pPos: with height 2 and pPos.y 10, the
     * base goes to y 9.
     */
    public void setPosCenteredY(Vec3 pPos) {
        this.m_6034_(pPos.f_82479_, pPos.f_82480_ - (double) (this.m_20206_() * 0.5F), pPos.f_82481_);
    }

    /**
     * Inverse of setPosCenteredY: it adds half the height to the base position, so a base at y 9
     * with height 2 gives y 10.
     */
    public Vec3 centeredPosition() {
        return this.m_20182_().m_82520_(0.0D, this.m_20206_() * 0.5F, 0.0D);
    }

    public Vec3 centeredPosition(float pPartialTicks) {
        return this.m_20318_(pPartialTicks).m_82520_(0.0D, this.m_20206_() * 0.5F, 0.0D);
    }

    /**
     * Another SerponCombatPlatformEntity never collides with this part; any other entity does only
     * while the parent's m_6084_ is true.
     */
    public boolean m_7337_(Entity pEntity) {
        if(pEntity instanceof SerponCombatPlatformEntity) {
            return false;
        }
        return this.getParent().m_6084_() ;
    }

    public boolean m_5829_() {
        return this.getParent().m_6084_();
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
     * Whatever push is passed in, the superclass receives zero on all three axes.
     */
    @Override
    public void m_5997_(double pX, double pY, double pZ) {
        super.m_5997_(0, 0, 0);
    }
}
