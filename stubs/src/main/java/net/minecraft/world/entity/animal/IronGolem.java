/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.animal;

public class IronGolem extends net.minecraft.world.entity.animal.AbstractGolem implements net.minecraft.world.entity.NeutralMob {
    /** Ticks left of offering a flower (none in the stand-in). */
    public int m_28875_() { return 0; }
    private boolean playerCreated;
    public IronGolem() { }
    public IronGolem(net.minecraft.world.entity.EntityType<? extends IronGolem> a0, net.minecraft.world.level.Level a1) { super(a0, a1); }
    /** Whether a player built it. */
    public boolean m_28876_() { return this.playerCreated; }
    /** Sets whether a player built it. */
    public void m_28887_(boolean a0) { this.playerCreated = a0; }
    /**
     * An iron golem walks to its target and hits it, strolls and looks around; it targets whoever
     * hurt it and the hostile mobs near it (enemies, not creepers).
     */
    @Override
    protected void m_8099_() {
        // Fewer goals than the game's golem, which also defends its village, offers flowers and
        // attacks players it is angry at.
        this.f_21345_.m_25352_(1, new net.minecraft.world.entity.ai.goal.MeleeAttackGoal(this, 1.0D, true));
        this.f_21345_.m_25352_(6, new net.minecraft.world.entity.ai.goal.RandomStrollGoal(this, 0.6D));
        this.f_21345_.m_25352_(7, new net.minecraft.world.entity.ai.goal.LookAtPlayerGoal(this, net.minecraft.world.entity.player.Player.class, 6.0F));
        this.f_21345_.m_25352_(8, new net.minecraft.world.entity.ai.goal.RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(2, new net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal(this));
        this.f_21346_.m_25352_(3, new net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal<>(this, net.minecraft.world.entity.Mob.class, 5, false, false,
                e -> e instanceof net.minecraft.world.entity.monster.Enemy && !(e instanceof net.minecraft.world.entity.monster.Creeper)));
    }
}
