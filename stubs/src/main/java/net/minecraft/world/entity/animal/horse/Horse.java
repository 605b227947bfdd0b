/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.animal.horse;

/**
 * Unlike the game's horse, this stub saves and loads no coat variant, only the armour under
 * ArmorItem.
 */
public class Horse extends net.minecraft.world.entity.animal.horse.AbstractHorse {
    public Horse() { }
    public java.lang.Object eatAnimationState;
    public java.lang.Object idleAnimationState;
    public java.lang.Object toSitAnimationState;
    public java.lang.Object stopSitAnimationState;
    public java.lang.Object sitAnimationState;
    public java.lang.Object attackAnimationState;
    public net.minecraft.world.item.ItemStack m_30722_() { return net.minecraft.world.item.ItemStack.f_41583_; }
    public double m_272017_(java.lang.Object a0) { return 0.0D; }
    public java.lang.Object m_271981_(java.lang.Object a0) { return null; }
    public java.lang.Object m_271722_(java.lang.Object a0) { return null; }
    public Horse(java.lang.Object a0, net.minecraft.world.level.Level a1) {
        super((net.minecraft.world.entity.EntityType) a0, a1);
    }
    /** A horse may wear armour: horse armour. */
    @Override
    public boolean m_7482_() { return true; }
    @Override
    public boolean m_6010_(net.minecraft.world.item.ItemStack a0) { return a0.m_41720_() instanceof net.minecraft.world.item.HorseArmorItem; }
    /**
     * Derived from a name here, unlike the fixed UUID constant the game's horse uses for this
     * modifier.
     */
    private static final java.util.UUID ARMOR_MODIFIER_UUID = java.util.UUID.nameUUIDFromBytes("horse armor bonus".getBytes(java.nio.charset.StandardCharsets.UTF_8));
    /** Its armour slot (slot 1) is worn on its chest; on the server the armour's protection adds to its armour. */
    @Override
    protected void m_7493_() {
        super.m_7493_();
        net.minecraft.world.item.ItemStack armor = this.f_30520_.m_8020_(1);
        // The game's horse also sets the chest slot's drop chance to 0 here; this stub leaves it
        // as is.
        this.m_8061_(net.minecraft.world.entity.EquipmentSlot.CHEST, armor);
        if (this.m_9236_().f_46443_) return;
        net.minecraft.world.entity.ai.attributes.AttributeInstance a = this.m_21051_(net.minecraft.world.entity.ai.attributes.Attributes.f_22284_);
        a.m_22120_(ARMOR_MODIFIER_UUID);
        if (armor.m_41720_() instanceof net.minecraft.world.item.HorseArmorItem h && h.m_41368_() != 0)
            a.m_22118_(new net.minecraft.world.entity.ai.attributes.AttributeModifier(ARMOR_MODIFIER_UUID, "Horse armor bonus", h.m_41368_(), net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation.ADDITION));
    }
    /** Saves its armour under "ArmorItem". */
    @Override
    public void m_7380_(net.minecraft.nbt.CompoundTag a0) {
        super.m_7380_(a0);
        if (!this.f_30520_.m_8020_(1).m_41619_()) a0.m_128365_("ArmorItem", this.f_30520_.m_8020_(1).m_41739_(new net.minecraft.nbt.CompoundTag()));
    }
    /** Loads its armour from "ArmorItem" into its armour slot, when it is horse armour. */
    @Override
    public void m_7378_(net.minecraft.nbt.CompoundTag a0) {
        super.m_7378_(a0);
        net.minecraft.world.item.ItemStack armor = a0.m_128425_("ArmorItem", 10) ? net.minecraft.world.item.ItemStack.m_41712_(a0.m_128469_("ArmorItem")) : net.minecraft.world.item.ItemStack.f_41583_;
        if (!armor.m_41619_() && this.m_6010_(armor)) this.f_30520_.m_6836_(1, armor);
        this.m_7493_();
    }
}
