/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item;

public class FireworkRocketItem extends net.minecraft.world.item.Item {
    public FireworkRocketItem() { }
    public static enum Shape { CREEPER, ;  }
}
