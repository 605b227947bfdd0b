/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.projectile;

/**
 * A thrown splash potion. The stand-in brews one potion, harming: where it lands every living
 * entity within 4 blocks takes its instant magic damage (6), less the farther from the splash.
 */
public class ThrownPotion extends net.minecraft.world.entity.projectile.ThrowableItemProjectile {
    /** The game's thrown potions' entity type, minecraft:potion. */
    public static final net.minecraft.world.entity.EntityType<ThrownPotion> TYPE = net.minecraft.world.entity.EntityType.register("potion", net.minecraft.world.entity.EntityType.Builder.<ThrownPotion>m_20704_((type, level) -> new ThrownPotion(level), net.minecraft.world.entity.MobCategory.MISC).m_20699_(0.25F, 0.25F));
    public ThrownPotion() { this((net.minecraft.world.level.Level) null); }
    public ThrownPotion(net.minecraft.world.level.Level level) { super(TYPE, level); }
    /** Thrown by the entity from its eyes. */
    public ThrownPotion(net.minecraft.world.level.Level level, net.minecraft.world.entity.LivingEntity thrower) { super(TYPE, thrower, level); }
    @Override
    protected float m_7139_() { return 0.05F; }
    /** Splashes where it hits, then is gone. */
    @Override
    protected void m_6532_(net.minecraft.world.phys.HitResult hit) {
        super.m_6532_(hit);
        if (this.m_9236_() == null || this.m_9236_().f_46443_) return;
        net.minecraft.world.entity.Entity direct = hit instanceof net.minecraft.world.phys.EntityHitResult e ? e.m_82443_() : null;
        for (net.minecraft.world.entity.LivingEntity living : this.m_9236_().m_6443_(net.minecraft.world.entity.LivingEntity.class, this.m_20191_().m_82377_(4.0D, 2.0D, 4.0D), x -> true)) {
            double d = this.m_20280_(living);
            if (d >= 16.0D && living != direct) continue;
            // The game rounds 6 times this to a whole number, and heals undead instead of hurting
            // them.
            double near = living == direct ? 1.0D : 1.0D - Math.sqrt(d) / 4.0D;
            living.m_6469_(this.m_269291_().m_269104_(this, this.m_19749_()), (float) (6.0D * near));
        }
        this.m_146870_();
    }
}
