/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity;

/** Whether an animation plays, since when, and how much of it has played. */
public class AnimationState {
    private boolean started;
    private float lastTime;
    private long accumulatedTime;
    public AnimationState() { }
    /** Whether it plays. */
    public boolean m_216984_() { return started; }
    /** Starts it at that tick when the condition holds, else stops it. */
    public void m_246184_(boolean a0, int a1) { if (a0) m_216982_(a1); else m_216973_(); }
    /** Starts it at that tick unless it already plays. */
    public void m_216982_(int a0) { if (!started) m_216977_(a0); }
    /** Stops it. */
    public void m_216973_() { started = false; }
    /** (Re)starts it at that tick. */
    public void m_216977_(int a0) { started = true; lastTime = a0; accumulatedTime = 0L; }
    /** Runs the action on it while it plays. */
    public void m_216979_(java.util.function.Consumer<AnimationState> a0) { if (started) a0.accept(this); }
    /** Advances its time to the given age in ticks, at the given speed. */
    public void m_216974_(float a0, float a1) { if (started) accumulatedTime += (long) ((a0 - lastTime) * a1 * 50.0F); lastTime = a0; }
    /** How long it has played, in milliseconds. */
    public long m_216981_() { return accumulatedTime; }
}
