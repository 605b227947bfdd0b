/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item;

/**
 * The game's armour materials with the game's figures: durability per slot (boots 13, leggings
 * 15, chestplate 16, helmet 11) times the material's multiplier, defence per slot (boots,
 * leggings, chestplate, helmet), enchantability, equip sound, toughness, knockback resistance and
 * the item that repairs it.
 */
public enum ArmorMaterials implements ArmorMaterial {
    LEATHER("leather", 5, new int[]{1, 2, 3, 1}, 15, 0.0F, 0.0F, () -> Items.f_42454_),
    CHAIN("chainmail", 15, new int[]{1, 4, 5, 2}, 12, 0.0F, 0.0F, () -> Items.f_42416_),
    IRON("iron", 15, new int[]{2, 5, 6, 2}, 9, 0.0F, 0.0F, () -> Items.f_42416_),
    GOLD("gold", 7, new int[]{1, 3, 5, 2}, 25, 0.0F, 0.0F, () -> Items.f_42417_),
    DIAMOND("diamond", 33, new int[]{3, 6, 8, 3}, 10, 2.0F, 0.0F, () -> Items.f_42415_),
    TURTLE("turtle", 25, new int[]{2, 5, 6, 2}, 9, 0.0F, 0.0F, () -> Items.f_42355_),
    NETHERITE("netherite", 37, new int[]{3, 6, 8, 3}, 15, 3.0F, 0.1F, () -> Items.f_42418_);

    private static final int[] HEALTH_PER_SLOT = new int[]{13, 15, 16, 11};
    private final String name;
    private final int durabilityMultiplier;
    private final int[] defense;
    private final int enchantability;
    private final float toughness;
    private final float knockbackResistance;
    private final java.util.function.Supplier<Item> repair;

    ArmorMaterials(String name, int durabilityMultiplier, int[] defense, int enchantability, float toughness, float knockbackResistance, java.util.function.Supplier<Item> repair) {
        this.name = name;
        this.durabilityMultiplier = durabilityMultiplier;
        this.defense = defense;
        this.enchantability = enchantability;
        this.toughness = toughness;
        this.knockbackResistance = knockbackResistance;
        this.repair = repair;
    }

    @Override
    public int m_266425_(ArmorItem.Type type) { return HEALTH_PER_SLOT[type.m_266308_().m_20749_()] * this.durabilityMultiplier; }
    @Override
    public int m_7366_(ArmorItem.Type type) { return this.defense[type.m_266308_().m_20749_()]; }
    @Override
    public int m_6646_() { return this.enchantability; }
    /** The equip sound: the stand-in's leather, chain and iron sounds; the others have none here. */
    @Override
    public net.minecraft.sounds.SoundEvent m_7344_() {
        return this == LEATHER ? net.minecraft.sounds.SoundEvents.f_11678_ : this == CHAIN ? net.minecraft.sounds.SoundEvents.f_11672_ : this == IRON ? net.minecraft.sounds.SoundEvents.f_11677_ : null;
    }
    @Override
    public net.minecraft.world.item.crafting.Ingredient m_6230_() { return net.minecraft.world.item.crafting.Ingredient.m_43929_(this.repair.get()); }
    @Override
    public String m_6082_() { return this.name; }
    @Override
    public float m_6651_() { return this.toughness; }
    @Override
    public float m_6649_() { return this.knockbackResistance; }
}
