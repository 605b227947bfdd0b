/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item;

/**
 * A piece of armour: its material and type give its slot, its defence and toughness, its
 * durability (unless its properties set one) and what repairs it; worn in its slot it adds its
 * armour, toughness and knockback resistance.
 */
public class ArmorItem extends net.minecraft.world.item.Item implements net.minecraft.world.item.Equipable {
    private static final java.util.Map<Type, java.util.UUID> MODIFIER_IDS = new java.util.EnumMap<>(Type.class);
    static {
        // This stub derives each type's modifier id from its name, where the game uses fixed ids,
        // so the UUIDs differ from the game's.
        for (Type t : Type.values()) MODIFIER_IDS.put(t, java.util.UUID.nameUUIDFromBytes(("armor " + t.name()).getBytes(java.nio.charset.StandardCharsets.UTF_8)));
    }
    private final net.minecraft.world.item.ArmorMaterial material;
    protected final Type f_265916_;
    private final int defense;
    private final float toughness;
    protected final float f_40384_;
    public ArmorItem() { this(null, Type.CHESTPLATE, null); }
    /**
     * This stub always returns false for both this and the next method; Forge's defaults return
     * true for leather boots on powdered snow and for gold armour near piglins.
     */
    public boolean canWalkOnPowderedSnow(net.minecraft.world.item.ItemStack a0, net.minecraft.world.entity.LivingEntity a1) { return false; }
    public boolean makesPiglinsNeutral(net.minecraft.world.item.ItemStack a0, net.minecraft.world.entity.LivingEntity a1) { return false; }
    public java.lang.String getArmorTexture(net.minecraft.world.item.ItemStack a0, net.minecraft.world.entity.Entity a1, net.minecraft.world.entity.EquipmentSlot a2, java.lang.String a3) { return null; }
    public void initializeClient(java.util.function.Consumer<net.minecraftforge.client.extensions.common.IClientItemExtensions> a0) { }
    public ArmorItem(net.minecraft.world.item.ArmorMaterial a0, Type a1, java.lang.Object a2) {
        super(a2 instanceof net.minecraft.world.item.Item.Properties p && a0 != null ? p.m_41499_(a0.m_266425_(a1)) : a2);
        this.material = a0;
        this.f_265916_ = a1;
        this.defense = a0 == null ? 0 : a0.m_7366_(a1);
        this.toughness = a0 == null ? 0.0F : a0.m_6651_();
        this.f_40384_ = a0 == null ? 0.0F : a0.m_6649_();
    }
    /** The sound of putting it on. */
    public net.minecraft.sounds.SoundEvent m_150681_() { return this.material == null ? null : this.material.m_7344_(); }
    public net.minecraft.world.item.ArmorMaterial m_40401_() { return this.material; }
    public Type m_266204_() { return this.f_265916_; }
    /** The slot it is worn in. */
    @Override
    public net.minecraft.world.entity.EquipmentSlot m_40402_() { return this.f_265916_.m_266308_(); }
    public int m_40404_() { return this.defense; }
    public float m_40405_() { return this.toughness; }
    @Override
    public int m_6473_() { return this.material == null ? 0 : this.material.m_6646_(); }
    /** Repaired by its material's repair ingredient. */
    @Override
    public boolean m_6832_(net.minecraft.world.item.ItemStack a0, net.minecraft.world.item.ItemStack a1) {
        return this.material != null && this.material.m_6230_() != null && this.material.m_6230_().test(a1) || super.m_6832_(a0, a1);
    }
    /** Worn in its slot, it adds its armour, toughness and knockback resistance. */
    @Override
    public com.google.common.collect.Multimap<net.minecraft.world.entity.ai.attributes.Attribute, net.minecraft.world.entity.ai.attributes.AttributeModifier> m_7167_(net.minecraft.world.entity.EquipmentSlot a0) {
        if (a0 != this.m_40402_()) return super.m_7167_(a0);
        com.google.common.collect.ImmutableMultimap.Builder<net.minecraft.world.entity.ai.attributes.Attribute, net.minecraft.world.entity.ai.attributes.AttributeModifier> b = com.google.common.collect.ImmutableMultimap.builder();
        java.util.UUID id = MODIFIER_IDS.get(this.f_265916_);
        b.put(net.minecraft.world.entity.ai.attributes.Attributes.f_22284_, new net.minecraft.world.entity.ai.attributes.AttributeModifier(id, "Armor modifier", this.defense, net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation.ADDITION));
        b.put(net.minecraft.world.entity.ai.attributes.Attributes.f_22285_, new net.minecraft.world.entity.ai.attributes.AttributeModifier(id, "Armor toughness", this.toughness, net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation.ADDITION));
        if (this.f_40384_ > 0.0F) b.put(net.minecraft.world.entity.ai.attributes.Attributes.f_22278_, new net.minecraft.world.entity.ai.attributes.AttributeModifier(id, "Armor knockback resistance", this.f_40384_, net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation.ADDITION));
        return b.build();
    }
    /** Used in the air, it goes on in its slot, and what was worn there goes into the hand. */
    @Override
    public net.minecraft.world.InteractionResultHolder<net.minecraft.world.item.ItemStack> m_7203_(net.minecraft.world.level.Level a0, net.minecraft.world.entity.player.Player a1, net.minecraft.world.InteractionHand a2) {
        // This stub always swaps; the game fails instead when the worn piece carries the curse of
        // binding outside creative mode, or matches the held stack.
        net.minecraft.world.item.ItemStack stack = a1.m_21120_(a2);
        net.minecraft.world.item.ItemStack worn = a1.m_6844_(this.m_40402_()).m_41777_();
        a1.m_8061_(this.m_40402_(), stack.m_41777_());
        a1.m_21008_(a2, worn);
        return net.minecraft.world.InteractionResultHolder.m_19092_(worn, a0.m_5776_());
    }
    public static enum Type { BOOTS, LEGGINGS, CHESTPLATE, HELMET, ;  
    /** The equipment slot of this piece. */
    public net.minecraft.world.entity.EquipmentSlot m_266308_() { switch (this) { case BOOTS: return net.minecraft.world.entity.EquipmentSlot.FEET; case LEGGINGS: return net.minecraft.world.entity.EquipmentSlot.LEGS; case CHESTPLATE: return net.minecraft.world.entity.EquipmentSlot.CHEST; default: return net.minecraft.world.entity.EquipmentSlot.HEAD; } }
    }
}
