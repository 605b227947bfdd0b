/** Stand-in for Mojang's libraries: holds only what this mod calls. */
package com.mojang.serialization.codecs;

/** One field F of a record O, and the codec of the whole record built from such fields. */
public class RecordCodecBuilder<O, F> {
    public RecordCodecBuilder() { }
    public static <O> com.mojang.serialization.Codec<O> create(java.util.function.Function<Instance<O>, ? extends RecordCodecBuilder<O, O>> builder) {
        return new com.mojang.serialization.Codec<>();
    }
    /** Groups the fields of a record. */
    public static class Instance<O> {
        public <T1, T2> P2<O, T1, T2> group(RecordCodecBuilder<O, T1> a1, RecordCodecBuilder<O, T2> a2) { return new P2<>(); }
        public <T1, T2, T3, T4> P4<O, T1, T2, T3, T4> group(RecordCodecBuilder<O, T1> a1, RecordCodecBuilder<O, T2> a2, RecordCodecBuilder<O, T3> a3, RecordCodecBuilder<O, T4> a4) { return new P4<>(); }
    }
    public static class P2<O, T1, T2> {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, java.util.function.BiFunction<T1, T2, O> f) { return new RecordCodecBuilder<>(); }
    }
    public static class P4<O, T1, T2, T3, T4> {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, com.mojang.datafixers.util.Function4<T1, T2, T3, T4, O> f) { return new RecordCodecBuilder<>(); }
    }
}
