/** Stand-in for Forge: holds only what this mod calls. */
package net.minecraftforge.event.entity.living;

public class LivingEquipmentChangeEvent {
    public LivingEquipmentChangeEvent() { }
    public net.minecraft.world.entity.LivingEntity getEntity() { return null; }
}
