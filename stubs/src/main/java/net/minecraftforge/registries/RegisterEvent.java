// Stand-in for Forge: holds only what this mod calls. Not Forge's own code.
package net.minecraftforge.registries;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.ModLoadingContext;

/** Posted on each mod bus once per registry: listeners register that registry's entries. */
public class RegisterEvent extends Event {
    private final ResourceKey<? extends Registry<?>> registryKey;
    private final StandInRegistry<?> registry;

    public RegisterEvent(ResourceKey<? extends Registry<?>> registryKey, StandInRegistry<?> registry) {
        this.registryKey = registryKey;
        this.registry = registry;
    }

    public ResourceKey<? extends Registry<?>> getRegistryKey() {
        return registryKey;
    }

    @SuppressWarnings("unchecked")
    public <T> IForgeRegistry<T> getForgeRegistry() {
        return (IForgeRegistry<T>) registry;
    }

    /** Runs consumer if this event is for registryKey's registry. */
    public <T> void register(ResourceKey<? extends Registry<T>> registryKey, Consumer<RegisterHelper<T>> consumer) {
        if (this.registryKey.equals(registryKey)) {
            IForgeRegistry<T> target = getForgeRegistry();
            consumer.accept(new RegisterHelper<T>() {
                @Override
                public void register(String name, T value) {
                    register(name.indexOf(':') >= 0 ? new ResourceLocation(name)
                            : new ResourceLocation(ModLoadingContext.get().getActiveNamespace(), name), value);
                }

                @Override
                public void register(ResourceLocation name, T value) {
                    target.register(name, value);
                }

                @Override
                public void register(ResourceKey<T> key, T value) {
                    target.register(key.m_135782_(), value);
                }
            });
        }
    }

    /** Registers one value made by supplier if this event is for registryKey's registry. */
    public <T> void register(ResourceKey<? extends Registry<T>> registryKey, ResourceLocation name, Supplier<T> supplier) {
        if (this.registryKey.equals(registryKey)) {
            this.<T>getForgeRegistry().register(name, supplier.get());
        }
    }

    /** Registers values into the event's registry; a bare name takes the active mod's namespace. */
    public interface RegisterHelper<T> {
        void register(String name, T value);

        void register(ResourceLocation name, T value);

        void register(ResourceKey<T> key, T value);
    }

    @Override
    public String toString() {
        return "RegisterEvent[" + registryKey.m_135782_() + "]";
    }
}
