/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.animal.horse;

public class AbstractHorse extends net.minecraft.world.entity.animal.Animal implements net.minecraft.world.entity.OwnableEntity, net.minecraft.world.entity.PlayerRideableJumping, net.minecraft.world.entity.Saddleable, net.minecraft.world.entity.HasCustomInventoryScreen {
    public AbstractHorse() { }
    public boolean m_30614_() { return false; }
}
