/** Stand-in for Forge: holds only what this mod calls. */
package net.minecraftforge.common;

public class ForgeHooks {
    public ForgeHooks() { }
    /** The looked-at entity's visibility (no handler of the mod changes it). */
    public static double getEntityVisibilityMultiplier(net.minecraft.world.entity.LivingEntity a0, net.minecraft.world.entity.Entity a1, double a2) { return a2; }
}
