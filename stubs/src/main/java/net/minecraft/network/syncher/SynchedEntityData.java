/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.network.syncher;

/**
 * An entity's synched values: defined once (m_135372_), read (m_135370_) and written
 * (m_135381_). Nothing is sent anywhere; the values are only kept.
 */
public class SynchedEntityData {
    /** The next id per entity class, so a subclass's ids follow its superclass's. */
    private static final java.util.Map<Class<?>, Integer> NEXT_ID = new java.util.HashMap<>();

    private final Object entity;
    private final java.util.Map<Integer, Object> values = new java.util.HashMap<>();
    private final java.util.Map<Integer, EntityDataAccessor<?>> accessors = new java.util.LinkedHashMap<>();

    public SynchedEntityData() { this(null); }

    public SynchedEntityData(Object entity) { this.entity = entity; }

    /** A new accessor for the given entity class, numbered after those of its superclasses. */
    public static synchronized <T> EntityDataAccessor<T> m_135353_(Class<?> owner, EntityDataSerializer<T> serializer) {
        int id;
        if (NEXT_ID.containsKey(owner)) {
            id = NEXT_ID.get(owner);
        } else {
            id = 0;
            for (Class<?> c = owner.getSuperclass(); c != null; c = c.getSuperclass()) {
                if (NEXT_ID.containsKey(c)) { id = NEXT_ID.get(c); break; }
            }
        }
        NEXT_ID.put(owner, id + 1);
        return new EntityDataAccessor<>(id, serializer);
    }

    /** Defines a value with its first content. */
    public <T> void m_135372_(EntityDataAccessor<T> key, T value) {
        // Defining the same id twice overwrites the first value here; the game refuses a duplicate
        // id.
        this.accessors.put(key.m_135015_(), key);
        this.values.put(key.m_135015_(), value);
    }

    /** The value; a value never defined reads as its kind's neutral value. */
    @SuppressWarnings("unchecked")
    public <T> T m_135370_(EntityDataAccessor<T> key) {
        Integer id = key.m_135015_();
        if (this.values.containsKey(id)) return (T) this.values.get(id);
        return key.m_135016_() == null ? null : key.m_135016_().neutral();
    }

    /** Sets a value, then tells the entity (m_7350_) that it changed. */
    public <T> void m_135381_(EntityDataAccessor<T> key, T value) {
        m_276349_(key, value, false);
    }

    public <T> void m_276349_(EntityDataAccessor<T> key, T value, boolean force) {
        // Setting a value that was never defined defines it here; the game fails on it.
        Object old = this.values.put(key.m_135015_(), value);
        this.accessors.putIfAbsent(key.m_135015_(), key);
        if ((force || !java.util.Objects.equals(old, value)) && this.entity instanceof net.minecraft.world.entity.Entity e) {
            e.m_7350_(key);
        }
    }

}
