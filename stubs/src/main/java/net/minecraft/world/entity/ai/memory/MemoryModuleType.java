/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.memory;

public class MemoryModuleType<T> {
    public MemoryModuleType() { }
    /**
     * These are bare, unregistered instances typed as Object, while the game's memory types are
     * registered and have specific types.
     */
    public static MemoryModuleType<Object> f_26331_ = new MemoryModuleType<>();
    public static MemoryModuleType<Object> f_26375_ = new MemoryModuleType<>();
    public static MemoryModuleType<Object> f_148198_ = new MemoryModuleType<>();
    public static MemoryModuleType<Object> f_244205_ = new MemoryModuleType<>();
    public static MemoryModuleType<Object> f_148197_ = new MemoryModuleType<>();
    public static MemoryModuleType<Object> f_148196_ = new MemoryModuleType<>();
    public static MemoryModuleType<Object> f_148205_ = new MemoryModuleType<>();
    public static MemoryModuleType<Object> f_26377_ = new MemoryModuleType<>();
    public static MemoryModuleType<Object> f_26326_ = new MemoryModuleType<>();
    public static MemoryModuleType<Object> f_26371_ = new MemoryModuleType<>();
    public static MemoryModuleType<Object> f_26370_ = new MemoryModuleType<>();
    public static MemoryModuleType<Object> f_26382_ = new MemoryModuleType<>();
    public static MemoryModuleType<Object> f_26381_ = new MemoryModuleType<>();
    public static MemoryModuleType<Object> f_217768_ = new MemoryModuleType<>();
}
