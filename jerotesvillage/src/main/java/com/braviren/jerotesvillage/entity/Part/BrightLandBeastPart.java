/*
 * Provides an unsaved hitbox piece with a fixed size for a BrightLandBeastEntity. It hands any
 * damage to the parent's hurtByPart together with itself. It blocks and collides only while the
 * parent is alive and ignores pushes. setPosCenteredY and centeredPosition place it and read it by
 * its middle.
 */
package com.braviren.jerotesvillage.entity.Part;

import com.braviren.jerotesvillage.entity.Boss.Biome.BrightLandBeastEntity;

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

public class BrightLandBeastPart extends PartEntity<BrightLandBeastEntity> {

    public final BrightLandBeastEntity parentMob;
    public final String name;
    private final EntityDimensions size;

    public BrightLandBeastPart(BrightLandBeastEntity parent, String name, float w, float h) {
        super(parent);
        this.size = EntityDimensions.m_20395_(w, h);
        // The size is stored before the refresh because the refresh asks m_6972_ for it.
        this.m_6210_();
        this.parentMob = parent;
        this.name = name;
    }

    /**
     * Takes the longer placement argument list but uses only sizeX and sizeY. The radius, angle,
     * offset and damage multiplier are dropped, and the name is always back.
     */
    public BrightLandBeastPart(BrightLandBeastEntity parent, float radius, float angleYaw, float offsetY, float sizeX, float sizeY, float damageMultiplier) {
        this(parent, "back", sizeX, sizeY);
    }

    public void setParent(BrightLandBeastEntity parent) {
    }

    @Override
    public boolean m_6087_() {
        return true;
    }

    @Override
    @Nullable
    public ItemStack m_142340_() {
        return this.parentMob.m_142340_();
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Damage the piece is immune to is refused here. Any other damage goes to the parent along
        // with this piece.
        return this.m_6673_(source) ? false : this.parentMob.hurtByPart(this, source, amount);
    }

    @Override
    public boolean m_7306_(Entity e) {
        // The piece equals itself and its parent, so checks against the parent also match it.
        return this == e || this.parentMob == e;
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    protected void m_7378_(CompoundTag compound) {
    }

    @Override
    protected void m_7380_(CompoundTag compound) {
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        // Throws, so this piece has no spawn packet of its own.
        throw new UnsupportedOperationException();
    }

    @Override
    public EntityDimensions m_6972_(Pose pose) {
        return this.size;
    }

    /**
     * The piece is never saved, and the save hooks above hold nothing.
     */
    @Override
    public boolean m_142391_() {
        return false;
    }

    /**
     * The base goes half the height below the given centre, so a height of 3 and a centre at y 70
     * give y 68.5.
     */
    public void setPosCenteredY(Vec3 pos) {
        this.m_6034_(pos.f_82479_, pos.f_82480_ - this.m_20206_() * 0.5F, pos.f_82481_);
    }

    public Vec3 centeredPosition() {
        return this.m_20182_().m_82520_(0.0, this.m_20206_() * 0.5F, 0.0);
    }

    public Vec3 centeredPosition(float partialTicks) {
        return this.m_20318_(partialTicks).m_82520_(0.0, this.m_20206_() * 0.5F, 0.0);
    }

    /**
     * Collision follows whether the parent is alive, not the piece itself.
     */
    public boolean m_7337_(Entity entity) {
        return this.getParent().m_6084_();
    }

    @Override
    public boolean m_5829_() {
        return this.getParent().m_6084_();
    }

    public boolean m_6063_() {
        return false;
    }

    public boolean m_6094_() {
        return false;
    }

    /**
     * Pushes are passed on as zero, so the piece stays where the parent put it.
     */
    @Override
    public void m_5997_(double x, double y, double z) {
        super.m_5997_(0, 0, 0);
    }
}
