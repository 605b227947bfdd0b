/** Stand-in for Mojang's libraries: holds only what this mod calls. */
package com.mojang.datafixers.util;

/** Two values. */
public class Pair<F, S> {
    /**
     * Pairs here compare by identity; the real Pair has value equals and hashCode.
     */
    private final F first;
    private final S second;
    public Pair(F first, S second) { this.first = first; this.second = second; }
    public static <F, S> Pair<F, S> of(F a0, S a1) { return new Pair<>(a0, a1); }
    public F getFirst() { return first; }
    public S getSecond() { return second; }
}
