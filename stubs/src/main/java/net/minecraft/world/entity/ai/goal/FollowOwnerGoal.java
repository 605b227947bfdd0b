/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.goal;

/**
 * A tamed mob follows its owner: once farther than startDistance it walks to the owner at its
 * speed until within stopDistance; 12 or more blocks away it is put beside the owner. A mob told
 * to sit, riding or leashed stays.
 */
public class FollowOwnerGoal extends net.minecraft.world.entity.ai.goal.Goal {
    private final net.minecraft.world.entity.TamableAnimal tamable;
    private net.minecraft.world.entity.LivingEntity owner;
    private final double speedModifier;
    private final float startDistance, stopDistance;
    private final boolean canFly;
    private int timeToRecalcPath;
    public FollowOwnerGoal() { this(null, 1.0D, 10.0F, 2.0F, false); }
    public FollowOwnerGoal(net.minecraft.world.entity.TamableAnimal tamable, double speedModifier, float startDistance, float stopDistance, boolean canFly) {
        this.tamable = tamable;
        this.speedModifier = speedModifier;
        this.startDistance = startDistance;
        this.stopDistance = stopDistance;
        this.canFly = canFly;
        this.m_7021_(java.util.EnumSet.of(net.minecraft.world.entity.ai.goal.Goal.Flag.MOVE, net.minecraft.world.entity.ai.goal.Goal.Flag.LOOK));
    }
    @Override
    public boolean m_8036_() {
        net.minecraft.world.entity.LivingEntity owner = this.tamable.m_269323_();
        if (owner == null || owner.m_5833_() || this.unableToMove()) return false;
        if (this.tamable.m_20280_(owner) < (double) (this.startDistance * this.startDistance)) return false;
        this.owner = owner;
        return true;
    }
    @Override
    public boolean m_8045_() {
        return this.owner != null && this.owner.m_6084_() && !this.unableToMove() && this.tamable.m_20280_(this.owner) > (double) (this.stopDistance * this.stopDistance);
    }
    private boolean unableToMove() { return this.tamable.m_21827_() || this.tamable.m_20159_() || this.tamable.m_21523_(); }
    @Override
    public void m_8056_() { this.timeToRecalcPath = 0; }
    @Override
    public void m_8041_() { this.owner = null; this.tamable.m_21573_().m_26573_(); }
    @Override
    public void m_8037_() {
        this.tamable.m_21563_().m_24960_(this.owner, 10.0F, (float) this.tamable.m_8132_());
        if (--this.timeToRecalcPath > 0) return;
        this.timeToRecalcPath = this.m_183277_(10);
        if (this.tamable.m_20280_(this.owner) >= 144.0D) this.teleportToOwner();
        else this.tamable.m_21573_().m_5624_(this.owner, this.speedModifier);
    }
    /** Puts it two blocks from its owner, on its own side. */
    private void teleportToOwner() {
        // The game tries random safe spots near the owner and may leave it in place; here it is
        // always put there, with no block check and canFly unused.
        net.minecraft.world.phys.Vec3 back = this.tamable.m_20182_().m_82546_(this.owner.m_20182_());
        double len = Math.sqrt(back.f_82479_ * back.f_82479_ + back.f_82481_ * back.f_82481_);
        double dx = len < 1.0E-6D ? 2.0D : back.f_82479_ / len * 2.0D, dz = len < 1.0E-6D ? 0.0D : back.f_82481_ / len * 2.0D;
        this.tamable.m_7678_(this.owner.m_20185_() + dx, this.owner.m_20186_(), this.owner.m_20189_() + dz, this.tamable.m_146908_(), this.tamable.m_146909_());
        this.tamable.m_21573_().m_26573_();
    }
}
