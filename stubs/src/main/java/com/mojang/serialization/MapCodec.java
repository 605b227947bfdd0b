/** Stand-in for Mojang's libraries: holds only what this mod calls. */
package com.mojang.serialization;

/** Reads values of A from the fields of a map (a JSON object in the stand-in); writing is not kept. */
public class MapCodec<A> {
    private final java.util.function.Function<com.google.gson.JsonObject, DataResult<A>> reader;
    public MapCodec() { this(map -> DataResult.error(() -> "no reader for " + map)); }
    /** Stand-in helper: a map codec that reads a JSON object with the function. */
    public MapCodec(java.util.function.Function<com.google.gson.JsonObject, DataResult<A>> reader) { this.reader = reader; }
    /** Stand-in helper: reads a value from the fields of the object. */
    public DataResult<A> decode(com.google.gson.JsonObject map) { return this.reader.apply(map); }
    /**
     * Both this and flatXmap ignore from, since nothing is written here; Mojang's versions encode
     * through it.
     */
    public <S> MapCodec<S> xmap(java.util.function.Function<? super A, ? extends S> to, java.util.function.Function<? super S, ? extends A> from) { return new MapCodec<>(map -> decode(map).map(to)); }
    public <S> MapCodec<S> flatXmap(java.util.function.Function<? super A, ? extends DataResult<? extends S>> to, java.util.function.Function<? super S, ? extends DataResult<? extends A>> from) { return new MapCodec<>(map -> decode(map).flatMap(to)); }
    /** The value to use when the field is absent or unreadable. */
    public MapCodec<A> orElse(A value) { return new MapCodec<>(map -> { DataResult<A> r = decode(map); return r.isError() ? DataResult.success(value) : r; }); }
    /** A codec of A that reads a whole JSON object through this map codec. */
    public Codec<A> codec() { return new Codec<>(json -> json.isJsonObject() ? decode(json.getAsJsonObject()) : DataResult.error(() -> "Not a map: " + json)); }
    /** This field of a record O, read back with the getter. */
    public <O> com.mojang.serialization.codecs.RecordCodecBuilder<O, A> forGetter(java.util.function.Function<O, A> getter) { return new com.mojang.serialization.codecs.RecordCodecBuilder<>(this); }
}
