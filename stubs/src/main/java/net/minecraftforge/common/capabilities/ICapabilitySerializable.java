/** Stand-in for Forge: holds only what this mod calls. */
package net.minecraftforge.common.capabilities;

/** A capability provider whose values are saved with the object that carries it. */
public interface ICapabilitySerializable<T extends net.minecraft.nbt.Tag> extends ICapabilityProvider, net.minecraftforge.common.util.INBTSerializable<T> {
}
