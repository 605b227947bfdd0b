/** Stand-in for Forge: holds only what this mod calls. */
package net.minecraftforge.common;

public class ToolActions {
    public ToolActions() { }
    public static java.lang.Object SHIELD_BLOCK;
}
