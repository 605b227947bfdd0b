/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item;

public class DyeableHorseArmorItem extends net.minecraft.world.item.HorseArmorItem implements net.minecraft.world.item.DyeableLeatherItem {
    public DyeableHorseArmorItem() { }
    public DyeableHorseArmorItem(int a0, net.minecraft.resources.ResourceLocation a1, java.lang.Object a2) { super(a0, a1, a2); }
}
