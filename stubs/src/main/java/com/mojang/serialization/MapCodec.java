/** Stand-in for Mojang's libraries: holds only what this mod calls. */
package com.mojang.serialization;

/** Reads and writes values of A as fields of a map; the stand-in keeps only the shapes. */
public class MapCodec<A> {
    public MapCodec() { }
    public <S> MapCodec<S> xmap(java.util.function.Function<? super A, ? extends S> to, java.util.function.Function<? super S, ? extends A> from) { return new MapCodec<>(); }
    public <S> MapCodec<S> flatXmap(java.util.function.Function<? super A, ? extends DataResult<? extends S>> to, java.util.function.Function<? super S, ? extends DataResult<? extends A>> from) { return new MapCodec<>(); }
    /** The value to use when the field is absent. */
    public MapCodec<A> orElse(A value) { return this; }
    public Codec<A> codec() { return new Codec<>(); }
    /** This field of a record O, read back with the getter. */
    public <O> com.mojang.serialization.codecs.RecordCodecBuilder<O, A> forGetter(java.util.function.Function<O, A> getter) { return new com.mojang.serialization.codecs.RecordCodecBuilder<>(); }
}
