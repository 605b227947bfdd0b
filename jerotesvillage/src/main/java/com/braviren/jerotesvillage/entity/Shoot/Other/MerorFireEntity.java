/*
 * A fireball-based projectile that sets things alight on impact and removes itself after a short
 * fixed life. On the server, entity hits other than the owner deal damage and ignite the target.
 * Block hits place fire beside the struck face unless the hit point is a particular block, or the
 * owner is a Mob and a game rule is off. The life counter is saved to NBT and advanced after the
 * parent's tick.
 */
package com.braviren.jerotesvillage.entity.Shoot.Other;

import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Fireball;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseFireBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

public class MerorFireEntity extends Fireball {
    public static final float SPLASH_RANGE = 4.0F;


    public MerorFireEntity(EntityType<? extends MerorFireEntity> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    public MerorFireEntity(EntityType<? extends MerorFireEntity> pEntityType, double pX, double pY, double pZ, double pOffsetX, double pOffsetY, double pOffsetZ, Level pLevel) {
        this(pEntityType,pLevel);
        this.m_7678_(pX, pY, pZ, this.m_146908_(), this.m_146909_());
        this.m_20090_();
        // Offsets are normalized to a 0.1-long acceleration, e.g. (0, 2, 0) becomes (0, 0.1, 0); a
        // zero offset leaves the inherited power fields untouched.
        double d0 = Math.sqrt(pOffsetX * pOffsetX + pOffsetY * pOffsetY + pOffsetZ * pOffsetZ);
        if (d0 != 0.0) {
            this.f_36813_ = pOffsetX / d0 * 0.1;
            this.f_36814_ = pOffsetY / d0 * 0.1;
            this.f_36815_ = pOffsetZ / d0 * 0.1;
        }
    }

    public MerorFireEntity(Level pLevel, LivingEntity pShooter, double pOffsetX, double pOffsetY, double pOffsetZ) {
        // Uses the registered entity type and leaves placement, owner and power to the parent
        // constructor.
        super(BravirenVillageEntityType.MEROR_FIRE.get(), pShooter, pOffsetX, pOffsetY, pOffsetZ,pLevel);
    }


    @Override
    protected void m_5790_(EntityHitResult entityHitResult) {
        // Hits on the owner are ignored entirely, including the parent's handling.
        if (entityHitResult.m_82443_()!=this.m_19749_()){
            super.m_5790_(entityHitResult);
            if (!this.m_9236_().f_46443_) {
                Entity target = entityHitResult.m_82443_();
                Entity entity = this.m_19749_();
                // If the first damage source at 7 is rejected, a second source at 5 is tried.
                if (!target.m_6469_(this.m_269291_().m_269453_(this,entity), 7.0F)) {
                    target.m_6469_(this.m_269291_().m_269525_(this,entity), 5.0F);
                }

                // Ignites the target for 8 whether or not damage landed; the cast expects the
                // owner to be a LivingEntity or null.
                target.m_20254_(8);
                this.m_19970_((LivingEntity)entity, target);
                m_9236_().m_7605_(this,(byte)3);
            }
        }
    }

    @Override
    protected void m_8060_(BlockHitResult blockHitResult) {
        super.m_8060_(blockHitResult);

        if (!this.m_9236_().f_46443_) {
            // No fire is placed when the block at the exact hit location is the one compared here.
            if (m_9236_().m_8055_(BlockPos.m_274561_(blockHitResult.m_82450_().f_82479_,blockHitResult.m_82450_().f_82480_,blockHitResult.m_82450_().f_82481_)).m_60734_()== Blocks.f_49990_){
                return;
            }
            Entity entity = this.m_19749_();
            // Owners that are not Mobs, including none, may always place fire; Mob owners need the
            // game rule enabled.
            if (!(entity instanceof Mob) || this.m_9236_().m_46469_().m_46207_(GameRules.f_46132_)) {
                // Fire goes in the neighbour on the hit face, and only if that position is empty.
                BlockPos blockpos = blockHitResult.m_82425_().m_121945_(blockHitResult.m_82434_());
                if (this.m_9236_().m_46859_(blockpos)) {
                    this.m_9236_().m_46597_(blockpos, BaseFireBlock.m_49245_(this.m_9236_(), blockpos));
                }
            }

        }
    }
    @Override
    public void m_6123_(Player player) {
        if (this.m_150171_(player)||this.m_19749_()==null) {
            super.m_6123_(player);
        }
    }
    public int life =0;

    @Override
    public void m_7378_(CompoundTag pCompound) {
        super.m_7378_(pCompound);
        this.life = pCompound.m_128451_("Life");
    }

    @Override
    public void m_7380_(CompoundTag pCompound) {
        super.m_7380_(pCompound);
        pCompound.m_128405_("Life", this.life);
    }

    @Override
    public void m_8119_() {
        // The parent tick runs first; life counts from 0 to 14, so removal is requested on the
        // 15th tick.
        super.m_8119_();
        if (life>=14){
            this.m_146870_();
        }else {
            life++;
        }
    }

    @Override
    public boolean m_6087_() {
        return false;
    }

    @Override
    public boolean m_6469_(DamageSource pSource, float pAmount) {
        return false;
    }

    @Override
    protected ParticleOptions m_5967_() {
        return BravirenVillageParticleTypes.MEROR_FIRE.get();
    }

    @Override
    protected boolean m_5931_() {
        return false;
    }


    @Override
    public ItemStack m_7846_() {
        ItemStack itemstack = this.m_37018_();
        // Falls back to a fresh fire item when no item was set.
        return itemstack.m_41619_() ? new ItemStack(BravirenVillageItems.MEROR_FIRE.get()) : itemstack;
    }

    @Override
    protected float m_6884_() {
        // Inertia 1.0 means velocity never decays, so it gains the full 0.1 power every tick.
        return 1.0F;
    }

    protected float getLiquidInertia() {
        return 0.9F;
    }
}
