/** Stand-in for Forge: holds only what this mod calls. */
package net.minecraftforge.common;

public class ToolActions {
    public ToolActions() { }
    /** Blocking a hit (what a shield does). */
    public static java.lang.Object SHIELD_BLOCK = "shield_block";
}
