/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren;

import com.braviren.braviren.init.BravirenGameRules;
import com.braviren.braviren.init.BravirenItems;
import com.braviren.braviren.init.BravirenMobEffects;
import com.braviren.braviren.init.BravirenParticleTypes;
import com.braviren.braviren.init.BravirenSounds;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The library mod's entry point: the loader constructs it before the mods that use it. It attaches
 * the library's registers (mob effects, sounds, particles, items) to its mod bus, so the registry
 * events fill them, and registers its game rules.
 */
@Mod(Braviren.MODID)
public class Braviren {
    public static final String MODID = "braviren";

    public Braviren(FMLJavaModLoadingContext context) {
        IEventBus bus = context.getModEventBus();
        BravirenMobEffects.REGISTRY.register(bus);
        BravirenSounds.REGISTRY.register(bus);
        BravirenParticleTypes.REGISTRY.register(bus);
        BravirenItems.REGISTRY.register(bus);
        BravirenGameRules.register();
    }
}
