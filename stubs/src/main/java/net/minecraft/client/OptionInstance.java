/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client;

/** One option of the client's settings, with its value. */
public class OptionInstance<T> {
    private T value;
    public OptionInstance() { }
    public OptionInstance(T value) { this.value = value; }
    /** The value. */
    public T m_231551_() { return this.value; }
    /** Sets the value. */
    public void m_231514_(T a0) { this.value = a0; }
}
