/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft;

public class Util {
    public Util() { }
    /**
     * Always null here; the game's joins the type, namespace and path into an id.
     */
    public static java.lang.String m_137492_(java.lang.String a0, net.minecraft.resources.ResourceLocation a1) { return null; }
    /** One of the list picked by the random source, none if it is empty. */
    public static java.util.Optional m_214676_(java.util.List a0, java.lang.Object a1) { return a0.isEmpty() ? java.util.Optional.empty() : java.util.Optional.of(a0.get(((net.minecraft.util.RandomSource) a1).m_188503_(a0.size()))); }
    /** Hands the object to the consumer, then returns it. */
    public static <T> T m_137469_(T a0, java.util.function.Consumer<? super T> a1) { a1.accept(a0); return a0; }
    /** Makes a value from the supplier. */
    public static <T> T m_137537_(java.util.function.Supplier<T> a0) { return a0.get(); }
}
