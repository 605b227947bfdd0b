/** Stand-in for Forge: holds only what this mod calls. */
package net.minecraftforge.network;

public class ChannelBuilder {
    public ChannelBuilder() { }
    public static <R> R named(net.minecraft.resources.ResourceLocation a0) { return null; }
}
