/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item;

public class ShieldItem extends net.minecraft.world.item.Item implements net.minecraft.world.item.Equipable {
    public ShieldItem() { }
    public ShieldItem(net.minecraft.world.item.Item.Properties a0) { super(a0); }
    /** A shield is worn in the off hand. */
    @Override
    public net.minecraft.world.entity.EquipmentSlot m_40402_() { return net.minecraft.world.entity.EquipmentSlot.OFFHAND; }
    /** A shield is raised (used) for as long as it is held up, and blocks while raised. */
    @Override
    public int m_8105_(net.minecraft.world.item.ItemStack a0) { return 72000; }
    /** Used, it is raised. */
    @Override
    public net.minecraft.world.InteractionResultHolder<net.minecraft.world.item.ItemStack> m_7203_(net.minecraft.world.level.Level a0, net.minecraft.world.entity.player.Player a1, net.minecraft.world.InteractionHand a2) {
        a1.m_6672_(a2);
        return net.minecraft.world.InteractionResultHolder.m_19096_(a1.m_21120_(a2));
    }
    @Override
    public net.minecraft.world.item.UseAnim m_6164_(net.minecraft.world.item.ItemStack a0) { return net.minecraft.world.item.UseAnim.BLOCK; }
    @Override
    public boolean canPerformAction(net.minecraft.world.item.ItemStack a0, java.lang.Object a1) { return a1 == net.minecraftforge.common.ToolActions.SHIELD_BLOCK; }
}
