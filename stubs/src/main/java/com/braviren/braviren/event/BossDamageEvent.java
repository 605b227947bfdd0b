/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.event;

import com.braviren.braviren.Braviren;
import com.braviren.braviren.entity.BossEntity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The library's boss damage rules (see BossEntity), applied when a boss is hurt: a hit in the
 * boss's damage cooldown is refused; the damage it takes after armour is cut to its percentage
 * of the boss's maximum health and to its damage cap; a hit that takes health starts the cooldown.
 * The tick the cooldown ends is kept in the boss's persistent data.
 */
@Mod.EventBusSubscriber(modid = Braviren.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class BossDamageEvent {
    private static final String COOLDOWN_END = "BravirenDamageCooldownEnd";

    private BossDamageEvent() { }

    @SubscribeEvent
    public static void onAttack(LivingAttackEvent event) {
        LivingEntity entity = event.getEntity();
        if (entity instanceof BossEntity boss && boss.hasDamageCooldownTick()
                && entity.f_19797_ < entity.getPersistentData().m_128457_(COOLDOWN_END)) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onDamage(LivingDamageEvent event) {
        LivingEntity entity = event.getEntity();
        if (!(entity instanceof BossEntity boss)) {
            return;
        }
        float amount = event.getAmount();
        if (boss.hasPercentageDamage()) {
            amount = Math.min(amount, entity.m_21233_() * boss.PercentageDamage(event.getSource()));
        }
        if (boss.hasDamageCap()) {
            amount = Math.min(amount, boss.DamageCap(event.getSource(), event.getSource().m_7639_()));
        }
        event.setAmount(amount);
        if (boss.hasDamageCooldownTick() && amount > 0.0F) {
            entity.getPersistentData().m_128350_(COOLDOWN_END, entity.f_19797_ + boss.DamageCooldownTick(event.getSource(), event.getSource().m_7639_()));
        }
    }
}
