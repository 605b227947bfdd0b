/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item.enchantment;

/** The kinds of items an enchantment goes on. */
public enum EnchantmentCategory { BREAKABLE, VANISHABLE, WEAPON, DIGGER, BOW, CROSSBOW, ARMOR, TRIDENT, ;
    /** Whether an item of this kind is the given item. */
    public boolean m_7454_(net.minecraft.world.item.Item a0) {
        switch (this) {
            case BREAKABLE: return a0.m_41465_();
            // The game also takes items whose block is Vanishable.
            case VANISHABLE: return a0 instanceof net.minecraft.world.item.Vanishable || a0.m_41465_();
            case WEAPON: return a0 instanceof net.minecraft.world.item.SwordItem;
            case DIGGER: return a0 instanceof net.minecraft.world.item.DiggerItem;
            case BOW: return a0 instanceof net.minecraft.world.item.BowItem;
            case CROSSBOW: return a0 instanceof net.minecraft.world.item.CrossbowItem;
            case ARMOR: return a0 instanceof net.minecraft.world.item.ArmorItem;
            case TRIDENT: return a0 instanceof net.minecraft.world.item.TridentItem;
            default: return false;
        }
    }
}
