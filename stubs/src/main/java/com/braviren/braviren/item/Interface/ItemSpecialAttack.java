/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.item.Interface;

/** A weapon with a special attack of its own, run on the server and shown on the client. */
public interface ItemSpecialAttack {
    /** The special attack, made by the holder with the item in that slot. */
    default void bravirenSpecialAttack(net.minecraft.world.entity.LivingEntity entity, net.minecraft.world.entity.EquipmentSlot slot) { }
    /** What the client shows of the special attack. */
    default void bravirenSpecialAttackClient(net.minecraft.world.entity.LivingEntity entity) { }
    /** How many swings the special attack makes. */
    default int swingTimes() { return 1; }
}
