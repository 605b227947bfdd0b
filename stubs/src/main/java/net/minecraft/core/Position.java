/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.core;

/** A point in the world. */
public interface Position {
    double m_7096_();
    double m_7098_();
    double m_7094_();
}
