// Stand-in for Forge: holds only what this mod calls. Not Forge's own code.
package net.minecraftforge.fml;

/**
 * Which mod is at work: the loader sets it while it constructs a mod and registers its
 * subscribers, and the event bus sets it while a listener runs, to the mod that added the
 * listener. Names given without a namespace (RegisterEvent's helper) take this one.
 */
public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    /**
     * One namespace is shared by all threads here; Forge keeps its loading context per thread.
     */
    private static volatile String activeNamespace = "minecraft";

    public static ModLoadingContext get() {
        return INSTANCE;
    }

    public String getActiveNamespace() {
        return activeNamespace;
    }

    /** Stand-in helper: sets the active namespace (null means "minecraft"), returns the previous one. */
    public static String setActiveNamespace(String namespace) {
        String previous = activeNamespace;
        activeNamespace = namespace == null ? "minecraft" : namespace;
        return previous;
    }
}
