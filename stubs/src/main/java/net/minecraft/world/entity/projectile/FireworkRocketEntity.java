/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.projectile;

public class FireworkRocketEntity extends net.minecraft.world.entity.projectile.Projectile implements net.minecraft.world.entity.projectile.ItemSupplier {
    public FireworkRocketEntity() { }
    public FireworkRocketEntity(net.minecraft.world.level.Level a0, java.lang.Object a1, net.minecraft.world.entity.LivingEntity a2, java.lang.Object a3, java.lang.Object a4, java.lang.Object a5, boolean a6) { }
}
