/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item.enchantment;

public enum EnchantmentCategory { BREAKABLE, VANISHABLE, ;
    
}
