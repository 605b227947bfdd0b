/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item;

public class ArmorItem extends net.minecraft.world.item.Item implements net.minecraft.world.item.Equipable {
    public ArmorItem() { }
    public boolean canWalkOnPowderedSnow(net.minecraft.world.item.ItemStack a0, net.minecraft.world.entity.LivingEntity a1) { return false; }
    public boolean makesPiglinsNeutral(net.minecraft.world.item.ItemStack a0, net.minecraft.world.entity.LivingEntity a1) { return false; }
    public java.lang.String getArmorTexture(net.minecraft.world.item.ItemStack a0, net.minecraft.world.entity.Entity a1, net.minecraft.world.entity.EquipmentSlot a2, java.lang.String a3) { return null; }
    public void initializeClient(java.util.function.Consumer<net.minecraftforge.client.extensions.common.IClientItemExtensions> a0) { }
    public ArmorItem(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2) { super(a2); }
    public net.minecraft.sounds.SoundEvent m_150681_() { return null; }
    public net.minecraft.world.item.ArmorMaterial m_40401_() { return null; }
    public static enum Type { BOOTS, LEGGINGS, CHESTPLATE, HELMET, ;  
    /** The equipment slot of this piece. */
    public net.minecraft.world.entity.EquipmentSlot m_266308_() { switch (this) { case BOOTS: return net.minecraft.world.entity.EquipmentSlot.FEET; case LEGGINGS: return net.minecraft.world.entity.EquipmentSlot.LEGS; case CHESTPLATE: return net.minecraft.world.entity.EquipmentSlot.CHEST; default: return net.minecraft.world.entity.EquipmentSlot.HEAD; } }
    }
}
