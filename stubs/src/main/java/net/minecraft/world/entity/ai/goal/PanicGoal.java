/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.goal;

public class PanicGoal extends net.minecraft.world.entity.ai.goal.Goal {
    public PanicGoal() { }
    public PanicGoal(java.lang.Object a0, double a1) { }
    protected boolean m_202729_() { return false; }
}
