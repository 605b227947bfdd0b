/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client;

/** The client's settings. */
public class Options {
    private final OptionInstance<Double> fovEffectScale = new OptionInstance<>(1.0D);
    private final OptionInstance<Double> sensitivity = new OptionInstance<>(0.5D);
    /**
     * Always first person here; the game's view changes.
     */
    private CameraType cameraType = CameraType.FIRST_PERSON;
    public Options() { }
    /** How far field-of-view effects act (1: fully; the mod's FOV handlers lerp by it). */
    public OptionInstance<Double> m_231925_() { return this.fovEffectScale; }
    /** The mouse sensitivity. */
    public OptionInstance<Double> m_231964_() { return this.sensitivity; }
    /** The camera view. */
    public CameraType m_92176_() { return this.cameraType; }
}
