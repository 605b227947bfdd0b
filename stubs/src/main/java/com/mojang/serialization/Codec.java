/** Stand-in for Mojang's libraries: holds only what this mod calls. */
package com.mojang.serialization;

/** Reads and writes values of A; the stand-in keeps no format, only the shapes the mod builds. */
public class Codec<A> {
    public Codec() { }
    /** A codec that always gives the supplier's value. */
    public static <A> Codec<A> unit(java.util.function.Supplier<A> a0) { return new Codec<>(); }
    /** A map codec that reads either of two forms. */
    public static <F, S> MapCodec<com.mojang.datafixers.util.Either<F, S>> mapEither(MapCodec<F> a0, MapCodec<S> a1) { return new MapCodec<>(); }
    /** This codec as the named field of a map. */
    public MapCodec<A> fieldOf(String name) { return new MapCodec<>(); }
    /** A codec of lists of A. */
    public Codec<java.util.List<A>> listOf() { return new Codec<>(); }
    /** A codec of S mapped both ways from this one. */
    public <S> Codec<S> xmap(java.util.function.Function<? super A, ? extends S> to, java.util.function.Function<? super S, ? extends A> from) { return new Codec<>(); }
}
