/** Stand-in for Forge: holds only what this mod calls. */
package net.minecraftforge.client.event;

public class ComputeFovModifierEvent extends net.minecraftforge.eventbus.api.Event {
    public ComputeFovModifierEvent() { }
    public void setNewFovModifier(float a0) { }
    public float getFovModifier() { return 0.0F; }
    public net.minecraft.world.entity.player.Player getPlayer() { return null; }
}
