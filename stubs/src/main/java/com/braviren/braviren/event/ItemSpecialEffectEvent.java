/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.event;

import com.braviren.braviren.Braviren;
import com.braviren.braviren.item.ItemSpecialEffect;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The library's shields with effects (ItemSpecialEffect): a hit that the entity's raised shield blocks
 * runs its blockUse (the mod's own ItemEvent runs a held tool's attackUse, and a two-handed weapon's blockUse).
 */
@Mod.EventBusSubscriber(modid = Braviren.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class ItemSpecialEffectEvent {
    private ItemSpecialEffectEvent() { }

    @SubscribeEvent
    public static void onAttack(LivingAttackEvent event) {
        LivingEntity entity = event.getEntity();
        if (entity.m_21211_().m_41720_() instanceof net.minecraft.world.item.ShieldItem && entity.m_21211_().m_41720_() instanceof ItemSpecialEffect effect && entity.m_21275_(event.getSource())) {
            effect.blockUse(entity, event.getSource().m_7639_(), event.getSource());
        }
    }
}
