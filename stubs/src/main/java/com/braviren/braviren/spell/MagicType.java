/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.spell;

/** The school a spell belongs to; spells are told apart by name, so this holds only the name. */
public class MagicType {
    private final String name;

    public MagicType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
