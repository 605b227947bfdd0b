/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.animal.horse;

public class Llama extends net.minecraft.world.entity.animal.horse.AbstractChestedHorse {
    public Llama() { }
    public net.minecraft.world.item.DyeColor m_30826_() { return null; }
    public java.lang.Object m_30823_() { return null; }
}
