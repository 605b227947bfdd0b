/*
 * A MagicShootEntity projectile deals a fixed 5 damage to living targets it hits and plays a spell
 * sound. Its hit handler lets it pass through mobs whose type satisfies isResurrecter, unless that
 * mob targets the owner or the owning mob targets it. Otherwise any hit removes it on the server,
 * except an entity for which m_150171_ holds. It lives for 40 ticks, never burns, and keeps full
 * inertia in air and liquid.
 */
package com.braviren.jerotesvillage.entity.Shoot.Magic;

import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public class SedimentMissileEntity  extends MagicShootEntity {

    public SedimentMissileEntity(EntityType<? extends SedimentMissileEntity> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * The acceleration is scaled to length 0.1 per axis. For example, (3, 0, 4) has length 5 and
     * becomes (0.06, 0, 0.08). A zero vector leaves the powers unchanged.
     */
    public SedimentMissileEntity(EntityType<? extends SedimentMissileEntity> entityType, double x, double y, double z, double accelX, double accelY, double accelZ, Level worldIn)
    {
        this(entityType, worldIn);
        this.m_7678_(x, y, z, this.m_146908_(), this.m_146909_());
        this.m_20090_();
        double d0 = Math.sqrt(accelX * accelX + accelY * accelY + accelZ * accelZ);
        if (d0 != 0.0D) {
            this.xPower = accelX / d0 * 0.1D;
            this.yPower = accelY / d0 * 0.1D;
            this.zPower = accelZ / d0 * 0.1D;
        }
    }

    public SedimentMissileEntity(Level levelIn, LivingEntity shooter, double x, double y, double z) {
        super(BravirenVillageEntityType.SEDIMENT_MISSILE.get(), shooter, x, y, z, levelIn);
    }

    public static void vertex(VertexConsumer vertexConsumer, Matrix4f matrix4f, Matrix3f matrix3f, int packedLight, float x, int y, int u, int v) {
    }

    protected void m_5790_(EntityHitResult hitResult) {
        super.m_5790_(hitResult);
        if (!this.m_9236_().f_46443_) {
            Entity entity = hitResult.m_82443_();
            if (entity instanceof LivingEntity) {
                LivingEntity targetEntity = (LivingEntity) entity;
                Entity entity1 = this.m_19749_();
                // Damage is a flat 5 with no level scaling, and the sound plays only when the
                // target is a LivingEntity.
                targetEntity.m_6469_(this.m_269291_().m_269104_(this, entity1), 5);
                m_5496_(BravirenVillageSounds.SPELL, 3F, 1.0F);
            }
        }
    }

    protected void m_6532_(HitResult hitResult) {
        // Pass through resurrecters unless they target the owner or the owning mob targets them
        if (hitResult.m_6662_() == HitResult.Type.ENTITY && ((EntityHitResult)hitResult).m_82443_() instanceof Mob) {
            // Returning before super skips all hit handling, including damage and removal, so the
            // missile continues through this mob.
            Mob resurrecter = (Mob) ((EntityHitResult)hitResult).m_82443_();
            if (isResurrecter(resurrecter.m_6095_()) && resurrecter.m_5448_() != m_19749_()) {
                if (m_19749_() instanceof Mob) {
                    Mob shooter = (Mob) m_19749_();
                    // An empty branch here falls through to normal hit handling, because the
                    // owning mob is targeting this mob.
                    if (shooter.m_5448_() == resurrecter) {
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            }
        }

        super.m_6532_(hitResult);

        // For an entity satisfying m_150171_, the missile is not removed and keeps flying.
        if (hitResult.m_6662_() == HitResult.Type.ENTITY && this.m_150171_(((EntityHitResult)hitResult).m_82443_())) {
            return;
        }
        if (!this.m_9236_().f_46443_) {
            this.m_146870_();
        }
    }

    /**
     * Delegates to super only when m_150171_ holds for the player or when the missile has no
     * owner.
     */
    public void m_6123_(Player player) {
        if (this.m_150171_(player) || this.m_19749_() == null) {
            super.m_6123_(player);
        }
    }

    private int life = 0;

    public void m_8119_() {
        super.m_8119_();
        // Life runs 0 through 39, and the tick that finds 40 removes the missile.
        if (this.life >= 40) {
            this.m_146870_();
        } else {
            this.life ++;
        }
    }

    public boolean m_6087_() {
        return false;
    }

    public boolean m_6469_(DamageSource damageSource, float amount) {
        return false;
    }


    protected ParticleOptions getTrailParticle() {
        return (ParticleOptions) BravirenVillageParticleTypes.SEDIMENT_MISSILE.get();
    }


    protected boolean shouldBurn() {
        return false;
    }

    /**
     * When the stored stack is empty, a new stack of the sediment missile item is returned
     * instead.
     */
    public ItemStack m_7846_() {
        ItemStack itemstack = this.getItemRaw();
        return itemstack.m_41619_() ? new ItemStack((ItemLike) BravirenVillageItems.SEDIMENT_MISSILE.get()) : itemstack;
    }

    /**
     * Both inertia values are 1, so the missile's speed is not reduced in either air or liquid.
     */
    protected float getInertia() {
        return 1;
    }

    protected float getLiquidInertia() {
        return 1;
    }
}
