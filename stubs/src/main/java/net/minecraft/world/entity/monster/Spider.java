/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.monster;

/**
 * A stub arthropod spider with a plain melee goal set.
 */
public class Spider extends net.minecraft.world.entity.monster.Monster {
    public Spider() { }
    public boolean m_33816_() { return false; }
    public void m_21559_(boolean a0) { }
    public Spider(java.lang.Object a0, net.minecraft.world.level.Level a1) {
        super((net.minecraft.world.entity.EntityType) a0, a1);
    }
    /** A spider walks to and bites players and iron golems, and whoever hurt it. */
    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new net.minecraft.world.entity.ai.goal.FloatGoal(this));
        // Unlike the game's spider, it never leaps at its target, and it hunts players and iron
        // golems in any light, not only in the dark.
        this.f_21345_.m_25352_(4, new net.minecraft.world.entity.ai.goal.MeleeAttackGoal(this, 1.0D, true));
        this.f_21345_.m_25352_(5, new net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal(this, 0.8D));
        this.f_21345_.m_25352_(6, new net.minecraft.world.entity.ai.goal.LookAtPlayerGoal(this, net.minecraft.world.entity.player.Player.class, 8.0F));
        this.f_21345_.m_25352_(6, new net.minecraft.world.entity.ai.goal.RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal<>(this, net.minecraft.world.entity.player.Player.class, true));
        this.f_21346_.m_25352_(3, new net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal<>(this, net.minecraft.world.entity.animal.IronGolem.class, true));
    }
    /** Spiders are arthropods. */
    @Override
    public net.minecraft.world.entity.MobType m_6336_() { return net.minecraft.world.entity.MobType.f_21642_; }
    public java.lang.Object climbAnimationState;
    public java.lang.Object attackAnimationState;
}
