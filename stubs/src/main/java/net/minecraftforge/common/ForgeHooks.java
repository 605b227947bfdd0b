/** Stand-in for Forge: holds only what this mod calls. */
package net.minecraftforge.common;

public class ForgeHooks {
    public ForgeHooks() { }
    public static double getEntityVisibilityMultiplier(net.minecraft.world.entity.LivingEntity a0, net.minecraft.world.entity.Entity a1, double a2) { return 0.0D; }
}
