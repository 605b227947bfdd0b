/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.goal;

/**
 * An animal in love looks for the nearest animal of its class within 8 blocks that it may mate
 * with, walks to it, and once they have been together 60 ticks within 3 blocks they breed (the
 * animal's m_27563_ makes the child).
 */
public class BreedGoal extends net.minecraft.world.entity.ai.goal.Goal {
    protected final net.minecraft.world.entity.animal.Animal f_25113_;
    private final java.lang.Class<? extends net.minecraft.world.entity.animal.Animal> partnerClass;
    protected final net.minecraft.world.level.Level f_25114_;
    /** The partner found. */
    protected net.minecraft.world.entity.animal.Animal f_25115_;
    private int loveTime;
    private final double speedModifier;
    private static final net.minecraft.world.entity.ai.targeting.TargetingConditions PARTNER_TARGETING = net.minecraft.world.entity.ai.targeting.TargetingConditions.m_148353_().m_26883_(8.0D).m_148355_();
    public BreedGoal() { this(null, 1.0D); }
    public BreedGoal(net.minecraft.world.entity.animal.Animal animal, double speedModifier) { this(animal, speedModifier, animal == null ? null : animal.getClass()); }
    public BreedGoal(net.minecraft.world.entity.animal.Animal animal, double speedModifier, java.lang.Class<? extends net.minecraft.world.entity.animal.Animal> partnerClass) {
        this.f_25113_ = animal;
        this.f_25114_ = animal == null ? null : animal.m_9236_();
        this.partnerClass = partnerClass;
        this.speedModifier = speedModifier;
        this.m_7021_(java.util.EnumSet.of(net.minecraft.world.entity.ai.goal.Goal.Flag.MOVE, net.minecraft.world.entity.ai.goal.Goal.Flag.LOOK));
    }
    @Override
    public boolean m_8036_() {
        if (!this.f_25113_.m_27593_()) return false;
        this.f_25115_ = this.m_25132_();
        return this.f_25115_ != null;
    }
    @Override
    public boolean m_8045_() { return this.f_25115_ != null && this.f_25115_.m_6084_() && this.f_25115_.m_27593_() && this.loveTime < 60; }
    @Override
    public void m_8041_() { this.f_25115_ = null; this.loveTime = 0; }
    @Override
    public void m_8037_() {
        this.f_25113_.m_21563_().m_24960_(this.f_25115_, 10.0F, (float) this.f_25113_.m_8132_());
        this.f_25113_.m_21573_().m_5624_(this.f_25115_, this.speedModifier);
        ++this.loveTime;
        if (this.loveTime >= this.m_183277_(60) && this.f_25113_.m_20280_(this.f_25115_) < 9.0D) this.m_8026_();
    }
    /** The nearest animal of the partner class it may mate with. */
    private net.minecraft.world.entity.animal.Animal m_25132_() {
        net.minecraft.world.entity.animal.Animal best = null;
        double bestD = Double.MAX_VALUE;
        for (net.minecraft.world.entity.animal.Animal other : this.f_25113_.m_9236_().m_6443_(this.partnerClass, this.f_25113_.m_20191_().m_82400_(8.0D), x -> true)) {
            if (!PARTNER_TARGETING.m_26885_(this.f_25113_, other) || !this.f_25113_.m_7848_(other)) continue;
            double d = this.f_25113_.m_20280_(other);
            if (d < bestD) { bestD = d; best = other; }
        }
        return best;
    }
    /** They breed: the animal makes the child. */
    protected void m_8026_() {
        if (this.f_25113_.m_9236_() instanceof net.minecraft.server.level.ServerLevel level) this.f_25113_.m_27563_(level, this.f_25115_);
    }
}
