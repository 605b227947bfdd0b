/*
 * A rain cloud whose addRainEffect gives a target the CORROSIVE effect, credited to the given
 * source. The effect uses spellLevelMainEffectTime as its duration and spellLevelMainEffectLevel
 * as its amplifier. The spell constructor places the cloud and stores both values, and the cloud
 * saves and loads them under fixed NBT keys.
 */
package com.braviren.jerotesvillage.entity.Shoot.Magic;

import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageMobEffects;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class CorrosiveSnowCloudEntity extends RainEffectCloudEntity {

    private int spellLevelMainEffectTime = 1;
    private int spellLevelMainEffectLevel = 1;

    public CorrosiveSnowCloudEntity(EntityType<? extends CorrosiveSnowCloudEntity> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Sets the position through m_6034_, then stores the spell values; the type-and-level
     * constructor leaves both at 1.
     */
    public CorrosiveSnowCloudEntity(int spellLevelMainEffectTime, int spellLevelMainEffectLevel,
                              Level level, double x, double y, double z) {
        this(BravirenVillageEntityType.CORROSIVE_SNOW_CLOUD.get(), level);
        this.m_6034_(x, y, z);
        this.spellLevelMainEffectTime = spellLevelMainEffectTime;
        this.spellLevelMainEffectLevel = spellLevelMainEffectLevel;
    }

    public void addRainEffect(LivingEntity target , LivingEntity source) {
        // The effect is applied only when the target's level has f_46443_ false.
        if(!target.m_9236_().f_46443_) {
            // Time and level are used as given, not as 20 × time and level − 1 the way the
            // projectiles use them, so values 3 and 2 give duration 3 and amplifier 2.
            target.m_147207_(new MobEffectInstance(BravirenVillageMobEffects.CORROSIVE.get(), this.spellLevelMainEffectTime, this.spellLevelMainEffectLevel), source);
        }
    }

    protected void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128405_("SpellLevelMainEffectTime", this.spellLevelMainEffectTime);
        compound.m_128405_("SpellLevelMainEffectLevel", this.spellLevelMainEffectLevel);
    }

    /**
     * Reads back the two keys that m_7380_ writes, replacing the defaults.
     */
    protected void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        this.spellLevelMainEffectTime = compound.m_128451_("SpellLevelMainEffectTime");
        this.spellLevelMainEffectLevel = compound.m_128451_("SpellLevelMainEffectLevel");
    }
}
