/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.projectile;

/**
 * Here the shooter constructor ignores the stack and the final flag.
 */
public class FireworkRocketEntity extends net.minecraft.world.entity.projectile.Projectile implements net.minecraft.world.entity.projectile.ItemSupplier {
    /** The game's firework rockets' entity type, minecraft:firework_rocket. */
    public static final net.minecraft.world.entity.EntityType<FireworkRocketEntity> TYPE = net.minecraft.world.entity.EntityType.register("firework_rocket", net.minecraft.world.entity.EntityType.Builder.<FireworkRocketEntity>m_20704_((type, level) -> new FireworkRocketEntity(level), net.minecraft.world.entity.MobCategory.MISC).m_20699_(0.25F, 0.25F));
    public FireworkRocketEntity() { this(null); }
    private FireworkRocketEntity(net.minecraft.world.level.Level level) { super(TYPE, level); }
    /** A rocket of the stack shot by the shooter, at the position. */
    public FireworkRocketEntity(net.minecraft.world.level.Level a0, java.lang.Object a1, net.minecraft.world.entity.LivingEntity a2, double a3, double a4, double a5, boolean a6) { this(a0); this.m_5602_(a2); this.m_6034_(a3, a4, a5); }
}
