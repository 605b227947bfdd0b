/** Stand-in for Forge: holds only what this mod calls. */
package net.minecraftforge.event.entity.living;

/** A living entity's equipment in a slot changed (found by its tick): the slot, what was there and what is there now. */
public class LivingEquipmentChangeEvent extends LivingEvent {
    private final net.minecraft.world.entity.EquipmentSlot slot;
    private final net.minecraft.world.item.ItemStack from;
    private final net.minecraft.world.item.ItemStack to;
    public LivingEquipmentChangeEvent() { this(null); }
    public LivingEquipmentChangeEvent(net.minecraft.world.entity.LivingEntity entity) { this(entity, null, net.minecraft.world.item.ItemStack.f_41583_, net.minecraft.world.item.ItemStack.f_41583_); }
    public LivingEquipmentChangeEvent(net.minecraft.world.entity.LivingEntity entity, net.minecraft.world.entity.EquipmentSlot slot, net.minecraft.world.item.ItemStack from, net.minecraft.world.item.ItemStack to) { super(entity); this.slot = slot; this.from = from; this.to = to; }
    public net.minecraft.world.entity.EquipmentSlot getSlot() { return slot; }
    public net.minecraft.world.item.ItemStack getFrom() { return from; }
    public net.minecraft.world.item.ItemStack getTo() { return to; }
}
