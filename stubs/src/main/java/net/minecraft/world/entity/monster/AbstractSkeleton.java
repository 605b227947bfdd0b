/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.monster;

public class AbstractSkeleton extends net.minecraft.world.entity.monster.Monster implements net.minecraft.world.entity.monster.RangedAttackMob {
    public AbstractSkeleton() { }
    protected AbstractSkeleton(net.minecraft.world.entity.EntityType<? extends net.minecraft.world.entity.monster.AbstractSkeleton> type, net.minecraft.world.level.Level level) { super(type, level); }
}
