/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.entity.Interface;

public interface BravirenEntity {
    default void m_7350_(net.minecraft.network.syncher.EntityDataAccessor a0) { }
}
