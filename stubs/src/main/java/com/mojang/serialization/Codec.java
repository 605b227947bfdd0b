/** Stand-in for Mojang's libraries: holds only what this mod calls. */
package com.mojang.serialization;

/**
 * Reads values of A. The stand-in reads JSON only (as the game reads data pack files); writing is
 * not kept. A codec made with no reader reads nothing (each read is an error).
 */
public class Codec<A> {
    private final java.util.function.Function<com.google.gson.JsonElement, DataResult<A>> reader;
    public Codec() { this(json -> DataResult.error(() -> "no reader for " + json)); }
    /** Stand-in helper: a codec that reads JSON with the function. */
    public Codec(java.util.function.Function<com.google.gson.JsonElement, DataResult<A>> reader) { this.reader = reader; }
    /** Stand-in helper: reads a value from JSON. */
    public DataResult<A> parse(com.google.gson.JsonElement json) { return json == null ? DataResult.error(() -> "no value") : this.reader.apply(json); }
    /** A codec that always gives the supplier's value. */
    public static <A> Codec<A> unit(java.util.function.Supplier<A> a0) { return new Codec<>(json -> DataResult.success(a0.get())); }
    /** A map codec that reads either of two forms (the first that reads). */
    public static <F, S> MapCodec<com.mojang.datafixers.util.Either<F, S>> mapEither(MapCodec<F> a0, MapCodec<S> a1) {
        return new MapCodec<>(map -> {
            DataResult<F> first = a0.decode(map);
            if (!first.isError()) return first.map(com.mojang.datafixers.util.Either::<F, S>left);
            DataResult<S> second = a1.decode(map);
            if (!second.isError()) return second.map(com.mojang.datafixers.util.Either::<F, S>right);
            return DataResult.error(() -> "neither form: " + first.message() + "; " + second.message());
        });
    }
    /** This codec as the named field of a map. */
    public MapCodec<A> fieldOf(String name) {
        return new MapCodec<>(map -> map.has(name) ? parse(map.get(name))
                : DataResult.error(() -> "No key " + name + " in " + map));
    }
    /** A codec of lists of A: a JSON array, each element read by this codec. */
    public Codec<java.util.List<A>> listOf() {
        return new Codec<>(json -> {
            if (!json.isJsonArray()) return DataResult.error(() -> "Not a list: " + json);
            java.util.List<A> out = new java.util.ArrayList<>();
            for (com.google.gson.JsonElement e : json.getAsJsonArray()) {
                DataResult<A> r = parse(e);
                // Stops at the first bad element with no partial list; the real list codec keeps
                // the good elements as a partial result.
                if (r.isError()) return DataResult.error(() -> r.message());
                out.add(r.result().orElse(null));
            }
            return DataResult.success(out);
        });
    }
    /** A codec of S mapped both ways from this one. */
    public <S> Codec<S> xmap(java.util.function.Function<? super A, ? extends S> to, java.util.function.Function<? super S, ? extends A> from) { return new Codec<>(json -> parse(json).map(to)); }
}
