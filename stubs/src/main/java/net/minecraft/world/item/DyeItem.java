/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item;

public class DyeItem extends net.minecraft.world.item.Item {
    public DyeItem() { }
    /** The dye of each colour (the game's sixteen, registered in Items). */
    private static final java.util.Map<net.minecraft.world.item.DyeColor, DyeItem> BY_COLOR = new java.util.EnumMap<>(net.minecraft.world.item.DyeColor.class);
    private net.minecraft.world.item.DyeColor color = net.minecraft.world.item.DyeColor.WHITE;
    /** The dye of the colour. */
    public DyeItem(net.minecraft.world.item.DyeColor a0, java.lang.Object a1) { super(a1); this.color = a0; BY_COLOR.put(a0, this); }
    /** The dye item of the colour. */
    public static java.lang.Object m_41082_(net.minecraft.world.item.DyeColor a0) { return BY_COLOR.get(a0); }
    /** Its colour. */
    public net.minecraft.world.item.DyeColor m_41089_() { return this.color; }
}
