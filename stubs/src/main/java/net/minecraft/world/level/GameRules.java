/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level;

/**
 * Stand-in: the game rules of a level. Rules are registered once (a key with a default value);
 * each GameRules object holds its own values, starting from the defaults.
 */
public class GameRules {
    private static final java.util.Map<Key<?>, Object> DEFAULTS = new java.util.LinkedHashMap<>();
    private final java.util.Map<Key<?>, Object> values = new java.util.HashMap<>();

    public GameRules() { }

    /** Registers a rule under its name with its category and default; returns its key. */
    public static <T> net.minecraft.world.level.GameRules.Key<T> m_46189_(java.lang.String a0, java.lang.Object a1, java.lang.Object a2) {
        // A repeated name adds another key; the game rejects it.
        Key<T> key = new Key<>(a0, a1 instanceof Category c ? c : Category.MISC);
        DEFAULTS.put(key, a2 instanceof BooleanValue b ? b.value : a2);
        return key;
    }

    public static enum Category { MOBS, MISC, PLAYER, DROPS, UPDATES, CHAT, ;  }

    /** A boolean rule's type: its default. */
    public static class BooleanValue {
        final boolean value;
        public BooleanValue() { this(false); }
        BooleanValue(boolean value) { this.value = value; }
        public static <R> R m_46250_(boolean a0) { @SuppressWarnings("unchecked") R r = (R) new BooleanValue(a0); return r; }
        public boolean m_46223_() { return value; }
    }

    /** A rule's key: its id and category. */
    public static class Key<T> {
        private final String id;
        private final Category category;
        public Key() { this("", Category.MISC); }
        public Key(String id, Category category) { this.id = id; this.category = category; }
        public String m_46328_() { return id; }
        public Category m_46333_() { return category; }
        @Override public String toString() { return id; }
    }

    /** The game's rules the mod reads, each with the game's default. */
    public static final Key<BooleanValue> f_46133_ = m_46189_("keepInventory", Category.PLAYER, BooleanValue.m_46250_(false));
    public static final Key<BooleanValue> f_46137_ = m_46189_("doEntityDrops", Category.DROPS, BooleanValue.m_46250_(true));
    public static final Key<BooleanValue> f_46134_ = m_46189_("doFireTick", Category.UPDATES, BooleanValue.m_46250_(true));
    public static final Key<BooleanValue> f_254630_ = m_46189_("globalSoundEvents", Category.MISC, BooleanValue.m_46250_(true));
    public static final Key<BooleanValue> f_46150_ = m_46189_("doWeatherCycle", Category.UPDATES, BooleanValue.m_46250_(true));
    public static final Key<BooleanValue> f_46142_ = m_46189_("showDeathMessages", Category.CHAT, BooleanValue.m_46250_(true));
    public static final Key<BooleanValue> f_46135_ = m_46189_("doMobLoot", Category.DROPS, BooleanValue.m_46250_(true));
    public static final Key<BooleanValue> f_46132_ = m_46189_("mobGriefing", Category.MOBS, BooleanValue.m_46250_(true));

    /** The boolean value of the rule in these rules (its default until set); false for an unknown key. */
    public boolean m_46207_(java.lang.Object a0) {
        Object v = values.containsKey(a0) ? values.get(a0) : DEFAULTS.get(a0);
        // An unregistered key gives false; in the game it fails.
        return v instanceof Boolean b && b;
    }

    /** Stand-in helper: the registered rules' keys, in the order they were registered. */
    public static java.util.Set<Key<?>> standInKeys() { return java.util.Collections.unmodifiableSet(DEFAULTS.keySet()); }

    /** Stand-in helper: sets a boolean rule in these rules (as the /gamerule command does). */
    public void set(Key<?> key, boolean value) { values.put(key, value); }
}
