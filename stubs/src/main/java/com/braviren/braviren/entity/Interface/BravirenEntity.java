/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.entity.Interface;

/** The library's BravirenEntity under its other package name: the same kind of mob. */
public interface BravirenEntity extends com.braviren.braviren.entity.BravirenEntity {
}
