/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item.enchantment;

/**
 * Reads and writes the enchantments a stack carries: its tag's "Enchantments" list (an enchanted
 * book's "StoredEnchantments"), one compound per enchantment with its "id" and "lvl".
 */
public class EnchantmentHelper {
    public EnchantmentHelper() { }

    /** The id of the enchantment: its registry id, or the game's own. */
    public static net.minecraft.resources.ResourceLocation m_182432_(net.minecraft.world.item.enchantment.Enchantment a0) {
        if (a0 == null) return null;
        net.minecraft.resources.ResourceLocation id = net.minecraftforge.registries.ForgeRegistries.ENCHANTMENTS.getKey(a0);
        return id != null ? id : Enchantments.standInIdOf(a0);
    }
    /** Stand-in helper: the enchantment of that id (registered, or the game's own), or null. */
    public static net.minecraft.world.item.enchantment.Enchantment standInById(net.minecraft.resources.ResourceLocation id) {
        if (id == null) return null;
        net.minecraft.world.item.enchantment.Enchantment e = net.minecraftforge.registries.ForgeRegistries.ENCHANTMENTS.getValue(id);
        return e != null ? e : Enchantments.standInById(id);
    }
    /** The level stored in one entry (0 to 255). */
    public static int m_182438_(net.minecraft.nbt.CompoundTag a0) { return Math.max(0, Math.min(255, a0.m_128451_("lvl"))); }
    /** The id stored in one entry, or null. */
    public static net.minecraft.resources.ResourceLocation m_182446_(net.minecraft.nbt.CompoundTag a0) { return net.minecraft.resources.ResourceLocation.m_135820_(a0.m_128461_("id")); }
    /** One entry: the id and the level. */
    public static net.minecraft.nbt.CompoundTag m_182443_(net.minecraft.resources.ResourceLocation a0, int a1) {
        net.minecraft.nbt.CompoundTag c = new net.minecraft.nbt.CompoundTag();
        c.m_128359_("id", String.valueOf(a0));
        c.m_128376_("lvl", (short) a1);
        return c;
    }
    /** The list the stack keeps its enchantments in (a book: its stored ones). */
    private static String listKey(net.minecraft.world.item.ItemStack stack) { return stack.m_41720_() == net.minecraft.world.item.Items.f_42690_ ? "StoredEnchantments" : "Enchantments"; }
    /** The enchantments on the stack with their levels, in the order they were put on. */
    public static java.util.Map<net.minecraft.world.item.enchantment.Enchantment, java.lang.Integer> m_44831_(net.minecraft.world.item.ItemStack a0) {
        java.util.Map<net.minecraft.world.item.enchantment.Enchantment, java.lang.Integer> out = new java.util.LinkedHashMap<>();
        net.minecraft.nbt.CompoundTag tag = a0 == null || a0.m_41619_() ? null : a0.m_41783_();
        if (tag == null) return out;
        net.minecraft.nbt.ListTag list = tag.m_128437_(listKey(a0), 10);
        for (int i = 0; i < list.size(); i++) {
            net.minecraft.nbt.CompoundTag entry = list.m_128728_(i);
            net.minecraft.world.item.enchantment.Enchantment e = standInById(m_182446_(entry));
            if (e != null) out.put(e, m_182438_(entry));
        }
        return out;
    }
    /** Puts exactly these enchantments (those above level 0) on the stack. */
    public static void m_44865_(java.util.Map<net.minecraft.world.item.enchantment.Enchantment, java.lang.Integer> a0, net.minecraft.world.item.ItemStack a1) {
        net.minecraft.nbt.ListTag list = new net.minecraft.nbt.ListTag();
        for (java.util.Map.Entry<net.minecraft.world.item.enchantment.Enchantment, java.lang.Integer> e : a0.entrySet()) {
            // The game keeps entries of level 0 or less; this stub drops them.
            if (e.getKey() != null && e.getValue() != null && e.getValue() > 0) list.add(m_182443_(m_182432_(e.getKey()), e.getValue()));
        }
        // For an enchanted book the game merges into the stored list, keeping what it had; this
        // stub replaces or clears it.
        if (list.isEmpty()) { if (a1.m_41783_() != null) a1.m_41783_().m_128473_(listKey(a1)); }
        else a1.m_41784_().m_128365_(listKey(a1), list);
    }
    /** The level of the enchantment on the stack (0 if it has none). */
    public static int m_44843_(net.minecraft.world.item.enchantment.Enchantment a0, net.minecraft.world.item.ItemStack a1) {
        net.minecraft.resources.ResourceLocation id = m_182432_(a0);
        net.minecraft.nbt.CompoundTag tag = a1 == null || a1.m_41619_() || id == null ? null : a1.m_41783_();
        if (tag == null) return 0;
        // The game reads only the "Enchantments" list here, so a book's stored enchantments give 0
        // there.
        net.minecraft.nbt.ListTag list = tag.m_128437_(listKey(a1), 10);
        for (int i = 0; i < list.size(); i++) {
            net.minecraft.nbt.CompoundTag entry = list.m_128728_(i);
            if (id.equals(m_182446_(entry))) return m_182438_(entry);
        }
        return 0;
    }
    /** The highest level of the enchantment on what the entity holds or wears in its slots. */
    public static int m_44836_(net.minecraft.world.item.enchantment.Enchantment a0, net.minecraft.world.entity.LivingEntity a1) {
        int best = 0;
        for (net.minecraft.world.item.ItemStack s : a0.m_44684_(a1).values()) best = Math.max(best, m_44843_(a0, s));
        return best;
    }
    /** The damage the stack's enchantments add against a creature of that kind. */
    public static float m_44833_(net.minecraft.world.item.ItemStack a0, net.minecraft.world.entity.MobType a1) {
        float bonus = 0.0F;
        for (java.util.Map.Entry<net.minecraft.world.item.enchantment.Enchantment, java.lang.Integer> e : m_44831_(a0).entrySet()) bonus += e.getKey().m_7335_(e.getValue(), a1);
        return bonus;
    }
    /** After the victim was hurt by the attacker: each enchantment on the victim's equipment acts. */
    public static void m_44823_(net.minecraft.world.entity.LivingEntity a0, net.minecraft.world.entity.Entity a1) {
        if (a0 == null) return;
        // The game also runs the victim's main-hand item again when the attacker is a player; this
        // stub does not.
        for (net.minecraft.world.item.ItemStack s : equipment(a0)) for (java.util.Map.Entry<net.minecraft.world.item.enchantment.Enchantment, java.lang.Integer> e : m_44831_(s).entrySet()) e.getKey().m_7675_(a0, a1, e.getValue());
    }
    /** After the attacker hit the target: each enchantment on the attacker's equipment acts. */
    public static void m_44896_(net.minecraft.world.entity.LivingEntity a0, net.minecraft.world.entity.Entity a1) {
        if (a0 == null) return;
        for (net.minecraft.world.item.ItemStack s : equipment(a0)) for (java.util.Map.Entry<net.minecraft.world.item.enchantment.Enchantment, java.lang.Integer> e : m_44831_(s).entrySet()) e.getKey().m_7677_(a0, a1, e.getValue());
    }
    private static java.util.List<net.minecraft.world.item.ItemStack> equipment(net.minecraft.world.entity.LivingEntity entity) {
        java.util.List<net.minecraft.world.item.ItemStack> out = new java.util.ArrayList<>();
        for (net.minecraft.world.entity.EquipmentSlot slot : net.minecraft.world.entity.EquipmentSlot.values()) out.add(entity.m_6844_(slot));
        return out;
    }
    /** The riptide level of the stack. */
    public static int m_44932_(net.minecraft.world.item.ItemStack a0) { return m_44843_(Enchantments.f_44955_, a0); }
    /** Whether the stack carries the curse of binding. */
    public static boolean m_44920_(net.minecraft.world.item.ItemStack a0) { return m_44843_(Enchantments.f_44975_, a0) > 0; }
    /** Whether the stack carries the curse of vanishing. */
    public static boolean m_44924_(net.minecraft.world.item.ItemStack a0) { return m_44843_(Enchantments.f_44963_, a0) > 0; }
    /** The efficiency level of what the entity holds. */
    public static int m_44926_(net.minecraft.world.entity.LivingEntity a0) { return m_44836_(Enchantments.f_44984_, a0); }
    /** The looting level of what the entity holds. */
    public static int m_44930_(net.minecraft.world.entity.LivingEntity a0) { return m_44836_(Enchantments.f_44982_, a0); }
    /** The fire aspect level of what the entity holds. */
    public static int m_44914_(net.minecraft.world.entity.LivingEntity a0) { return m_44836_(Enchantments.f_44981_, a0); }
    /** The knockback level of what the entity holds. */
    public static int m_44894_(net.minecraft.world.entity.LivingEntity a0) { return m_44836_(Enchantments.f_44980_, a0); }
    /**
     * Enchants the stack at the given enchanting level: one of the enchantments that may go on
     * it (a book takes any; treasure only if allowed), at a level that grows with the enchanting
     * level. A book becomes an enchanted book.
     */
    public static net.minecraft.world.item.ItemStack m_220292_(net.minecraft.util.RandomSource a0, net.minecraft.world.item.ItemStack a1, int a2, boolean a3) {
        if (a1 == null || a1.m_41619_()) return a1;
        boolean book = (java.lang.Object) a1.m_41720_() == (java.lang.Object) net.minecraft.world.item.Items.f_42517_;
        java.util.List<net.minecraft.world.item.enchantment.Enchantment> choices = new java.util.ArrayList<>();
        java.util.Set<net.minecraft.world.item.enchantment.Enchantment> all = new java.util.LinkedHashSet<>(net.minecraftforge.registries.ForgeRegistries.ENCHANTMENTS.getValues());
        all.addAll(Enchantments.standInAll());
        for (net.minecraft.world.item.enchantment.Enchantment e : all) {
            if ((a3 || !e.m_6591_()) && (book || e.m_6081_(a1))) choices.add(e);
        }
        if (choices.isEmpty()) return a1;
        // The game picks several enchantments, weighted by rarity; this stub picks one with equal
        // odds.
        net.minecraft.world.item.enchantment.Enchantment chosen = choices.get(a0.m_188503_(choices.size()));
        int level = Math.max(chosen.m_44702_(), Math.min(chosen.m_6586_(), 1 + a2 * chosen.m_6586_() / 30));
        net.minecraft.world.item.ItemStack out = book ? new net.minecraft.world.item.ItemStack(net.minecraft.world.item.Items.f_42690_) : a1;
        java.util.Map<net.minecraft.world.item.enchantment.Enchantment, java.lang.Integer> map = m_44831_(out);
        map.put(chosen, level);
        m_44865_(map, out);
        return out;
    }
}
