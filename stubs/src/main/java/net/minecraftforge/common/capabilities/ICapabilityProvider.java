/** Stand-in for Forge: holds only what this mod calls. */
package net.minecraftforge.common.capabilities;

/** Offers capabilities: an empty LazyOptional for one it does not have. */
public interface ICapabilityProvider {
    <T> net.minecraftforge.common.util.LazyOptional<T> getCapability(Capability<T> cap, net.minecraft.core.Direction side);
}
