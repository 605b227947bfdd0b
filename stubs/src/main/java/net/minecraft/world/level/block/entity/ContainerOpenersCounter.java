/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block.entity;

/**
 * Counts the players who have a container block open: the first one in calls onOpen (m_142292_),
 * the last one out onClose (m_142289_), every change m_142148_. While it is open the container is
 * checked again every 5 ticks (a scheduled block tick whose block calls m_155476_), counting the
 * players near it whose open menu is over it (m_142718_).
 */
public class ContainerOpenersCounter {
    private int openCount;
    public ContainerOpenersCounter() { }
    /** Counts again the players within 5 blocks whose open menu is this container's. */
    public void m_155476_(java.lang.Object a0, net.minecraft.core.BlockPos a1, net.minecraft.world.level.block.state.BlockState a2) {
        net.minecraft.world.level.Level level = (net.minecraft.world.level.Level) a0;
        int count = 0;
        for (net.minecraft.world.entity.player.Player p : level.m_6907_()) {
            // A radius of 5 from the centre here; the game searches a box around the block.
            if (p.m_20275_(a1.m_123341_() + 0.5D, a1.m_123342_() + 0.5D, a1.m_123343_() + 0.5D) <= 25.0D && this.m_142718_(p)) count++;
        }
        int old = this.openCount;
        if (old != count) {
            boolean nowOpen = count > 0;
            boolean wasOpen = old > 0;
            // Unlike the game, no container open or close game event follows.
            if (nowOpen && !wasOpen) this.m_142292_(level, a1, a2);
            else if (!nowOpen && wasOpen) this.m_142289_(level, a1, a2);
            this.openCount = count;
        }
        this.m_142148_(level, a1, a2, old, count);
        if (count > 0) level.m_186460_(a1, a2.m_60734_(), 5);
    }
    /** A player closed it. */
    public void m_155468_(net.minecraft.world.entity.player.Player a0, java.lang.Object a1, net.minecraft.core.BlockPos a2, net.minecraft.world.level.block.state.BlockState a3) {
        net.minecraft.world.level.Level level = (net.minecraft.world.level.Level) a1;
        int old = this.openCount--;
        if (this.openCount == 0) this.m_142289_(level, a2, a3);
        this.m_142148_(level, a2, a3, old, this.openCount);
    }
    /** A player opened it. */
    public void m_155452_(net.minecraft.world.entity.player.Player a0, java.lang.Object a1, net.minecraft.core.BlockPos a2, net.minecraft.world.level.block.state.BlockState a3) {
        net.minecraft.world.level.Level level = (net.minecraft.world.level.Level) a1;
        int old = this.openCount++;
        if (old == 0) {
            this.m_142292_(level, a2, a3);
            level.m_186460_(a2, a3.m_60734_(), 5);
        }
        this.m_142148_(level, a2, a3, old, this.openCount);
    }
    /** Stand-in helper: how many players have it open. */
    public int getOpenerCount() { return this.openCount; }
    protected boolean m_142718_(net.minecraft.world.entity.player.Player a0) { return false; }
    protected void m_142148_(net.minecraft.world.level.Level a0, net.minecraft.core.BlockPos a1, net.minecraft.world.level.block.state.BlockState a2, int a3, int a4) { }
    protected void m_142289_(net.minecraft.world.level.Level a0, net.minecraft.core.BlockPos a1, net.minecraft.world.level.block.state.BlockState a2) { }
    protected void m_142292_(net.minecraft.world.level.Level a0, net.minecraft.core.BlockPos a1, net.minecraft.world.level.block.state.BlockState a2) { }
}
