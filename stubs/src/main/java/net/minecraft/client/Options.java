/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client;

/** The client's settings. */
public class Options {
    private final OptionInstance<Integer> fov = new OptionInstance<>(70);
    private final OptionInstance<Double> sensitivity = new OptionInstance<>(0.5D);
    private CameraType cameraType = CameraType.FIRST_PERSON;
    public Options() { }
    /** The field of view, in degrees. */
    public OptionInstance<Integer> m_231925_() { return this.fov; }
    /** The mouse sensitivity. */
    public OptionInstance<Double> m_231964_() { return this.sensitivity; }
    /** The camera view. */
    public CameraType m_92176_() { return this.cameraType; }
}
