/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.entity.arrow;

/** A thrown javelin: an arrow-like projectile. */
public class BaseJavelinEntity extends net.minecraft.world.entity.projectile.AbstractArrow {
    public BaseJavelinEntity(net.minecraft.world.entity.EntityType<? extends BaseJavelinEntity> type, net.minecraft.world.level.Level level) { super(type, level); }

    /** Thrown by the shooter. */
    public BaseJavelinEntity(net.minecraft.world.entity.EntityType<? extends BaseJavelinEntity> type, net.minecraft.world.entity.LivingEntity shooter, net.minecraft.world.level.Level level) { super(type, shooter, level); }

    public BaseJavelinEntity() { }
}
