/** Stand-in for Mojang's libraries: holds only what this mod calls. */
package com.mojang.datafixers.util;

/** One of two values: a left one or a right one. */
public class Either<L, R> {
    private final L left;
    private final R right;
    private final boolean isLeft;
    private Either(L left, R right, boolean isLeft) { this.left = left; this.right = right; this.isLeft = isLeft; }
    public static <L, R> Either<L, R> left(L a0) { return new Either<>(a0, null, true); }
    public static <L, R> Either<L, R> right(R a0) { return new Either<>(null, a0, false); }
    public java.util.Optional<L> left() { return isLeft ? java.util.Optional.ofNullable(left) : java.util.Optional.empty(); }
    public java.util.Optional<R> right() { return isLeft ? java.util.Optional.empty() : java.util.Optional.ofNullable(right); }
    /** The left value through the first function, or the right one through the second. */
    public <T> T map(java.util.function.Function<? super L, ? extends T> l, java.util.function.Function<? super R, ? extends T> r) { return isLeft ? l.apply(left) : r.apply(right); }
}
