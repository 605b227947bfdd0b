/** Stand-in for Mojang's library: holds only what this mod calls. */
package com.mojang.blaze3d.platform;

/** The game window. */
public class Window {
    public Window() { }
    /** Its width in scaled GUI units. */
    public int m_85445_() { return 427; }
    /** Its height in scaled GUI units. */
    public int m_85446_() { return 240; }
}
