/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.monster;

public class Witch extends net.minecraft.world.entity.raid.Raider implements net.minecraft.world.entity.monster.RangedAttackMob {
    public Witch() { }
    public Witch(net.minecraft.world.entity.EntityType a0, net.minecraft.world.level.Level a1) {
        super(a0, a1);
    }
    /** A witch keeps within 10 blocks of players and of whoever hurt it and throws potions at them every 60 ticks. */
    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new net.minecraft.world.entity.ai.goal.FloatGoal(this));
        this.f_21345_.m_25352_(2, new net.minecraft.world.entity.ai.goal.RangedAttackGoal(this, 1.0D, 60, 10.0F));
        this.f_21345_.m_25352_(2, new net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(3, new net.minecraft.world.entity.ai.goal.LookAtPlayerGoal(this, net.minecraft.world.entity.player.Player.class, 8.0F));
        this.f_21345_.m_25352_(3, new net.minecraft.world.entity.ai.goal.RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal(this, net.minecraft.world.entity.raid.Raider.class));
        this.f_21346_.m_25352_(3, new net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal<>(this, net.minecraft.world.entity.player.Player.class, true));
    }
    /** Throws a splash potion at the target, aimed ahead of it and a little above by distance. */
    @Override
    public void m_6504_(net.minecraft.world.entity.LivingEntity target, float power) {
        if (this.m_9236_() == null) return;
        net.minecraft.world.phys.Vec3 motion = target.m_20184_();
        double dx = target.m_20185_() + motion.f_82479_ - this.m_20185_();
        double dy = target.m_20188_() - 1.1D - this.m_20186_();
        double dz = target.m_20189_() + motion.f_82481_ - this.m_20189_();
        double flat = Math.sqrt(dx * dx + dz * dz);
        // The game fills the potion with harming, slowness, poison or weakness to suit the target;
        // here none is set.
        net.minecraft.world.entity.projectile.ThrownPotion potion = new net.minecraft.world.entity.projectile.ThrownPotion(this.m_9236_(), this);
        potion.m_146926_(potion.m_146909_() + 20.0F);
        potion.m_6686_(dx, dy + flat * 0.2D, dz, 0.75F, 8.0F);
        this.m_9236_().m_7967_(potion);
    }
}
