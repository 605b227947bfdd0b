/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.monster;

/**
 * A stub undead zombie with a plain melee goal set.
 */
public class Zombie extends net.minecraft.world.entity.monster.Monster {
    public Zombie() { }
    public boolean m_7586_() { return false; }
    public void m_34336_(boolean a0) { }
    protected net.minecraft.world.item.ItemStack m_5728_() { return net.minecraft.world.item.ItemStack.f_41583_; }
    public java.lang.Object getSpawnType() { return null; }
    protected boolean m_5884_() { return false; }
    protected boolean m_7593_() { return false; }
    public Zombie(java.lang.Object a0, net.minecraft.world.level.Level a1) {
        super((net.minecraft.world.entity.EntityType) a0, a1);
    }
    /** A zombie walks to and hits players, villagers and iron golems, and whoever hurt it. */
    @Override
    protected void m_8099_() {
        // Unlike the game's zombie, it does not break turtle eggs, hunt baby turtles, call other
        // mobs in when hurt or walk through villages.
        this.f_21345_.m_25352_(2, new net.minecraft.world.entity.ai.goal.MeleeAttackGoal(this, 1.0D, false));
        this.f_21345_.m_25352_(7, new net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(8, new net.minecraft.world.entity.ai.goal.LookAtPlayerGoal(this, net.minecraft.world.entity.player.Player.class, 8.0F));
        this.f_21345_.m_25352_(8, new net.minecraft.world.entity.ai.goal.RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal<>(this, net.minecraft.world.entity.player.Player.class, true));
        this.f_21346_.m_25352_(3, new net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal<>(this, net.minecraft.world.entity.npc.AbstractVillager.class, false));
        this.f_21346_.m_25352_(3, new net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal<>(this, net.minecraft.world.entity.animal.IronGolem.class, true));
    }
    /** Zombies are undead. */
    @Override
    public net.minecraft.world.entity.MobType m_6336_() { return net.minecraft.world.entity.MobType.f_21641_; }
}
