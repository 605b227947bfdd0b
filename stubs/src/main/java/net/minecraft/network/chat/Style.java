/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.network.chat;

public class Style {
    public static final Style f_131099_ = new Style();
    private Object hoverEvent;
    private java.lang.String insertion;
    /** With the given hover event. */
    public Style m_131144_(java.lang.Object hover) { Style s = new Style(); s.hoverEvent = hover; s.insertion = this.insertion; return s; }
    /** With the given text inserted on shift-click. */
    public Style m_131138_(java.lang.String insertion) { Style s = new Style(); s.hoverEvent = this.hoverEvent; s.insertion = insertion; return s; }
}
