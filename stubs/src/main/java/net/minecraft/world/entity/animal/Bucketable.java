/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.animal;

public interface Bucketable {
    /** Reads the default bucket data back into the mob (its health). */
    static void m_148825_(net.minecraft.world.entity.PathfinderMob a0, net.minecraft.nbt.CompoundTag a1) {
        // Only Health is read back, to match what the writer below stores.
        if (a1.m_128441_("Health")) a0.m_21153_(a1.m_128457_("Health"));
    }
    /** Writes the default bucket data of the mob (its health) into the bucket stack. */
    static void m_148822_(net.minecraft.world.entity.PathfinderMob a0, java.lang.Object a1) {
        // Only health is written here; the game also keeps the custom name, NoAI, Silent,
        // NoGravity, Glowing and Invulnerable.
        if (a1 instanceof net.minecraft.world.item.ItemStack stack) stack.m_41784_().m_128350_("Health", a0.m_21223_());
    }
    /**
     * A water bucket used on the mob takes it up: the mob's own bucket stack, with what the mob
     * writes into it, fills the hand (see ItemUtils.m_41813_) and the mob is gone; else empty.
     */
    static java.util.Optional<net.minecraft.world.InteractionResult> m_148828_(net.minecraft.world.entity.player.Player a0, net.minecraft.world.InteractionHand a1, net.minecraft.world.entity.PathfinderMob a2) {
        net.minecraft.world.item.ItemStack held = a0.m_21120_(a1);
        if (held.m_41720_() != net.minecraft.world.item.Items.f_42447_ || !a2.m_6084_() || !(a2 instanceof Bucketable mob)) return java.util.Optional.empty();
        a2.m_5496_(mob.m_142623_(), 1.0F, 1.0F);
        net.minecraft.world.item.ItemStack bucket = mob.m_28282_();
        mob.m_6872_(bucket);
        a0.m_21008_(a1, net.minecraft.world.item.ItemUtils.m_41813_(held, a0, bucket));
        a2.m_146870_();
        return java.util.Optional.of(net.minecraft.world.InteractionResult.m_19078_(a2.m_9236_().f_46443_));
    }
    /** The mob's own bucket stack (none unless the mob says). */
    default net.minecraft.world.item.ItemStack m_28282_() { return net.minecraft.world.item.ItemStack.f_41583_; }
    /** Writes the mob into its bucket stack: the default bucket data unless the mob writes more. */
    default void m_6872_(net.minecraft.world.item.ItemStack a0) { m_148822_((net.minecraft.world.entity.PathfinderMob) this, a0); }
    /** The sound of being taken up (none unless the mob says). */
    default net.minecraft.sounds.SoundEvent m_142623_() { return null; }
    /** Reads what its bucket saved, as it is released: the default bucket data unless the mob reads more. */
    default void m_142278_(net.minecraft.nbt.CompoundTag a0) { m_148825_((net.minecraft.world.entity.PathfinderMob) this, a0); }
    /** Whether it came out of a bucket (no unless the mob keeps it). */
    default boolean m_27487_() { return false; }
    /** Marks it as come out of a bucket. */
    default void m_27497_(boolean a0) { }
}
