/*
 * Acts as a sized sub-entity of a BrightLandBeastEntity that passes damage and player interaction
 * on to its parent. Its size is fixed at construction and returned for every pose. It keeps no
 * data of its own, refuses to build a packet, and treats its parent as the same entity in m_7306_.
 * setPosCenteredY and the centredPosition methods convert between its base position and its
 * vertical centre.
 */
package com.braviren.jerotesvillage.entity.Part;

import com.braviren.jerotesvillage.entity.Boss.Biome.BrightLandBeastEntity;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.entity.PartEntity;

public class BrightLandBeastPart extends PartEntity<BrightLandBeastEntity> {

    public final BrightLandBeastEntity parentMob;
    public final String name;
    private final EntityDimensions size;

    /**
     * m_6210_ is called only after size is assigned, because m_6972_ returns size, which is null
     * before then.
     */
    public BrightLandBeastPart(BrightLandBeastEntity parent, String name, float width, float height) {
        super(parent);
        this.size = EntityDimensions.m_20395_(width, height);
        this.m_6210_();
        this.parentMob = parent;
        this.name = name;
    }

    /**
     * Empty: the part registers no synced entries, and the two CompoundTag methods below read and
     * write nothing.
     */
    @Override
    protected void m_8097_() {

    }

    @Override
    protected void m_7378_(CompoundTag compoundTag) {

    }

    @Override
    protected void m_7380_(CompoundTag compoundTag) {

    }

    @Override
    public boolean m_6087_() {
        // True when there is no parent, or when the parent's m_6688_ returns null.
        return this.getParent() == null || this.getParent() != null && ((BrightLandBeastEntity)this.getParent()).m_6688_() == null;
    }
    @Override
    public @Nullable ItemStack m_142340_() {
        return this.parentMob.m_142340_();
    }

    @Override
    public boolean m_6469_(DamageSource damageSource, float amount) {
        // Damage is refused when m_6673_ rejects the source. Otherwise the parent's hurtByPart
        // decides the outcome, and it receives this part along with the source and amount.
        return !this.m_6673_(damageSource) && this.parentMob.hurtByPart(this, damageSource, amount);
    }

    @Override
    public boolean m_7306_(Entity entity) {
        // Counts the parent as the same entity as this part.
        return this == entity || this.parentMob == entity;
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        throw new UnsupportedOperationException();
    }

    @Override
    public EntityDimensions m_6972_(Pose pose) {
        return this.size;
    }

    @Override
    public boolean m_142391_() {
        return false;
    }

    public void setPosCenteredY(Vec3 pos) {
        // Takes a centre point and lowers it by half the height. With height 2.0 and pos.y 10, the
        // part's y becomes 9; centeredPosition reverses this.
        this.m_6034_(pos.f_82479_, pos.f_82480_ - (double)(this.m_20206_() * 0.5F), pos.f_82481_);
    }

    public Vec3 centeredPosition() {
        return this.m_20182_().m_82520_(0.0D, this.m_20206_() * 0.5F, 0.0D);
    }

    public Vec3 centeredPosition(float partialTicks) {
        return this.m_20318_(partialTicks).m_82520_(0.0D, this.m_20206_() * 0.5F, 0.0D);
    }

    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        // A player whose m_20202_ is the parent gets PASS. Any other player is handed to the
        // parent's m_6071_, or gets PASS when there is no parent.
        if (player.m_20202_() == this.getParent()) {
            return InteractionResult.PASS;
        }
        return this.getParent() == null ? InteractionResult.PASS : ((BrightLandBeastEntity)this.getParent()).m_6071_(player, hand);
    }

    @Override
    public boolean m_7337_(Entity entity) {
        // Both this and m_5829_ follow the parent's m_6084_, and both call getParent() without a
        // null check.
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
     * The arguments are ignored, so super always receives zeros.
     */
    public void m_5997_(double x, double y, double z) {
        super.m_5997_(0.0, 0.0, 0.0);
    }
}
