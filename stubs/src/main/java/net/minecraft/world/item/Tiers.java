/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item;

/** The game's tool tiers: mining level, uses, mining speed, attack damage bonus and enchantment value. */
public enum Tiers implements net.minecraft.world.item.Tier {
    /**
     * Values match the game's, but the repair ingredient is null here, while the game names one
     * per tier.
     */
    WOOD(0, 59, 2.0F, 0.0F, 15),
    STONE(1, 131, 4.0F, 1.0F, 5),
    IRON(2, 250, 6.0F, 2.0F, 14),
    DIAMOND(3, 1561, 8.0F, 3.0F, 10),
    GOLD(0, 32, 12.0F, 0.0F, 22),
    NETHERITE(4, 2031, 9.0F, 4.0F, 15);

    private final int level;
    private final int uses;
    private final float speed;
    private final float damage;
    private final int enchantmentValue;

    Tiers(int level, int uses, float speed, float damage, int enchantmentValue) {
        this.level = level;
        this.uses = uses;
        this.speed = speed;
        this.damage = damage;
        this.enchantmentValue = enchantmentValue;
    }

    public int m_6604_() { return level; }
    public int m_6609_() { return uses; }
    public float m_6624_() { return speed; }
    public float m_6631_() { return damage; }
    public int m_6601_() { return enchantmentValue; }
}
