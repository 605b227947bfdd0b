/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.network.chat;

public class MutableComponent implements net.minecraft.network.chat.Component {
    public MutableComponent() { this(""); }
    private final StringBuilder text = new StringBuilder();
    /** A text, or a translation key followed by its arguments. */
    public MutableComponent(java.lang.String text, java.lang.Object... args) {
        this.text.append(text);
        for (java.lang.Object a : args) this.text.append(' ').append(a);
    }
    @Override
    public java.lang.String toString() { return text.toString(); }
    /** A copy of this text. */
    public net.minecraft.network.chat.MutableComponent m_6881_() { return new net.minecraft.network.chat.MutableComponent(text.toString()); }
    public net.minecraft.network.chat.MutableComponent m_130946_(java.lang.String a0) { text.append(a0); return this; }
    private net.minecraft.network.chat.Style style = net.minecraft.network.chat.Style.f_131099_;
    /** Restyles it with the given change. */
    public net.minecraft.network.chat.MutableComponent m_130938_(java.util.function.UnaryOperator<net.minecraft.network.chat.Style> f) { this.style = f.apply(this.style); return this; }
    /**
     * Ignores the formatting and returns this unchanged; the game restyles the text.
     */
    public net.minecraft.network.chat.MutableComponent m_130940_(java.lang.Object a0) { return this; }
    public net.minecraft.network.chat.MutableComponent m_7220_(net.minecraft.network.chat.Component a0) { text.append(a0.getString()); return this; }
}
