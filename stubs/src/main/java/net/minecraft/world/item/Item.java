/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item;

public class Item implements net.minecraft.world.level.ItemLike {
    public Item() { }
    public boolean m_41113_(java.lang.Object a0) { return false; }
    public boolean m_6813_(net.minecraft.world.item.ItemStack a0, net.minecraft.world.level.Level a1, net.minecraft.world.level.block.state.BlockState a2, net.minecraft.core.BlockPos a3, net.minecraft.world.entity.LivingEntity a4) { return false; }
    /** Whether a player holding it may break the block: yes, unless the item says otherwise. */
    public boolean m_6777_(net.minecraft.world.level.block.state.BlockState a0, net.minecraft.world.level.Level a1, net.minecraft.core.BlockPos a2, net.minecraft.world.entity.player.Player a3) { return true; }
    public void m_142023_(net.minecraft.world.entity.item.ItemEntity a0) { }
    public java.util.Optional m_142422_(java.lang.Object a0) { return java.util.Optional.empty(); }
    public int m_142159_(java.lang.Object a0) { return 0; }
    public int m_142158_(java.lang.Object a0) { return 0; }
    public boolean m_142522_(java.lang.Object a0) { return false; }
    public boolean m_142305_(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2, java.lang.Object a3, net.minecraft.world.entity.player.Player a4, java.lang.Object a5) { return false; }
    public boolean m_142207_(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2, net.minecraft.world.entity.player.Player a3) { return false; }
    public int m_41121_(net.minecraft.world.item.ItemStack a0) { return 0; }
    /** Forge: whether a hit with it disables a shield held up against it: an axe does. */
    public boolean canDisableShield(net.minecraft.world.item.ItemStack stack, net.minecraft.world.item.ItemStack shield, net.minecraft.world.entity.LivingEntity entity, net.minecraft.world.entity.LivingEntity attacker) { return this instanceof AxeItem; }
    public int m_6473_() { return 0; }
    public boolean m_6832_(net.minecraft.world.item.ItemStack a0, net.minecraft.world.item.ItemStack a1) { return false; }
    /** The use is done: a food is eaten. */
    public net.minecraft.world.item.ItemStack m_5922_(net.minecraft.world.item.ItemStack a0, net.minecraft.world.level.Level a1, net.minecraft.world.entity.LivingEntity a2) { return this.m_41472_() ? a2.m_5584_(a1, a0) : a0; }
    public net.minecraft.sounds.SoundEvent m_6061_() { return null; }
    public net.minecraft.sounds.SoundEvent m_6023_() { return null; }
    public void m_5929_(net.minecraft.world.level.Level a0, net.minecraft.world.entity.LivingEntity a1, net.minecraft.world.item.ItemStack a2, int a3) { }
    /** How fast the item breaks the block: plain items at normal speed. */
    public float m_8102_(net.minecraft.world.item.ItemStack a0, net.minecraft.world.level.block.state.BlockState a1) { return 1.0F; }
    /** Whether the item is the right tool to get the block's drops. */
    public boolean m_8096_(net.minecraft.world.level.block.state.BlockState a0) { return false; }
    public void m_6883_(net.minecraft.world.item.ItemStack a0, net.minecraft.world.level.Level a1, net.minecraft.world.entity.Entity a2, int a3, boolean a4) { }
    /**
     * Always "item" here; the game builds a key from the item's id.
     */
    public java.lang.String m_5524_() { return "item"; }
    public net.minecraft.world.entity.EquipmentSlot m_40402_() { return null; }
    /**
     * Always false here; in the game an enchanted stack glints.
     */
    public boolean m_5812_(net.minecraft.world.item.ItemStack a0) { return false; }
    public boolean m_7579_(net.minecraft.world.item.ItemStack a0, net.minecraft.world.entity.LivingEntity a1, net.minecraft.world.entity.LivingEntity a2) { return false; }
    /** Used on a block: nothing happens by default (it passes). */
    public net.minecraft.world.InteractionResult m_6225_(net.minecraft.world.item.context.UseOnContext a0) { return net.minecraft.world.InteractionResult.PASS; }
    /** Used on a mob after the mob's own right click passed: nothing by default. */
    public net.minecraft.world.InteractionResult m_6880_(net.minecraft.world.item.ItemStack stack, net.minecraft.world.entity.player.Player player, net.minecraft.world.entity.LivingEntity target, net.minecraft.world.InteractionHand hand) { return net.minecraft.world.InteractionResult.PASS; }
    public void m_7373_(net.minecraft.world.item.ItemStack a0, net.minecraft.world.level.Level a1, java.util.List<net.minecraft.network.chat.Component> a2, net.minecraft.world.item.TooltipFlag a3) { }
    /** Forge: called when an entity swings this item; true cancels the swing. */
    public boolean onEntitySwing(net.minecraft.world.item.ItemStack a0, net.minecraft.world.entity.LivingEntity a1) { return false; }
    /** Whether its use acts only when let go (held on, it never finishes by itself). */
    public boolean m_41463_(net.minecraft.world.item.ItemStack a0) { return false; }
    /** How long it takes to use: a food 32 ticks (16 a quick one), else no time. */
    public int m_8105_(net.minecraft.world.item.ItemStack a0) { return this.m_41472_() ? (this.m_41473_() != null && this.m_41473_().m_38748_() ? 16 : 32) : 0; }
    public net.minecraft.world.item.UseAnim m_6164_(net.minecraft.world.item.ItemStack a0) { return this.m_41472_() ? net.minecraft.world.item.UseAnim.EAT : net.minecraft.world.item.UseAnim.NONE; }
    /** Forge: whether the item can do the tool action (none by default). */
    public boolean canPerformAction(net.minecraft.world.item.ItemStack a0, java.lang.Object a1) { return false; }
    public void m_5551_(net.minecraft.world.item.ItemStack a0, net.minecraft.world.level.Level a1, net.minecraft.world.entity.LivingEntity a2, int a3) { }
    /** Used: a food starts being eaten when the player may eat it (else fails); other items pass. */
    public net.minecraft.world.InteractionResultHolder<net.minecraft.world.item.ItemStack> m_7203_(net.minecraft.world.level.Level a0, net.minecraft.world.entity.player.Player a1, net.minecraft.world.InteractionHand a2) {
        net.minecraft.world.item.ItemStack stack = a1.m_21120_(a2);
        if (!this.m_41472_()) return net.minecraft.world.InteractionResultHolder.m_19098_(stack);
        if (!a1.m_36391_(this.m_41473_() != null && this.m_41473_().m_38747_())) return net.minecraft.world.InteractionResultHolder.m_19100_(stack);
        a1.m_6672_(a2);
        return net.minecraft.world.InteractionResultHolder.m_19096_(stack);
    }
    public com.google.common.collect.Multimap<net.minecraft.world.entity.ai.attributes.Attribute, net.minecraft.world.entity.ai.attributes.AttributeModifier> m_7167_(net.minecraft.world.entity.EquipmentSlot a0) { return com.google.common.collect.ImmutableMultimap.of(); }
    /** The ids of a held item's attack speed and attack damage modifiers. */
    public java.util.UUID f_41375_ = java.util.UUID.nameUUIDFromBytes("base attack speed".getBytes(java.nio.charset.StandardCharsets.UTF_8));
    public java.util.UUID f_41374_ = java.util.UUID.nameUUIDFromBytes("base attack damage".getBytes(java.nio.charset.StandardCharsets.UTF_8));
    private int maxStackSize = 64;
    private int maxDamage;
    private net.minecraft.world.item.Rarity rarity = net.minecraft.world.item.Rarity.COMMON;
    private boolean fireResistant;
    private java.lang.Object food;
    /** An item with what its properties set. */
    public Item(java.lang.Object a0) {
        // An argument that is not Properties is ignored and the defaults stay; the game's
        // constructor takes only Properties.
        if (a0 instanceof Properties p) { this.maxStackSize = p.maxStackSize; this.maxDamage = p.maxDamage; this.rarity = p.rarity; this.fireResistant = p.fireResistant; this.food = p.food; }
    }
    public int m_41459_() { return this.maxStackSize; }
    public int m_41462_() { return this.maxDamage; }
    public boolean m_41465_() { return this.maxDamage > 0; }
    public boolean m_41475_() { return this.fireResistant; }
    public boolean m_41472_() { return this.food != null; }
    public java.lang.String toString() { net.minecraft.resources.ResourceLocation id = net.minecraftforge.registries.ForgeRegistries.ITEMS.getKey(this); return id == null ? super.toString() : id.toString(); }
    /** Its food properties (null if it is no food). */
    public net.minecraft.world.food.FoodProperties m_41473_() { return this.food instanceof net.minecraft.world.food.FoodProperties f ? f : null; }
    public java.lang.Object m_41466_() { return null; }
    public static class Properties {
        /** What the builder set: stack size, durability, rarity, fire resistance. */
        int maxStackSize = 64;
        int maxDamage;
        net.minecraft.world.item.Rarity rarity = net.minecraft.world.item.Rarity.COMMON;
        boolean fireResistant;
        java.lang.Object food;
        public Properties() { } 
    /** Durability: the item takes damage and stacks to one. */
    public net.minecraft.world.item.Item.Properties m_41503_(int a0) { this.maxDamage = a0; this.maxStackSize = 1; return this; }
    
