/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.raid;

public class Raid {
    public Raid() { }
    public int m_37783_() { return 0; }
    public int m_37724_(java.lang.Object a0) { return 0; }
}
