/** Stand-in for Forge: holds only what this mod calls. */
package net.minecraftforge.event.entity.player;

public class ItemFishedEvent extends net.minecraftforge.eventbus.api.Event {
    public ItemFishedEvent() { }
    public java.lang.Object getRodDamage() { return null; }
    /**
     * Never true here, even after setCanceled; Forge reports the cancel.
     */
    public boolean isCanceled() { return false; }
    public ItemFishedEvent(java.util.List a0, int a1, net.minecraft.world.entity.projectile.FishingHook a2) { }
}
