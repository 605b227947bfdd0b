/** Stand-in for Forge: holds only what this mod calls. */
package net.minecraftforge.event.entity.living;

/** A living entity's equipment in a slot changed. */
public class LivingEquipmentChangeEvent extends LivingEvent {
    public LivingEquipmentChangeEvent() { this(null); }
    public LivingEquipmentChangeEvent(net.minecraft.world.entity.LivingEntity entity) { super(entity); }
}
