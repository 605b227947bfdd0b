package com.braviren.jerotesvillage.entity.Shoot.Arrow;

import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * The carved villagers' spectral arrow: what it hits glows for ten seconds. isVillager is set when
 * a mob (not a player) shoots it; BaseArrowEntity then lets it hit only that mob's foes.
 */
public class CarvedVillagerSpectralArrowEntity extends BaseArrowEntity {
    public boolean isVillager;

    public CarvedVillagerSpectralArrowEntity(EntityType<? extends CarvedVillagerSpectralArrowEntity> type, Level level) {
        super(type, level, new ItemStack(BravirenVillageItems.CARVED_VILLAGER_SPECTRAL_ARROW.get()), 2.0D);
    }

    public CarvedVillagerSpectralArrowEntity(Level level, LivingEntity shooter, ItemStack stack) {
        super(level, shooter, stack, BravirenVillageEntityType.CARVED_VILLAGER_SPECTRAL_ARROW.get(), 2.0D);
        // True for any shooter that is not a player. The other constructors leave it false.
        this.isVillager = !(shooter instanceof Player);
    }

    public CarvedVillagerSpectralArrowEntity(Level level, double x, double y, double z, ItemStack stack) {
        super(level, x, y, z, stack, BravirenVillageEntityType.CARVED_VILLAGER_SPECTRAL_ARROW.get(), 2.0D);
    }

    @Override
    protected void m_7761_(LivingEntity living) {
        super.m_7761_(living);
        // 200 ticks is the ten seconds, and amplifier 0 is the lowest level. It is applied after
        // the base hit handling, with the owner as the effect's source.
        living.m_147207_(new MobEffectInstance(MobEffects.f_19619_, 200, 0), this.m_19749_());
    }
}
