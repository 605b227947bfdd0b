/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.monster;

public class AbstractSkeleton extends net.minecraft.world.entity.monster.Monster implements net.minecraft.world.entity.monster.RangedAttackMob {
    public AbstractSkeleton() { }
    protected AbstractSkeleton(net.minecraft.world.entity.EntityType<? extends net.minecraft.world.entity.monster.AbstractSkeleton> type, net.minecraft.world.level.Level level) { super(type, level); this.m_32164_(); }
    private net.minecraft.world.entity.ai.goal.RangedBowAttackGoal<AbstractSkeleton> bowGoal;
    private net.minecraft.world.entity.ai.goal.MeleeAttackGoal meleeGoal;
    /** A skeleton targets players and iron golems, and whoever hurt it; how it fights depends on what it holds. */
    @Override
    protected void m_8099_() {
        // Unlike the game's skeleton, no goals to hide from sunlight, flee wolves or target baby
        // turtles are added.
        this.f_21345_.m_25352_(5, new net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(6, new net.minecraft.world.entity.ai.goal.LookAtPlayerGoal(this, net.minecraft.world.entity.player.Player.class, 8.0F));
        this.f_21345_.m_25352_(6, new net.minecraft.world.entity.ai.goal.RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal<>(this, net.minecraft.world.entity.player.Player.class, true));
        this.f_21346_.m_25352_(3, new net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal<>(this, net.minecraft.world.entity.animal.IronGolem.class, true));
    }
    /** Picks its attack goal from what it holds: the bow goal with a bow, else the melee goal. */
    public void m_32164_() {
        if (this.m_9236_() == null || this.m_9236_().f_46443_) return;
        if (this.bowGoal == null) { this.bowGoal = new net.minecraft.world.entity.ai.goal.RangedBowAttackGoal<>(this, 1.0D, 20, 15.0F); this.meleeGoal = new net.minecraft.world.entity.ai.goal.MeleeAttackGoal(this, 1.2D, false); }
        this.f_21345_.m_25363_(this.meleeGoal);
        this.f_21345_.m_25363_(this.bowGoal);
        boolean bow = this.m_21205_().m_41720_() instanceof net.minecraft.world.item.BowItem || this.m_21206_().m_41720_() instanceof net.minecraft.world.item.BowItem;
        // The game also sets the bow goal's attack interval, 20 ticks on hard and 40 otherwise;
        // here it stays 20.
        this.f_21345_.m_25352_(4, bow ? this.bowGoal : this.meleeGoal);
    }
    /** A skeleton spawns holding a bow. */
    @Override
    protected void m_213945_(net.minecraft.util.RandomSource random, net.minecraft.world.DifficultyInstance difficulty) {
        // The game's skeleton may first get random armour too; here it gets only the bow.
        this.m_8061_(net.minecraft.world.entity.EquipmentSlot.MAINHAND, new net.minecraft.world.item.ItemStack(net.minecraft.world.item.Items.f_42411_));
    }
    @Override
    public net.minecraft.world.entity.SpawnGroupData m_6518_(net.minecraft.world.level.ServerLevelAccessor level, net.minecraft.world.DifficultyInstance difficulty, net.minecraft.world.entity.MobSpawnType type, net.minecraft.world.entity.SpawnGroupData data, net.minecraft.nbt.CompoundTag tag) {
        data = super.m_6518_(level, difficulty, type, data, tag);
        this.m_213945_(this.m_217043_(), difficulty);
        this.m_32164_();
        return data;
    }
    @Override
    public void m_8061_(net.minecraft.world.entity.EquipmentSlot slot, net.minecraft.world.item.ItemStack stack) {
        super.m_8061_(slot, stack);
        if (this.f_21345_ != null) this.m_32164_();
    }
    @Override
    public void m_7378_(net.minecraft.nbt.CompoundTag tag) { super.m_7378_(tag); this.m_32164_(); }
    /** Shoots an arrow (of what its bow would fire) at the target, aimed a little above it by distance. */
    @Override
    public void m_6504_(net.minecraft.world.entity.LivingEntity target, float power) {
        net.minecraft.world.item.ItemStack ammo = this.m_6298_(this.m_21120_(net.minecraft.world.entity.projectile.ProjectileUtil.m_37297_(this, net.minecraft.world.item.Items.f_42411_)));
        net.minecraft.world.entity.projectile.AbstractArrow arrow = net.minecraft.world.entity.projectile.ProjectileUtil.m_37300_(this, ammo, power);
        double dx = target.m_20185_() - this.m_20185_(), dy = target.m_20227_(0.3333333333333333D) - arrow.m_20186_(), dz = target.m_20189_() - this.m_20189_();
        double flat = Math.sqrt(dx * dx + dz * dz);
        // The spread is fixed at 6; the game's is 14 less 4 per difficulty level, and it also
        // plays a shooting sound.
        arrow.m_6686_(dx, dy + flat * 0.2D, dz, 1.6F, 6.0F);
        this.m_9236_().m_7967_(arrow);
    }
    /** Skeletons are undead. */
    @Override
    public net.minecraft.world.entity.MobType m_6336_() { return net.minecraft.world.entity.MobType.f_21641_; }
}
