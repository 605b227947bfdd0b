/** Stand-in for Forge: holds only what this mod calls. */
package net.minecraftforge.items.wrapper;

public class EntityHandsInvWrapper {
    public EntityHandsInvWrapper() { }
    public EntityHandsInvWrapper(java.lang.Object a0) { }
}
