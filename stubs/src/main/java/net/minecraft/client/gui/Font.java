/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.gui;

public class Font {
    public Font() { }
    public int m_92852_(net.minecraft.network.chat.Component a0) { return 0; }
    public float f_92714_;
    public int f_92710_;
}
