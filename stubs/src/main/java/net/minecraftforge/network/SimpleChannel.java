/** Stand-in for Forge: holds only what this mod calls. */
package net.minecraftforge.network;

public class SimpleChannel {
    public SimpleChannel() { }
    public void send(java.lang.Object a0, java.lang.Object a1) { }
    public <R> R messageBuilder(java.lang.Object a0, java.lang.Object a1) { return null; }
}
