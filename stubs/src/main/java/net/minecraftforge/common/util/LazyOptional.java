/** Stand-in for Forge: holds only what this mod calls. */
package net.minecraftforge.common.util;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Supplier;

/** A capability's value, made on first use; empty when the capability is not offered. */
public class LazyOptional<T> {
    private static final LazyOptional<Void> EMPTY = new LazyOptional<>(null);
    private Supplier<T> supplier;
    private T value;
    private boolean resolved;

    public LazyOptional() { this(null); }
    private LazyOptional(Supplier<T> supplier) { this.supplier = supplier; }

    public static <T> LazyOptional<T> of(Supplier<T> supplier) {
        return supplier == null ? empty() : new LazyOptional<>(supplier);
    }

    @SuppressWarnings("unchecked")
    public static <T> LazyOptional<T> empty() { return (LazyOptional<T>) EMPTY; }

    private T get() {
        if (!resolved && supplier != null) { value = supplier.get(); resolved = true; }
        return value;
    }

    /**
     * Unlike Forge's isPresent, this runs the supplier and counts a null result as absent.
     */
    public boolean isPresent() { return supplier != null && get() != null; }
    public Optional<T> resolve() { return isPresent() ? Optional.of(get()) : Optional.empty(); }
    public void ifPresent(Consumer<? super T> consumer) { if (isPresent()) consumer.accept(get()); }
    public T orElse(T other) { return isPresent() ? get() : other; }
    public T orElseGet(Supplier<? extends T> other) { return isPresent() ? get() : other.get(); }

    @SuppressWarnings("unchecked")
    public <X> LazyOptional<X> cast() { return (LazyOptional<X>) this; }

    /**
     * Runs no invalidation listeners, unlike Forge's invalidate.
     */
    public void invalidate() { supplier = null; value = null; resolved = false; }
}
