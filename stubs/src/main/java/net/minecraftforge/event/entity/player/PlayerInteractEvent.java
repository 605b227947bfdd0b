/** Stand-in for Forge: holds only what this mod calls. */
package net.minecraftforge.event.entity.player;

/** A player's interaction (Forge posts it before the game acts on it; cancelling stops the game's action). */
public class PlayerInteractEvent extends net.minecraftforge.eventbus.api.Event {
    public PlayerInteractEvent() { }
    /** A player using a hand on an entity. */
    public static class EntityInteract extends PlayerInteractEvent {
    private final net.minecraft.world.entity.player.Player player;
    private final net.minecraft.world.InteractionHand hand;
    private final net.minecraft.world.entity.Entity target;
    public EntityInteract() { this(null, null, null); }
    public EntityInteract(net.minecraft.world.entity.player.Player player, net.minecraft.world.InteractionHand hand, net.minecraft.world.entity.Entity target) { this.player = player; this.hand = hand; this.target = target; }
    /** The stack in the hand used. */
    public net.minecraft.world.item.ItemStack getItemStack() { return player == null || hand == null ? net.minecraft.world.item.ItemStack.f_41583_ : player.m_21120_(hand); }
    public net.minecraft.world.entity.Entity getTarget() { return target; }
    public net.minecraft.world.entity.player.Player getEntity() { return player; }
    }
}
