/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.item.Tool;

public class ItemToolBaseSpearBase { public ItemToolBaseSpearBase() { } 
    public static <R> R getKnownMovement(net.minecraft.world.entity.PathfinderMob a0) { return null; }
    }
