/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.goal.target;

/** A tamed mob, not sitting, targets the mob that last hurt its owner (once per hurt), when it wants to attack it. */
public class OwnerHurtByTargetGoal extends net.minecraft.world.entity.ai.goal.target.TargetGoal {
    private final net.minecraft.world.entity.TamableAnimal tameAnimal;
    private net.minecraft.world.entity.LivingEntity ownerLastHurtBy;
    private int timestamp;
    public OwnerHurtByTargetGoal() { this(null); }
    public OwnerHurtByTargetGoal(net.minecraft.world.entity.TamableAnimal a0) {
        super(a0, false);
        this.tameAnimal = a0;
        this.m_7021_(java.util.EnumSet.of(net.minecraft.world.entity.ai.goal.Goal.Flag.TARGET));
    }
    @Override
    public boolean m_8036_() {
        if (this.tameAnimal == null || !this.tameAnimal.m_21824_() || this.tameAnimal.m_21827_()) return false;
        net.minecraft.world.entity.LivingEntity owner = this.tameAnimal.m_269323_();
        if (owner == null) return false;
        this.ownerLastHurtBy = owner.m_21188_();
        return owner.m_21213_() != this.timestamp && this.m_26150_(this.ownerLastHurtBy, net.minecraft.world.entity.ai.targeting.TargetingConditions.f_26872_) && this.tameAnimal.m_7757_(this.ownerLastHurtBy, owner);
    }
    @Override
    public void m_8056_() {
        this.f_26135_.m_6710_(this.ownerLastHurtBy);
        net.minecraft.world.entity.LivingEntity owner = this.tameAnimal.m_269323_();
        if (owner != null) this.timestamp = owner.m_21213_();
        super.m_8056_();
    }
}
