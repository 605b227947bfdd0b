/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.monster;

public class CaveSpider extends net.minecraft.world.entity.monster.Spider {
    public CaveSpider() { }
    /** A cave spider of the type in the level. */
    public CaveSpider(net.minecraft.world.entity.EntityType<? extends CaveSpider> type, net.minecraft.world.level.Level level) { super(type, level); }
}
