/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item;

public class ItemStack {
    /** The item and how many; a stack of no item or no count is empty. */
    private net.minecraft.world.item.Item item;
    private int count;
    public ItemStack() { }
    /** Sets the count. */
    public void m_41764_(int a0) { count = a0; }
    /** A capability the stack offers on that side (none in the stand-in). */
    public <T> net.minecraftforge.common.util.LazyOptional<T> getCapability(net.minecraftforge.common.capabilities.Capability<T> a0, net.minecraft.core.Direction a1) { return net.minecraftforge.common.util.LazyOptional.empty(); }
    /** Takes the key out of its tag (a tag left empty goes). */
    public void m_41749_(java.lang.String a0) { if (this.tag != null) { this.tag.m_128473_(a0); if (this.tag.m_128456_()) this.tag = null; } }
    /** The most a stack of this item holds. */
    /** Same item (tags are not kept by the stand-in). */
    public static boolean m_150942_(net.minecraft.world.item.ItemStack a0, net.minecraft.world.item.ItemStack a1) { return a0.m_41720_() == a1.m_41720_(); }
    /** Grows the count. */
    public void m_41769_(int a0) { count += a0; }
    /**
     * Does nothing here; Forge's reads the stack back from the tag.
     */
    public void deserializeNBT(java.lang.Object a0) { }
    public net.minecraft.network.chat.Component m_41611_() { return null; }
    /** How many ticks the item is used for. */
    public int m_41779_() { return m_41619_() ? 0 : item.m_8105_(this); }
    /** Names the stack: the name's text under Name in its tag's display compound. */
    public void m_41714_(java.lang.Object a0) { m_41698_("display").m_128359_("Name", ((net.minecraft.network.chat.Component) a0).getString()); }
    public void m_41654_(java.lang.Object a0) { }
    /** Splits off up to n items as a new stack. */
    public net.minecraft.world.item.ItemStack m_41620_(int a0) { int n = Math.min(a0, m_41619_() ? 0 : count); ItemStack s = m_41777_(); s.count = n; count -= n; return s; }
    /** Forge: its enchantability, its item's (m_6473_). */
    public int getEnchantmentValue() { return m_41619_() ? 0 : m_41720_().m_6473_(); }
    /** Forge: whether the stack is worn in that slot (the slot its item goes in). */
    public boolean canEquip(java.lang.Object a0, java.lang.Object a1) { return net.minecraft.world.entity.Mob.m_147233_(this) == a0; }
    /** Its rarity (the item's). */
    public net.minecraft.world.item.Rarity m_41791_() { return m_41619_() ? net.minecraft.world.item.Rarity.COMMON : item.m_41460_(this); }
    /** Enchants the stack with the enchantment at that level: an entry added to its tag's "Enchantments" list. */
    public void m_41663_(net.minecraft.world.item.enchantment.Enchantment a0, int a1) {
        net.minecraft.nbt.CompoundTag tag = m_41784_();
        if (!tag.m_128425_("Enchantments", 9)) tag.m_128365_("Enchantments", new net.minecraft.nbt.ListTag());
        tag.m_128437_("Enchantments", 10).add(net.minecraft.world.item.enchantment.EnchantmentHelper.m_182443_(net.minecraft.world.item.enchantment.EnchantmentHelper.m_182432_(a0), a1));
    }
    /** Forge: the level of the enchantment on the stack (0 if none). */
    public int getEnchantmentLevel(java.lang.Object a0) { return a0 instanceof net.minecraft.world.item.enchantment.Enchantment e ? net.minecraft.world.item.enchantment.EnchantmentHelper.m_44843_(e, this) : 0; }
    /** Forge: every enchantment on the stack with its level. */
    public java.util.Map<net.minecraft.world.item.enchantment.Enchantment, java.lang.Integer> getAllEnchantments() { return net.minecraft.world.item.enchantment.EnchantmentHelper.m_44831_(this); }
    /** Whether it carries enchantments. */
    public boolean m_41793_() { return this.tag != null && !this.tag.m_128437_("Enchantments", 10).isEmpty(); }
    public boolean m_41790_() { return false; }
    /** The count (0 when empty). */
    public int m_41613_() { return m_41619_() ? 0 : count; }
    /** A copy of this stack with the given count. */
    public net.minecraft.world.item.ItemStack m_255036_(int a0) { ItemStack s = m_41777_(); s.count = a0; return s; }
    /** The name shown for the stack. */
    public net.minecraft.network.chat.Component m_41786_() { return net.minecraft.network.chat.Component.m_237113_(m_41788_() ? m_41737_("display").m_128461_("Name") : ""); }
    /** Whether the stack was given a name. */
    public boolean m_41788_() { return m_41737_("display") != null && m_41737_("display").m_128441_("Name"); }
    /** One of the item (an item, block or registry object of one). */
    public ItemStack(java.lang.Object a0) { this(a0, 1); }
    /** Whether the stack's item is in the tag. */
    public boolean m_204117_(java.lang.Object a0) { return !m_41619_() && a0 instanceof net.minecraft.tags.TagKey<?> t && t.standInHolds(net.minecraftforge.registries.ForgeRegistries.ITEMS.getKey(this.item)); }
    /** The item (air for an empty stack). */
    public net.minecraft.world.item.Item m_41720_() { return m_41619_() ? net.minecraft.world.item.Items.f_41852_ : item; }
    /** Same item. */
    public static boolean m_41656_(net.minecraft.world.item.ItemStack a0, net.minecraft.world.item.ItemStack a1) { return a0.m_41720_() == a1.m_41720_(); }
    /** A copy. */
    public net.minecraft.world.item.ItemStack m_41777_() { ItemStack s = new ItemStack(); s.item = item; s.count = count; s.tag = tag == null ? null : tag.m_6426_(); return s; }
    public ItemStack(net.minecraft.world.level.block.Block a0, int a1) { this((java.lang.Object) a0, a1); }
    /** Whether this is empty: no item, air, or no count. */
    public boolean m_41619_() { return item == null || item == net.minecraft.world.item.Items.f_41852_ || count <= 0; }
    /** Shrinks the count. */
    public void m_41774_(int a0) { count -= a0; }
    /**
     * Wears it by the amount (a creative player's stack is spared): once its damage reaches its
     * durability it breaks, the callback is told, and one of the stack is gone.
     */
    public <T extends net.minecraft.world.entity.LivingEntity> void m_41622_(int a0, T a1, java.util.function.Consumer<T> a2) {
        if (a1 == null || a1.m_9236_() != null && a1.m_9236_().f_46443_ || !m_41763_() || a0 <= 0) return;
        if (a1 instanceof net.minecraft.world.entity.player.Player p && p.m_150110_().f_35937_) return;
        // Unlike the game, no Unbreaking roll lowers the amount before it is added.
        m_41721_(m_41773_() + a0);
        if (m_41773_() >= m_41776_()) {
            if (a2 != null) a2.accept(a1);
            m_41774_(1);
            m_41721_(0);
        }
    }
    public static enum TooltipPart { ADDITIONAL, ;  }
    /** The codec of stacks: {"item": id, "count": n} (the count 1 when absent). */
    public static com.mojang.serialization.Codec<ItemStack> f_302323_ = new com.mojang.serialization.Codec<>(json -> {
        if (!json.isJsonObject() || !json.getAsJsonObject().has("item")) return com.mojang.serialization.DataResult.error(() -> "Expected an item in " + json);
        String id = json.getAsJsonObject().get("item").getAsString();
        net.minecraft.world.item.Item item = net.minecraftforge.registries.ForgeRegistries.ITEMS.getValue(new net.minecraft.resources.ResourceLocation(id));
        if (item == null) return com.mojang.serialization.DataResult.error(() -> "Unknown item " + id);
        int count = json.getAsJsonObject().has("count") ? json.getAsJsonObject().get("count").getAsInt() : 1;
        return com.mojang.serialization.DataResult.success(new ItemStack(item, count));
    });
    /** The empty stack. */
    public static final net.minecraft.world.item.ItemStack f_41583_ = new ItemStack();
    /** Forge: whether its item can do the tool action (a shield blocks). */
    public boolean canPerformAction(java.lang.Object a0) { return !m_41619_() && m_41720_().canPerformAction(this, a0); }
    public ItemStack(java.lang.Object a0, int a1) {
        Object o = a0 instanceof java.util.function.Supplier<?> sup ? sup.get() : a0;
        if (o instanceof net.minecraft.world.item.Item i) item = i;
        else if (o instanceof net.minecraft.world.level.ItemLike l) item = l.m_5456_();
        count = a1;
    }
    /** Forge: whether a hit with it disables the shield held up against it (its item says). */
    public boolean canDisableShield(net.minecraft.world.item.ItemStack a0, java.lang.Object a1, net.minecraft.world.entity.LivingEntity a2) { return !m_41619_() && m_41720_().canDisableShield(this, a0, (net.minecraft.world.entity.LivingEntity) a1, a2); }
    // ---- the stand-in's stack extras: tag and damage ----
    private net.minecraft.nbt.CompoundTag tag;
    /** The most a stack of this item holds. */
    public int m_41741_() { return m_41619_() ? 64 : item.m_41459_(); }
    /**
     * The game still lets an undamaged damageable item stack; this never does.
     */
    public boolean m_41753_() { return m_41741_() > 1 && !m_41763_(); }
    public net.minecraft.nbt.CompoundTag m_41783_() { return this.tag; }
    public boolean m_41782_() { return this.tag != null && !this.tag.m_128456_(); }
    public net.minecraft.nbt.CompoundTag m_41784_() { if (this.tag == null) this.tag = new net.minecraft.nbt.CompoundTag(); return this.tag; }
    public void m_41751_(net.minecraft.nbt.CompoundTag tag) { this.tag = tag; }
    public net.minecraft.nbt.CompoundTag m_41737_(java.lang.String key) { return this.tag != null && this.tag.m_128441_(key) ? this.tag.m_128469_(key) : null; }
    public net.minecraft.nbt.CompoundTag m_41698_(java.lang.String key) {
        if (this.tag != null && this.tag.m_128441_(key)) return this.tag.m_128469_(key);
        net.minecraft.nbt.CompoundTag c = new net.minecraft.nbt.CompoundTag();
        m_41784_().m_128365_(key, c);
        return c;
    }
    public int m_41776_() { return m_41619_() ? 0 : item.m_41462_(); }
    public boolean m_41763_() { return m_41776_() > 0; }
    public int m_41773_() { return this.tag == null ? 0 : this.tag.m_128451_("Damage"); }
    public void m_41721_(int damage) { m_41784_().m_128405_("Damage", Math.max(0, damage)); }
    public boolean m_41768_() { return m_41763_() && m_41773_() > 0; }
    /** Whether this stack is of the item. */
    public boolean m_150930_(java.lang.Object item) { return m_41720_() == item; }
    /** Writes the item id, count and tag. */
    public net.minecraft.nbt.CompoundTag m_41739_(net.minecraft.nbt.CompoundTag out) {
        net.minecraft.resources.ResourceLocation id = this.item == null ? null : net.minecraftforge.registries.ForgeRegistries.ITEMS.getKey(this.item);
        out.m_128359_("id", id == null ? "minecraft:air" : id.toString());
        out.m_128344_("Count", (byte) this.count);
        if (this.tag != null) out.m_128365_("tag", this.tag.m_6426_());
        return out;
    }
    /** Reads what m_41739_ wrote. */
    public static net.minecraft.world.item.ItemStack m_41712_(net.minecraft.nbt.CompoundTag in) {
        net.minecraft.world.item.Item item = net.minecraftforge.registries.ForgeRegistries.ITEMS.getValue(new net.minecraft.resources.ResourceLocation(in.m_128461_("id")));
        net.minecraft.world.item.ItemStack s = new net.minecraft.world.item.ItemStack(item, in.m_128445_("Count"));
        if (in.m_128441_("tag")) s.tag = in.m_128469_("tag").m_6426_();
        return s;
    }
    public java.lang.String toString() { return m_41613_() + " " + m_41720_(); }
    // ---- what the player does with the stack: the item's own members ----
    /** Right click in the air: the item's use. */
    public net.minecraft.world.InteractionResultHolder<net.minecraft.world.item.ItemStack> m_41682_(net.minecraft.world.level.Level level, net.minecraft.world.entity.player.Player player, net.minecraft.world.InteractionHand hand) { return item.m_7203_(level, player, hand); }
    /** Right click on a block: the item's useOn. */
    /** Used on a mob: the item's own use on it. */
    public net.minecraft.world.InteractionResult m_41647_(net.minecraft.world.entity.player.Player player, net.minecraft.world.entity.LivingEntity target, net.minecraft.world.InteractionHand hand) { return m_41619_() ? net.minecraft.world.InteractionResult.PASS : item.m_6880_(this, player, target, hand); }
    /**
     * Unlike the game, a successful use awards no item-used stat.
     */
    public net.minecraft.world.InteractionResult m_41661_(net.minecraft.world.item.context.UseOnContext context) { return m_41619_() ? net.minecraft.world.InteractionResult.PASS : item.m_6225_(context); }
    /** A hit with the stack: the item's hurtEnemy. */
    public void m_41640_(net.minecraft.world.entity.LivingEntity target, net.minecraft.world.entity.player.Player attacker) { if (!m_41619_()) item.m_7579_(this, target, attacker); }
    /** One tick of holding the use: the item's onUseTick. */
    public void m_41731_(net.minecraft.world.level.Level level, net.minecraft.world.entity.LivingEntity user, int remaining) { if (!m_41619_()) item.m_5929_(level, user, this, remaining); }
    /** The use is done: the item's finishUsingItem. */
    public net.minecraft.world.item.ItemStack m_41671_(net.minecraft.world.level.Level level, net.minecraft.world.entity.LivingEntity user) { return m_41619_() ? this : item.m_5922_(this, level, user); }
    /** Whether its use acts only when let go (the item's). */
    public boolean m_41781_() { return !m_41619_() && item.m_41463_(this); }
    /** Let go before the use is done: the item's releaseUsing. */
    public void m_41674_(net.minecraft.world.level.Level level, net.minecraft.world.entity.LivingEntity user, int remaining) { if (!m_41619_()) item.m_5551_(this, level, user, remaining); }
    /** The attribute modifiers the stack gives in the slot (Forge asks the item with the stack). */
    public com.google.common.collect.Multimap<net.minecraft.world.entity.ai.attributes.Attribute, net.minecraft.world.entity.ai.attributes.AttributeModifier> m_41638_(net.minecraft.world.entity.EquipmentSlot slot) {
        // Unlike the game, modifiers in the stack's AttributeModifiers tag are ignored, and no
        // Forge event adjusts the result.
        com.google.common.collect.Multimap<net.minecraft.world.entity.ai.attributes.Attribute, net.minecraft.world.entity.ai.attributes.AttributeModifier> m = m_41619_() ? null : item.m_7167_(slot);
        return m == null ? com.google.common.collect.ImmutableMultimap.of() : m;
    }
}
