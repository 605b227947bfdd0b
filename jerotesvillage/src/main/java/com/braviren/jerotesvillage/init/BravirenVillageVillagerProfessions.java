/*
 * Declares the mod's custom villager professions and gives each profession block its own
 * point-of-interest type so villagers can take those jobs. Each profession field calls
 * registerProfession, which records the block supplier in a shared map with an empty holder and
 * queues a VillagerProfession on the deferred register. Later, during the point-of-interest
 * registry event, the handler builds a PoiType for each recorded block and stores its holder back
 * into the same map entry. The profession's job-site predicate reads that holder on every check,
 * so it matches nothing until the handler has filled it in.
 */
package com.braviren.jerotesvillage.init;

import com.google.common.collect.ImmutableSet;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.ai.village.poi.PoiTypes;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.registries.RegistryObject;

/**
 * Subscribing to the mod event bus is what lets the static handler below receive RegisterEvent;
 * without it no PoiType is created and every profession predicate stays false.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class BravirenVillageVillagerProfessions {

    /**
     * Keyed by profession name and shared by registerProfession, the event handler and every
     * profession predicate. It must be declared above the profession fields, because static
     * initializers run in text order and the first registerProfession call writes to it.
     */
    private static final Map<String, ProfessionPoiType> POI_TYPES = new HashMap<>();


    /**
     * Entries are only queued here; each supplier passed to register runs later, when the register
     * actually creates the profession. This field must also come before the profession fields that
     * call PROFESSIONS.register.
     */
    public static final DeferredRegister<VillagerProfession> PROFESSIONS = DeferredRegister.create(ForgeRegistries.VILLAGER_PROFESSIONS, "jerotesvillage");

    /**
     * The block and sound are wrapped in lambdas so neither is read while this class initializes.
     * Several professions reuse one vanilla work sound, e.g. the cleric sound serves witch,
     * physician, conscription and magician.
     */
    public static final RegistryObject<VillagerProfession> VILLAGER_WITCH = registerProfession("villager_witch", () -> BravirenVillageBlocks.VILLAGER_BLOCK_WITCH.get(), () -> ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.villager.work_cleric")));
    public static final RegistryObject<VillagerProfession> VILLAGER_OBSERVER = registerProfession("villager_observer", () -> BravirenVillageBlocks.VILLAGER_BLOCK_OBSERVER.get(), () -> ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.villager.work_librarian")));
    public static final RegistryObject<VillagerProfession> VILLAGER_SHOPKEEPER = registerProfession("villager_shopkeeper", () -> BravirenVillageBlocks.VILLAGER_BLOCK_SHOPKEEPER.get(), () -> ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.villager.work_cartographer")));
    public static final RegistryObject<VillagerProfession> VILLAGER_VILLAGEHEAD = registerProfession("villager_villagehead", () -> BravirenVillageBlocks.VILLAGER_BLOCK_VILLAGEHEAD.get(), () -> ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.villager.work_cartographer")));
    public static final RegistryObject<VillagerProfession> VILLAGER_FORGER = registerProfession("villager_forger", () -> BravirenVillageBlocks.VILLAGER_BLOCK_FORGER.get(), () -> ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.villager.work_weaponsmith")));
    public static final RegistryObject<VillagerProfession> VILLAGER_CHEF = registerProfession("villager_chef", () -> BravirenVillageBlocks.VILLAGER_BLOCK_CHEF.get(), () -> ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.villager.work_butcher")));
    public static final RegistryObject<VillagerProfession> VILLAGER_HUNTER = registerProfession("villager_hunter", () -> BravirenVillageBlocks.VILLAGER_BLOCK_HUNTER.get(), () -> ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.villager.work_butcher")));
    public static final RegistryObject<VillagerProfession> VILLAGER_PHYSICIAN = registerProfession("villager_physician", () -> BravirenVillageBlocks.VILLAGER_BLOCK_PHYSICIAN.get(), () -> ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.villager.work_cleric")));
    public static final RegistryObject<VillagerProfession> VILLAGER_CONSCRIPTION = registerProfession("villager_conscription", () -> BravirenVillageBlocks.VILLAGER_BLOCK_CONSCRIPTION.get(), () -> ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.villager.work_cleric")));
    public static final RegistryObject<VillagerProfession> VILLAGER_BARTENDER = registerProfession("villager_bartender", () -> BravirenVillageBlocks.VILLAGER_BLOCK_BARTENDER.get(), () -> ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.villager.work_fisherman")));
    public static final RegistryObject<VillagerProfession> VILLAGER_LAMPLIGHTER = registerProfession("villager_lamplighter", () -> BravirenVillageBlocks.VILLAGER_BLOCK_LAMPLIGHTER.get(), () -> ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.villager.work_toolsmith")));
    public static final RegistryObject<VillagerProfession> VILLAGER_HORSEMAN = registerProfession("villager_horseman", () -> BravirenVillageBlocks.VILLAGER_BLOCK_HORSEMAN.get(), () -> ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.villager.work_farmer")));
    public static final RegistryObject<VillagerProfession> VILLAGER_COACHMAN = registerProfession("villager_coachman", () -> BravirenVillageBlocks.VILLAGER_BLOCK_COACHMAN.get(), () -> ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.villager.work_leatherworker")));
    public static final RegistryObject<VillagerProfession> VILLAGER_BUILDER = registerProfession("villager_builder", () -> BravirenVillageBlocks.VILLAGER_BLOCK_BUILDER.get(), () -> ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.villager.work_toolsmith")));
    public static final RegistryObject<VillagerProfession> VILLAGER_BREEDER = registerProfession("villager_breeder", () -> BravirenVillageBlocks.VILLAGER_BLOCK_BREEDER.get(), () -> ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.villager.work_farmer")));
    public static final RegistryObject<VillagerProfession> VILLAGER_HAWKER = registerProfession("villager_hawker", () -> BravirenVillageBlocks.VILLAGER_BLOCK_HAWKER.get(), () -> ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.villager.work_farmer")));
    public static final RegistryObject<VillagerProfession> VILLAGER_JAILER = registerProfession("villager_jailer", () -> BravirenVillageBlocks.VILLAGER_BLOCK_JAILER.get(), () -> ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.villager.work_weaponsmith")));
    public static final RegistryObject<VillagerProfession> VILLAGER_PISCATOR = registerProfession("villager_piscator", () -> BravirenVillageBlocks.VILLAGER_BLOCK_PISCATOR.get(), () -> ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.villager.work_fisherman")));
    public static final RegistryObject<VillagerProfession> VILLAGER_MAGICIAN = registerProfession("villager_magician", () -> BravirenVillageBlocks.VILLAGER_BLOCK_MAGICIAN.get(), () -> ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.villager.work_cleric")));
    public static final RegistryObject<VillagerProfession> VILLAGER_CAPTAIN = registerProfession("villager_captain", () -> BravirenVillageBlocks.VILLAGER_BLOCK_CAPTAIN.get(), () -> ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.villager.work_fisherman")));
    public static final RegistryObject<VillagerProfession> VILLAGER_MESSENGER = registerProfession("villager_messenger", () -> BravirenVillageBlocks.VILLAGER_BLOCK_MESSENGER.get(), () -> ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.villager.work_cartographer")));
    public static final RegistryObject<VillagerProfession> VILLAGER_MERCHANT = registerProfession("villager_merchant", () -> BravirenVillageBlocks.VILLAGER_BLOCK_MERCHANT.get(), () -> ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.villager.work_leatherworker")));
    public static final RegistryObject<VillagerProfession> VILLAGER_DYE_MERCHANT = registerProfession("villager_dye_merchant", () -> BravirenVillageBlocks.VILLAGER_BLOCK_DYE_MERCHANT.get(), () -> ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.villager.work_leatherworker")));
    public static final RegistryObject<VillagerProfession> VILLAGER_ILLAGER = registerProfession("villager_illager", () -> BravirenVillageBlocks.VILLAGER_BLOCK_ILLAGER.get(), () -> ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.villager.work_leatherworker")));
    public static final RegistryObject<VillagerProfession> VILLAGER_PIGLIN = registerProfession("villager_piglin", () -> BravirenVillageBlocks.VILLAGER_BLOCK_PIGLIN.get(), () -> ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.villager.work_leatherworker")));
    public static final RegistryObject<VillagerProfession> VILLAGER_BEEKEEPER = registerProfession("villager_beekeeper", () -> BravirenVillageBlocks.VILLAGER_BLOCK_BEEKEEPER.get(), () -> ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.villager.work_farmer")));


    /**
     * Registers a {@link VillagerProfession} with the given name, {@link Block}, and {@link SoundEvent}.
     *
     * @param name        The name of the {@link VillagerProfession} to register.
     * @param block       The {@link Supplier} for the {@link Block} required to work the profession.
     * @param soundEvent  The {@link Supplier} for the {@link SoundEvent} played when the {@link net.minecraft.world.entity.Entity} works the profession.
     * @return A {@link RegistryObject} wrapping the {@link VillagerProfession}.
     */
    private static RegistryObject<VillagerProfession> registerProfession(String name, Supplier<Block> block, Supplier<SoundEvent> soundEvent) {
        // The holder starts as null and is filled in by the POI handler. A repeated name would
        // replace the earlier entry here.
        POI_TYPES.put(name, new ProfessionPoiType(block, null));

        // This lambda runs at profession registration time, so soundEvent.get() is also only
        // called then.
        return PROFESSIONS.register(name, () -> {
            // The map is read again on each call rather than captured, so the predicate sees a
            // holder that is set after the profession is built. Holders are compared by reference,
            // and a null holder makes it return false.
            Predicate<Holder<PoiType>> poiPredicate = poiTypeHolder -> POI_TYPES.get(name).poiType != null && poiTypeHolder.get() == POI_TYPES.get(name).poiType.get();
            // One predicate serves as both the held and the acquirable job site, and the two empty
            // sets mean no requested items and no secondary POI blocks. The id becomes e.g.
            // "jerotesvillage:villager_witch".
            return new VillagerProfession("jerotesvillage:" + name, poiPredicate, poiPredicate, ImmutableSet.of(), ImmutableSet.of(), soundEvent.get());
        });
    }

    /**
     * Registers a {@link PoiType} for each profession {@link Block}, unless the block's default state already has one.
     * When a villager settles down on a {@link Block}, they get the profession associated with that {@link Block}.
     */
    @SubscribeEvent
    public static void registerProfessionPointsOfInterest(RegisterEvent event) {
        // RegisterEvent fires once per registry; this consumer runs only for the point-of-interest
        // registry.
        event.register(ForgeRegistries.Keys.POI_TYPES, registry -> {
            // HashMap iteration order is unspecified, so POI types are not registered in the order
            // the professions are declared.
            POI_TYPES.forEach((name, poiType) -> {
                Block block = poiType.block.get();

                // Asks vanilla whether a POI type already claims this block state.
                Optional<Holder<PoiType>> poiTypeHolder = PoiTypes.m_218075_(block.m_49966_());

                // In that case the entry's holder stays null, so this profession's predicate never
                // matches any job site.
                if (poiTypeHolder.isPresent()) {
                    return;
                }

                // The block's states are copied into an immutable set for the PoiType to match
                // against. The two 1 arguments allow one villager to claim each such block and
                // give a search range of 1.
                PoiType newPoiType = new PoiType(ImmutableSet.copyOf(block.m_49965_().m_61056_()), 1, 1);
                // The POI type is registered under the profession's own name, e.g. villager_witch.
                registry.register(name, newPoiType);
                // The holder is read back right after registration and stored in the shared entry;
                // from then on the profession predicate can match. Optional.get throws if the
                // registry returns no holder.
                poiType.poiType = ForgeRegistries.POI_TYPES.getHolder(newPoiType).get();
            });
        });
    }

    /**
     * Links a profession's block supplier to the POI holder created for it. Created with a null
     * holder in registerProfession, filled by the event handler, and read by the predicate.
     */
    private static class ProfessionPoiType {
        /**
         * Kept as a supplier so the block is resolved only inside the event handler.
         */
        final Supplier<Block> block;
        /**
         * Left non-final because the event handler assigns it after construction.
         */
        Holder<PoiType> poiType;

        ProfessionPoiType(Supplier<Block> block, Holder<PoiType> poiType) {
            this.block = block;
            this.poiType = poiType;
        }
    }
}
