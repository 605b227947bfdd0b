/** Stand-in for Forge: holds only what this mod calls. */
package net.minecraftforge.common.extensions;

public class IForgeMenuType {
    public IForgeMenuType() { }
    public static java.lang.Object create(java.lang.Object a0) { return null; }
}
