/*
 * A thrown spear with base value 14 for BaseJavelinEntity that, in m_7761_ after the parent's
 * handling, gives the struck living entity WILDERNESS_GIANT_POISON for 60 ticks at amplifier 1,
 * crediting m_150173_ as the source. As an AnesthetizedAttackEntity it reports a fixed 30 from
 * getAnesthetized.
 */
package com.braviren.jerotesvillage.entity.Shoot.Arrow;

import com.braviren.braviren.entity.Interface.AnesthetizedAttackEntity;
import com.braviren.braviren.entity.Shoot.Arrow.BaseJavelinEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageMobEffects;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ThrownWildernessThrowingSpearEntity extends BaseJavelinEntity implements AnesthetizedAttackEntity {

    private static final ItemStack item = new ItemStack(BravirenVillageItems.WILDERNESS_THROWING_SPEAR_OF_JAVELIN.get());
    private static final EntityType<ThrownWildernessThrowingSpearEntity> type =BravirenVillageEntityType.THROWN_WILDERNESS_THROWING_SPEAR.get();


    public ThrownWildernessThrowingSpearEntity(EntityType<? extends ThrownWildernessThrowingSpearEntity> entityType, Level level) {
        super(entityType, level,item,14.0F);
    }

    public ThrownWildernessThrowingSpearEntity(Level level, LivingEntity shooter, ItemStack itemStack) {
        super(level, shooter, itemStack,type,14.0F);
    }

    @Override
    protected void m_7761_(LivingEntity livingEntity) {
        super.m_7761_(livingEntity);
        // The effect is added only when the struck entity's level is the server side.
        if (!livingEntity.m_9236_().f_46443_) {
            livingEntity.m_147207_(new MobEffectInstance(BravirenVillageMobEffects.WILDERNESS_GIANT_POISON.get(), 60, 1), this.m_150173_());
        }
    }

    public int getAnesthetized() {
        return 30;
    }

}
