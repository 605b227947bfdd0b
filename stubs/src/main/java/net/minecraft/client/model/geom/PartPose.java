/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.model.geom;

public class PartPose {
    public PartPose() { }
    public static java.lang.Object m_171423_(float a0, float a1, float a2, float a3, float a4, float a5) { return null; }
    public static java.lang.Object m_171419_(float a0, float a1, float a2) { return null; }
    public static java.lang.Object f_171404_;
}
