/*
 * Sets the mod up while it loads. The constructor first loads both config classes, then passes
 * each deferred register to the mod's own event bus, calls the wood type and packet setup
 * directly, and last adds the common setup listener. Registering with the bus does not create
 * entries at that point. The bus fills them later when it fires its registry events, and common
 * setup then adds the brewing recipe.
 */
package com.braviren.jerotesvillage;

import com.braviren.jerotesvillage.config.MainConfig;
import com.braviren.jerotesvillage.config.OtherMainConfig;
import com.braviren.jerotesvillage.entity.Other.WonderlinPainting.WonderlinPaintingVariants;
import com.braviren.jerotesvillage.network.OtherPacketHandler;
import com.braviren.jerotesvillage.init.BravirenVillageMobEffects;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;
import com.braviren.jerotesvillage.init.BravirenVillageRecipeSerializers;
import com.braviren.jerotesvillage.init.BravirenVillageRecipeType;
import com.braviren.jerotesvillage.init.BravirenVillageEnchantments;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageBlocks;
import com.braviren.jerotesvillage.init.BravirenVillageBlockEntities;
import com.braviren.jerotesvillage.init.BravirenVillageDimensions;
import com.braviren.jerotesvillage.init.BravirenVillageMenus;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;
import com.braviren.jerotesvillage.init.BravirenVillageTabs;
import com.braviren.jerotesvillage.init.BravirenVillageVillagerProfessions;
import com.braviren.jerotesvillage.init.BravirenVillageWoodTypes;
import com.braviren.jerotesvillage.recipes.brewing.AloeVeraPulpBrewingRecipe;
import com.braviren.jerotesvillage.world.density.BravirenDensityFunctions;

import net.minecraft.world.inventory.RecipeBookType;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The mod's entry point: Forge constructs it once, and it attaches every deferred register of
 * init/ to the mod event bus so that the registry events fill them.
 */
@Mod(BravirenVillage.MODID)
public class BravirenVillage {
    public static final String MODID = "jerotesvillage";
    public static final Logger LOGGER = LogManager.getLogger(MODID);
    /** The recipe book of the tablet press machine's menu. */
    public static final RecipeBookType TABLET_PRESS_MACHINE = RecipeBookType.create("TABLET_PRESS_MACHINE");

    public BravirenVillage() {
        // This is the mod-specific bus from the loading context, not the game-wide event bus;
        // registry and setup events reach the mod only through it.
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        MainConfig.load();
        OtherMainConfig.load();
        BravirenVillageParticleTypes.REGISTRY.register(bus);
        BravirenVillageMobEffects.REGISTRY.register(bus);
        BravirenVillageRecipeSerializers.REGISTRY.register(bus);
        BravirenVillageRecipeType.REGISTRY.register(bus);
        BravirenVillageEnchantments.REGISTRY.register(bus);
        BravirenVillageItems.REGISTRY.register(bus);
        BravirenVillageEntityType.REGISTRY.register(bus);
        BravirenVillageBlocks.REGISTRY.register(bus);
        BravirenVillageBlockEntities.REGISTRY.register(bus);
        BravirenVillageMenus.REGISTRY.register(bus);
        BravirenVillageSounds.REGISTRY.register(bus);
        BravirenVillageTabs.REGISTRY.register(bus);
        BravirenVillageVillagerProfessions.PROFESSIONS.register(bus);
        // The wood types are set up by a direct call, not through the bus like the registers
        // around it.
        BravirenVillageWoodTypes.init();
        BravirenDensityFunctions.REGISTRY.register(bus);
        BravirenVillageDimensions.BIOME_SOURCES.register(bus);
        BravirenVillageDimensions.CHUNK_GENERATORS.register(bus);
        WonderlinPaintingVariants.REGISTRY.register(bus);
        // The network channel is set up in the constructor itself, before any lifecycle event
        // fires.
        OtherPacketHandler.register();
        // Forge fires common setup after the registry events, so the recipe added there can use
        // entries from the registers above.
        bus.addListener(this::commonSetup);
    }

    /** Common setup: the brewing stand's recipe for aloe vera pulp. */
    private void commonSetup(FMLCommonSetupEvent event) {
        // Common setup may run off the main thread alongside other mods; enqueueWork defers the
        // recipe add to the main thread once the event has finished.
        event.enqueueWork(() -> BrewingRecipeRegistry.addRecipe(new AloeVeraPulpBrewingRecipe()));
    }
}
