/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.projectile;

/** The plain arrow: it may carry mob effects, which a living entity it hits is given. */
public class Arrow extends net.minecraft.world.entity.projectile.AbstractArrow {
    /** The game's arrows' entity type, minecraft:arrow. */
    public static final net.minecraft.world.entity.EntityType<Arrow> TYPE = net.minecraft.world.entity.EntityType.register("arrow", net.minecraft.world.entity.EntityType.Builder.<Arrow>m_20704_(Arrow::new, net.minecraft.world.entity.MobCategory.MISC).m_20699_(0.5F, 0.5F));
    /**
     * Arrows carrying effects still pick up as plain arrows here, while the game returns a tipped
     * arrow.
     */
    private final java.util.List<net.minecraft.world.effect.MobEffectInstance> effects = new java.util.ArrayList<>();
    public Arrow() { this(TYPE, null); }
    public Arrow(net.minecraft.world.entity.EntityType<? extends Arrow> a0, net.minecraft.world.level.Level a1) { super(a0, a1); }
    /** Adds an effect it gives what it hits. */
    public void m_36870_(java.lang.Object a0) { if (a0 instanceof net.minecraft.world.effect.MobEffectInstance e) this.effects.add(e); }
    /** Shot by the shooter. */
    public Arrow(net.minecraft.world.level.Level a0, net.minecraft.world.entity.LivingEntity a1) { super(TYPE, a1, a0); }
    /** Gives the hit entity the arrow's effects. */
    @Override
    protected void m_7761_(net.minecraft.world.entity.LivingEntity a0) {
        super.m_7761_(a0);
        for (net.minecraft.world.effect.MobEffectInstance e : this.effects) a0.m_147207_(new net.minecraft.world.effect.MobEffectInstance(e), this.m_150173_());
    }
    /** A plain arrow is picked up as an arrow. */
    @Override
    protected net.minecraft.world.item.ItemStack m_7941_() { return new net.minecraft.world.item.ItemStack(net.minecraft.world.item.Items.f_42412_); }
}
