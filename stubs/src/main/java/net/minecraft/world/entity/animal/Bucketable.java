/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.animal;

public interface Bucketable {
    static void m_148825_(net.minecraft.world.entity.PathfinderMob a0, net.minecraft.nbt.CompoundTag a1) { }
    static void m_148822_(net.minecraft.world.entity.PathfinderMob a0, java.lang.Object a1) { }
    static java.util.Optional<net.minecraft.world.InteractionResult> m_148828_(net.minecraft.world.entity.player.Player a0, net.minecraft.world.InteractionHand a1, net.minecraft.world.entity.PathfinderMob a2) { return java.util.Optional.empty(); }
}
