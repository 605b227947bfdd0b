/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.monster;

public class MagmaCube extends net.minecraft.world.entity.monster.Slime {
    public MagmaCube() { }
    public float m_6134_() { return 0.0F; }
}
