/** Stand-in for Mojang's libraries: holds only what this mod calls. */
package com.mojang.serialization;

/** A decoded value, or the message of why there is none. */
public class DataResult<R> {
    private final R value;
    private final java.util.function.Supplier<String> error;
    private DataResult(R value, java.util.function.Supplier<String> error) { this.value = value; this.error = error; }
    public static <R> DataResult<R> success(R a0) { return new DataResult<>(a0, null); }
    public static <R> DataResult<R> error(java.util.function.Supplier<String> a0) { return new DataResult<>(null, a0); }
    /** Stand-in helper: the value, empty on an error. */
    public java.util.Optional<R> result() { return java.util.Optional.ofNullable(value); }
}
