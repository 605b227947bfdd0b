/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.village.poi;

public class PoiType {
    public PoiType() { }
    public PoiType(java.lang.Object a0, int a1, int a2) { }
}
