/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.navigation;

public class WallClimberNavigation extends net.minecraft.world.entity.ai.navigation.GroundPathNavigation {
    public WallClimberNavigation() { }
    public WallClimberNavigation(net.minecraft.world.entity.PathfinderMob a0, net.minecraft.world.level.Level a1) {
        super(a0, a1);
    }
    public WallClimberNavigation(java.lang.Object a0, net.minecraft.world.level.Level a1) {
        super(a0, a1);
    }
}
