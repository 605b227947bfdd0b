/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.animal;

/**
 * Pathfinding mob base: the constructor passes type and level up, drowning is refused for every
 * fluid type, and its animation, boss-bar and flag fields start unset.
 */
public class AbstractGolem extends net.minecraft.world.entity.PathfinderMob {
    public AbstractGolem() { }
    public boolean canDrownInFluidType(java.lang.Object a0) { return false; }
    public AbstractGolem(java.lang.Object a0, net.minecraft.world.level.Level a1) {
        super((net.minecraft.world.entity.EntityType) a0, a1);
    }
    public java.lang.Object helpAnimationState;
    public net.minecraft.server.level.ServerBossEvent bossEvent;
    public java.lang.Object cloakAnimationState;
    public java.lang.Object swordAttackAnimationState;
    public java.lang.Object angrySword3AnimationState;
    public java.lang.Object angrySword2AnimationState;
    public java.lang.Object angrySword1AnimationState;
    public java.lang.Object angryAnimationState;
    public java.lang.Object attack6AnimationState;
    public java.lang.Object attack5AnimationState;
    public java.lang.Object attack4AnimationState;
    public java.lang.Object swordAnimationState;
    public java.lang.Object breathAnimationState;
    public java.lang.Object blockAnimationState;
    public java.lang.Object attack3AnimationState;
    public java.lang.Object stopSitAnimationState;
    public java.lang.Object toSitAnimationState;
    public java.lang.Object sitAnimationState;
    public java.lang.Object deadAnimationState;
    public java.lang.Object standStopAnimationState;
    public java.lang.Object standStartAnimationState;
    public java.lang.Object standAnimationState;
    public java.lang.Object sendAnimationState;
    public java.lang.Object idleAnimationState;
    public java.lang.Object attack2AnimationState;
    public java.lang.Object attack1AnimationState;
    public boolean f_19862_;
}
