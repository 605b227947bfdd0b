/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.item;

/** An item thrown like a javelin: a mob holding it in use raises it with the javelin pose. */
public interface BravirenItemThrownJavelinUse {
    default boolean isBravirenThrownJavelin() { return true; }

    /** Whether the item has a throwing pose of its own instead of the usual one. */
    default boolean BravirenUseSpecialThrownJavelinAnim() { return false; }

    /** Poses the throwing arm (raised over the shoulder) for a mob about to throw. */
    default void BravirenNormalThrownJavelinAnim(net.minecraft.client.model.geom.ModelPart arm, net.minecraft.client.model.geom.ModelPart otherArm, net.minecraft.client.model.geom.ModelPart head, boolean rightHanded) { }
}
