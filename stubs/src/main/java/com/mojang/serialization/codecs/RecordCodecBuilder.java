/** Stand-in for Mojang's libraries: holds only what this mod calls. */
package com.mojang.serialization.codecs;

import com.mojang.serialization.MapCodec;

/** One field F of a record O, and the codec of the whole record built from such fields. */
public class RecordCodecBuilder<O, F> {
    private final MapCodec<F> field;
    public RecordCodecBuilder() { this(new MapCodec<>()); }
    /** Stand-in helper: the field read by the map codec. */
    public RecordCodecBuilder(MapCodec<F> field) { this.field = field; }
    /** A codec of O that reads a JSON object through the fields the builder groups. */
    public static <O> com.mojang.serialization.Codec<O> create(java.util.function.Function<Instance<O>, ? extends RecordCodecBuilder<O, O>> builder) {
        RecordCodecBuilder<O, O> record = builder.apply(new Instance<>());
        return record.field.codec();
    }
    /** Groups the fields of a record. */
    public static class Instance<O> {
        public <T1, T2> P2<O, T1, T2> group(RecordCodecBuilder<O, T1> a1, RecordCodecBuilder<O, T2> a2) { return new P2<>(a1.field, a2.field); }
        public <T1, T2, T3, T4> P4<O, T1, T2, T3, T4> group(RecordCodecBuilder<O, T1> a1, RecordCodecBuilder<O, T2> a2, RecordCodecBuilder<O, T3> a3, RecordCodecBuilder<O, T4> a4) { return new P4<>(a1.field, a2.field, a3.field, a4.field); }
    }
    public static class P2<O, T1, T2> {
        private final MapCodec<T1> f1;
        private final MapCodec<T2> f2;
        P2(MapCodec<T1> f1, MapCodec<T2> f2) { this.f1 = f1; this.f2 = f2; }
        /** The record made from the fields read in order (the first error stops it). */
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, java.util.function.BiFunction<T1, T2, O> f) {
            // Stops at the first failing field here, while Mojang's builder decodes every field
            // and joins their error messages.
            return new RecordCodecBuilder<>(new MapCodec<>(map -> f1.decode(map).flatMap(v1 -> f2.decode(map).map(v2 -> f.apply(v1, v2)))));
        }
    }
    public static class P4<O, T1, T2, T3, T4> {
        private final MapCodec<T1> f1;
        private final MapCodec<T2> f2;
        private final MapCodec<T3> f3;
        private final MapCodec<T4> f4;
        P4(MapCodec<T1> f1, MapCodec<T2> f2, MapCodec<T3> f3, MapCodec<T4> f4) { this.f1 = f1; this.f2 = f2; this.f3 = f3; this.f4 = f4; }
        /** The record made from the fields read in order (the first error stops it). */
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, com.mojang.datafixers.util.Function4<T1, T2, T3, T4, O> f) {
            return new RecordCodecBuilder<>(new MapCodec<>(map -> f1.decode(map).flatMap(v1 -> f2.decode(map).flatMap(v2 -> f3.decode(map).flatMap(v3 -> f4.decode(map).map(v4 -> f.apply(v1, v2, v3, v4)))))));
        }
    }
}
