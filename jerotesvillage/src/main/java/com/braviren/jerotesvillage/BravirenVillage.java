package com.braviren.jerotesvillage;

import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;

import net.minecraft.world.inventory.RecipeBookType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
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
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        BravirenVillageParticleTypes.REGISTRY.register(bus);
    }
}
