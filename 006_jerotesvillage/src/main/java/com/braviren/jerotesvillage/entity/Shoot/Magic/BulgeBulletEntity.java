/*
 * A magic bullet that damages living things it strikes and then ends itself. m_5790_ gives any
 * living entity except a BulgeEntity a damage source built from the bullet and its m_19749_
 * entity, with amount 4.0. m_6532_ calls m_146870_ on impact, unless the struck entity is accepted
 * by m_150171_ or is a BulgeEntity. m_8119_ ends the bullet once its life count reaches 80 and
 * adds a slight downward pull.
 */
package com.braviren.jerotesvillage.entity.Shoot.Magic;

import com.braviren.jerotesvillage.entity.Monster.BulgeEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public class BulgeBulletEntity extends MagicShootEntity {

    public BulgeBulletEntity(EntityType<? extends BulgeBulletEntity> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Places the bullet at x, y, z with its current m_146908_ and m_146909_ angles, then scales
     * the direction to length 0.1 for the power fields: (3, 0, 4) has length 5 and gives (0.06, 0,
     * 0.08). A zero direction skips the division and leaves the powers unchanged.
     */
    public BulgeBulletEntity(EntityType<? extends BulgeBulletEntity> entityType, double x, double y, double z, double xDirection, double yDirection, double zDirection, Level level) {
        this(entityType, level);
        this.m_7678_(x, y, z, this.m_146908_(), this.m_146909_());
        this.m_20090_();
        double length = Math.sqrt(xDirection * xDirection + yDirection * yDirection + zDirection * zDirection);
        if (length != 0.0D) {
            this.xPower = xDirection / length * 0.1D;
            this.yPower = yDirection / length * 0.1D;
            this.zPower = zDirection / length * 0.1D;
        }
    }

    /**
     * Uses the BULGE_BULLET type and hands the owner and direction to the parent constructor.
     */
    public BulgeBulletEntity(Level level, LivingEntity owner, double xDirection, double yDirection, double zDirection) {
        super(BravirenVillageEntityType.BULGE_BULLET.get(), owner, xDirection, yDirection, zDirection, level);
    }

    public static void vertex(VertexConsumer vertexConsumer, Matrix4f pose, Matrix3f normal, int normalX, float u, int light, int v0, int v1) {
    }

    protected void m_5790_(EntityHitResult hitResult) {
        super.m_5790_(hitResult);
        // Damage is dealt only when the level's f_46443_ is false.
        if (!this.m_9236_().f_46443_) {
            Entity entity = hitResult.m_82443_();
            // Bulges are not hurt by their own bullets
            if(entity instanceof LivingEntity livingEntity && !(entity instanceof BulgeEntity)){
                // The m_19749_ entity, which the check in m_6123_ shows can be null, goes into the
                // damage source as its second entity.
                Entity entity1 = this.m_19749_();
                livingEntity.m_6469_(this.m_269291_().m_269104_(this, entity1), 4.0F);
            }

        }
    }

    /**
     * The two early returns keep the bullet after those entity hits. Block hits and all other
     * entities reach m_146870_ when f_46443_ is false.
     */
    protected void m_6532_(HitResult hitResult) {
        super.m_6532_(hitResult);
        if (hitResult.m_6662_() == HitResult.Type.ENTITY && this.m_150171_(((EntityHitResult)hitResult).m_82443_())){
            return;
        }
        if (hitResult.m_6662_() == HitResult.Type.ENTITY && ((EntityHitResult)hitResult).m_82443_() instanceof BulgeEntity){
            return;
        }
        if (!this.m_9236_().f_46443_) {
            this.m_146870_();
        }
    }

    @Override
    public void m_6123_(Player player) {
        // Passes the player to the parent only when m_150171_ accepts them or there is no m_19749_
        // entity; any other player is ignored.
        if (this.m_150171_(player) || this.m_19749_() == null) {
            super.m_6123_(player);
        }
    }


    private int life = 0;

    public void m_8119_() {
        super.m_8119_();
        // life stops rising at 80, so from then on each call reaches m_146870_.
        if(this.life >= 80){
            this.m_146870_();
        }else {
            this.life += 1;
        }
        if (!this.m_20068_()) {
            Vec3 vec3 = this.m_20184_();
            // Takes 0.002 off the y velocity per call unless m_20068_ is true; x and z are kept as
            // they are.
            this.m_20334_(vec3.f_82479_, vec3.f_82480_ - 0.002, vec3.f_82481_);
        }
    }

    public boolean m_6087_() {
        return false;
    }

    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    protected ParticleOptions getTrailParticle() {
        return ParticleTypes.f_123795_;
    }

    protected boolean shouldBurn() {
        return false;
    }

    @Override
    public ItemStack m_7846_() {
        ItemStack itemstack = this.getItemRaw();
        // An empty raw stack is replaced by a new BULGE_BULLET stack; otherwise the raw stack
        // itself is returned.
        return itemstack.m_41619_() ? new ItemStack(BravirenVillageItems.BULGE_BULLET.get()) : itemstack;
    }
}
