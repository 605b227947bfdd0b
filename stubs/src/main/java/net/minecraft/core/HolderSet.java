/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.core;

/** A set of registry entries. */
public class HolderSet<T> {
    public HolderSet() { }
    /** The entries under a tag. */
    public static class Named<T> extends HolderSet<T> {
        /**
         * Never filled here, so picks are always empty.
         */
        private final java.util.List<Holder<T>> contents = new java.util.ArrayList<>();
        public Named() { }
        /** One of its entries at random (empty when it has none). */
        public java.util.Optional<Holder<T>> m_213653_(net.minecraft.util.RandomSource a0) { return contents.isEmpty() ? java.util.Optional.empty() : java.util.Optional.of(contents.get(a0.m_188503_(contents.size()))); }
    }
}
