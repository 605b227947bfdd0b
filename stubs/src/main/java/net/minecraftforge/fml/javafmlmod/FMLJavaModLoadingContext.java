// Stand-in for Forge: holds only what this mod calls. Not Forge's own code.
package net.minecraftforge.fml.javafmlmod;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.StandInEventBus;
import net.minecraftforge.fml.ModLoadingContext;

/**
 * A mod's loading context, which holds its mod bus. get() answers for the mod at work
 * (ModLoadingContext's active namespace); outside any mod's work, for the last mod the loader
 * constructed, or, before any, for a context named after the active namespace.
 */
public class FMLJavaModLoadingContext {
    private static final Map<String, FMLJavaModLoadingContext> CONTEXTS = new ConcurrentHashMap<>();
    private static volatile FMLJavaModLoadingContext last;

    private final String modId;
    private final IEventBus modEventBus;

    private FMLJavaModLoadingContext(String modId) {
        this.modId = modId;
        this.modEventBus = new StandInEventBus(modId);
    }

    public static FMLJavaModLoadingContext get() {
        String ns = ModLoadingContext.get().getActiveNamespace();
        FMLJavaModLoadingContext ctx = CONTEXTS.get(ns);
        if (ctx != null) {
            return ctx;
        }
        return last != null ? last : forMod(ns);
    }

    public IEventBus getModEventBus() {
        return modEventBus;
    }

    /** Stand-in helper: the mod id this context belongs to. */
    public String getModId() {
        return modId;
    }

    /** Stand-in helper, used by the loader: the context of a mod, made on first use. */
    public static FMLJavaModLoadingContext forMod(String modId) {
        return CONTEXTS.computeIfAbsent(modId, FMLJavaModLoadingContext::new);
    }

    /** Stand-in helper, used by the loader: marks the mod constructed last. */
    public static void markConstructed(FMLJavaModLoadingContext ctx) {
        last = ctx;
    }
}
