/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.tags;

/** Entity type tags by name; what each holds comes from data (see TagKey). */
public class EntityTypeTags {
    public EntityTypeTags() { }
    private static net.minecraft.tags.TagKey<net.minecraft.world.entity.EntityType<?>> bind(java.lang.String name) { return net.minecraft.tags.TagKey.m_203882_(net.minecraft.core.registries.Registries.f_256939_, new net.minecraft.resources.ResourceLocation("minecraft", name)); }
    public static final net.minecraft.tags.TagKey<net.minecraft.world.entity.EntityType<?>> f_144294_ = bind("freeze_immune_entity_types");
    public static final net.minecraft.tags.TagKey<net.minecraft.world.entity.EntityType<?>> f_215847_ = bind("frog_food");
}
