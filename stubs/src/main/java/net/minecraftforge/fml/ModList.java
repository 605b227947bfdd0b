// Stand-in for Forge: holds only what this mod calls. Not Forge's own code.
package net.minecraftforge.fml;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/** The ids of the mods StandInModLoader found on the classpath. */
public class ModList {
    private static final ModList INSTANCE = new ModList();
    private final Set<String> ids = Collections.synchronizedSet(new LinkedHashSet<>());

    public static ModList get() {
        return INSTANCE;
    }

    public boolean isLoaded(String modid) {
        return ids.contains(modid);
    }

    /** Stand-in helper, used by the loader. */
    public void add(String modid) {
        ids.add(modid);
    }

    /** Stand-in helper: the mod ids in load order. */
    public Set<String> ids() {
        synchronized (ids) {
            return Collections.unmodifiableSet(new LinkedHashSet<>(ids));
        }
    }
}
