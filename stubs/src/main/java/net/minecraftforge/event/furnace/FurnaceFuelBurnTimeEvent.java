/** Stand-in for Forge: holds only what this mod calls. */
package net.minecraftforge.event.furnace;

public class FurnaceFuelBurnTimeEvent {
    public FurnaceFuelBurnTimeEvent() { }
    public void setBurnTime(int a0) { }
    public net.minecraft.world.item.ItemStack getItemStack() { return null; }
}
