/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world;

/** The result of using an item: how it went, and the stack it leaves in the hand. */
public class InteractionResultHolder<T> {
    private final net.minecraft.world.InteractionResult result;
    private final T object;
    public InteractionResultHolder() { this(net.minecraft.world.InteractionResult.PASS, null); }
    public InteractionResultHolder(net.minecraft.world.InteractionResult result, T object) { this.result = result; this.object = object; }
    public net.minecraft.world.InteractionResult m_19089_() { return result; }
    public T m_19095_() { return object; }
    public static <T> net.minecraft.world.InteractionResultHolder<T> m_19090_(T a0) { return new InteractionResultHolder<>(net.minecraft.world.InteractionResult.SUCCESS, a0); }
    public static <T> net.minecraft.world.InteractionResultHolder<T> m_19100_(T a0) { return new InteractionResultHolder<>(net.minecraft.world.InteractionResult.FAIL, a0); }
    public static <T> net.minecraft.world.InteractionResultHolder<T> m_19092_(T a0, boolean a1) { return new InteractionResultHolder<>(a1 ? net.minecraft.world.InteractionResult.SUCCESS : net.minecraft.world.InteractionResult.CONSUME, a0); }
    public static <T> net.minecraft.world.InteractionResultHolder<T> m_19096_(T a0) { return new InteractionResultHolder<>(net.minecraft.world.InteractionResult.CONSUME, a0); }
    public static <T> net.minecraft.world.InteractionResultHolder<T> m_19098_(T a0) { return new InteractionResultHolder<>(net.minecraft.world.InteractionResult.PASS, a0); }
}
