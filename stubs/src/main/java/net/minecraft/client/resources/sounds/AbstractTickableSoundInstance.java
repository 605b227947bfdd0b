/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.resources.sounds;

/**
 * The constructor ignores its three arguments here, unlike the game's.
 */
public class AbstractTickableSoundInstance extends net.minecraft.client.resources.sounds.AbstractSoundInstance implements net.minecraft.client.resources.sounds.TickableSoundInstance {
    public AbstractTickableSoundInstance() { }
    public void m_7788_() { }
    public void m_119609_() { }
    public boolean m_7767_() { return false; }
    public java.lang.Object soundEvent;
    public java.lang.Object boss;
    public AbstractTickableSoundInstance(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2) { }
    public java.lang.Object f_119577_;
    public java.lang.Object f_119576_;
    public java.lang.Object f_119575_;
    public java.lang.Object f_119579_;
    public java.lang.Object f_119578_;
    public java.lang.Object f_119580_;
}
