/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.item.Interface;

public interface MagicItem { }
