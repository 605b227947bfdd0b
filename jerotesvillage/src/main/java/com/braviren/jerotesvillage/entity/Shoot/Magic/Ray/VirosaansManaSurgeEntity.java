/*
 * A force ray spell: its first living hit on the server resets the target's damage cooldown and
 * rolls force damage, with no saving throw. Whichever of hitEntity, the hit callback or
 * afterHasLineOfSight runs first clears the useful flag and spends the ray. The spell level and
 * summon point are kept at construction so getRay can clone the shot. The rest return the
 * lifetime, reach, trail particle, beam colours, shadow colour and force-blast settings.
 */
package com.braviren.jerotesvillage.entity.Shoot.Magic.Ray;

import com.braviren.braviren.entity.Shoot.Magic.Ray.BaseRayEntity;
import com.braviren.braviren.init.BravirenDamageTypes;
import com.braviren.braviren.init.BravirenSoundEvents;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.Main;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

public class VirosaansManaSurgeEntity extends BaseRayEntity {


    public VirosaansManaSurgeEntity(EntityType<? extends VirosaansManaSurgeEntity> entityType, Level level) {
        super(entityType, level);
    }

    public VirosaansManaSurgeEntity(EntityType<? extends VirosaansManaSurgeEntity> entityType, double x, double y, double z, double dx, double dy, double dz, Level level) {
        this(entityType, level);
        this.m_7678_(x, y, z, this.m_146908_(), this.m_146909_());
        this.m_20090_();
        // The direction is normalised to length 0.1. For example, (0, 2, 0) becomes (0, 0.1, 0). A
        // zero vector is skipped to avoid dividing by zero.
        double d0 = Math.sqrt(dx * dx + dy * dy + dz * dz);
        if (d0 != 0.0D) {
            this.xPower = dx / d0 * 0.1D;
            this.yPower = dy / d0 * 0.1D;
            this.zPower = dz / d0 * 0.1D;
        }
    }


    public VirosaansManaSurgeEntity(int spellLevel, Level level, LivingEntity living, double x, double y, double z) {
        super(BravirenVillageEntityType.VIROSAANS_MANA_SURGE.get(), living, x, y, z, level);
        this.spellLevelDamage = spellLevel;
        this.summonTod = x;
        this.summonTod2 = y;
        this.summonTod3 = z;
    }

    @Override
    protected void hitEntity(Entity target) {
        super.hitEntity(target);
        if (!isUseful())
            return;
        // This is cleared before the client-side check, so the ray is single-use on both sides.
        this.setUseful(false);
        if (this.m_9236_().f_46443_)
            return;
        if (target instanceof LivingEntity livingEntity) {
            Entity entity = this.m_19749_();
            // Zeroing the invulnerability timer lets this damage land even if the target was hurt
            // moments before.
            livingEntity.f_19802_ = 0;
            DamageSource damagesource = AttackFind.findDamageType(livingEntity, BravirenDamageTypes.FORCE, this, entity);
            // The first dice argument is 3 plus (spell level − 6): level 6 gives 3, level 8 gives
            // 5.
            livingEntity.m_6469_(damagesource, Main.rollDice(3 + (this.spellLevelDamage - 6), 4, livingEntity.m_217043_()));
            this.m_5496_(BravirenSoundEvents.SPELL, 1.0F, 1.0F);
        }
    }

    @Override
    protected void m_6532_(HitResult hitResult) {
        super.m_6532_(hitResult);
        // Other kinds of hit just spend the ray.
        if (!this.isUseful())
            return;
        this.setUseful(false);
    }

    @Override
    protected void afterHasLineOfSight() {
        super.afterHasLineOfSight();
        // Losing line of sight spends the ray without damage.
        if (!this.isUseful())
            return;
        this.setUseful(false);
    }

    public BaseRayEntity getRay() {
        // Clones the shot with the same spell level, owner and summon point.
        return new VirosaansManaSurgeEntity(this.spellLevelDamage, this.m_9236_(), (LivingEntity) this.m_19749_(), this.summonTod, this.summonTod2, this.summonTod3);
    }

    public int getMaxLife() {
        return 40;
    }

    protected ParticleOptions getTrailParticle() {
        return BravirenVillageParticleTypes.VIROSAANS_MANA_SURGE.get();
    }

    public int getMaxReach() {
        return 36;
    }

    public ItemStack m_7846_() {
        ItemStack itemStack = this.getItemRaw();
        // An empty stored item is returned as a new air stack.
        return itemStack.m_41619_() ? new ItemStack(Items.f_41852_) : itemStack;
    }

    protected float getInertia() {
        return 1.0F;
    }

    protected float getLiquidInertia() {
        return 1.0F;
    }

    public int beamLightI() {
        return 16737627;
    }

    public int beamLightII() {
        return 16749223;
    }

    public int forceShadowColor() {
        return 8201265;
    }

    /**
     * Returning true marks this ray as a force blast for the base class.
     */
    public boolean isForceBlast() {
        return true;
    }
}
