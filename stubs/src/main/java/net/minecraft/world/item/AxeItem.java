/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item;

public class AxeItem extends net.minecraft.world.item.DiggerItem {
    public AxeItem() { }
    public AxeItem(net.minecraft.world.item.Tier a0, float a1, float a2, net.minecraft.world.item.Item.Properties a3) { super((float) a1, a2, a0, a3); }
}
