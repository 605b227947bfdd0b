/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level;

public class Level implements net.minecraft.world.level.LevelAccessor {
    public Level() { }
    public net.minecraft.world.entity.Entity m_6815_(java.lang.Object a0) { return null; }
    public boolean m_46859_(net.minecraft.core.BlockPos a0) { return false; }
    public boolean m_46462_() { return false; }
    public boolean m_46461_() { return false; }
    public <R> R m_46472_() { return null; }
    public long m_46468_() { return 0L; }
    public void m_245803_(net.minecraft.world.entity.LivingEntity a0, net.minecraft.core.BlockPos a1, java.lang.Object a2, java.lang.Object a3, float a4, float a5) { }
    public java.lang.Object m_46791_() { return null; }
    public <R> R m_6106_() { return null; }
    public net.minecraft.server.MinecraftServer m_7654_() { return null; }
    public void m_6269_(net.minecraft.world.entity.player.Player a0, java.lang.Object a1, java.lang.Object a2, java.lang.Object a3, float a4, float a5) { }
    public <R> R m_204166_(net.minecraft.core.BlockPos a0) { return null; }
    public void m_46796_(int a0, net.minecraft.core.BlockPos a1, int a2) { }
    public boolean m_5776_() { return false; }
    public void m_254849_(java.lang.Object a0, double a1, double a2, double a3, float a4, java.lang.Object a5) { }
    public void m_46717_(net.minecraft.core.BlockPos a0, net.minecraft.world.level.block.BaseEntityBlock a1) { }
    public net.minecraft.world.level.block.entity.BlockEntity m_7702_(net.minecraft.core.BlockPos a0) { return null; }
    public void m_5594_(net.minecraft.world.entity.player.Player a0, net.minecraft.core.BlockPos a1, java.lang.Object a2, java.lang.Object a3, float a4, float a5) { }
    /** The entities this level holds, in the order they were added. */
    private final java.util.List<net.minecraft.world.entity.Entity> entities = new java.util.ArrayList<>();

    /** Adds an entity to the level: it is ticked and found from then on. */
    public boolean m_7967_(net.minecraft.world.entity.Entity entity) {
        if (this.entities.contains(entity)) return false;
        this.entities.add(entity);
        return true;
    }

    /** The stand-in's own view of what the level holds (the launcher and the tests read it). */
    public java.util.List<net.minecraft.world.entity.Entity> entities() {
        return java.util.Collections.unmodifiableList(new java.util.ArrayList<>(this.entities));
    }

    /** Ticks every entity once, then drops the removed ones. */
    public void tickEntities() {
        for (net.minecraft.world.entity.Entity e : new java.util.ArrayList<>(this.entities)) {
            if (e.m_6084_()) e.m_8119_();
        }
        this.entities.removeIf(e -> !e.m_6084_());
    }
    public <R> R m_7465_() { return null; }
    public <R> R m_9598_() { return null; }
    public void m_46961_(net.minecraft.core.BlockPos a0, boolean a1) { }
    public void m_186460_(net.minecraft.core.BlockPos a0, net.minecraft.world.level.block.Block a1, int a2) { }
    public <R> R m_213780_() { return null; }
    public <R> R m_269111_() { return null; }
    public void m_7106_(java.lang.Object a0, double a1, double a2, double a3, double a4, double a5, double a6) { }
    public void m_6263_(net.minecraft.world.entity.player.Player a0, double a1, double a2, double a3, java.lang.Object a4, java.lang.Object a5, float a6, float a7) { }
    public net.minecraft.world.level.block.state.BlockState m_8055_(net.minecraft.core.BlockPos a0) { return null; }
    public int m_277086_(net.minecraft.core.BlockPos a0) { return 0; }
    public void m_7696_(net.minecraft.core.BlockPos a0, net.minecraft.world.level.block.Block a1, int a2, int a3) { }
    public void m_142346_(net.minecraft.world.entity.Entity a0, java.lang.Object a1, net.minecraft.core.BlockPos a2) { }
    public boolean m_276867_(net.minecraft.core.BlockPos a0) { return false; }
    public void m_220407_(java.lang.Object a0, net.minecraft.core.BlockPos a1, java.lang.Object a2) { }
    public void m_7731_(net.minecraft.core.BlockPos a0, net.minecraft.world.level.block.state.BlockState a1, int a2) { }
    public static enum ExplosionInteraction { TNT, MOB, NONE, ;  }
    public void m_7785_(double a0, java.lang.Object a1, double a2, java.lang.Object a3, java.lang.Object a4, float a5, float a6, boolean a7) { }
    public <R> R m_6846_() { return null; }
    public double m_45573_(net.minecraft.core.BlockPos.MutableBlockPos a0) { return 0.0D; }
    public java.lang.Object m_46469_() { return null; }
    public void m_7605_(java.lang.Object a0, byte a1) { }
    public <R> R m_278653_() { return null; }
    public net.minecraft.world.DifficultyInstance m_6436_(net.minecraft.core.BlockPos a0) { return null; }
    public static net.minecraft.resources.ResourceKey f_46428_;
    public net.minecraft.util.RandomSource f_46441_;
    public boolean f_46443_;
}
