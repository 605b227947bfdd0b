/** Stand-in for Forge: holds only what this mod calls. */
package net.minecraftforge.common;

public class BasicItemListing {
    public BasicItemListing() { }
    public BasicItemListing(java.lang.Object a0, java.lang.Object a1, int a2, int a3, float a4) { }
}
