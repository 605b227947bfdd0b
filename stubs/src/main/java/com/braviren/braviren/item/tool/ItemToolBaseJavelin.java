/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.item.tool;

/** A javelin of the library (properties, damage, speed): held in the main hand it hits for its attack damage at its attack speed (totals, counting the holder's 1 and 4). */
public class ItemToolBaseJavelin extends net.minecraft.world.item.Item implements com.braviren.braviren.item.BravirenItemThrownJavelinUse {
    private final float attackDamage, attackSpeed;
    public ItemToolBaseJavelin(net.minecraft.world.item.Item.Properties a0, float a1, float a2) { super(a0); this.attackDamage = a1; this.attackSpeed = a2; }

    @Override
    public com.google.common.collect.Multimap<net.minecraft.world.entity.ai.attributes.Attribute, net.minecraft.world.entity.ai.attributes.AttributeModifier> m_7167_(net.minecraft.world.entity.EquipmentSlot slot) {
        return slot == net.minecraft.world.entity.EquipmentSlot.MAINHAND ? com.braviren.braviren.item.tool.ItemToolBaseJavelin.mainHandFigures(this, this.attackDamage, this.attackSpeed) : super.m_7167_(slot);
    }

    /** What a library weapon held in the main hand adds: its attack damage and speed (totals, counting the holder's 1 and 4). */
    public static com.google.common.collect.Multimap<net.minecraft.world.entity.ai.attributes.Attribute, net.minecraft.world.entity.ai.attributes.AttributeModifier> mainHandFigures(net.minecraft.world.item.Item item, float attackDamage, float attackSpeed) {
        return com.google.common.collect.ImmutableMultimap.of(
                net.minecraft.world.entity.ai.attributes.Attributes.f_22281_, new net.minecraft.world.entity.ai.attributes.AttributeModifier(item.f_41374_, "Tool modifier", attackDamage - 1.0F, net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation.ADDITION),
                net.minecraft.world.entity.ai.attributes.Attributes.f_22283_, new net.minecraft.world.entity.ai.attributes.AttributeModifier(item.f_41375_, "Tool modifier", attackSpeed - 4.0F, net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation.ADDITION));
    }

    public com.braviren.braviren.entity.arrow.BaseJavelinEntity BravirenThrownJavelin(net.minecraft.world.entity.LivingEntity a0, net.minecraft.world.item.ItemStack a1) { return null; }

    /** Raised to throw (not when one point from breaking). */
    @Override
    public net.minecraft.world.InteractionResultHolder<net.minecraft.world.item.ItemStack> m_7203_(net.minecraft.world.level.Level level, net.minecraft.world.entity.player.Player player, net.minecraft.world.InteractionHand hand) {
        net.minecraft.world.item.ItemStack stack = player.m_21120_(hand);
        if (stack.m_41763_() && stack.m_41773_() >= stack.m_41776_() - 1) return net.minecraft.world.InteractionResultHolder.m_19100_(stack);
        player.m_6672_(hand);
        return net.minecraft.world.InteractionResultHolder.m_19096_(stack);
    }

    @Override
    public net.minecraft.world.item.UseAnim m_6164_(net.minecraft.world.item.ItemStack stack) { return net.minecraft.world.item.UseAnim.SPEAR; }

    @Override
    public int m_8105_(net.minecraft.world.item.ItemStack stack) { return 72000; }

    /** Held ten ticks or more, a player throws the javelin this item makes; it wears a point and leaves the hand (not in creative). */
    @Override
    public void m_5551_(net.minecraft.world.item.ItemStack stack, net.minecraft.world.level.Level level, net.minecraft.world.entity.LivingEntity living, int timeLeft) {
        if (!(living instanceof net.minecraft.world.entity.player.Player player) || this.m_8105_(stack) - timeLeft < 10 || level.f_46443_) return;
        com.braviren.braviren.entity.arrow.BaseJavelinEntity javelin = this.BravirenThrownJavelin(player, stack);
        if (javelin == null) return;
        stack.m_41622_(1, player, p -> p.m_21190_(player.m_7655_()));
        javelin.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, 2.5F, 1.0F);
        level.m_7967_(javelin);
        if (!player.m_150110_().f_35937_) stack.m_41774_(1);
        player.m_36246_(net.minecraft.stats.Stats.f_12982_.m_12902_(this));
    }
}
