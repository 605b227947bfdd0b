/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.util;

/**
 * The name a player-like mob shows, written "shown name" or "shown name|skin name": the skin
 * name is whose skin it wears (the shown name when none is given).
 */
public class PlayerName {
    private final String combined;

    public PlayerName(String combined) {
        this.combined = combined == null ? "" : combined;
    }

    public String getCombinedNames() {
        return combined;
    }

    public String getShownName() {
        int bar = combined.indexOf('|');
        return bar < 0 ? combined : combined.substring(0, bar);
    }

    public String getSkinName() {
        int bar = combined.indexOf('|');
        return bar < 0 ? combined : combined.substring(bar + 1);
    }
}
