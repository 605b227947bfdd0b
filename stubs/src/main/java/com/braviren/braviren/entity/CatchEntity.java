/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.entity;

public interface CatchEntity {
    /** The item the caught mob goes into. */
    net.minecraft.world.item.ItemStack getCatchItemStack();
    /** The sound of catching it. */
    net.minecraft.sounds.SoundEvent getPickupSound();
    /** Whether it was released from a catch item (so it does not despawn). */
    boolean fromCatch();
    void setFromCatch(boolean fromCatch);
    /** Writes what the caught mob keeps into the catching item. */
    default void saveToCatchTag(net.minecraft.world.item.ItemStack a0) { }
    /** Reads back what the caught mob kept, when it is released. */
    default void loadFromCatchTag(net.minecraft.nbt.CompoundTag a0) { }
    /**
     * An insect net (the item tag braviren:insect_nets) or a glass bottle used on the mob catches
     * it: the mob's catch item, with what the mob writes into it, fills the hand (as a bucket does,
     * see ItemUtils.m_41813_) and the mob is gone; else empty.
     */
    static java.util.Optional<net.minecraft.world.InteractionResult> catchMobPickup(net.minecraft.world.entity.player.Player a0, net.minecraft.world.InteractionHand a1, net.minecraft.world.entity.animal.Animal a2) {
        net.minecraft.world.item.ItemStack held = a0.m_21120_(a1);
        if (!held.m_150930_(net.minecraft.world.item.Items.f_42590_) && !held.m_204117_(net.minecraft.tags.ItemTags.create(new net.minecraft.resources.ResourceLocation("braviren", "insect_nets"))) || !a2.m_6084_() || !(a2 instanceof CatchEntity mob)) return java.util.Optional.empty();
        a2.m_5496_(mob.getPickupSound(), 1.0F, 1.0F);
        net.minecraft.world.item.ItemStack caught = mob.getCatchItemStack();
        mob.saveToCatchTag(caught);
        a0.m_21008_(a1, net.minecraft.world.item.ItemUtils.m_41813_(held, a0, caught));
        a2.m_146870_();
        return java.util.Optional.of(net.minecraft.world.InteractionResult.m_19078_(a2.m_9236_().f_46443_));
    }
    static void loadDefaultDataFromCatchTag(net.minecraft.world.entity.PathfinderMob a0, net.minecraft.nbt.CompoundTag a1) { }
    /** Writes the default catch data of the mob (its health) into the catch item. */
    static void saveDefaultDataToCatchTag(net.minecraft.world.entity.PathfinderMob a0, net.minecraft.world.item.ItemStack a1) { a1.m_41784_().m_128350_("Health", a0.m_21223_()); }
}
