// Stand-in for Forge: holds only what this mod calls. Not Forge's own code.
package net.minecraftforge.common.capabilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

/**
 * The capabilities attached to each object. As Forge gathers them when the object is made, the
 * stand-in gathers them on the first request: it posts AttachCapabilitiesEvent on the game bus
 * once for the object and keeps the providers the handlers added.
 */
public final class StandInCapabilities {
    /**
     * Weak keys: an owner's providers are dropped once nothing else holds the owner.
     */
    private static final Map<Object, List<ICapabilityProvider>> ATTACHED = Collections.synchronizedMap(new WeakHashMap<>());
    /** The same providers by the name each was attached under (what the owner saves them as). */
    private static final Map<Object, Map<net.minecraft.resources.ResourceLocation, ICapabilityProvider>> NAMED = Collections.synchronizedMap(new WeakHashMap<>());

    private StandInCapabilities() {
    }

    public static <B> List<ICapabilityProvider> providers(Class<B> type, B owner) {
        List<ICapabilityProvider> list = ATTACHED.get(owner);
        if (list == null) {
            AttachCapabilitiesEvent<B> event = new AttachCapabilitiesEvent<>(type, owner);
            net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(event);
            list = new ArrayList<>(event.getCapabilities().values());
            ATTACHED.put(owner, list);
            NAMED.put(owner, new java.util.LinkedHashMap<>(event.getCapabilities()));
        }
        return list;
    }

    /**
     * The first provider with a present value wins, in the order the handlers added them.
     */
    public static <B, T> LazyOptional<T> get(Class<B> type, B owner, Capability<T> cap, net.minecraft.core.Direction side) {
        for (ICapabilityProvider p : providers(type, owner)) {
            LazyOptional<T> found = p.getCapability(cap, side);
            if (found != null && found.isPresent()) return found;
        }
        return LazyOptional.empty();
    }

    /** Writes the owner's serializable capabilities, each under its name (Forge saves this as "ForgeCaps"). */
    public static <B> net.minecraft.nbt.CompoundTag serialize(Class<B> type, B owner) {
        providers(type, owner);
        net.minecraft.nbt.CompoundTag tag = new net.minecraft.nbt.CompoundTag();
        NAMED.get(owner).forEach((name, p) -> {
            if (p instanceof net.minecraftforge.common.util.INBTSerializable<?> s) tag.m_128365_(name.toString(), s.serializeNBT());
        });
        return tag;
    }

    /** Reads back what serialize wrote into the owner's capabilities of the same names. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <B> void deserialize(Class<B> type, B owner, net.minecraft.nbt.CompoundTag tag) {
        providers(type, owner);
        NAMED.get(owner).forEach((name, p) -> {
            if (p instanceof net.minecraftforge.common.util.INBTSerializable s && tag.m_128423_(name.toString()) != null) s.deserializeNBT(tag.m_128423_(name.toString()));
        });
    }
}
