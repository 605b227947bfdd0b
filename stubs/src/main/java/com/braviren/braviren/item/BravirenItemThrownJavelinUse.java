/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.item;

public class BravirenItemThrownJavelinUse {
    public BravirenItemThrownJavelinUse() { }
    public void BravirenNormalThrownJavelinAnim(net.minecraft.client.model.geom.ModelPart a0, net.minecraft.client.model.geom.ModelPart a1, net.minecraft.client.model.geom.ModelPart a2, boolean a3) { }
    public boolean isBravirenThrownJavelin() { return false; }
}
