/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.renderer.entity;

public class ItemRenderer implements net.minecraft.server.packs.resources.ResourceManagerReloadListener {
    public ItemRenderer() { }
    public void m_269128_(java.lang.Object a0, java.lang.Object a1, int a2, java.lang.Object a3, java.lang.Object a4, java.lang.Object a5, java.lang.Object a6, java.lang.Object a7) { }
}
