/** Stand-in for Forge: holds only what this mod calls. */
package net.minecraftforge.common;

public class ForgeMod {
    public ForgeMod() { }
    public static java.lang.Object WATER_TYPE;
}
