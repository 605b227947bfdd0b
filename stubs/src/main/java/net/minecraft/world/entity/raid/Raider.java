/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.raid;

public class Raider extends net.minecraft.world.entity.monster.PatrollingMonster {
    public Raider() { }
    public java.lang.Object deadAnimationState;
    public java.lang.Object idleAnimationState;
    public boolean canDrownInFluidType(java.lang.Object a0) { return false; }
    public net.minecraft.sounds.SoundEvent m_7930_() { return null; }
    public boolean m_7490_() { return false; }
    public void m_7895_(int a0, boolean a1) { }
    public Raider(java.lang.Object a0, net.minecraft.world.level.Level a1) {
        super((net.minecraft.world.entity.EntityType) a0, a1);
    }
    public java.lang.Object spell2AnimationState;
    public java.lang.Object spell1AnimationState;
    public java.lang.Object attack2AnimationState;
    public java.lang.Object attack1AnimationState;
    /** Keeps a raider where it stands while it has a target, holding its ground. */
    public static class HoldGroundAttackGoal extends net.minecraft.world.entity.ai.goal.Goal { public HoldGroundAttackGoal() { } 
    /**
     * Its arguments are ignored here, unlike the game's goal.
     */
    public HoldGroundAttackGoal(java.lang.Object a0, float a1) { }
    
    public HoldGroundAttackGoal(java.lang.Object a0, java.lang.Object a1, float a2) { }
    }
}
