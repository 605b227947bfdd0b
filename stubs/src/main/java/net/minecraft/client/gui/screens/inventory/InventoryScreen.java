/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.gui.screens.inventory;

/**
 * Both static methods here do nothing, where the game's draw the entity.
 */
public class InventoryScreen extends net.minecraft.client.gui.screens.inventory.EffectRenderingInventoryScreen {
    public InventoryScreen() { }
    public static void m_274545_(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2, java.lang.Object a3, java.lang.Object a4, int a5, float a6, int a7, int a8, net.minecraft.world.entity.LivingEntity a9) { }
    public static void m_274545_(java.lang.Object a0, int a1, int a2, int a3, float a4, float a5, net.minecraft.world.entity.LivingEntity a6) { }
}
