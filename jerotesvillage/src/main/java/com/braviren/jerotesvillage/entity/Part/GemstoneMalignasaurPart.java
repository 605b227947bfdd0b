/*
 * Provides one hitbox piece of a GemstoneMalignasaurEntity with a fixed size that is kept out of
 * saves and routes any damage to the parent's hurtByPart. Its owner positions it by its middle
 * through setPosCenteredY and reads that middle back with centeredPosition. lookAt aims the piece
 * at a target, and rotlerp caps each call's turn.
 */
package com.braviren.jerotesvillage.entity.Part;

import com.braviren.jerotesvillage.entity.Boss.Biome.GemstoneMalignasaurEntity;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.entity.PartEntity;

public class GemstoneMalignasaurPart extends PartEntity<GemstoneMalignasaurEntity> {

    public final GemstoneMalignasaurEntity parentMob;
    public final String name;
    private final EntityDimensions size;

    public GemstoneMalignasaurPart(GemstoneMalignasaurEntity parent, String name, float w, float h) {
        super(parent);
        this.size = EntityDimensions.m_20395_(w, h);
        // The refresh calls m_6972_, which returns the stored size, so the size must be assigned
        // first.
        this.m_6210_();
        this.parentMob = parent;
        this.name = name;
    }

    /**
     * Yaw comes from the x and z offsets, and pitch from the height difference over the horizontal
     * distance, each limited by its step. Example: a target 5 blocks along z gives atan2(5, 0) =
     * 90, minus 90, so the yaw is 0. A rise of 3 over 4 horizontal blocks gives a pitch of -36.87,
     * which means looking up.
     */
    public void lookAt(Entity target, float maxYawStep, float maxPitchStep) {
        double d0 = target.m_20185_() - this.m_20185_();
        double d2 = target.m_20189_() - this.m_20189_();
        double d1;
        if (target instanceof LivingEntity) {
            LivingEntity livingentity = (LivingEntity)target;
            d1 = livingentity.m_20188_() - this.m_20188_();
        } else {
            // Entities that aren't living have no eye height, so the piece aims at the middle of
            // their box.
            d1 = (target.m_20191_().f_82289_ + target.m_20191_().f_82292_) / 2.0D - this.m_20188_();
        }
        double d3 = Math.sqrt(d0 * d0 + d2 * d2);
        float f = (float)(Mth.m_14136_(d2, d0) * (double)(180F / (float)Math.PI)) - 90.0F;
        float f1 = (float)(-(Mth.m_14136_(d1, d3) * (double)(180F / (float)Math.PI)));
        this.m_146926_(this.rotlerp(this.m_146909_(), f1, maxPitchStep));
        this.m_146922_(this.rotlerp(this.m_146908_(), f, maxYawStep));
    }

    /**
     * Wraps the difference into -180..180 and then clamps it to maxStep. From 170 to -170 the
     * difference -340 wraps to 20, and a maxStep of 10 yields 180.
     */
    private float rotlerp(float current, float target, float maxStep) {
        float f = Mth.m_14177_(target - current);
        if (f > maxStep) {
            f = maxStep;
        }

        if (f < -maxStep) {
            f = -maxStep;
        }

        return current + f;
    }

    /**
     * The piece can be targeted, and its pick result is the parent's.
     */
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
        // Sources the piece is immune to do nothing. Any other damage is forwarded with the piece
        // so the parent can react per piece.
        return this.m_6673_(source) ? false : this.parentMob.hurtByPart(this, source, amount);
    }

    @Override
    public boolean m_7306_(Entity e) {
        // The parent is treated as the same entity, so comparisons against the parent also match
        // the piece.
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
        // Throws, so the piece cannot be spawned on clients by its own packet.
        throw new UnsupportedOperationException();
    }

    @Override
    public EntityDimensions m_6972_(Pose pose) {
        return this.size;
    }

    /**
     * The piece is excluded from saves, and its read and write hooks store nothing.
     */
    @Override
    public boolean m_142391_() {
        return false;
    }

    /**
     * The base goes half the height below the centre, so a height of 2 and a centre at y 65 put it
     * at y 64.
     */
    public void setPosCenteredY(Vec3 pos) {
        this.m_6034_(pos.f_82479_, pos.f_82480_ - this.m_20206_() * 0.5F, pos.f_82481_);
    }

    public Vec3 centeredPosition() {
        return this.m_20182_().m_82520_(0.0, this.m_20206_() * 0.5F, 0.0);
    }

    /**
     * Uses the position interpolated for the partial tick, for rendering between ticks.
     */
    public Vec3 centeredPosition(float partialTicks) {
        return this.m_20318_(partialTicks).m_82520_(0.0, this.m_20206_() * 0.5F, 0.0);
    }

}
