/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.goal;

/** A mob in water or lava jumps (most ticks) to keep afloat. */
public class FloatGoal extends net.minecraft.world.entity.ai.goal.Goal {
    private final net.minecraft.world.entity.Mob mob;
    public FloatGoal() { this(null); }
    public FloatGoal(java.lang.Object a0) {
        this.mob = (net.minecraft.world.entity.Mob) a0;
        this.m_7021_(java.util.EnumSet.of(net.minecraft.world.entity.ai.goal.Goal.Flag.JUMP));
    }
    @Override
    public boolean m_8036_() { return this.mob.m_20069_() || this.mob.m_20077_(); }
    @Override
    public void m_8037_() { if (this.mob.m_217043_().m_188501_() < 0.8F) this.mob.m_21569_().m_24901_(); }
}
