/** Stand-in for Forge: holds only what this mod calls. */
package net.minecraftforge.event;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

/** Posted for each new object that can carry capabilities; handlers add their providers. */
public class AttachCapabilitiesEvent<T> extends net.minecraftforge.eventbus.api.Event {
    private final Class<T> type;
    private final T object;
    private final Map<ResourceLocation, ICapabilityProvider> caps = new LinkedHashMap<>();

    public AttachCapabilitiesEvent(Class<T> type, T object) {
        this.type = type;
        this.object = object;
    }

    public Class<T> getGenericType() { return type; }
    public T getObject() { return object; }
    /**
     * A repeated key replaces the earlier provider here; Forge throws.
     */
    public void addCapability(ResourceLocation key, ICapabilityProvider cap) { caps.put(key, cap); }
    public Map<ResourceLocation, ICapabilityProvider> getCapabilities() { return caps; }
    public void addListener(Runnable listener) { }
}
