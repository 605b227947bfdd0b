/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.renderer;

public class GameRenderer {
    public GameRenderer() { }
    /** The shader of plain textured positions (none in the stand-in). */
    public static java.lang.Object m_172817_() { return null; }
    /** Shows the item's activation animation (the totem's, for one). */
    public void m_109113_(net.minecraft.world.item.ItemStack a0) { }
    /** The camera of the view. */
    public net.minecraft.client.Camera m_109153_() { return new net.minecraft.client.Camera(); }
}
