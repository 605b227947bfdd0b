/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client;

public class Minecraft {
    public Minecraft() { }
    public boolean m_91314_(java.lang.Object a0) { return false; }
    private static final Minecraft INSTANCE = new Minecraft();
    /** The one client. */
    public static net.minecraft.client.Minecraft m_91087_() { return INSTANCE; }
    /** The client's model set, baked from the layer definitions the loaded mods registered. */
    public net.minecraft.client.model.geom.EntityModelSet m_167973_() { return net.minecraftforge.fml.loading.StandInModLoader.entityModels(); }
    public float m_91296_() { return 0.0F; }
    /**
     * A new manager on every call here; the game's client returns its single one.
     */
    public net.minecraft.client.sounds.MusicManager m_91397_() { return new net.minecraft.client.sounds.MusicManager(); }
    public net.minecraft.client.renderer.block.BlockRenderDispatcher m_91289_() { return null; }
    public net.minecraft.world.level.Level f_91073_;
    public net.minecraft.client.renderer.GameRenderer f_91063_ = new net.minecraft.client.renderer.GameRenderer();
    public net.minecraft.client.Options f_91066_ = new net.minecraft.client.Options();
    public net.minecraft.world.entity.player.Player f_91074_;
    public net.minecraft.client.renderer.LevelRenderer f_91060_ = new net.minecraft.client.renderer.LevelRenderer();
}
