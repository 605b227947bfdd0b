/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.network.protocol.game;

public class ClientboundUpdateMobEffectPacket {
    public ClientboundUpdateMobEffectPacket() { }
    /**
     * Keeps none of its arguments.
     */
    public ClientboundUpdateMobEffectPacket(java.lang.Object a0, net.minecraft.world.effect.MobEffectInstance a1) { }
}
