/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item;

public class ArmorMaterial {
    public ArmorMaterial() { }
    public float m_6649_() { return 0.0F; }
    public float m_6651_() { return 0.0F; }
    public java.lang.String m_6082_() { return null; }
    public net.minecraft.world.item.crafting.Ingredient m_6230_() { return null; }
    public net.minecraft.sounds.SoundEvent m_7344_() { return null; }
    public int m_6646_() { return 0; }
    public int m_7366_(net.minecraft.world.item.ArmorItem.Type a0) { return 0; }
    public int m_266425_(net.minecraft.world.item.ArmorItem.Type a0) { return 0; }
}
