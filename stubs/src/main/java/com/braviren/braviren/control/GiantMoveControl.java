/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.control;

public class GiantMoveControl {
    public GiantMoveControl() { }
    public GiantMoveControl(net.minecraft.world.entity.monster.Monster a0) { }
}
