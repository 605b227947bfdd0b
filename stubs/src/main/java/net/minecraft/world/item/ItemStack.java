/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item;

public class ItemStack {
    public ItemStack() { }
    public void m_41764_(int a0) { }
    public boolean m_41753_() { return false; }
    public <R> R getCapability(java.lang.Object a0, java.lang.Object a1) { return null; }
    public void m_41749_(java.lang.String a0) { }
    public int m_41741_() { return 0; }
    public static boolean m_150942_(net.minecraft.world.item.ItemStack a0, net.minecraft.world.item.ItemStack a1) { return false; }
    public void m_41769_(int a0) { }
    public net.minecraft.nbt.CompoundTag m_41737_(java.lang.String a0) { return null; }
    public void deserializeNBT(java.lang.Object a0) { }
    public java.lang.Object m_41611_() { return null; }
    public int m_41779_() { return 0; }
    public net.minecraft.nbt.CompoundTag m_41698_(java.lang.String a0) { return null; }
    public void m_41714_(java.lang.Object a0) { }
    public void m_41654_(java.lang.Object a0) { }
    public net.minecraft.world.item.ItemStack m_41620_(int a0) { return null; }
    public void m_41721_(java.lang.Object a0) { }
    public int getEnchantmentValue() { return 0; }
    public boolean canEquip(java.lang.Object a0, java.lang.Object a1) { return false; }
    public void m_41751_(net.minecraft.nbt.CompoundTag a0) { }
    public net.minecraft.nbt.CompoundTag m_41784_() { return null; }
    public int m_41776_() { return 0; }
    public int m_41773_() { return 0; }
    public java.lang.Object m_41791_() { return null; }
    public boolean m_41763_() { return false; }
    public int getEnchantmentLevel(java.lang.Object a0) { return 0; }
    public net.minecraft.nbt.CompoundTag m_41783_() { return null; }
    public boolean m_41782_() { return false; }
    public boolean m_41790_() { return false; }
    public int m_41613_() { return 0; }
    public net.minecraft.world.item.ItemStack m_255036_(int a0) { return null; }
    public java.lang.Object m_41786_() { return null; }
    public boolean m_41788_() { return false; }
    public ItemStack(java.lang.Object a0) { }
    public boolean m_204117_(java.lang.Object a0) { return false; }
    public boolean m_150930_(java.lang.Object a0) { return false; }
    public static net.minecraft.world.item.ItemStack m_41712_(net.minecraft.nbt.CompoundTag a0) { return null; }
    public java.lang.Object m_41739_(net.minecraft.nbt.CompoundTag a0) { return null; }
    public <R> R m_41720_() { return null; }
    public static boolean m_41656_(net.minecraft.world.item.ItemStack a0, net.minecraft.world.item.ItemStack a1) { return false; }
    public net.minecraft.world.item.ItemStack m_41777_() { return null; }
    public ItemStack(net.minecraft.world.level.block.Block a0, int a1) { }
    public boolean m_41619_() { return false; }
    public void m_41774_(int a0) { }
    public void m_41622_(int a0, java.lang.Object a1, java.util.function.Function a2) { }
    public static enum TooltipPart { ADDITIONAL, ;  }
    public static java.lang.Object f_302323_;
    public static net.minecraft.world.item.ItemStack f_41583_;
    public boolean canPerformAction(java.lang.Object a0) { return false; }
    public ItemStack(java.lang.Object a0, int a1) { }
}
