/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.util.random;

/** A list of entries, each with a weight. */
public class SimpleWeightedRandomList<E> {
    public final java.util.List<E> entries = new java.util.ArrayList<>();
    public final java.util.List<Integer> weights = new java.util.ArrayList<>();
    public SimpleWeightedRandomList() { }
    public static <E> Builder<E> m_146263_() { return new Builder<>(); }
    public static class Builder<E> {
        private final SimpleWeightedRandomList<E> list = new SimpleWeightedRandomList<>();
        /** Adds an entry with its weight. */
        public Builder<E> m_146271_(E entry, int weight) { list.entries.add(entry); list.weights.add(weight); return this; }
        public SimpleWeightedRandomList<E> m_146270_() { return list; }
    }
}
