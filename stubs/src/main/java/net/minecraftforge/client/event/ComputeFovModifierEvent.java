/** Stand-in for Forge: holds only what this mod calls. */
package net.minecraftforge.client.event;

/** Posted as the client computes its player's field-of-view modifier for a frame; handlers set a new one. */
public class ComputeFovModifierEvent extends net.minecraftforge.eventbus.api.Event {
    private final net.minecraft.world.entity.player.Player player;
    private final float fovModifier;
    private float newFovModifier;
    public ComputeFovModifierEvent() { this(null, 1.0F); }
    public ComputeFovModifierEvent(net.minecraft.world.entity.player.Player player, float fovModifier) {
        this.player = player;
        this.fovModifier = fovModifier;
        this.newFovModifier = fovModifier;
    }
    public void setNewFovModifier(float a0) { this.newFovModifier = a0; }
    public float getNewFovModifier() { return this.newFovModifier; }
    public float getFovModifier() { return this.fovModifier; }
    public net.minecraft.world.entity.player.Player getPlayer() { return this.player; }
}
