/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.goal.target;

/** A tamed mob, not sitting, targets the mob its owner last hit (once per hit), when it wants to attack it. */
public class OwnerHurtTargetGoal extends net.minecraft.world.entity.ai.goal.target.TargetGoal {
    private final net.minecraft.world.entity.TamableAnimal tameAnimal;
    private net.minecraft.world.entity.LivingEntity ownerLastHurt;
    private int timestamp;
    public OwnerHurtTargetGoal() { this(null); }
    public OwnerHurtTargetGoal(net.minecraft.world.entity.TamableAnimal a0) {
        super(a0, false);
        this.tameAnimal = a0;
        this.m_7021_(java.util.EnumSet.of(net.minecraft.world.entity.ai.goal.Goal.Flag.TARGET));
    }
    @Override
    public boolean m_8036_() {
        if (this.tameAnimal == null || !this.tameAnimal.m_21824_() || this.tameAnimal.m_21827_()) return false;
        net.minecraft.world.entity.LivingEntity owner = this.tameAnimal.m_269323_();
        if (owner == null) return false;
        this.ownerLastHurt = owner.m_21214_();
        return owner.m_21215_() != this.timestamp && this.m_26150_(this.ownerLastHurt, net.minecraft.world.entity.ai.targeting.TargetingConditions.f_26872_) && this.tameAnimal.m_7757_(this.ownerLastHurt, owner);
    }
    @Override
    public void m_8056_() {
        this.f_26135_.m_6710_(this.ownerLastHurt);
        net.minecraft.world.entity.LivingEntity owner = this.tameAnimal.m_269323_();
        if (owner != null) this.timestamp = owner.m_21215_();
        super.m_8056_();
    }
}
