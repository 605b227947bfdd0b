// Stand-in for Forge: holds only what this mod calls. Not Forge's own code.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.decoration.PaintingVariant;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

/**
 * Forge's registries. Their order here is the order RegisterEvent is posted in, so what a
 * registration reads with .get() comes earlier: sounds, effects and particles, then blocks,
 * entity types, items, block entity types and the rest, POI types before professions.
 */
public class ForgeRegistries {
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = StandInRegistry.of(Keys.SOUND_EVENTS);
    public static final IForgeRegistry<MobEffect> MOB_EFFECTS = StandInRegistry.of(Keys.MOB_EFFECTS);
    public static final IForgeRegistry<ParticleType<?>> PARTICLE_TYPES = StandInRegistry.of(Keys.PARTICLE_TYPES);
    public static final IForgeRegistry<Block> BLOCKS = StandInRegistry.of(Keys.BLOCKS);
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = StandInRegistry.of(Keys.ENTITY_TYPES);
    public static final IForgeRegistry<Item> ITEMS = StandInRegistry.of(Keys.ITEMS);
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = StandInRegistry.of(Keys.BLOCK_ENTITY_TYPES);
    public static final IForgeRegistry<Enchantment> ENCHANTMENTS = StandInRegistry.of(Keys.ENCHANTMENTS);
    public static final IForgeRegistry<PaintingVariant> PAINTING_VARIANTS = StandInRegistry.of(Keys.PAINTING_VARIANTS);
    public static final IForgeRegistry<MenuType<?>> MENU_TYPES = StandInRegistry.of(Keys.MENU_TYPES);
    public static final IForgeRegistry<RecipeType<?>> RECIPE_TYPES = StandInRegistry.of(Keys.RECIPE_TYPES);
    public static final IForgeRegistry<RecipeSerializer<?>> RECIPE_SERIALIZERS = StandInRegistry.of(Keys.RECIPE_SERIALIZERS);
    public static final IForgeRegistry<PoiType> POI_TYPES = StandInRegistry.of(Keys.POI_TYPES);
    public static final IForgeRegistry<VillagerProfession> VILLAGER_PROFESSIONS = StandInRegistry.of(Keys.VILLAGER_PROFESSIONS);

    /** The registries' keys; equal to the game's Registries keys of the same name. */
    public static final class Keys {
        public static final ResourceKey<Registry<SoundEvent>> SOUND_EVENTS = key("sound_event");
        public static final ResourceKey<Registry<MobEffect>> MOB_EFFECTS = key("mob_effect");
        public static final ResourceKey<Registry<ParticleType<?>>> PARTICLE_TYPES = key("particle_type");
        public static final ResourceKey<Registry<Block>> BLOCKS = key("block");
        public static final ResourceKey<Registry<EntityType<?>>> ENTITY_TYPES = key("entity_type");
        public static final ResourceKey<Registry<Item>> ITEMS = key("item");
        public static final ResourceKey<Registry<BlockEntityType<?>>> BLOCK_ENTITY_TYPES = key("block_entity_type");
        public static final ResourceKey<Registry<Enchantment>> ENCHANTMENTS = key("enchantment");
        public static final ResourceKey<Registry<PaintingVariant>> PAINTING_VARIANTS = key("painting_variant");
        public static final ResourceKey<Registry<MenuType<?>>> MENU_TYPES = key("menu");
        public static final ResourceKey<Registry<RecipeType<?>>> RECIPE_TYPES = key("recipe_type");
        public static final ResourceKey<Registry<RecipeSerializer<?>>> RECIPE_SERIALIZERS = key("recipe_serializer");
        public static final ResourceKey<Registry<PoiType>> POI_TYPES = key("point_of_interest_type");
        public static final ResourceKey<Registry<VillagerProfession>> VILLAGER_PROFESSIONS = key("villager_profession");

        private static <T> ResourceKey<Registry<T>> key(String name) {
            return ResourceKey.registryKey(new ResourceLocation("minecraft", name));
        }
    }
}
