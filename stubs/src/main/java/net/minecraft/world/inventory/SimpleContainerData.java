/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.inventory;

public class SimpleContainerData implements net.minecraft.world.inventory.ContainerData {
    /** Its values. */
    private final int[] values;
    public SimpleContainerData() { this(0); }
    public SimpleContainerData(int a0) { this.values = new int[a0]; }
    @Override public int m_6499_() { return this.values.length; }
    @Override public void m_8050_(int a0, int a1) { this.values[a0] = a1; }
    @Override public int m_6413_(int a0) { return this.values[a0]; }
}
