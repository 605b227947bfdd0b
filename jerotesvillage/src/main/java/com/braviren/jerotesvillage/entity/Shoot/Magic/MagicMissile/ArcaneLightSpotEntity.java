/*
 * Defines a BaseMagicMissileEntity that hits a living entity for 1 plus a
 * BravirenVillageEntity.randomReach roll over 1 and 4. When that damage is accepted, it adds a
 * MobEffects.f_19619_ effect sized by its two spell levels. When the owner is a LivingEntity, hits
 * on anything other than getTarget() do nothing in this handler. Each handled living hit plays the
 * SPELL sound and removes the missile, whether or not damage landed. The lifetime is 40, and the
 * trail particle and fallback item come from the mod's registries.
 */
package com.braviren.jerotesvillage.entity.Shoot.Magic.MagicMissile;

import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

public class ArcaneLightSpotEntity extends BaseMagicMissileEntity {
    public ArcaneLightSpotEntity(EntityType<? extends ArcaneLightSpotEntity> type, Level world) {
        super(type, world);
    }

    /**
     * Scales the offset to length 0.1 for the power fields; for example, (0, 2, 0) becomes (0,
     * 0.1, 0). A zero-length offset leaves the powers unassigned here.
     */
    public ArcaneLightSpotEntity(EntityType<? extends ArcaneLightSpotEntity> type, double x, double y, double z, double pOffsetX, double pOffsetY, double pOffsetZ, Level world) {
        this(type, world);
        this.m_7678_(x, y, z, this.m_146908_(), this.m_146909_());
        this.m_20090_();
        double d0 = Math.sqrt(pOffsetX * pOffsetX + pOffsetY * pOffsetY + pOffsetZ * pOffsetZ);
        if (d0 != 0.0D) {
            this.xPower = pOffsetX / d0 * 0.1D;
            this.yPower = pOffsetY / d0 * 0.1D;
            this.zPower = pOffsetZ / d0 * 0.1D;
        }
    }

    /**
     * Stores the two spell levels used only when an effect is applied on hit.
     */
    public ArcaneLightSpotEntity(int spellLevelMainEffectTime, int spellLevelMainEffectLevel, Level world, LivingEntity shooter, double pOffsetX, double pOffsetY, double pOffsetZ) {
        super(BravirenVillageEntityType.ARCANE_LIGHT_SPOT.get(), shooter, pOffsetX, pOffsetY, pOffsetZ, world);

        this.spellLevelMainEffectTime = spellLevelMainEffectTime;
        this.spellLevelMainEffectLevel = spellLevelMainEffectLevel;

    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);
        if (this.m_9236_().f_46443_) {
            return;
        }
        Entity entity = result.m_82443_();

        // A missile with a living owner only affects its own target
        if (m_19749_() instanceof LivingEntity && entity != this.getTarget()){

        }else {
            // A non-living entity that passes the target check gets no damage, no sound and no
            // removal.
            if (entity instanceof LivingEntity) {
                Entity entity1 = this.m_19749_();
                // A new RandomSource is made by m_216327_ on each hit, and the randomReach result
                // is raised by one.
                boolean flag = entity.m_6469_(this.m_269291_().m_269104_(this, entity1), BravirenVillageEntity.randomReach(RandomSource.m_216327_(), 1, 4) + 1);

                // The effect is applied only if m_6469_ returned true. For example, time 5 and
                // level 2 give a 100-tick duration at amplifier 1, with m_150173_ as the second
                // argument.
                if (flag) {
                    ((LivingEntity) entity).m_147207_(new MobEffectInstance(MobEffects.f_19619_, 20 * spellLevelMainEffectTime, spellLevelMainEffectLevel - 1), this.m_150173_());
                }

                // The sound and removal follow every living hit that reaches here, including ones
                // where damage was refused.
                this.m_5496_(BravirenVillageSounds.SPELL, 3.0F, 1.0F);
                this.m_146870_();
            }
        }
    }

    @Override
    public int getMaxLife() {
        return 40;
    }
    @Override
    protected ParticleOptions getTrailParticle() {
        return BravirenVillageParticleTypes.ARCANE_LIGHT_SPOT.get();
    }

    @Override
    public ItemStack m_7846_() {
        // Falls back to a new ARCANE_LIGHT_SPOT stack when the stored stack reports m_41619_.
        ItemStack itemstack = this.getItemRaw();
        return itemstack.m_41619_() ? new ItemStack(BravirenVillageItems.ARCANE_LIGHT_SPOT.get()) : itemstack;
    }
}
