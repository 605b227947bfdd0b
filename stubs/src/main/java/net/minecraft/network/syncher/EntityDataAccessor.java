/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.network.syncher;

/** Names one synched value of an entity class: its id (per class, counting up) and its kind. */
public class EntityDataAccessor<T> {
    private final int id;
    private final EntityDataSerializer<T> serializer;

    public EntityDataAccessor(int id, EntityDataSerializer<T> serializer) {
        this.id = id;
        this.serializer = serializer;
    }

    public int m_135015_() { return this.id; }

    public EntityDataSerializer<T> m_135016_() { return this.serializer; }

    @Override
    public boolean equals(Object o) { return o instanceof EntityDataAccessor<?> a && a.id == this.id; }

    @Override
    public int hashCode() { return this.id; }

    @Override
    public String toString() { return "<entity data: " + this.id + ">"; }
}
