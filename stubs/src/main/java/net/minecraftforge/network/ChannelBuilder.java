/** Stand-in for Forge: holds only what this mod calls. */
package net.minecraftforge.network;

/** Builds a named network channel. */
public class ChannelBuilder {
    private final net.minecraft.resources.ResourceLocation name;
    private ChannelBuilder(net.minecraft.resources.ResourceLocation name) { this.name = name; }
    public static ChannelBuilder named(net.minecraft.resources.ResourceLocation a0) { return new ChannelBuilder(a0); }
    /** Which remote versions a server accepts. */
    public ChannelBuilder serverAcceptedVersions(java.util.function.BiPredicate<Object, Integer> a0) { return this; }
    /** Which remote versions a client accepts. */
    public ChannelBuilder clientAcceptedVersions(java.util.function.BiPredicate<Object, Integer> a0) { return this; }
    /**
     * Ignored here, as are the version checks above; Forge compares these on connection.
     */
    public ChannelBuilder networkProtocolVersion(int a0) { return this; }
    /** The channel, whose messages are registered one by one. */
    public SimpleChannel simpleChannel() { return new SimpleChannel(name); }
}
