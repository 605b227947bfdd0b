package com.braviren.jerotesvillage.event;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

/**
 * Grants the mod's advancements from code: AdvancementGive awards every remaining criterion of the
 * named advancement to the player; an unknown advancement id does nothing.
 */
public class AdvancementEvent {
    public static void AdvancementGive(ServerPlayer player, String id) {
        // f_8924_ is checked here because the advancement lookup below reads through it.
        if (player == null || player.f_8924_ == null) {
            return;
        }
        Advancement advancement = player.f_8924_.m_129889_().m_136041_(new ResourceLocation(id));
        if (advancement == null) {
            return;
        }
        AdvancementProgress progress = player.m_8960_().m_135996_(advancement);
        // A finished advancement is left alone. Otherwise every remaining criterion is awarded,
        // which completes the advancement.
        if (!progress.m_8193_()) {
            for (String criterion : progress.m_8219_()) {
                player.m_8960_().m_135988_(advancement, criterion);
            }
        }
    }
}
