/*
 * Registers the mod's custom villager professions and, for each one, a point-of-interest type tied
 * to its workstation block. Each static field calls registerProfession during class
 * initialization. That call records the block in POI_TYPES with an empty holder and queues a
 * profession supplier in PROFESSIONS. When the POI registry fires its RegisterEvent,
 * registerProfessionPointsOfInterest builds and registers a POI type per recorded block and writes
 * its holder back into the map. The professions' job-site predicates read that map on every test,
 * so they can only match after the event has filled the holders.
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

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class BravirenVillageVillagerProfessions {
	/**
	 * Keyed by profession name and filled during static initialization, before any event fires.
	 * The profession predicates and the POI handler both share it. Because it is a HashMap, its
	 * iteration order, and so the POI registration order, is not the declaration order.
	 */
	private static final Map<String, ProfessionPoiType> POI_TYPES = new HashMap<>();

    /**
     * Holds profession suppliers under the jerotesvillage namespace; no VillagerProfession object
     * exists until Forge runs these suppliers during registration.
     */
    public static final DeferredRegister<VillagerProfession> PROFESSIONS = DeferredRegister.create(ForgeRegistries.VILLAGER_PROFESSIONS, "jerotesvillage");

    /**
     * Each field passes a block supplier and a lazy sound lookup. A one-argument ResourceLocation
     * falls in the minecraft namespace, so these reuse vanilla villager work sounds, and several
     * professions share one sound.
     */
    public static final RegistryObject<VillagerProfession> VILLAGER_WITCH = registerProfession("villager_witch", BravirenVillageBlocks.VILLAGER_BLOCK_WITCH, () -> ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.villager.work_cleric")));
    public static final RegistryObject<VillagerProfession> VILLAGER_OBSERVER = registerProfession("villager_observer", BravirenVillageBlocks.VILLAGER_BLOCK_OBSERVER, () -> ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.villager.work_librarian")));
    public static final RegistryObject<VillagerProfession> VILLAGER_SHOPKEEPER = registerProfession("villager_shopkeeper", BravirenVillageBlocks.VILLAGER_BLOCK_SHOPKEEPER, () -> ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.villager.work_cartographer")));
    public static final RegistryObject<VillagerProfession> VILLAGER_VILLAGEHEAD = registerProfession("villager_villagehead", BravirenVillageBlocks.VILLAGER_BLOCK_VILLAGEHEAD, () -> ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.villager.work_cartographer")));
    public static final RegistryObject<VillagerProfession> VILLAGER_FORGER = registerProfession("villager_forger", BravirenVillageBlocks.VILLAGER_BLOCK_FORGER, () -> ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.villager.work_weaponsmith")));
    public static final RegistryObject<VillagerProfession> VILLAGER_CHEF = registerProfession("villager_chef", BravirenVillageBlocks.VILLAGER_BLOCK_CHEF, () -> ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.villager.work_butcher")));
    public static final RegistryObject<VillagerProfession> VILLAGER_HUNTER = registerProfession("villager_hunter", BravirenVillageBlocks.VILLAGER_BLOCK_HUNTER, () -> ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.villager.work_butcher")));
    public static final RegistryObject<VillagerProfession> VILLAGER_PHYSICIAN = registerProfession("villager_physician", BravirenVillageBlocks.VILLAGER_BLOCK_PHYSICIAN, () -> ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.villager.work_cleric")));
    public static final RegistryObject<VillagerProfession> VILLAGER_CONSCRIPTION = registerProfession("villager_conscription", BravirenVillageBlocks.VILLAGER_BLOCK_CONSCRIPTION, () -> ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.villager.work_cleric")));
    public static final RegistryObject<VillagerProfession> VILLAGER_BARTENDER = registerProfession("villager_bartender", BravirenVillageBlocks.VILLAGER_BLOCK_BARTENDER, () -> ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.villager.work_fisherman")));
    public static final RegistryObject<VillagerProfession> VILLAGER_LAMPLIGHTER = registerProfession("villager_lamplighter", BravirenVillageBlocks.VILLAGER_BLOCK_LAMPLIGHTER, () -> ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.villager.work_toolsmith")));
    public static final RegistryObject<VillagerProfession> VILLAGER_HORSEMAN = registerProfession("villager_horseman", BravirenVillageBlocks.VILLAGER_BLOCK_HORSEMAN, () -> ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.villager.work_farmer")));
    public static final RegistryObject<VillagerProfession> VILLAGER_COACHMAN = registerProfession("villager_coachman", BravirenVillageBlocks.VILLAGER_BLOCK_COACHMAN, () -> ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.villager.work_leatherworker")));
    public static final RegistryObject<VillagerProfession> VILLAGER_BUILDER = registerProfession("villager_builder", BravirenVillageBlocks.VILLAGER_BLOCK_BUILDER, () -> ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.villager.work_toolsmith")));
    public static final RegistryObject<VillagerProfession> VILLAGER_BREEDER = registerProfession("villager_breeder", BravirenVillageBlocks.VILLAGER_BLOCK_BREEDER, () -> ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.villager.work_farmer")));
    public static final RegistryObject<VillagerProfession> VILLAGER_HAWKER = registerProfession("villager_hawker", BravirenVillageBlocks.VILLAGER_BLOCK_HAWKER, () -> ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.villager.work_farmer")));
    public static final RegistryObject<VillagerProfession> VILLAGER_JAILER = registerProfession("villager_jailer", BravirenVillageBlocks.VILLAGER_BLOCK_JAILER, () -> ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.villager.work_weaponsmith")));
    public static final RegistryObject<VillagerProfession> VILLAGER_PISCATOR = registerProfession("villager_piscator", BravirenVillageBlocks.VILLAGER_BLOCK_PISCATOR, () -> ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.villager.work_fisherman")));
    public static final RegistryObject<VillagerProfession> VILLAGER_MAGICIAN = registerProfession("villager_magician", BravirenVillageBlocks.VILLAGER_BLOCK_MAGICIAN, () -> ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.villager.work_cleric")));
    public static final RegistryObject<VillagerProfession> VILLAGER_CAPTAIN = registerProfession("villager_captain", BravirenVillageBlocks.VILLAGER_BLOCK_CAPTAIN, () -> ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.villager.work_fisherman")));
    public static final RegistryObject<VillagerProfession> VILLAGER_MESSENGER = registerProfession("villager_messenger", BravirenVillageBlocks.VILLAGER_BLOCK_MESSENGER, () -> ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.villager.work_cartographer")));
    public static final RegistryObject<VillagerProfession> VILLAGER_DYE_MERCHANT = registerProfession("villager_dye_merchant", BravirenVillageBlocks.VILLAGER_BLOCK_DYE_MERCHANT, () -> ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.villager.work_leatherworker")));
    public static final RegistryObject<VillagerProfession> VILLAGER_ILLAGER = registerProfession("villager_illager", BravirenVillageBlocks.VILLAGER_BLOCK_ILLAGER, () -> ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.villager.work_leatherworker")));
    public static final RegistryObject<VillagerProfession> VILLAGER_PIGLIN = registerProfession("villager_piglin", BravirenVillageBlocks.VILLAGER_BLOCK_PIGLIN, () -> ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.villager.work_leatherworker")));
    public static final RegistryObject<VillagerProfession> VILLAGER_BEEKEEPER = registerProfession("villager_beekeeper", BravirenVillageBlocks.VILLAGER_BLOCK_BEEKEEPER, () -> ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.villager.work_farmer")));

    /**
     * Must run during static initialization, before the POI RegisterEvent, so that the handler
     * finds this block in POI_TYPES.
     */
    private static RegistryObject<VillagerProfession> registerProfession(String name, Supplier<Block> block, Supplier<SoundEvent> soundEvent) {
        // Starts with a null holder that the POI handler fills in later; a repeated name would
        // replace the earlier map entry here.
        POI_TYPES.put(name, new ProfessionPoiType(block, null));
        return PROFESSIONS.register(name, () -> {
            // Reads the map on every test instead of capturing the holder, because the holder is
            // only set later by the event. It compares PoiType instances by identity and answers
            // false while the holder is null, including for entries the handler skipped.
            Predicate<Holder<PoiType>> poiPredicate = poiTypeHolder -> POI_TYPES.get(name).poiType != null && poiTypeHolder.get() == POI_TYPES.get(name).poiType.get();
            // The same predicate serves as both the held and the acquirable job-site test. The two
            // empty sets give no requested items and no secondary POI blocks. The sound supplier
            // is resolved here, when Forge builds the profession.
            return new VillagerProfession(
            	"jerotesvillage:" + name,
                poiPredicate, poiPredicate, ImmutableSet.of(), ImmutableSet.of(), soundEvent.get()
            );
        });
    }

    /**
     * RegisterEvent is posted once per registry; event.register runs the lambda only for the POI
     * type registry key and does nothing for the other registries.
     */
    @SubscribeEvent
    public static void registerProfessionPointsOfInterest(RegisterEvent event) {
        event.register(ForgeRegistries.Keys.POI_TYPES, registerHelper -> {
            for (Map.Entry<String, ProfessionPoiType> entry : POI_TYPES.entrySet()) {
            	Block block = entry.getValue().block.get();
            	String name = entry.getKey();
                // Looks up a POI type that already holds the block's default state. If one exists,
                // the entry is skipped, so its holder stays null and that profession's predicate
                // never matches.
                Optional<Holder<PoiType>> existingCheck = PoiTypes.m_218075_(block.m_49966_());
                if (existingCheck.isPresent()) continue;
                // Copies the states from the block's state definition into an immutable set, so
                // any variant of the block counts as the workstation. The two 1s are the PoiType
                // constructor's ticket count and search range.
                PoiType poiType = new PoiType(ImmutableSet.copyOf(block.m_49965_().m_61056_()), 1, 1);
                registerHelper.register(name, poiType);
                // Fetches the holder right after registering and stores it in the shared entry,
                // which is what lets the profession predicate start matching. Optional.get throws
                // if no holder is returned.
                entry.getValue().poiType = ForgeRegistries.POI_TYPES.getHolder(poiType).get();
            }
        });
    }

    /**
     * A mutable pair of a workstation block supplier and the POI holder that the event handler
     * sets later.
     */
    private static class ProfessionPoiType {
        final Supplier<Block> block;
        Holder<PoiType> poiType;

        ProfessionPoiType(Supplier<Block> block, Holder<PoiType> poiType) {
            this.block = block;
            this.poiType = poiType;
        }

    }
}
