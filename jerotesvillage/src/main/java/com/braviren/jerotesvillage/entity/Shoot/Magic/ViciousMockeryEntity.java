/*
 * Spell projectile that damages the LivingEntity it strikes and ends on impact. On the server,
 * m_5790_ builds a DamageSource of type f_268493_, scales the damage by spellLevelDamage and plays
 * the SPELL sound. m_6532_ calls m_146870_ for any impact except an entity that m_150171_ accepts.
 * Each tick adds a downward pull while m_20068_ is false, and at 40 ticks the entity calls
 * m_146870_ regardless. spellLevelDamage is written to and read from the tag under
 * "SpellLevelDamage".
 */
package com.braviren.jerotesvillage.entity.Shoot.Magic;

import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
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

public class ViciousMockeryEntity extends MagicShootEntity {
    private int spellLevelDamage = 1;

    @Override
    public void m_7380_(CompoundTag tag)
    {
        super.m_7380_(tag);
        tag.m_128405_("SpellLevelDamage", this.spellLevelDamage);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.spellLevelDamage = tag.m_128451_("SpellLevelDamage");
    }

    public ViciousMockeryEntity(EntityType<? extends ViciousMockeryEntity> shootEntityType, Level world) {
        super(shootEntityType, world);
    }

    /**
     * Places the entity at the given point and scales the acceleration to length 0.1: accel (0, 6,
     * 8) has length 10 and gives powers (0, 0.06, 0.08). A zero vector leaves the powers
     * unchanged.
     */
    public ViciousMockeryEntity(EntityType<? extends ViciousMockeryEntity> shootEntityType, double shooterX, double shooterY, double shooterZ, double accelX, double accelY, double accelZ, Level world) {
        this(shootEntityType, world);
        this.m_7678_(shooterX, shooterY, shooterZ, this.m_146908_(), this.m_146909_());
        this.m_20090_();
        double d = Math.sqrt(accelX * accelX + accelY * accelY + accelZ * accelZ);
        if (d != 0.0D) {
            this.xPower = accelX / d * 0.1D;
            this.yPower = accelY / d * 0.1D;
            this.zPower = accelZ / d * 0.1D;
        }
    }

    /**
     * Constructor used when a shooter casts the spell; only the damage level is kept here.
     */
    public ViciousMockeryEntity(int spellLevelDamage, Level worldIn, LivingEntity shooter, double accelX, double accelY, double accelZ) {
        super(BravirenVillageEntityType.VICIOUS_MOCKERY.get(), shooter, accelX, accelY, accelZ, worldIn);
        this.spellLevelDamage = spellLevelDamage;
    }

    public static void vertex(VertexConsumer consumer, Matrix4f pose, Matrix3f normal, int combinedLight, float x, int y, int u, int v) {
    }

    @Override
    protected void m_5790_(EntityHitResult hitResult) {
        super.m_5790_(hitResult);
        // Nothing below runs where f_46443_ is true.
        if(m_9236_().f_46443_){
            return;
        }
        Entity entity = hitResult.m_82443_();
        // Only LivingEntity targets take damage; other entities still end the projectile through
        // m_6532_ unless m_150171_ accepts them.
        if (entity instanceof LivingEntity livingentity) {
            DamageSource damagesource = new DamageSource(this.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268493_), this, this.m_19749_());
            livingentity.m_6469_(damagesource, spellLevelDamage * Mth.m_216271_(RandomSource.m_216327_(), 1,4));// 렙x(1~4)
            // The sound is played only after a LivingEntity hit, at volume 3.
            this.m_5496_(BravirenVillageSounds.SPELL, 3.0F, 1.0F);
        }
    }

    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        // A hit on an entity that m_150171_ accepts does not end the projectile here.
        if (result.m_6662_() == HitResult.Type.ENTITY) {
            if(m_150171_(((EntityHitResult)result).m_82443_())){
                return;
            }
        }
        // Every other impact, blocks included, calls m_146870_ on the server.
        if (!m_9236_().f_46443_) {
            this.m_146870_();
        }
    }
    @Override
    public void m_6123_(Player player) {
        // The superclass m_6123_ runs only when m_150171_ accepts the player or there is no owner.
        if (this.m_150171_(player) || this.m_19749_() == null) {
            super.m_6123_(player);
        }
    }

    private int life = 0;
    @Override
    public void m_8119_() {
        super.m_8119_();
        // At 40 ticks m_146870_ runs whether or not anything was hit.
        if(life >= 40){
            this.m_146870_();
        }else{
            life+=1;
            // Takes 0.15 off the y velocity that super.m_8119_ left, once per tick: ten ticks
            // lower it by 1.5 in total.
            if(!this.m_20068_()) {
                Vec3 vec3of = this.m_20184_();
                this.m_20334_(vec3of.f_82479_, vec3of.f_82480_ - 0.15D, vec3of.f_82481_);
            }
        }
    }

    @Override
    public boolean m_6087_() {
        return false;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    @Override
    protected ParticleOptions getTrailParticle() {
        // The trail uses this mod's own particle rather than a vanilla one.
        return BravirenVillageParticleTypes.VICIOUS_MOCKERY.get();
    }

    @Override
    protected boolean shouldBurn() {
        return false;
    }

    @Override
    public ItemStack m_7846_() {
        ItemStack itemstack = this.getItemRaw();
        return itemstack.m_41619_() ? new ItemStack(BravirenVillageItems.VICIOUS_MOCKERY.get()) : itemstack;
    }

    @Override
    protected float getInertia() {
        return 1.0F;
    }

    @Override
    protected float getLiquidInertia() {
        // Same value as getInertia, so moving through liquid changes nothing.
        return 1.0f;
    }
}
