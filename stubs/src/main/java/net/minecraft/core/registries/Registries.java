// Stand-in for the game: holds only what this mod calls. Not the game's own code.
package net.minecraft.core.registries;

import com.mojang.serialization.Codec;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.decoration.PaintingVariant;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.armortrim.TrimMaterial;
import net.minecraft.world.item.armortrim.TrimPattern;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.DensityFunction;

/**
 * Keys of the game's registries that the mod reads, each named by what the mod keeps in it.
 * ForgeRegistries.Keys gives the same key objects for the registries both name.
 */
public class Registries {
    public Registries() { }

    /** Density function types (DeferredRegister of codecs). */
    public static final ResourceKey<Registry<Codec<? extends DensityFunction>>> f_256746_ = key("worldgen/density_function_type");
    /** Blocks (block states read from NBT). */
    public static final ResourceKey<Registry<Block>> f_256747_ = key("block");
    /** Menu types. */
    public static final ResourceKey<Registry<MenuType<?>>> f_256798_ = key("menu");
    /** Painting variants (creative tab lookup). */
    public static final ResourceKey<Registry<PaintingVariant>> f_256836_ = key("painting_variant");
    /** Items (item tags). */
    public static final ResourceKey<Registry<Item>> f_256913_ = key("item");
    /** Mob effects (effect tags). */
    public static final ResourceKey<Registry<MobEffect>> f_256929_ = key("mob_effect");
    /** Entity types (entity type tags). */
    public static final ResourceKey<Registry<EntityType<?>>> f_256939_ = key("entity_type");
    /** Armour trim patterns. */
    public static final ResourceKey<Registry<TrimPattern>> f_266063_ = key("trim_pattern");
    /** Armour trim materials. */
    public static final ResourceKey<Registry<TrimMaterial>> f_266076_ = key("trim_material");
    /** Damage types. */
    public static final ResourceKey<Registry<DamageType>> f_268580_ = key("damage_type");
    /** Creative mode tabs. */
    public static final ResourceKey<Registry<CreativeModeTab>> f_279569_ = key("creative_mode_tab");

    /** Biomes. */
    public static final ResourceKey<Registry<net.minecraft.world.level.biome.Biome>> f_256952_ = key("worldgen/biome");
    /** Dimensions (levels). */
    public static final ResourceKey<Registry<net.minecraft.world.level.Level>> f_256858_ = key("dimension");

    private static <T> ResourceKey<Registry<T>> key(String name) {
        return ResourceKey.registryKey(new ResourceLocation("minecraft", name));
    }
}
