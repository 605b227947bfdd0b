/** Stand-in for Forge: holds only what this mod calls. */
package net.minecraftforge.client;

public class ForgeHooksClient {
    public ForgeHooksClient() { }
    /**
     * Returns null here; Forge returns the item's texture or else the default passed in.
     */
    public static java.lang.String getArmorTexture(net.minecraft.world.entity.Entity a0, net.minecraft.world.item.ItemStack a1, java.lang.String a2, net.minecraft.world.entity.EquipmentSlot a3, java.lang.String a4) { return null; }
}
