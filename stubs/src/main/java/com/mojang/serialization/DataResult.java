/** Stand-in for Mojang's libraries: holds only what this mod calls. */
package com.mojang.serialization;

/** A decoded value, or the message of why there is none. */
public class DataResult<R> {
    private final R value;
    private final java.util.function.Supplier<String> error;
    private DataResult(R value, java.util.function.Supplier<String> error) { this.value = value; this.error = error; }
    /**
     * An error here keeps no partial value, unlike Mojang's DataResult, which can carry one beside
     * its message.
     */
    public static <R> DataResult<R> success(R a0) { return new DataResult<>(a0, null); }
    public static <R> DataResult<R> error(java.util.function.Supplier<String> a0) { return new DataResult<>(null, a0); }
    /** Stand-in helper: the value, empty on an error. */
    public java.util.Optional<R> result() { return java.util.Optional.ofNullable(value); }
    /** The value through the function; an error stays an error. */
    @SuppressWarnings("unchecked")
    public <T> DataResult<T> map(java.util.function.Function<? super R, ? extends T> f) { return error != null ? (DataResult<T>) this : success(f.apply(value)); }
    /** The result the function gives for the value; an error stays an error. */
    @SuppressWarnings("unchecked")
    public <T> DataResult<T> flatMap(java.util.function.Function<? super R, ? extends DataResult<? extends T>> f) { return error != null ? (DataResult<T>) this : (DataResult<T>) f.apply(value); }
    /** Stand-in helper: whether this is an error. */
    public boolean isError() { return error != null; }
    /** Stand-in helper: why there is no value (empty on a success). */
    public String message() { return error == null ? "" : error.get(); }
}
