/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item;

/**
 * Unlike the game's sword, this class overrides neither the one-use cost per hit nor the faster
 * mining of cobwebs.
 */
public class SwordItem extends net.minecraft.world.item.TieredItem {
    public SwordItem() { }
    private float attackDamage;
    private float attackSpeed;
    public SwordItem(net.minecraft.world.item.Tier tier, int attackDamageModifier, float attackSpeedModifier, net.minecraft.world.item.Item.Properties properties) {
        super(tier, properties);
        this.attackDamage = (float) attackDamageModifier + tier.m_6631_();
        this.attackSpeed = attackSpeedModifier;
    }
    /** Held in the main hand, it adds its attack damage and attack speed. */
    @Override
    public com.google.common.collect.Multimap<net.minecraft.world.entity.ai.attributes.Attribute, net.minecraft.world.entity.ai.attributes.AttributeModifier> m_7167_(net.minecraft.world.entity.EquipmentSlot slot) {
        if (slot != net.minecraft.world.entity.EquipmentSlot.MAINHAND) return super.m_7167_(slot);
        return com.google.common.collect.ImmutableMultimap.of(
                net.minecraft.world.entity.ai.attributes.Attributes.f_22281_, new net.minecraft.world.entity.ai.attributes.AttributeModifier(this.f_41374_, "Weapon modifier", this.attackDamage, net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation.ADDITION),
                net.minecraft.world.entity.ai.attributes.Attributes.f_22283_, new net.minecraft.world.entity.ai.attributes.AttributeModifier(this.f_41375_, "Weapon modifier", this.attackSpeed, net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation.ADDITION));
    }
    public float m_43299_() { return attackDamage; }
    /** A player in creative mode can't break blocks with it. */
    @Override
    public boolean m_6777_(net.minecraft.world.level.block.state.BlockState a0, net.minecraft.world.level.Level a1, net.minecraft.core.BlockPos a2, net.minecraft.world.entity.player.Player a3) { return !a3.m_7500_(); }
    /** A block mined with it that is not broken at once costs two durability. */
    @Override
    public boolean m_6813_(net.minecraft.world.item.ItemStack a0, net.minecraft.world.level.Level a1, net.minecraft.world.level.block.state.BlockState a2, net.minecraft.core.BlockPos a3, net.minecraft.world.entity.LivingEntity a4) {
        if (a2.m_60800_(a1, a3) != 0.0F) a0.m_41622_(2, a4, e -> e.m_21166_(net.minecraft.world.entity.EquipmentSlot.MAINHAND));
        return true;
    }
}
