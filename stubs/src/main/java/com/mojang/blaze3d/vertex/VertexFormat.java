/** Stand-in for Mojang's libraries: holds only what this mod calls. */
package com.mojang.blaze3d.vertex;

public class VertexFormat {
    public VertexFormat() { }
    public static enum Mode { QUADS, ;  }
}
