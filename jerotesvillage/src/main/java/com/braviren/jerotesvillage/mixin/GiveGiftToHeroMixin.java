/*
 * Adds gift loot table keys for 25 of the mod's villager professions to GiveGiftToHero's static
 * map from VillagerProfession to ResourceLocation. It does this once, at the tail of that class's
 * initialiser. The map is changed in place with put, so nothing is reassigned and no @Mutable is
 * needed.
 */
package com.braviren.jerotesvillage.mixin;

import com.braviren.jerotesvillage.init.BravirenVillageBuiltInLootTable;
import com.braviren.jerotesvillage.init.BravirenVillageVillagerProfessions;

import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.behavior.GiveGiftToHero;
import net.minecraft.world.entity.npc.VillagerProfession;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(GiveGiftToHero.class)
public abstract class GiveGiftToHeroMixin {
    /**
     * put requires this map instance to accept changes. An unmodifiable map would throw
     * UnsupportedOperationException during class initialisation.
     */
    @Shadow
    @Final
    private static Map<VillagerProfession, ResourceLocation> f_147550_;

    // Registers hero gift loot tables for the mod's villager professions.
    @Inject(method = {"<clinit>"}, at = {@At("TAIL")})
    private static void addToShapeIngredient(CallbackInfo ci) {
        // Each .get() runs while GiveGiftToHero is being initialised, so these professions must be
        // resolvable before that class first loads.
        f_147550_.put(BravirenVillageVillagerProfessions.VILLAGER_BARTENDER.get(), BravirenVillageBuiltInLootTable.BARTENDER_GIFT);
        f_147550_.put(BravirenVillageVillagerProfessions.VILLAGER_BEEKEEPER.get(), BravirenVillageBuiltInLootTable.BEEKEEPER_GIFT);
        f_147550_.put(BravirenVillageVillagerProfessions.VILLAGER_BREEDER.get(), BravirenVillageBuiltInLootTable.BREEDER_GIFT);
        f_147550_.put(BravirenVillageVillagerProfessions.VILLAGER_BUILDER.get(), BravirenVillageBuiltInLootTable.BUILDER_GIFT);
        f_147550_.put(BravirenVillageVillagerProfessions.VILLAGER_CAPTAIN.get(), BravirenVillageBuiltInLootTable.CAPTAIN_GIFT);
        f_147550_.put(BravirenVillageVillagerProfessions.VILLAGER_CHEF.get(), BravirenVillageBuiltInLootTable.CHEF_GIFT);
        f_147550_.put(BravirenVillageVillagerProfessions.VILLAGER_COACHMAN.get(), BravirenVillageBuiltInLootTable.COACHMAN_GIFT);
        f_147550_.put(BravirenVillageVillagerProfessions.VILLAGER_CONSCRIPTION.get(), BravirenVillageBuiltInLootTable.CONSCRIPTION_GIFT);
        f_147550_.put(BravirenVillageVillagerProfessions.VILLAGER_FORGER.get(), BravirenVillageBuiltInLootTable.FORGER_GIFT);
        f_147550_.put(BravirenVillageVillagerProfessions.VILLAGER_HAWKER.get(), BravirenVillageBuiltInLootTable.HAWKER_GIFT);
        f_147550_.put(BravirenVillageVillagerProfessions.VILLAGER_HORSEMAN.get(), BravirenVillageBuiltInLootTable.HORSEMAN_GIFT);
        f_147550_.put(BravirenVillageVillagerProfessions.VILLAGER_HUNTER.get(), BravirenVillageBuiltInLootTable.HUNTER_GIFT);
        // Illager and piglin professions are keyed here the same way as the others. Lookups match
        // on the profession object returned by .get().
        f_147550_.put(BravirenVillageVillagerProfessions.VILLAGER_ILLAGER.get(), BravirenVillageBuiltInLootTable.ILLAGER_GIFT);
        f_147550_.put(BravirenVillageVillagerProfessions.VILLAGER_JAILER.get(), BravirenVillageBuiltInLootTable.JAILER_GIFT);
        f_147550_.put(BravirenVillageVillagerProfessions.VILLAGER_LAMPLIGHTER.get(), BravirenVillageBuiltInLootTable.LAMPLIGHTER_GIFT);
        f_147550_.put(BravirenVillageVillagerProfessions.VILLAGER_MAGICIAN.get(), BravirenVillageBuiltInLootTable.MAGICIAN_GIFT);
        f_147550_.put(BravirenVillageVillagerProfessions.VILLAGER_MERCHANT.get(), BravirenVillageBuiltInLootTable.MERCHANT_GIFT);
        f_147550_.put(BravirenVillageVillagerProfessions.VILLAGER_MESSENGER.get(), BravirenVillageBuiltInLootTable.MESSENGER_GIFT);
        f_147550_.put(BravirenVillageVillagerProfessions.VILLAGER_OBSERVER.get(), BravirenVillageBuiltInLootTable.OBSERVER_GIFT);
        f_147550_.put(BravirenVillageVillagerProfessions.VILLAGER_PHYSICIAN.get(), BravirenVillageBuiltInLootTable.PHYSICIAN_GIFT);
        f_147550_.put(BravirenVillageVillagerProfessions.VILLAGER_PIGLIN.get(), BravirenVillageBuiltInLootTable.PIGLIN_GIFT);
        f_147550_.put(BravirenVillageVillagerProfessions.VILLAGER_PISCATOR.get(), BravirenVillageBuiltInLootTable.PISCATOR_GIFT);
        f_147550_.put(BravirenVillageVillagerProfessions.VILLAGER_SHOPKEEPER.get(), BravirenVillageBuiltInLootTable.SHOPKEEPER_GIFT);
        f_147550_.put(BravirenVillageVillagerProfessions.VILLAGER_VILLAGEHEAD.get(), BravirenVillageBuiltInLootTable.VILLAGEHEAD_GIFT);
        // Each profession is put once, so the order of these lines does not affect the final map.
        f_147550_.put(BravirenVillageVillagerProfessions.VILLAGER_WITCH.get(), BravirenVillageBuiltInLootTable.WITCH_GIFT);
    }
}
