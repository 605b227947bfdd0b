/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.multiplayer;

public class ClientLevel extends net.minecraft.world.level.Level {
    /** The server's level it shows (null: none). */
    private final net.minecraft.world.level.Level shown;
    public ClientLevel() { this(null); }
    /** Stand-in helper: the client's level showing a level of the server: its block states and entities, as the server sends them. */
    public ClientLevel(net.minecraft.world.level.Level shown) { this.shown = shown; this.f_46443_ = true; }
    @Override public net.minecraft.world.level.block.state.BlockState m_8055_(net.minecraft.core.BlockPos a0) { return this.shown == null ? super.m_8055_(a0) : this.shown.m_8055_(a0); }
    @Override public net.minecraft.world.entity.Entity m_6815_(int a0) { return this.shown == null ? super.m_6815_(a0) : this.shown.m_6815_(a0); }
}
