/** Stand-in for Mojang's libraries: holds only what this mod calls. */
package com.mojang.serialization;

public class Dynamic<T> {
    public Dynamic() { }
}
