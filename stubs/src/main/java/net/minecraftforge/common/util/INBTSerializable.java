/** Stand-in for Forge: holds only what this mod calls. */
package net.minecraftforge.common.util;

/** An object that writes itself to a tag and reads itself back from one. */
public interface INBTSerializable<T extends net.minecraft.nbt.Tag> {
    T serializeNBT();

    void deserializeNBT(T nbt);
}
