/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item.enchantment;

/**
 * An enchantment: its rarity, the category of items it goes on and the slots it acts from; by
 * default one level, compatible with any other enchantment, and no extra damage.
 */
public class Enchantment {
    private final Rarity rarity;
    /** The kind of items it goes on. */
    public final net.minecraft.world.item.enchantment.EnchantmentCategory f_44672_;
    private final net.minecraft.world.entity.EquipmentSlot[] slots;
    /**
     * The game has no constructor without arguments; here it leaves the category null, so m_6081_
     * accepts no item.
     */
    public Enchantment() { this(Rarity.COMMON, null, new net.minecraft.world.entity.EquipmentSlot[0]); }
    public Enchantment(net.minecraft.world.item.enchantment.Enchantment.Rarity a0, net.minecraft.world.item.enchantment.EnchantmentCategory a1, net.minecraft.world.entity.EquipmentSlot[] a2) {
        this.rarity = a0;
        this.f_44672_ = a1;
        this.slots = a2 == null ? new net.minecraft.world.entity.EquipmentSlot[0] : a2.clone();
    }
    /** Whether villagers trade it. */
    public boolean m_6594_() { return true; }
    /** Whether it is found only as treasure. */
    public boolean m_6591_() { return false; }
    /** Whether it is a curse. */
    public boolean m_6589_() { return false; }
    /** Whether it may stand together with the other one (not with itself). */
    protected boolean m_5975_(net.minecraft.world.item.enchantment.Enchantment a0) { return this != a0; }
    /** Whether the two may stand on one item: each must accept the other. */
    public final boolean m_44695_(net.minecraft.world.item.enchantment.Enchantment a0) { return this.m_5975_(a0) && a0.m_5975_(this); }
    /** Its highest level. */
    public int m_6586_() { return 1; }
    /** Its lowest level. */
    public int m_44702_() { return 1; }
    public net.minecraft.world.item.enchantment.Enchantment.Rarity m_44699_() { return this.rarity; }
    /** Whether it may go on the stack: its category takes the item. */
    public boolean m_6081_(net.minecraft.world.item.ItemStack a0) { return this.canApplyAtEnchantingTable(a0); }
    /** Forge: whether an enchanting table may put it on the stack. */
    public boolean canApplyAtEnchantingTable(net.minecraft.world.item.ItemStack a0) { return this.f_44672_ != null && !a0.m_41619_() && this.f_44672_.m_7454_(a0.m_41720_()); }
    /** The stacks the entity holds or wears in the slots it acts from. */
    public java.util.Map<net.minecraft.world.entity.EquipmentSlot, net.minecraft.world.item.ItemStack> m_44684_(net.minecraft.world.entity.LivingEntity a0) {
        java.util.Map<net.minecraft.world.entity.EquipmentSlot, net.minecraft.world.item.ItemStack> out = new java.util.EnumMap<>(net.minecraft.world.entity.EquipmentSlot.class);
        for (net.minecraft.world.entity.EquipmentSlot slot : this.slots) {
            net.minecraft.world.item.ItemStack s = a0.m_6844_(slot);
            if (!s.m_41619_()) out.put(slot, s);
        }
        return out;
    }
    /** The damage it adds at that level against a creature of that kind: none by default. */
    public float m_7335_(int a0, net.minecraft.world.entity.MobType a1) { return 0.0F; }
    /** What it does after its wearer hit the target: nothing by default. */
    public void m_7677_(net.minecraft.world.entity.LivingEntity a0, net.minecraft.world.entity.Entity a1, int a2) { }
    /** What it does after its wearer was hurt by the attacker: nothing by default. */
    public void m_7675_(net.minecraft.world.entity.LivingEntity a0, net.minecraft.world.entity.Entity a1, int a2) { }
    /** Its name key: enchantment.<namespace>.<path>. */
    public java.lang.String m_44704_() {
        net.minecraft.resources.ResourceLocation id = EnchantmentHelper.m_182432_(this);
        // Unlike the game, slashes in the path stay and an unregistered enchantment gives just
        // "enchantment".
        return id == null ? "enchantment" : "enchantment." + id.m_135827_() + "." + id.m_135815_();
    }
    public java.lang.String toString() { net.minecraft.resources.ResourceLocation id = EnchantmentHelper.m_182432_(this); return id == null ? super.toString() : id.toString(); }
    public static enum Rarity { COMMON, UNCOMMON, RARE, VERY_RARE }
}
