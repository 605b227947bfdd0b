/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item.armortrim;

public class ArmorTrim {
    public ArmorTrim() { }
    public net.minecraft.core.Holder m_266210_() { return null; }
    /** The trim on an armour stack: none in the stand-in. */
    public static java.util.Optional<net.minecraft.world.item.armortrim.ArmorTrim> m_266285_(java.lang.Object a0, java.lang.Object a1, boolean a2) { return java.util.Optional.empty(); }
    /**
     * Does nothing here, while the game stores the trim on the stack.
     */
    public static void m_266570_(java.lang.Object a0, net.minecraft.world.item.ItemStack a1, net.minecraft.world.item.armortrim.ArmorTrim a2) { }
    public ArmorTrim(net.minecraft.core.Holder a0, net.minecraft.core.Holder a1) { }
}
