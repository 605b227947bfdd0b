/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.item.Interface;

/** An item thrown like a javelin, under the library's other package name. */
public interface BravirenItemThrownJavelinUse extends com.braviren.braviren.item.BravirenItemThrownJavelinUse {
}
