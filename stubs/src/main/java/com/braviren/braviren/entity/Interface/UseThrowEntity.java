/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.entity.Interface;

/** The library's UseThrowEntity under its other package name: the same kind of mob. */
public interface UseThrowEntity extends com.braviren.braviren.entity.UseThrowEntity {
}
