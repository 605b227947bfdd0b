/** Stand-in for Mojang's libraries: holds only what this mod calls. */
package com.mojang.serialization.codecs;

public class RecordCodecBuilder {
    public RecordCodecBuilder() { }
    public static com.mojang.serialization.Codec create(java.util.function.Function a0) { return null; }
}