    public net.minecraft.world.item.Item.Properties m_41486_() { this.fireResistant = true; return this; }
    /** Durability unless one was set already. */
    public net.minecraft.world.item.Item.Properties m_41499_(int a0) { return this.maxDamage == 0 ? m_41503_(a0) : this; }
    
    /**
     * Unlike the game, which throws when a durability is already set, this sets the stack size
     * anyway.
     */
    public net.minecraft.world.item.Item.Properties m_41487_(int a0) { this.maxStackSize = a0; return this; }
    
    public net.minecraft.world.item.Item.Properties m_41497_(net.minecraft.world.item.Rarity a0) { this.rarity = a0; return this; }
    
    /** Makes the item food. */
    public net.minecraft.world.item.Item.Properties m_41489_(java.lang.Object a0) { this.food = a0; return this; }
    }
    public boolean m_142095_() { return false; }
    public net.minecraft.world.item.Item m_5456_() { return this; }
    /** One of this item. */
    public net.minecraft.world.item.ItemStack m_7968_() { return new net.minecraft.world.item.ItemStack(this); }
    public java.lang.String m_5671_(net.minecraft.world.item.ItemStack a0) { return null; }
    /**
     * Unlike the game, an enchanted stack's rarity is not raised.
     */
    public net.minecraft.world.item.Rarity m_41460_(net.minecraft.world.item.ItemStack a0) { return this.rarity; }
    /** Forge: whether crafting with this stack leaves something in the grid. */
    public boolean hasCraftingRemainingItem(net.minecraft.world.item.ItemStack stack) { return false; }
    /** Forge: what crafting with this stack leaves in the grid. */
    public net.minecraft.world.item.ItemStack getCraftingRemainingItem(net.minecraft.world.item.ItemStack stack) { return net.minecraft.world.item.ItemStack.f_41583_; }
}
