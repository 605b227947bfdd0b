/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.vehicle;

public class AbstractMinecart extends net.minecraft.world.entity.Entity {
    public AbstractMinecart() { }
    public java.lang.Object m_6064_() { return null; }
    public static enum Type { RIDEABLE, ;  }
}
