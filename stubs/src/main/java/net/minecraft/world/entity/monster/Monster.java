/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.monster;

/**
 * A stub hostile-mob base whose methods mostly do nothing or give fixed values.
 */
public class Monster extends net.minecraft.world.entity.PathfinderMob implements net.minecraft.world.entity.monster.Enemy {
    public Monster() { }
    public static boolean m_219019_(java.lang.Object a0, net.minecraft.world.level.LevelAccessor a1, java.lang.Object a2, net.minecraft.core.BlockPos a3, java.lang.Object a4) { return false; }
    public static boolean m_219013_(java.lang.Object a0, net.minecraft.world.level.ServerLevelAccessor a1, java.lang.Object a2, net.minecraft.core.BlockPos a3, java.lang.Object a4) { return false; }
    protected void m_7562_() { }
    /** A monster's base attributes: a mob's. */
    /** The attributes of every monster: the mob ones plus attack damage. */
    public static net.minecraft.world.entity.ai.attributes.AttributeSupplier.Builder m_33035_() { return net.minecraft.world.entity.Mob.m_21552_().m_22266_(net.minecraft.world.entity.ai.attributes.Attributes.f_22281_); }
    public java.lang.Object climbAnimationState;
    /** Its fall damage: the distance past 3 blocks times the multiplier, rounded up (as LivingEntity's fall). */
    public java.util.Collection<net.minecraft.world.entity.item.ItemEntity> captureDrops() { return null; }
    public boolean f_19862_;
    public int m_21529_() { return 0; }
    /**
     * Always false here, whatever the fluid; the fluid-drowning check that Forge gives living
     * entities lets them drown in water unless they can breathe under it.
     */
    public boolean canDrownInFluidType(java.lang.Object a0) { return false; }
    public Monster(java.lang.Object a0, net.minecraft.world.level.Level a1) {
        super((net.minecraft.world.entity.EntityType) a0, a1);
    }
    /**
     * The game's Monster has none of these animation-state fields or the boss event; here every
     * monster carries them, null until set.
     */
    public java.lang.Object dead2AnimationState;
    public java.lang.Object dead1AnimationState;
    public java.lang.Object startAnimationState;
    public java.lang.Object swordAttack4AnimationState;
    public java.lang.Object swordAttack3AnimationState;
    public java.lang.Object swordAttack2AnimationState;
    public java.lang.Object swordAttack1AnimationState;
    public java.lang.Object leadAnimationState;
    public java.lang.Object shieldAttackAnimationState;
    public java.lang.Object block3AnimationState;
    public java.lang.Object block2AnimationState;
    public java.lang.Object block1AnimationState;
    public net.minecraft.server.level.ServerBossEvent bossEvent;
    public java.lang.Object shockToCorrosiveAnimationState;
    public java.lang.Object shockAnimationState;
    public java.lang.Object attack8AnimationState;
    public java.lang.Object attack7AnimationState;
    public java.lang.Object attack6AnimationState;
    public java.lang.Object attack5AnimationState;
    public java.lang.Object inHideAnimationState;
    public java.lang.Object unHideAnimationState;
    public java.lang.Object hideAnimationState;
    public java.lang.Object shootAnimationState;
    public java.lang.Object attackAnimationState;
    public java.lang.Object smokeAnimationState;
    public java.lang.Object fireAnimationState;
    public java.lang.Object deadAnimationState;
    public java.lang.Object idleAnimationState;
    public java.lang.Object shoot2AnimationState;
    public java.lang.Object shoot1AnimationState;
    public java.lang.Object attack4AnimationState;
    public java.lang.Object attack3AnimationState;
    public java.lang.Object attack2AnimationState;
    public java.lang.Object attack1AnimationState;
    public void m_21373_() { }
}
