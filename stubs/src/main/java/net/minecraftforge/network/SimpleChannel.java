/** Stand-in for Forge: holds only what this mod calls. */
package net.minecraftforge.network;

/**
 * A channel of registered message types. The stand-in has no network: a message sent is encoded,
 * decoded and handled in the same process, as the receiving side would.
 */
public class SimpleChannel {
    private final net.minecraft.resources.ResourceLocation name;
    private final java.util.Map<Class<?>, MessageBuilder<?>> messages = new java.util.LinkedHashMap<>();
    public SimpleChannel() { this(null); }
    public SimpleChannel(net.minecraft.resources.ResourceLocation name) { this.name = name; }
    /** Starts registering a message type sent in that direction. */
    public <M> MessageBuilder<M> messageBuilder(Class<M> a0, NetworkDirection a1) { return new MessageBuilder<>(this, a0, a1); }
    /** Stand-in helper: told of each message sent and its target (the launcher prints them; null: no one). */
    public static java.util.function.BiConsumer<java.lang.Object, PacketDistributor.PacketTarget> standInSent;
    /** Stand-in helper: the player on the server whose client sends the server-bound messages (the launcher's player; null: none). */
    public static net.minecraft.server.level.ServerPlayer standInSender;
    /** Sends a message to the target: it is encoded, decoded and handled there. */
    public void send(java.lang.Object a0, PacketDistributor.PacketTarget a1) {
        MessageBuilder<?> b = messages.get(a0.getClass());
        if (b == null) throw new IllegalArgumentException("unregistered message " + a0.getClass().getName() + " on " + name);
        if (standInSent != null) standInSent.accept(a0, a1);
        b.deliver(a0);
    }
    /** Stand-in helper: the registered message types, in the order registered (their discriminators). */
    public java.util.List<Class<?>> messageTypes() { return new java.util.ArrayList<>(messages.keySet()); }

    /** The codec and handler of one message type. */
    public static class MessageBuilder<M> {
        private final SimpleChannel channel;
        private final Class<M> type;
        private final NetworkDirection direction;
        private java.util.function.BiConsumer<M, net.minecraft.network.FriendlyByteBuf> encoder;
        private java.util.function.Function<net.minecraft.network.FriendlyByteBuf, M> decoder;
        private java.util.function.BiConsumer<M, net.minecraftforge.event.network.CustomPayloadEvent.Context> consumer;
        MessageBuilder(SimpleChannel channel, Class<M> type, NetworkDirection direction) { this.channel = channel; this.type = type; this.direction = direction; }
        public MessageBuilder<M> encoder(java.util.function.BiConsumer<M, net.minecraft.network.FriendlyByteBuf> a0) { encoder = a0; return this; }
        public MessageBuilder<M> decoder(java.util.function.Function<net.minecraft.network.FriendlyByteBuf, M> a0) { decoder = a0; return this; }
        /** The handler, run on the receiving side's main thread. */
        public MessageBuilder<M> consumerMainThread(java.util.function.BiConsumer<M, net.minecraftforge.event.network.CustomPayloadEvent.Context> a0) { consumer = a0; return this; }
        /** Registers the message type on the channel. */
        public SimpleChannel add() {
            if (channel.messages.putIfAbsent(type, this) != null) throw new IllegalStateException("message " + type.getName() + " registered twice");
            return channel;
        }
        void deliver(Object message) {
            net.minecraft.network.FriendlyByteBuf buf = new net.minecraft.network.FriendlyByteBuf(io.netty.buffer.Unpooled.buffer());
            encoder.accept(type.cast(message), buf);
            M decoded = decoder.apply(buf);
            net.minecraftforge.event.network.CustomPayloadEvent.Context ctx = new net.minecraftforge.event.network.CustomPayloadEvent.Context(direction, direction == NetworkDirection.PLAY_TO_SERVER ? standInSender : null);
            consumer.accept(decoded, ctx);
            ctx.setPacketHandled(true);
        }
    }
}
