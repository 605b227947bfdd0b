/*
 * Gives the malignasaur separate hitboxes that keep no state of their own: damage goes through
 * parentMob.hurtByPart, interaction through the parent's m_6071_, and the picked item comes from
 * the parent. The box is the constructor's fixed size times scale, a public field other code may
 * change, and m_8119_ repeats the m_6210_() call now and then. Callers place a part with
 * setPosCenteredY, read it back with centeredPosition, and turn it with lookAt, which moves yaw
 * and pitch by bounded steps on each call.
 */
package com.braviren.jerotesvillage.entity.Part;

import com.braviren.jerotesvillage.entity.Animal.MalignasaurEntity;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.entity.PartEntity;

/**
 * Hitbox piece (head or tail) of the malignasaur, scaled by the scale field while the parent is a
 * baby; damage and interaction go to the parent.
 */
public class MalignasaurPart extends PartEntity<MalignasaurEntity> {

    public final MalignasaurEntity parentMob;
    public final String name;
    private final EntityDimensions size;
    /**
     * Multiplier on size used by m_6972_, 1.0 for full size; a part 2 wide at scale 0.5 reports a
     * width of 1.
     */
    public float scale = 1.0F;

    public MalignasaurPart(MalignasaurEntity parent, String name, float width, float height) {
        super(parent);
        this.size = EntityDimensions.m_20395_(width, height);
        this.m_6210_();
        this.parentMob = parent;
        this.name = name;
    }

    @Override
    protected void m_8097_() {

    }

    @Override
    protected void m_7378_(CompoundTag compoundTag) {

    }

    @Override
    protected void m_7380_(CompoundTag compoundTag) {

    }

    public void m_8119_() {
        // True on the ticks where f_19797_ % 120 is 5 (5, 125, 245, ...), which repeat the
        // m_6210_() call the constructor makes.
        if (this.f_19797_ % 120 == 5) {
            this.m_6210_();
        }
    }


    @Override
    public boolean m_6087_() {
        // True with no parent, or when the parent's m_6688_() is null; the null check comes first
        // so the second call is never made on a missing parent.
        return this.getParent() == null || this.getParent() != null && this.getParent().m_6688_() == null;
    }
    @Override
    public @Nullable ItemStack m_142340_() {
        return this.parentMob.m_142340_();
    }

    @Override
    public boolean m_6469_(DamageSource damageSource, float amount) {
        // A source whose m_7639_() is among this part's m_20197_() hurts nothing and returns
        // false.
        if (this.m_20160_() && damageSource.m_7639_() != null && this.m_20197_().contains(damageSource.m_7639_())){
            return false;
        }
        // The && short-circuits, so the parent is asked only when m_6673_ does not reject the
        // source, and the parent's answer is returned.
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
        return this.size.m_20388_(this.scale);
    }

    @Override
    public boolean m_142391_() {
        return false;
    }

    public void setPosCenteredY(Vec3 pos) {
        // pos is the box centre: with height 2 and pos.y 10 the part stands at y 9, and
        // centeredPosition gives back y 10.
        this.m_6034_(pos.f_82479_, pos.f_82480_ - (double)(this.m_20206_() * 0.5F), pos.f_82481_);
    }

    public Vec3 centeredPosition() {
        return this.m_20182_().m_82520_(0.0D, this.m_20206_() * 0.5F, 0.0D);
    }

    public Vec3 centeredPosition(float partialTicks) {
        return this.m_20318_(partialTicks).m_82520_(0.0D, this.m_20206_() * 0.5F, 0.0D);
    }

    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        // A player whose m_20202_() is the parent gets PASS; any other player is handed on to the
        // parent, or gets PASS if there is none.
        if (player.m_20202_() == this.getParent()) {
            return InteractionResult.PASS;
        }
        return this.getParent() == null ? InteractionResult.PASS : this.getParent().m_6071_(player, hand);
    }

    public void lookAt(Entity entity, float yMax, float xMax) {
        // d0 and d1 are the x and z offsets to entity; d2 is the height offset to its m_20188_(),
        // or for a non-living entity to the mean of its box's f_82289_ and f_82292_.
        double d0 = entity.m_20185_() - this.m_20185_();
        double d1 = entity.m_20189_() - this.m_20189_();
        double d2;
        if (entity instanceof LivingEntity livingEntity) {

            d2 = livingEntity.m_20188_() - this.m_20188_();
        } else {
            d2 = (entity.m_20191_().f_82289_ + entity.m_20191_().f_82292_) / 2.0D - this.m_20188_();
        }

        double d3 = Math.sqrt(d0 * d0 + d1 * d1);
        // Target yaw and pitch in degrees: the radian angles from m_14136_ times 180/PI, with yaw
        // shifted by -90 and pitch negated.
        float f = (float)(Mth.m_14136_(d1, d0) * (double)(180F / (float)Math.PI)) - 90.0F;
        float f1 = (float)(-(Mth.m_14136_(d2, d3) * (double)(180F / (float)Math.PI)));
        // Each call turns pitch by at most xMax and yaw by at most yMax, so repeated calls swing
        // the part round step by step.
        this.m_146926_(this.rotlerp(this.m_146909_(), f1, xMax));
        this.m_146922_(this.rotlerp(this.m_146908_(), f, yMax));
    }

    private float rotlerp(float a, float b, float maxDelta) {
        // One clamped step toward b: with a 10, b 50, maxDelta 15 and m_14177_(40) being 40, the
        // difference of 40 is cut to 15, giving 25.
        float f = Mth.m_14177_(b - a);
        if (f > maxDelta) {
            f = maxDelta;
        }

        if (f < -maxDelta) {
            f = -maxDelta;
        }

        return a + f;
    }
}
