/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.goal;

public class Goal {
    private final java.util.EnumSet<Flag> flags = java.util.EnumSet.noneOf(Flag.class);
    public Goal() { }
    /** The flags (move, look, jump, target) the goal holds while it runs. */
    public java.util.EnumSet<Flag> m_7684_() { return this.flags; }
    /** Whether a goal of a lower priority number may take over. */
    public boolean m_6767_() { return true; }
    /** A tick delay as used by the goals (ticked every tick here, so unchanged). */
    public static int m_186073_(int ticks) { return ticks; }
    public java.lang.Object targetConditions;
    public net.minecraft.world.entity.PathfinderMob mob;
    /**
     * Returns ticks unchanged; the game halves them unless the goal updates every tick.
     */
    public int m_183277_(int ticks) { return ticks; }
    public boolean m_183429_() { return false; }
    /** By default a goal continues while it could start. */
    public boolean m_8045_() { return this.m_8036_(); }
    public java.lang.Object path;
    public void m_7021_(java.util.EnumSet<Flag> flags) { this.flags.clear(); this.flags.addAll(flags); }
    public void m_8037_() { }
    public void m_8041_() { }
    public void m_8056_() { }
    public boolean m_8036_() { return false; }
    public static enum Flag { TARGET, LOOK, JUMP, MOVE, ;  }
    public net.minecraft.world.entity.LivingEntity hag;
    public net.minecraft.world.entity.LivingEntity f_26050_;
    public net.minecraft.world.entity.animal.Animal partner;
    public net.minecraft.world.entity.animal.Animal frog;
    public net.minecraft.world.entity.Entity lord;
    public net.minecraft.world.entity.PathfinderMob fluffmound;
}
