/** Stand-in for Forge: holds only what this mod calls. */
package net.minecraftforge.client.extensions.common;

public class IClientItemExtensions {
    public IClientItemExtensions() { }
    /**
     * Returns null here; Forge's default returns the original model passed in.
     */
    public net.minecraft.client.model.HumanoidModel<?> getHumanoidArmorModel(net.minecraft.world.entity.LivingEntity a0, net.minecraft.world.item.ItemStack a1, net.minecraft.world.entity.EquipmentSlot a2, net.minecraft.client.model.HumanoidModel<?> a3) { return null; }
}
