/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.model;

public class Model {
    public Model() { }
    public void m_7695_(java.lang.Object a0, java.lang.Object a1, int a2, java.lang.Object a3, float a4, float a5, float a6, float a7) { }
}
