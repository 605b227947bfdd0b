/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item.armortrim;

public class ArmorTrim {
    public ArmorTrim() { }
    public net.minecraft.core.Holder m_266210_() { return null; }
    public static java.util.Optional m_266285_(java.lang.Object a0, java.lang.Object a1, boolean a2) { return null; }
}
