/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.item.Tool;

public class ItemToolBaseSpearBase { public ItemToolBaseSpearBase() { } 
    public static net.minecraft.world.phys.Vec3 getKnownMovement(net.minecraft.world.entity.PathfinderMob a0) { return a0 == null ? net.minecraft.world.phys.Vec3.f_82478_ : a0.m_20184_(); }
    }
