/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.navigation;

public class WaterBoundPathNavigation extends net.minecraft.world.entity.ai.navigation.PathNavigation {
    public WaterBoundPathNavigation() { }
    public WaterBoundPathNavigation(java.lang.Object a0, net.minecraft.world.level.Level a1) {
        super(a0, a1);
    }
}
