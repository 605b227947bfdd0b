/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.item;

public interface ItemAnesthetized {
    /** How much anesthesia a hit with this item gives. */
    default int getAnesthetized() { return 0; }
}
