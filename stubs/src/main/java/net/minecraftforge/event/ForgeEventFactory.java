/** Stand-in for Forge: holds only what this mod calls. */
package net.minecraftforge.event;

public class ForgeEventFactory {
    public ForgeEventFactory() { }
    /** The charge a bow is let go with (no handler of the mod changes it). */
    public static int onArrowLoose(net.minecraft.world.item.ItemStack a0, net.minecraft.world.level.Level a1, net.minecraft.world.entity.player.Player a2, int a3, java.lang.Object a4) { return a3; }
    /**
     * Posts nothing and never cancels, unlike Forge; onAnimalTame and onLivingConvert do the same.
     */
    public static boolean onEntityStruckByLightning(net.minecraft.world.entity.Entity a0, net.minecraft.world.entity.LightningBolt a1) { return false; }
    /** The ender mob's teleport to the given spot (no handler of the mod moves or cancels it). */
    public static net.minecraftforge.event.entity.EntityTeleportEvent.EnderEntity onEnderTeleport(net.minecraft.world.entity.monster.EnderMan a0, double a1, double a2, double a3) { return new net.minecraftforge.event.entity.EntityTeleportEvent.EnderEntity(a1, a2, a3); }
    public static void onLivingConvert(java.lang.Object a0, java.lang.Object a1) { }
    /** Posts LivingFallEvent for the falling entity; the handlers may change or cancel the fall. */
    public static net.minecraftforge.event.entity.living.LivingFallEvent onLivingFall(java.lang.Object a0, float a1, float a2) { net.minecraftforge.event.entity.living.LivingFallEvent e = new net.minecraftforge.event.entity.living.LivingFallEvent((net.minecraft.world.entity.LivingEntity) a0, a1, a2); net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(e); return e; }
    public static boolean onAnimalTame(java.lang.Object a0, net.minecraft.world.entity.player.Player a1) { return false; }
    /** The experience dropped (no handler of the mod changes it). */
    public static int getExperienceDrop(net.minecraft.world.entity.animal.Animal a0, java.lang.Object a1, int a2) { return a2; }
}
