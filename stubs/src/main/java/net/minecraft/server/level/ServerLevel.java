/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.server.level;

public class ServerLevel extends net.minecraft.world.level.Level implements net.minecraft.world.level.ServerLevelAccessor {
    public ServerLevel() { }
    public java.lang.Object m_46003_(java.util.UUID a0) { return null; }
    public <R> R m_215082_() { return null; }
    public boolean m_45527_(net.minecraft.core.BlockPos a0) { return false; }
    public void m_8670_(java.lang.Object a0, net.minecraft.world.entity.player.Player a1, net.minecraft.world.entity.npc.Villager a2) { }
    public boolean m_46471_() { return false; }
    public boolean m_46953_(net.minecraft.core.BlockPos a0, boolean a1, net.minecraft.world.entity.Entity a2) { return false; }
    public boolean m_8843_(java.lang.Object a0) { return false; }
    public net.minecraft.core.BlockPos m_5452_(java.lang.Object a0, net.minecraft.core.BlockPos a1) { return null; }
    public java.lang.Object m_6924_(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2) { return null; }
    public <R> R m_8904_() { return null; }
    public void m_5898_(net.minecraft.world.entity.player.Player a0, int a1, java.lang.Object a2, int a3) { }
    public <R> R m_6188_() { return null; }
    public net.minecraft.world.entity.Entity m_8791_(java.util.UUID a0) { return null; }
    public java.util.List m_45976_(java.lang.Class a0, java.lang.Object a1) { return null; }
    public void m_8767_(java.lang.Object a0, double a1, double a2, double a3, int a4, double a5, double a6, double a7, double a8) { }
    public void m_47205_(net.minecraft.world.entity.LivingEntity a0) { }
    public void m_6580_(int a0) { }
    public boolean m_46470_() { return false; }
    public boolean m_46805_(java.lang.Object a0) { return false; }
    public long m_46467_() { return 0L; }
    public void m_254877_(net.minecraft.world.entity.Entity a0, net.minecraft.world.damagesource.DamageSource a1, java.lang.Object a2, double a3, double a4, double a5, float a6, boolean a7, java.lang.Object a8) { }
    public <R> R m_6443_(java.lang.Class a0, java.lang.Object a1, java.util.function.Function a2) { return null; }
    public java.lang.Object m_246945_(net.minecraft.resources.ResourceKey a0) { return null; }
    public net.minecraft.world.phys.BlockHitResult m_45547_(net.minecraft.world.level.ClipContext a0) { return null; }
    public java.util.List m_6249_(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2) { return null; }
    public void m_214171_(java.lang.Object a0, net.minecraft.world.phys.Vec3 a1, java.lang.Object a2) { }
    public int m_141937_() { return 0; }
    public void m_255391_(net.minecraft.world.entity.Entity a0, java.lang.Object a1, java.lang.Object a2, java.lang.Object a3, float a4, boolean a5, java.lang.Object a6) { }
    public void m_7107_(java.lang.Object a0, double a1, double a2, double a3, double a4, double a5, double a6) { }
    public java.util.List m_45933_(java.lang.Object a0, net.minecraft.world.phys.AABB a1) { return null; }
    public void m_6801_(java.lang.Object a0, net.minecraft.core.BlockPos a1, int a2) { }
    public void m_46597_(net.minecraft.core.BlockPos a0, java.lang.Object a1) { }
    public void m_7260_(net.minecraft.core.BlockPos a0, net.minecraft.world.level.block.state.BlockState a1, net.minecraft.world.level.block.state.BlockState a2, int a3) { }
    public boolean m_46758_(net.minecraft.core.BlockPos a0) { return false; }
    public boolean m_151577_(java.lang.Object a0, java.lang.Object a1) { return false; }
}
