/** Stand-in for Mojang's libraries: holds only what this mod calls. */
package com.mojang.datafixers.util;

/** A function of four arguments. */
@FunctionalInterface
public interface Function4<T1, T2, T3, T4, R> {
    R apply(T1 t1, T2 t2, T3 t3, T4 t4);
}
