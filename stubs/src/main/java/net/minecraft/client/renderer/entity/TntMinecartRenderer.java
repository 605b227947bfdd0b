/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.renderer.entity;

public class TntMinecartRenderer extends net.minecraft.client.renderer.entity.MinecartRenderer {
    public TntMinecartRenderer() { }
    public static void m_234661_(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2, java.lang.Object a3, int a4, boolean a5) { }
}
