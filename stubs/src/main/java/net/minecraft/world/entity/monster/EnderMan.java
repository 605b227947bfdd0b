/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.monster;

/**
 * A stub enderman that only wanders and hits back when hurt; unlike the game's, its goals never
 * take or place blocks or target a player who stares at it.
 */
public class EnderMan extends net.minecraft.world.entity.monster.Monster implements net.minecraft.world.entity.NeutralMob {
    public EnderMan() { }
    private boolean m_32543_(double a0, double a1, double a2) { return false; }
    protected boolean m_32529_() { return false; }
    protected boolean m_186272_(java.lang.Object a0, net.minecraft.world.entity.projectile.ThrownPotion a1, float a2) { return false; }
    public EnderMan(java.lang.Object a0, net.minecraft.world.level.Level a1) {
        super((net.minecraft.world.entity.EntityType) a0, a1);
    }
    /** An enderman keeps to itself until hurt: then it walks to and hits whoever hurt it. */
    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new net.minecraft.world.entity.ai.goal.FloatGoal(this));
        this.f_21345_.m_25352_(2, new net.minecraft.world.entity.ai.goal.MeleeAttackGoal(this, 1.0D, false));
        this.f_21345_.m_25352_(7, new net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal(this, 1.0D, 0.0F));
        this.f_21345_.m_25352_(8, new net.minecraft.world.entity.ai.goal.LookAtPlayerGoal(this, net.minecraft.world.entity.player.Player.class, 8.0F));
        this.f_21345_.m_25352_(8, new net.minecraft.world.entity.ai.goal.RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(2, new net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal(this));
    }
    public boolean m_32531_() { return false; }
    public net.minecraft.world.level.block.state.BlockState m_32530_() { return null; }
}
