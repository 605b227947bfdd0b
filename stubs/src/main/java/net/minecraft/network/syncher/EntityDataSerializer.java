/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.network.syncher;

/** The kind of a synched entity value; here it only knows its neutral value. */
public class EntityDataSerializer<T> {
    private final T neutral;

    public EntityDataSerializer(T neutral) {
        this.neutral = neutral;
    }

    /** The value an entry holds before it is defined. */
    public T neutral() {
        return this.neutral;
    }
}
