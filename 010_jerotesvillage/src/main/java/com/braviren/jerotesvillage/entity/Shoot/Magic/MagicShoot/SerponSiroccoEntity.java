/*
 * Defines a wind spell that damages and shoves living entities around it as it flies, not on
 * impact. Each tick, m_8119_ runs the inherited tick first and then emits particles. On ticks
 * where the life counter is a multiple of 5, it scans a box one block larger than its own on every
 * side. Each entity there that passes the owner checks gets up to three damage attempts, each with
 * a different damage type, and then has its velocity replaced by a push away from the projectile.
 * Only the damage level is stored.
 */
package com.braviren.jerotesvillage.entity.Shoot.Magic.MagicShoot;

import com.braviren.jerotesvillage.entity.Shoot.Magic.MagicShoot.MagicAboutEntity;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.Main;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class SerponSiroccoEntity extends MagicAboutEntity {

    public SerponSiroccoEntity(EntityType<? extends SerponSiroccoEntity> type, Level level) {
        super(type, level);
    }
    /**
     * Scales the acceleration to length 0.1 (for example (0, 2, 0) becomes (0, 0.1, 0)). A zero
     * vector leaves the powers unset.
     */
    public SerponSiroccoEntity(EntityType<? extends SerponSiroccoEntity> type, double x, double y, double z, double acceX, double acceY, double acceZ, Level level) {
        this(type,level);
        this.m_7678_(x, y, z, this.m_146908_(), this.m_146909_());
        this.m_20090_();
        double dist = Math.sqrt(acceX * acceX + acceY * acceY + acceZ * acceZ);
        if (dist != 0.0D) {
            this.xPower = acceX / dist * 0.1D;
            this.yPower = acceY / dist * 0.1D;
            this.zPower = acceZ / dist * 0.1D;
        }
    }

    public SerponSiroccoEntity(int spellLevel0, Level level, LivingEntity owner, double acceX, double acceY, double acceZ) {
        super(BravirenVillageEntityType.SERPON_SIROCCO.get(),owner, acceX, acceY, acceZ, level);
        this.spellLevelDamage = spellLevel0;
    }
    @Override
    public void m_8119_() {
        super.m_8119_();
        // Six rounds of four custom particles plus two trail particles give 36 particles per tick.
        // Half are spread over the full width and lifted 0.5, and half stay within a quarter of
        // the width.
        for(int i = 0; i < 6;++i){
            for(int o = 0; o < 2;++o) {
                this.m_9236_().m_7106_(BravirenVillageParticleTypes.SERPON_SIROCCO.get(), this.m_20208_(1.0), this.m_20227_((double) (2 * this.f_19796_.m_188500_() - 1) * 0.5) + 0.5D, this.m_20262_(1.0), 0, 0, 0);
                this.m_9236_().m_7106_(BravirenVillageParticleTypes.SERPON_SIROCCO.get(), this.m_20208_(0.25), this.m_20227_((double) (2 * this.f_19796_.m_188500_() - 1) * 0.5), this.m_20262_(0.25), 0, 0, 0);
            }
            this.m_9236_().m_7106_(ParticleTypes.f_123744_, this.m_20208_(1.0), this.m_20227_((double) (2 * this.f_19796_.m_188500_() - 1) * 0.5) + 0.5D, this.m_20262_(1.0), 0, 0, 0);
            this.m_9236_().m_7106_(ParticleTypes.f_123744_, this.m_20208_(0.25), this.m_20227_((double) (2 * this.f_19796_.m_188500_() - 1) * 0.5), this.m_20262_(0.25), 0, 0, 0);

        }
        // Every 5 ticks, damage and push away nearby entities
        if(life% 5 == 0) {
            List<LivingEntity> attack_list = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(1.0D, 1.0D, 1.0D));
            for (LivingEntity attack : attack_list) {
                if (attack == null) continue;
                // Without a living owner nothing is damaged or pushed, since the check below needs
                // that owner.
                if (!(this.m_19749_() instanceof LivingEntity)) continue;
                LivingEntity livingOwner = (LivingEntity) this.m_19749_();
                // A squared distance above 64 means more than 8 blocks away. Entities the helper
                // rejects for this owner are skipped too.
                if (this.m_20280_(attack) > 64.0 || AttackFind.FindCanNotAttack(livingOwner, attack)) continue;
                Entity owner =this.m_19749_();
                DamageSource source0 =new DamageSource(this.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268684_), this,owner);
                DamageSource source1 =new DamageSource(this.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268565_), this,owner);
                DamageSource source =new DamageSource(this.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268576_), this,owner);
                // Try each damage type in turn until one is accepted
                boolean b0 = attack.m_6469_(source0,(float) (spellLevelDamage + 1) * Main.randomReach(RandomSource.m_216327_(),1,16));
                // The multiplier is spellLevelDamage + 1, so level 0 still deals damage. The first
                // attempt passes bounds 1 and 16 to the random helper, and the later ones pass 1
                // and 12.
                if (!b0) {
                    b0 = attack.m_6469_(source1 ,(float) (spellLevelDamage + 1) * Main.randomReach(RandomSource.m_216327_(),1,12));
                    if (!b0) {
                        b0 = attack.m_6469_(source ,(float) (spellLevelDamage + 1) * Main.randomReach(RandomSource.m_216327_(),1,12));
                    }
                }
                // Velocity is replaced, not added to, by a third of the offset from the
                // projectile. A target 3 blocks east and 0.6 above moves 1.0 east and 0.2 up. The
                // push happens whether or not any damage attempt was accepted.
                attack.m_20334_((attack.m_20185_() - this.m_20185_()) / 3.0, (attack.m_20186_() - this.m_20186_()) / 3.0, (attack.m_20189_() - this.m_20189_()) / 3.0);
                // The sound plays once for each entity pushed, at volume 10, unless the projectile
                // is silent.
                if(!this.m_20067_())this.m_5496_(SoundEvents.f_12314_, 10.0F, 1.0F);
            }
        }
    }

    public int getMaxLife(){
        return 40;
    }

    @Override
    public ItemStack m_7846_() {
        ItemStack itemstack =this.getItemRaw();
        return itemstack.m_41619_() ? new ItemStack(BravirenVillageItems.SERPON_SIROCCO.get()) : itemstack;
    }

    protected float getInertia() {
        return 1F;
    }

    protected float getLiquidInertia() {
        return 0.8F;
    }
}
