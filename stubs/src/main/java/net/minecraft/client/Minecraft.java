/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client;

public class Minecraft {
    public Minecraft() { }
    public boolean m_91314_(java.lang.Object a0) { return false; }
    public static net.minecraft.client.Minecraft m_91087_() { return null; }
    public <R> R m_167973_() { return null; }
    public float m_91296_() { return 0.0F; }
    public <R> R m_91397_() { return null; }
    public net.minecraft.client.renderer.block.BlockRenderDispatcher m_91289_() { return null; }
    public net.minecraft.world.level.Level f_91073_;
    public java.lang.Object f_91063_;
    public java.lang.Object f_91066_;
    public net.minecraft.world.entity.player.Player f_91074_;
    public net.minecraft.client.renderer.LevelRenderer f_91060_ = new net.minecraft.client.renderer.LevelRenderer();
}
