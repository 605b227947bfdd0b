/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.stats;

/** A kind of statistic over values of T (items used, ...). */
public class StatType<T> {
    public java.lang.Object m_12902_(T a0) { return a0; }
}
