/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item.enchantment;

/** The game's own enchantments that this mod names, each under its id. */
public class Enchantments {
    public Enchantments() { }
    private static final java.util.Map<net.minecraft.resources.ResourceLocation, Enchantment> BY_ID = new java.util.LinkedHashMap<>();
    private static final net.minecraft.world.entity.EquipmentSlot[] HANDS = { net.minecraft.world.entity.EquipmentSlot.MAINHAND };
    private static final net.minecraft.world.entity.EquipmentSlot[] ARMOR = { net.minecraft.world.entity.EquipmentSlot.HEAD, net.minecraft.world.entity.EquipmentSlot.CHEST, net.minecraft.world.entity.EquipmentSlot.LEGS, net.minecraft.world.entity.EquipmentSlot.FEET };
    private static final net.minecraft.world.entity.EquipmentSlot[] ALL = net.minecraft.world.entity.EquipmentSlot.values();

    private static <E extends Enchantment> E add(String id, E e) { BY_ID.put(new net.minecraft.resources.ResourceLocation("minecraft", id), e); return e; }
    private static Enchantment plain(String id, int maxLevel, EnchantmentCategory category, net.minecraft.world.entity.EquipmentSlot[] slots) {
        // Every enchantment made here gets the COMMON rarity, unlike the game, where silk touch
        // and infinity, for example, are very rare.
        return add(id, new Enchantment(Enchantment.Rarity.COMMON, category, slots) { @Override public int m_6586_() { return maxLevel; } });
    }
    private static Enchantment curse(String id, EnchantmentCategory category) {
        // Every curse here applies in all equipment slots, unlike the game, where the curse of
        // binding applies only in the armor slots.
        return add(id, new Enchantment(Enchantment.Rarity.VERY_RARE, category, ALL) { @Override public boolean m_6589_() { return true; } @Override public boolean m_6591_() { return true; } });
    }

    /** A damage enchantment: sharpness adds to every hit, smite and bane of arthropods against their kind; only one of them on an item. */
    static class DamageEnchantment extends Enchantment {
        private final net.minecraft.world.entity.MobType against;
        /**
         * All three damage enchantments are COMMON here, unlike the game, where smite and bane of
         * arthropods are uncommon. Nothing here lets axes take them either, unlike the game, which
         * accepts axes for these enchantments.
         */
        DamageEnchantment(net.minecraft.world.entity.MobType against) { super(Rarity.COMMON, EnchantmentCategory.WEAPON, HANDS); this.against = against; }
        @Override public int m_6586_() { return 5; }
        @Override public float m_7335_(int level, net.minecraft.world.entity.MobType type) {
            if (this.against == null) return 0.5F * Math.max(0, level - 1) + 1.0F;
            return type == this.against ? level * 2.5F : 0.0F;
        }
        @Override protected boolean m_5975_(Enchantment other) { return !(other instanceof DamageEnchantment); }
    }

    /** Sharpness. */
    public static final Enchantment f_44977_ = add("sharpness", new DamageEnchantment(null));
    /** Smite. */
    public static final Enchantment f_44978_ = add("smite", new DamageEnchantment(net.minecraft.world.entity.MobType.f_21641_));
    /** Bane of arthropods. */
    public static final Enchantment f_44979_ = add("bane_of_arthropods", new DamageEnchantment(net.minecraft.world.entity.MobType.f_21642_));
    /** Knockback. */
    public static final Enchantment f_44980_ = plain("knockback", 2, EnchantmentCategory.WEAPON, HANDS);
    /** Fire aspect. */
    public static final Enchantment f_44981_ = plain("fire_aspect", 2, EnchantmentCategory.WEAPON, HANDS);
    /** Looting. */
    public static final Enchantment f_44982_ = plain("looting", 3, EnchantmentCategory.WEAPON, HANDS);
    /** Efficiency. */
    public static final Enchantment f_44984_ = plain("efficiency", 5, EnchantmentCategory.DIGGER, HANDS);
    /** Silk touch. */
    public static final Enchantment f_44985_ = plain("silk_touch", 1, EnchantmentCategory.DIGGER, HANDS);
    /** Blast protection. */
    public static final Enchantment f_44968_ = plain("blast_protection", 4, EnchantmentCategory.ARMOR, ARMOR);
    /** Unbreaking. */
    public static final Enchantment f_44986_ = plain("unbreaking", 3, EnchantmentCategory.BREAKABLE, ALL);
    /** Power. */
    public static final Enchantment f_44988_ = plain("power", 5, EnchantmentCategory.BOW, HANDS);
    /** Punch. */
    public static final Enchantment f_44989_ = plain("punch", 2, EnchantmentCategory.BOW, HANDS);
    /** Flame. */
    public static final Enchantment f_44990_ = plain("flame", 1, EnchantmentCategory.BOW, HANDS);
    /** Infinity. */
    public static final Enchantment f_44952_ = plain("infinity", 1, EnchantmentCategory.BOW, HANDS);
    /** Riptide. */
    public static final Enchantment f_44955_ = plain("riptide", 3, EnchantmentCategory.TRIDENT, HANDS);
    /** Multishot. */
    public static final Enchantment f_44959_ = plain("multishot", 1, EnchantmentCategory.CROSSBOW, HANDS);
    /** Quick charge. */
    public static final Enchantment f_44960_ = plain("quick_charge", 3, EnchantmentCategory.CROSSBOW, HANDS);
    /** Piercing. */
    public static final Enchantment f_44961_ = plain("piercing", 4, EnchantmentCategory.CROSSBOW, HANDS);
    /** The curse of vanishing. */
    public static final Enchantment f_44963_ = curse("vanishing_curse", EnchantmentCategory.VANISHABLE);
    /** The curse of binding. */
    public static final Enchantment f_44975_ = curse("binding_curse", EnchantmentCategory.ARMOR);

    /** Stand-in helper: the game's enchantment of that id, or null. */
    public static Enchantment standInById(net.minecraft.resources.ResourceLocation id) { return BY_ID.get(id); }
    /** Stand-in helper: the id of one of the game's enchantments, or null. */
    public static net.minecraft.resources.ResourceLocation standInIdOf(Enchantment e) {
        for (java.util.Map.Entry<net.minecraft.resources.ResourceLocation, Enchantment> entry : BY_ID.entrySet()) if (entry.getValue() == e) return entry.getKey();
        return null;
    }
    /** Stand-in helper: the game's enchantments. */
    public static java.util.Collection<Enchantment> standInAll() { return java.util.Collections.unmodifiableCollection(BY_ID.values()); }
}
