/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.spell;

public class MagicType {
    public MagicType() { }
}
