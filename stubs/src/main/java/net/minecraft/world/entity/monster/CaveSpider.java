/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.monster;

public class CaveSpider extends net.minecraft.world.entity.monster.Spider {
    public CaveSpider() { }
}
