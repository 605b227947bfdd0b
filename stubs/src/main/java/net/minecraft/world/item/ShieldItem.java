/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item;

public class ShieldItem extends net.minecraft.world.item.Item implements net.minecraft.world.item.Equipable {
    public ShieldItem() { }
    public ShieldItem(net.minecraft.world.item.Item.Properties a0) { super(a0); }
    /** A shield is worn in the off hand. */
    @Override
    public net.minecraft.world.entity.EquipmentSlot m_40402_() { return net.minecraft.world.entity.EquipmentSlot.OFFHAND; }
}
