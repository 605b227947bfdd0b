/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.goal;

/**
 * A tamed mob told to sit sits (stops and takes its sitting pose) while on the ground and out of
 * water, unless its owner nearby is being attacked.
 */
public class SitWhenOrderedToGoal extends net.minecraft.world.entity.ai.goal.Goal {
    private final net.minecraft.world.entity.TamableAnimal mob;
    public SitWhenOrderedToGoal() { this(null); }
    public SitWhenOrderedToGoal(net.minecraft.world.entity.TamableAnimal mob) {
        this.mob = mob;
        this.m_7021_(java.util.EnumSet.of(net.minecraft.world.entity.ai.goal.Goal.Flag.JUMP, net.minecraft.world.entity.ai.goal.Goal.Flag.MOVE));
    }
    @Override
    public boolean m_8045_() { return this.mob.m_21827_(); }
    @Override
    public boolean m_8036_() {
        if (!this.mob.m_21824_() || this.mob.m_20072_() || !this.mob.m_20096_()) return false;
        net.minecraft.world.entity.LivingEntity owner = this.mob.m_269323_();
        if (owner == null) return true;
        return (this.mob.m_20280_(owner) >= 144.0D || owner.m_21188_() == null) && this.mob.m_21827_();
    }
    @Override
    public void m_8056_() { this.mob.m_21573_().m_26573_(); this.mob.m_21837_(true); }
    @Override
    public void m_8041_() { this.mob.m_21837_(false); }
}
