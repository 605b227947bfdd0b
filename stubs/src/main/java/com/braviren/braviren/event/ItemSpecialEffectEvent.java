/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.event;

import com.braviren.braviren.Braviren;
import com.braviren.braviren.item.ItemSpecialEffect;
import com.braviren.braviren.util.AttackFind;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The library's tools with effects (ItemSpecialEffect): a melee hit by a holder runs its main-hand
 * tool's attackUse on the entity hit; a hit that the entity's raised tool blocks runs its blockUse.
 */
@Mod.EventBusSubscriber(modid = Braviren.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class ItemSpecialEffectEvent {
    private ItemSpecialEffectEvent() { }

    @SubscribeEvent
    public static void onAttack(LivingAttackEvent event) {
        LivingEntity entity = event.getEntity();
        if (AttackFind.isMeleeDamage(event.getSource()) && event.getSource().m_7639_() instanceof LivingEntity attacker
                && attacker.m_21205_().m_41720_() instanceof ItemSpecialEffect effect) {
            effect.attackUse(attacker, entity);
        }
        if (entity.m_21211_().m_41720_() instanceof ItemSpecialEffect effect && entity.m_21275_(event.getSource())) {
            effect.blockUse(entity, event.getSource().m_7639_(), event.getSource());
        }
    }
}
