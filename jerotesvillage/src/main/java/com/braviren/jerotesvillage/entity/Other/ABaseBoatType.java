package com.braviren.jerotesvillage.entity.Other;

/**
 * The wood types of the mod's boats and chest boats. The entities sync the ordinal and save the
 * name, so both lookups fall back to the first type for an unknown value.
 */
public enum ABaseBoatType {
    /**
     * The name strings are what save data stores, so changing one makes old saves load as
     * BITTER_COLD.
     */
    BITTER_COLD("bitter_cold"),
    WONDERLAND("wonderland"),
    BLACK_YELLOW("black_yellow"),
    BRIGHT_GLOW("bright_glow");

    private final String name;

    ABaseBoatType(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Out-of-range ids, for example byId(4) or byId(-1), return BITTER_COLD.
     */
    public static ABaseBoatType byId(int id) {
        ABaseBoatType[] types = values();
        return id < 0 || id >= types.length ? types[0] : types[id];
    }

    /**
     * Exact, case-sensitive match; null or an unmatched name gives BITTER_COLD.
     */
    public static ABaseBoatType byName(String name) {
        for (ABaseBoatType type : values()) {
            if (type.getName().equals(name)) {
                return type;
            }
        }
        return values()[0];
    }
}
