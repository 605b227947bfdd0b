/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item;

/**
 * Every method here has a default giving zero or null, unlike the game's interface, where each is
 * abstract and each material must supply its own value.
 */
public interface ArmorMaterial {
    default float m_6649_() { return 0.0F; }
    default float m_6651_() { return 0.0F; }
    default java.lang.String m_6082_() { return null; }
    default net.minecraft.world.item.crafting.Ingredient m_6230_() { return null; }
    default net.minecraft.sounds.SoundEvent m_7344_() { return null; }
    default int m_6646_() { return 0; }
    default int m_7366_(net.minecraft.world.item.ArmorItem.Type a0) { return 0; }
    default int m_266425_(net.minecraft.world.item.ArmorItem.Type a0) { return 0; }
}
