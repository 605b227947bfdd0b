/*
 * Spell projectile that hurts and shoves living entities around it, both when it strikes an entity
 * and in periodic pulses while it flies; its getMaxLife is 40. Both paths pick targets the same
 * way: a living entity in the search box counts only if the owner is a LivingEntity, the target is
 * within 8 blocks, and BravirenVillageEntity.FindCanNotAttack returns false for the pair. Each
 * chosen target first gets a magic hit scaled by spellLevelDamage+1. If that is refused, it gets a
 * fallback hit. It then gets a velocity away from the projectile and a sound. Only the spell-level
 * constructor sets spellLevelDamage.
 */
package com.braviren.jerotesvillage.entity.Shoot.Magic.MagicShoot;

import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;

import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.sounds.SoundEvents;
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

public class SerponSiroccoEntity  extends MagicAboutEntity {
    public SerponSiroccoEntity(EntityType<? extends SerponSiroccoEntity> entityType, Level level) {
        super(entityType, level);
    }

    public SerponSiroccoEntity(EntityType<? extends SerponSiroccoEntity> entityType, double x, double y, double z, double dirX, double dirY, double dirZ, Level level) {
        this(entityType, level);
        this.m_7678_(x, y, z, this.m_146908_(), this.m_146909_());
        this.m_20090_();
        double length = Math.sqrt(dirX * dirX + dirY * dirY + dirZ * dirZ);
        if (length != 0.0D) {
            this.xPower = dirX / length * 0.1D;
            this.yPower = dirY / length * 0.1D;
            this.zPower = dirZ / length * 0.1D;
        }

    }
    public SerponSiroccoEntity(int spellLevelDamage,Level level, LivingEntity livingEntity, double x, double y, double z) {
        super(BravirenVillageEntityType.SERPON_SIROCCO.get(), livingEntity, x, y, z, level);
        this.spellLevelDamage=spellLevelDamage;
    }
    /**
     * The search box is the projectile's own bounding box. The struck entity is not read from
     * entityHitResult, so it is damaged here only if it is in that box.
     */
    @Override
    protected void m_5790_(EntityHitResult entityHitResult) {
        super.m_5790_(entityHitResult);
        if (!this.m_9236_().f_46443_) {
            List<LivingEntity> list = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_());
            for(LivingEntity t:list){
                if(t!=null){
                    if(this.m_19749_() instanceof LivingEntity thrower){
                        // m_20280_ is squared distance, so 64 means 8 blocks.
                        if(!(this.m_20280_(t)>64)){
                            if(!BravirenVillageEntity.FindCanNotAttack(thrower,t)){
                                Entity thrower2=this.m_19749_();
                                // All three sources name the projectile as direct cause and the
                                // owner as causing entity. Only one of hurt_p and hurt_m is used
                                // per target.
                                DamageSource magic=new DamageSource(m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268684_),this,thrower2);
                                DamageSource hurt_p=new DamageSource(m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268464_),this,thrower2);
                                DamageSource hurt_m=new DamageSource(m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_),this,thrower2);
                                // Fall back to an attack damage type depending on whether the caster is a player
                                if(!t.m_6469_(magic,(spellLevelDamage+1)*BravirenVillageEntity.randomReach(RandomSource.m_216327_(),1,8))){
                                    if(thrower2 instanceof Player){
                                        t.m_6469_(hurt_p,(spellLevelDamage+1)*BravirenVillageEntity.randomReach(RandomSource.m_216327_(),1,6));
                                    }else {
                                        t.m_6469_(hurt_m,(spellLevelDamage+1)*BravirenVillageEntity.randomReach(RandomSource.m_216327_(),1,6));
                                    }

                                }
                                // Sets, rather than adds to, the target's velocity, making it a
                                // third of the target's offset from the projectile. A target 3
                                // blocks east and level with it gets a velocity of (1, 0, 0); a
                                // target at the projectile's exact position gets zero velocity.
                                t.m_20334_((t.m_20185_() - this.m_20185_()) / 3D, (t.m_20186_() - this.m_20186_()) / 3D, (t.m_20189_() - this.m_20189_()) / 3D);
                                if (!m_20067_()) {
                                    // Plays once per affected target, so several targets stack
                                    // several sounds in one call.
                                    m_5496_(SoundEvents.f_12314_,10.0f, 1.0F);
                                }
                            }

                        }
                    }

                }
            }
        }
    }


    /**
     * Runs the MagicAboutEntity tick first, then spawns particles and, on every fifth life value,
     * the damage pulse.
     */
    public void m_8119_() {
        super.m_8119_();
        int i;
        for(i = 0; i < 14; ++i) {
            // Outer particles spread across the full width (scale 1.0) at a height fraction from 0
            // to 1, because (2r - 1) * 0.5 spans -0.5 to 0.5 and then 0.5 is added. Inner
            // particles use a quarter of the width and a fraction from -0.5 to 0.5.
            this.m_9236_().m_7106_((ParticleOptions) BravirenVillageParticleTypes.SERPON_SIROCCO.get(), this.m_20208_(1.0D), this.m_20227_((2.0F * this.f_19796_.m_188500_() - 1.0F) * 0.5D) + 0.5D, this.m_20262_(1.0D), 0.0D, 0.0D, 0.0D);
            this.m_9236_().m_7106_((ParticleOptions) BravirenVillageParticleTypes.SERPON_SIROCCO.get(), this.m_20208_(0.25), this.m_20227_((2.0F * this.f_19796_.m_188500_() - 1.0F) * 0.5D), this.m_20262_(0.25), 0.0D, 0.0D, 0.0D);
        }
        for(i = 0; i < 6; ++i) {
            this.m_9236_().m_7106_(ParticleTypes.f_123744_, this.m_20208_(1.0D), this.m_20227_((2.0F * this.f_19796_.m_188500_() - 1.0F) * 0.5D) + 0.5D, this.m_20262_(1.0D), 0.0D, 0.0D, 0.0D);
            this.m_9236_().m_7106_(ParticleTypes.f_123744_, this.m_20208_(0.25), this.m_20227_((2.0F * this.f_19796_.m_188500_() - 1.0F) * 0.5D), this.m_20262_(0.25), 0.0D, 0.0D, 0.0D);
        }
        // Damages and pushes nearby entities every 5 ticks while in flight
        if(life%5==0){
            // Unlike the hit handler, this inflates the box by 1 block on every side and falls
            // back to the explosion source for every caster. The pulse fires when life is 0, 5, 10
            // and so on.
            List<LivingEntity> list = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(1,1,1));
            for(LivingEntity t:list){
                if(t!=null){
                    if(this.m_19749_() instanceof LivingEntity thrower){
                        if(!(this.m_20280_(t)>64)){
                            if(!BravirenVillageEntity.FindCanNotAttack(thrower,t)){
                                Entity thrower2=this.m_19749_();
                                DamageSource magic=new DamageSource(m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268684_),this,thrower2);
                                DamageSource explosion=new DamageSource(m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268433_),this,thrower2);
                                if(!t.m_6469_(magic,(spellLevelDamage+1)*BravirenVillageEntity.randomReach(RandomSource.m_216327_(),1,8))){
                                    t.m_6469_(explosion,(spellLevelDamage+1)*BravirenVillageEntity.randomReach(RandomSource.m_216327_(),1,6));
                                }
                                t.m_20334_((t.m_20185_() - this.m_20185_()) / 3D, (t.m_20186_() - this.m_20186_()) / 3D, (t.m_20189_() - this.m_20189_()) / 3D);
                                if (!m_20067_()) {
                                    m_5496_(SoundEvents.f_12314_,10.0f, 1.0F);
                                }
                            }

                        }
                    }

                }
            }
        }

    }
    @Override
    public int getMaxLife() {
        return 40;
    }
    /**
     * Returns the stored item, or a new SERPON_SIROCCO stack when it is empty.
     */
    public ItemStack m_7846_() {
        ItemStack itemstack = this.getItemRaw();
        return itemstack.m_41619_() ? new ItemStack(BravirenVillageItems.SERPON_SIROCCO.get()) : itemstack;
    }
    @Override
    protected float getInertia() {
        return 1.0F;
    }

    /**
     * 0.8 in liquid against 1.0 elsewhere, lower than the 0.9 in SerponFlamesEntity.
     */
    @Override
    protected float getLiquidInertia() {
        return 0.8F;
    }
}
