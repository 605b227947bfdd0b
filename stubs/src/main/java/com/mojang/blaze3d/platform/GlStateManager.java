/** Stand-in for Mojang's libraries: holds only what this mod calls. */
package com.mojang.blaze3d.platform;

public class GlStateManager {
    public GlStateManager() { }
    public static class DestFactor { public DestFactor() { } 
    /**
     * These factors are null here, unlike the real enum constants.
     */
    public static java.lang.Object ZERO;
    
    public static java.lang.Object ONE_MINUS_SRC_ALPHA;
    }
    public static class SourceFactor { public SourceFactor() { } 
    public static java.lang.Object ONE;
    
    public static java.lang.Object SRC_ALPHA;
    }
}
