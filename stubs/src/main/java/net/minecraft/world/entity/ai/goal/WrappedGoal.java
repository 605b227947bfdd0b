/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.goal;

/** A goal in a selector, with its priority and whether it runs. */
public class WrappedGoal {
    private final int priority;
    private final Goal goal;
    private boolean running;

    public WrappedGoal(int priority, Goal goal) { this.priority = priority; this.goal = goal; }

    public Goal m_26015_() { return this.goal; }
    public int m_26012_() { return this.priority; }
    public boolean m_7620_() { return this.running; }
    /** Whether this goal may take over from the other (a lower priority number wins). */
    public boolean m_26013_(WrappedGoal other) { return this.priority < other.priority && other.goal.m_6767_(); }
    public void m_8056_() { if (!this.running) { this.running = true; this.goal.m_8056_(); } }
    public void m_8041_() { if (this.running) { this.running = false; this.goal.m_8041_(); } }
}
