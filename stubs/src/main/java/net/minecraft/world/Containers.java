/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world;

public class Containers {
    public Containers() { }
    /** Drops each stack the container holds as an item entity in the middle of the block (on a server level). */
    public static void m_19002_(net.minecraft.world.level.Level a0, net.minecraft.core.BlockPos a1, net.minecraft.world.Container a2) {
        if (a0.f_46443_) return;
        // The game scatters items randomly. Here each stack drops whole at the centre.
        for (int i = 0; i < a2.m_6643_(); i++) if (!a2.m_8020_(i).m_41619_()) a0.m_7967_(new net.minecraft.world.entity.item.ItemEntity(a0, a1.m_123341_() + 0.5D, a1.m_123342_() + 0.5D, a1.m_123343_() + 0.5D, a2.m_8020_(i).m_41777_()));
    }
}
