/** Stand-in for Forge: holds only what this mod calls. */
package net.minecraftforge.items.wrapper;

public class EntityArmorInvWrapper {
    public EntityArmorInvWrapper() { }
    public EntityArmorInvWrapper(java.lang.Object a0) { }
}
