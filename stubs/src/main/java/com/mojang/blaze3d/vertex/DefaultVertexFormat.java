/** Stand-in for Mojang's libraries: holds only what this mod calls. */
package com.mojang.blaze3d.vertex;

public class DefaultVertexFormat {
    public DefaultVertexFormat() { }
    /** The entity vertex format (position, colour, texture, overlay, light, normal). */
    public static final com.mojang.blaze3d.vertex.VertexFormat f_85812_ = new com.mojang.blaze3d.vertex.VertexFormat();
}
