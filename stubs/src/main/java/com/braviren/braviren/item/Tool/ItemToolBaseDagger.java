/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.item.Tool;

/** A dagger: a sword-like tool of a tier, an attack damage and an attack speed modifier. */
public class ItemToolBaseDagger extends net.minecraft.world.item.SwordItem { public ItemToolBaseDagger() { } 
    public ItemToolBaseDagger(net.minecraft.world.item.Tier a0, float a1, float a2, net.minecraft.world.item.Item.Properties a3) { super(a0, (int) a1, a2, a3); }
    }
