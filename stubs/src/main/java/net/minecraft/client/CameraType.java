/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client;

/** Where the camera sits relative to the player. */
public enum CameraType {
    FIRST_PERSON, THIRD_PERSON_BACK, THIRD_PERSON_FRONT;
    /** Whether it is the first-person view. */
    public boolean m_90612_() { return this == FIRST_PERSON; }
}
