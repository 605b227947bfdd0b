/*
 * Declares the mod's custom particle types and queues each one for the game's particle-type
 * registry under the jerotesvillage namespace, through a single Forge DeferredRegister. Every
 * entry is a parameterless SimpleParticleType created by a supplier, so no particle type object is
 * built when the class loads. The registry calls the suppliers only after REGISTRY has been
 * attached to the mod event bus and the register event fires. Other code reaches a type through
 * its RegistryObject field, whose get() works only after that event. The entries share no state
 * besides REGISTRY.
 */
package com.braviren.jerotesvillage.init;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds only static members, so it serves as a holder for the register and its entries rather than
 * as an object. Loading the class for any reason, even just to read REGISTRY, runs every field
 * initializer below in declaration order, so all entries are queued at once.
 */
public class BravirenVillageParticleTypes {
	/**
	 * Queue for particle types in the jerotesvillage namespace; each register call below turns its
	 * string into the id jerotesvillage:<name>. It must stay declared above every entry, because
	 * the entries use it in their initializers and Java rejects that forward reference at compile
	 * time. Nothing reaches the game registry until this object is attached to the mod event bus,
	 * and that must happen before the particle-type register event fires.
	 */
	public static final DeferredRegister<ParticleType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "jerotesvillage");
	/**
	 * An ordinary entry whose id is jerotesvillage:null. The uppercase field name is a legal
	 * identifier and the lowercase id a valid resource path, so nothing here differs from the
	 * other entries. Passing true to SimpleParticleType sets the override-limiter flag. The
	 * vanilla client reads that flag to spawn these particles despite a reduced particle setting
	 * and beyond the usual distance cutoff. Every entry in this class passes the same value.
	 */
	public static final RegistryObject<SimpleParticleType> NULL = REGISTRY.register("null", () -> new SimpleParticleType(true));
	/**
	 * The string is the registry path, so in game this type is
	 * jerotesvillage:second_round_world_portal_particle. By vanilla convention the client looks up
	 * its texture list in assets/jerotesvillage/particles/second_round_world_portal_particle.json.
	 * The client also needs a particle provider registered for this RegistryObject; a type with no
	 * provider is accepted by the registry but shows nothing when spawned.
	 */
	public static final RegistryObject<SimpleParticleType> SECOND_ROUND_WORLD_PORTAL_PARTICLE = REGISTRY.register("second_round_world_portal_particle", () -> new SimpleParticleType(true));
	/**
	 * The eight stages of this series are separate types rather than one type with a level value,
	 * because SimpleParticleType carries no data. Field names use Roman numerals while ids use
	 * digits, so code that picks a stage by number must map it itself: stage 3 is ANESTHETIZED_III
	 * with id anesthetized_3. There is no index lookup, so a ninth stage needs a new field here, a
	 * new provider and a new asset file.
	 */
	public static final RegistryObject<SimpleParticleType> ANESTHETIZED_I = REGISTRY.register("anesthetized_1", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> ANESTHETIZED_II = REGISTRY.register("anesthetized_2", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> ANESTHETIZED_III = REGISTRY.register("anesthetized_3", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> ANESTHETIZED_IV = REGISTRY.register("anesthetized_4", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> ANESTHETIZED_V = REGISTRY.register("anesthetized_5", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> ANESTHETIZED_VI = REGISTRY.register("anesthetized_6", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> ANESTHETIZED_VII = REGISTRY.register("anesthetized_7", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> ANESTHETIZED_VIII = REGISTRY.register("anesthetized_8", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> MEROR = REGISTRY.register("meror", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> GEMSTONE_BUBBLE = REGISTRY.register("gemstone_bubble", () -> new SimpleParticleType(true));
	/**
	 * This breath type and the fog entry on the next line are independent registrations. Spawning
	 * one never spawns the other, and each needs its own provider. Because the type holds no
	 * parameters, any per-spawn variation, such as direction, has to travel in the velocity
	 * arguments of the spawn call and be read by that provider.
	 */
	public static final RegistryObject<SimpleParticleType> CORROSIVER_BREATH = REGISTRY.register("corrosiver_breath", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> CORROSIVER_BREATH_FOG = REGISTRY.register("corrosiver_breath_fog", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> OCEAN_CURRENT_BREATH = REGISTRY.register("ocean_current_breath", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> OCEAN_CURRENT_BREATH_FOG = REGISTRY.register("ocean_current_breath_fog", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> WHIRLPOOL = REGISTRY.register("whirlpool", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> OCEAN_DRAGON_DETERRENCE = REGISTRY.register("ocean_dragon_deterrence", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> ABACK = REGISTRY.register("aback", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> MEROR_LOCATOR = REGISTRY.register("meror_locator", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> MEROR_SCYTHE_SHOOT = REGISTRY.register("meror_scythe_shoot", () -> new SimpleParticleType(true));
	/**
	 * Field name and id differ here: the field says BOW but the id is meror_charging_arrow_1. Only
	 * the string matters to the game, the assets and commands, so a search by field name will not
	 * find the asset. Renaming the field changes only the source, while editing the string changes
	 * the id and strands any asset or reference under the old one. The five levels follow the same
	 * Roman-to-digit mapping as the stages above.
	 */
	public static final RegistryObject<SimpleParticleType> MEROR_CHARGING_BOW_ARROW_I = REGISTRY.register("meror_charging_arrow_1", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> MEROR_CHARGING_BOW_ARROW_II = REGISTRY.register("meror_charging_arrow_2", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> MEROR_CHARGING_BOW_ARROW_III = REGISTRY.register("meror_charging_arrow_3", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> MEROR_CHARGING_BOW_ARROW_IV = REGISTRY.register("meror_charging_arrow_4", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> MEROR_CHARGING_BOW_ARROW_V = REGISTRY.register("meror_charging_arrow_5", () -> new SimpleParticleType(true));
	/**
	 * When ServerLevel.sendParticles sends a type such as this one, the client treats a count of 0
	 * as one particle whose velocity is the offsets times the speed. For example, offsets (1, 0,
	 * 0) with speed 0.5 give velocity (0.5, 0, 0). A positive count instead scatters that many
	 * particles by Gaussian offsets scaled by the deltas, with random velocities scaled by the
	 * speed.
	 */
	public static final RegistryObject<SimpleParticleType> MEROR_BULLET = REGISTRY.register("meror_bullet", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> MEROR_SHOCK_WAVE = REGISTRY.register("meror_shock_wave", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> MEROR_FIRE = REGISTRY.register("meror_fire", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> WORM_THUNDERSTORM = REGISTRY.register("worm_thunderstorm", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> POISON_BREATH = REGISTRY.register("poison_breath", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> POISON_BREATH_FOG = REGISTRY.register("poison_breath_fog", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> PREDATION_TOOTHED_FLOWER_SHOOT = REGISTRY.register("predation_toothed_flower_shoot", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> EYE_DISC = REGISTRY.register("eye_disc", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> SEDIMENT_MISSILE = REGISTRY.register("sediment_missile", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> VICIOUS_MOCKERY = REGISTRY.register("vicious_mockery", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> RAY_OF_SICKNESS = REGISTRY.register("ray_of_sickness", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> HOLD_PERSON = REGISTRY.register("hold_person", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> BESTOW_CURSE = REGISTRY.register("bestow_curse", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> LIGHTNING_BOLT = REGISTRY.register("lightning_bolt", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> PHANTASMAL_KILLER = REGISTRY.register("phantasmal_killer", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> RAY_OF_ENFEEBLEMENT = REGISTRY.register("ray_of_enfeeblement", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> MAGIC_MISSILE = REGISTRY.register("magic_missile", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> EYEBITE = REGISTRY.register("eyebite", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> EARTHQUAKE = REGISTRY.register("earthquake", () -> new SimpleParticleType(true));
	/**
	 * Entries are found by id, not by their place in this list, so the order of lines has no
	 * meaning. Moving an entry is harmless as long as REGISTRY stays declared first.
	 */
	public static final RegistryObject<SimpleParticleType> BRIGHT_LAND_BEAST_HURT = REGISTRY.register("bright_land_beast_hurt", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> TARGET = REGISTRY.register("target", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> BITTER_COLD_ALTAR = REGISTRY.register("bitter_cold_altar", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> BRIGHT_LAND_BEAST_ATTACK = REGISTRY.register("bright_land_beast_attack", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> MEROR_MONSTROSITY_ATTACK = REGISTRY.register("meror_monstrosity_attack", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> DEEP_DUST = REGISTRY.register("deep_dust", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> BLAMER_SOUL = REGISTRY.register("blamer_soul", () -> new SimpleParticleType(true));
	/**
	 * An id may use only lowercase letters, digits, underscores, hyphens, dots and slashes. An
	 * uppercase letter or a space makes ResourceLocation throw while this class initializes. That
	 * surfaces as ExceptionInInitializerError and leaves every field unusable, not just the faulty
	 * one.
	 */
	public static final RegistryObject<SimpleParticleType> ZSIEIN_SONIC = REGISTRY.register("zsiein_sonic", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> DAMAGED_RUINS = REGISTRY.register("damaged_ruins", () -> new SimpleParticleType(true));
	/**
	 * Each register call needs a name not already queued on REGISTRY; a repeated name makes
	 * DeferredRegister throw IllegalArgumentException during class initialization. Names only have
	 * to be unique within this namespace, so serpon_pike and serpon_pike_down are distinct. A path
	 * shared with a vanilla particle would not clash, because the namespace differs.
	 */
	public static final RegistryObject<SimpleParticleType> SERPON_PORTAL = REGISTRY.register("serpon_portal", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> SERPON_PIKE = REGISTRY.register("serpon_pike", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> SERPON_PIKE_DOWN = REGISTRY.register("serpon_pike_down", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> SERPON_SIROCCO = REGISTRY.register("serpon_sirocco", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> ARCANE_LIGHT_SPOT = REGISTRY.register("arcane_light_spot", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> RADIANT_BOMB = REGISTRY.register("radiant_bomb", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> BLOODY_SCREAM = REGISTRY.register("bloody_scream", () -> new SimpleParticleType(true));
	/**
	 * Rain, fog and rain_fog are three unrelated types as far as the registry knows. Each has its
	 * own id, provider and asset, and none inherits anything from the others.
	 */
	public static final RegistryObject<SimpleParticleType> UNCLEAN_BLOOD_RAIN = REGISTRY.register("unclean_blood_rain", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> UNCLEAN_BLOOD_FOG = REGISTRY.register("unclean_blood_fog", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> UNCLEAN_BLOOD_RAIN_FOG = REGISTRY.register("unclean_blood_rain_fog", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> PUSH_FORCE = REGISTRY.register("push_force", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> GUST = REGISTRY.register("gust", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> INDOMITABLE_WILL = REGISTRY.register("indomitable_will", () -> new SimpleParticleType(true));
	/**
	 * From here on, most entries end in _display, and many repeat a base id from above with that
	 * suffix, as this one does with corrosiver_breath. The registry treats each pair as two
	 * separate types, so removing or renaming one leaves the other in place.
	 */
	public static final RegistryObject<SimpleParticleType> CORROSIVER_BREATH_DISPLAY = REGISTRY.register("corrosiver_breath_display", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> BITTER_COLD_CYCLONE_WIND_DISPLAY = REGISTRY.register("bitter_cold_cyclone_wind_display", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> BITTER_COLD_WINDCALLER_DISPLAY = REGISTRY.register("bitter_cold_windcaller_display", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> CORROSIVE_SNOW_CLOUD_DISPLAY = REGISTRY.register("corrosive_snow_cloud_display", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> MAGIC_ABSORPTION_DISPLAY = REGISTRY.register("magic_absorption_display", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> VICIOUS_MOCKERY_DISPLAY = REGISTRY.register("vicious_mockery_display", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> RAY_OF_SICKNESS_DISPLAY = REGISTRY.register("ray_of_sickness_display", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> HOLD_PERSON_DISPLAY = REGISTRY.register("hold_person_display", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> BESTOW_CURSE_DISPLAY = REGISTRY.register("bestow_curse_display", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> LIGHTNING_BOLT_DISPLAY = REGISTRY.register("lightning_bolt_display", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> PHANTASMAL_KILLER_DISPLAY = REGISTRY.register("phantasmal_killer_display", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> RAY_OF_ENFEEBLEMENT_DISPLAY = REGISTRY.register("ray_of_enfeeblement_display", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> MAGIC_MISSILE_DISPLAY = REGISTRY.register("magic_missile_display", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> EYEBITE_DISPLAY = REGISTRY.register("eyebite_display", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> MIRROR_IMAGE_DISPLAY = REGISTRY.register("mirror_image_display", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> COUNTERSPELL_DISPLAY = REGISTRY.register("counterspell_display", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> MISTY_STEP_DISPLAY = REGISTRY.register("misty_step_display", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> CURE_WOUNDS_DISPLAY = REGISTRY.register("cure_wounds_display", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> INVISIBLE_PASSAGE_DISPLAY = REGISTRY.register("invisible_passage_display", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> HAG_COVENS_DISPLAY = REGISTRY.register("hag_covens_display", () -> new SimpleParticleType(true));
	/**
	 * An id must match its asset file name and provider registration character for character. The
	 * registry checks neither, so a mismatch shows up only on the client at run time, as a
	 * particle that does not render as intended.
	 */
	public static final RegistryObject<SimpleParticleType> CONJURE_SPIRVE_DISPLAY = REGISTRY.register("conjure_spirve_display", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> PURPLE_SAND_PHANTOM_DISPLAY = REGISTRY.register("purple_sand_phantom_display", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> OCEAN_CURRENT_BREATH_DISPLAY = REGISTRY.register("ocean_current_breath_display", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> WHIRLPOOL_DISPLAY = REGISTRY.register("whirlpool_display", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> GEMSTONE_SCALE_ARMOR_DISPLAY = REGISTRY.register("gemstone_scale_armor_display", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> ASPHYXIA_CONTROL_DISPLAY = REGISTRY.register("asphyxia_control_display", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> OCEAN_DRAGON_DETERRENCE_DISPLAY = REGISTRY.register("ocean_dragon_deterrence_display", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> MALIGNASAUR_BOMB_DISPLAY = REGISTRY.register("malignasaur_bomb_display", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> FIRE_ABSORPTION_DISPLAY = REGISTRY.register("fire_absorption_display", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> FREEZE_ABSORPTION_DISPLAY = REGISTRY.register("freeze_absorption_display", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> LIGHTNING_ABSORPTION_DISPLAY = REGISTRY.register("lightning_absorption_display", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> STRIPPED_FURY_DISPLAY = REGISTRY.register("stripped_fury_display", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> POISON_BREATH_DISPLAY = REGISTRY.register("poison_breath_display", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> INTENSE_BOMBING_DISPLAY = REGISTRY.register("intense_bombing_display", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> SEDIMENT_MISSILE_DISPLAY = REGISTRY.register("sediment_missile_display", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> YETI_DETER_DISPLAY = REGISTRY.register("yeti_deter_display", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> ICE_ROCK_THROW_DISPLAY = REGISTRY.register("ice_rock_throw_display", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> BITTER_COLD_ICE_SPIKE_DISPLAY = REGISTRY.register("bitter_cold_ice_spike_display", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> DISCHARGE_DISPLAY = REGISTRY.register("discharge_display", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> WORM_THUNDERSTORM_DISPLAY = REGISTRY.register("worm_thunderstorm_display", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> SECRETE_FIRE_OIL_BOMB_DISPLAY = REGISTRY.register("secrete_fire_oil_bomb_display", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> DROUGHT_FIREBALL_DISPLAY = REGISTRY.register("drought_fireball_display", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> SMOKE_MISSILE_DISPLAY = REGISTRY.register("smoke_missile_display", () -> new SimpleParticleType(true));
	/**
	 * Spawning code calls get() on the field, for example FUEL_EXPLOSION_DISPLAY.get(), to obtain
	 * the SimpleParticleType. That object is itself a ParticleOptions and can be passed straight
	 * to addParticle or sendParticles. Storing get() in another static field that is initialized
	 * at class load would call it before the register event, and it throws there, so call it at
	 * spawn time instead.
	 */
	public static final RegistryObject<SimpleParticleType> FUEL_EXPLOSION_DISPLAY = REGISTRY.register("fuel_explosion_display", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> EARTHQUAKE_DISPLAY = REGISTRY.register("earthquake_display", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> EYE_DISC_SHOOT_DISPLAY = REGISTRY.register("eye_disc_shoot_display", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> PREDATION_TOOTHED_FLOWER_SHOOT_DISPLAY = REGISTRY.register("predation_toothed_flower_shoot_display", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> SEDIMENT_ORDER_DISPLAY = REGISTRY.register("sediment_order_display", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> MEROR_TRAP_DISPLAY = REGISTRY.register("meror_trap_display", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> CONJURE_MEROR_CUBE_DISPLAY = REGISTRY.register("conjure_meror_cube_display", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> MEROR_BOMB_DISPLAY = REGISTRY.register("meror_bomb_display", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> BULGE_BULLET_DISPLAY = REGISTRY.register("bulge_bullet_display", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> RUINS_WIND_CHARGE_DISPLAY = REGISTRY.register("ruins_wind_charge_display", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> MAP_INFERENCE_DISPLAY = REGISTRY.register("map_inference_display", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> SERPON_FIREBALL_DISPLAY = REGISTRY.register("serpon_fireball_display", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> SERPON_FLAMES_DISPLAY = REGISTRY.register("serpon_flames_display", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> ZSIEIN_SONIC_DISPLAY = REGISTRY.register("zsiein_sonic_display", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> FLAME_SLASH_DISPLAY = REGISTRY.register("flame_slash_display", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> WHIRLWIND_SLASH_DISPLAY = REGISTRY.register("whirlwind_slash_display", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> SERPON_SIROCCO_DISPLAY = REGISTRY.register("serpon_sirocco_display", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> RAIN_OF_SERPON_PIKE_DISPLAY = REGISTRY.register("rain_of_serpon_pike_display", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> SERPENPERTH_METEOR_DISPLAY = REGISTRY.register("serpenperth_meteor_display", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> SECOND_ROUNDER_SWEEP_DISPLAY = REGISTRY.register("second_rounder_sweep_display", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> POISON_FIRE_CLOAK_DISPLAY = REGISTRY.register("poison_fire_cloak_display", () -> new SimpleParticleType(true));
	/**
	 * Short or unusual ids such as i_sages_display are still valid paths. They are used exactly as
	 * written, and the namespace prefix keeps them apart from other mods' particles with the same
	 * path.
	 */
	public static final RegistryObject<SimpleParticleType> I_SAGES_DISPLAY = REGISTRY.register("i_sages_display", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> COMBAT_INSTRUCTION_DISPLAY = REGISTRY.register("combat_instruction_display", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> WONDERLIN_RUSH_DISPLAY = REGISTRY.register("wonderlin_rush_display", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> WONDERLIN_CALL_DISPLAY = REGISTRY.register("wonderlin_call_display", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> MOUNTAIN_REALM_FLAG_SPEAR_DISPLAY = REGISTRY.register("mountain_realm_flag_spear_display", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> GOLDEN_ARMOR_PROTECTION_DISPLAY = REGISTRY.register("golden_armor_protection_display", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> GRAPPLE_TOSS_DISPLAY = REGISTRY.register("grapple_toss_display", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> INDOMITABLE_WILL_DISPLAY = REGISTRY.register("indomitable_will_display", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> THORN_SPIKE_DISPLAY = REGISTRY.register("thorn_spike_display", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> CHARGE_CHOP_DISPLAY = REGISTRY.register("charge_chop_display", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> EARTHQUAKE_KICK_DISPLAY = REGISTRY.register("earthquake_kick_display", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> FURIOUS_ASSAULT_DISPLAY = REGISTRY.register("furious_assault_display", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> SNAP_PUSH_DISPLAY = REGISTRY.register("snap_push_display", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> PROSPEROUS_TRAMPLE_DISPLAY = REGISTRY.register("prosperous_trample_display", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> PROSPEROUS_RUSH_DISPLAY = REGISTRY.register("prosperous_rush_display", () -> new SimpleParticleType(true));
	/**
	 * Code that may run before registration can test isPresent() on the field before calling
	 * get(). It returns false until the register event has bound the entry to its registered type.
	 */
	public static final RegistryObject<SimpleParticleType> TELEPORT_STONE_TELEPORT_DISPLAY = REGISTRY.register("teleport_stone_teleport_display", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> OMINOUS_HORN_DISPLAY = REGISTRY.register("ominous_horn_display", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> BITTER_COLD_FROSTBITE_DISPLAY = REGISTRY.register("bitter_cold_frostbite_display", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> BITTER_COLD_ALTAR_DISPLAY = REGISTRY.register("bitter_cold_altar_display", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> OMINOUS_FLAMES_DISPLAY = REGISTRY.register("ominous_flames_display", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> WILDERNESS_DRIVEN_DISPLAY = REGISTRY.register("wilderness_driven_display", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> ARCANE_LIGHT_SPOT_DISPLAY = REGISTRY.register("arcane_light_spot_display", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> ELASTIC_LIGHT_BALL_DISPLAY = REGISTRY.register("elastic_light_ball_display", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> RADIANT_BOMB_DISPLAY = REGISTRY.register("radiant_bomb_display", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> OMINOUS_GEAR_DISPLAY = REGISTRY.register("ominous_gear_display", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> BLOODY_SCREAM_DISPLAY = REGISTRY.register("bloody_scream_display", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> WARLOCK_WHISPER_DISPLAY = REGISTRY.register("warlock_whisper_display", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> UNCLEAN_BLOOD_RAIN_DISPLAY = REGISTRY.register("unclean_blood_rain_display", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> UNCLEAN_BLOOD_FOG_DISPLAY = REGISTRY.register("unclean_blood_fog_display", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> EVIL_SUMMONING_DISPLAY = REGISTRY.register("evil_summoning_display", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> OMINOUS_SELECTION_DISPLAY = REGISTRY.register("ominous_selection_display", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> EXECUTION_BINDING_DISPLAY = REGISTRY.register("execution_binding_display", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> DISARM_DRAG_DISPLAY = REGISTRY.register("disarm_drag_display", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> ATONEMENT_RESISTANCE_DISPLAY = REGISTRY.register("atonement_resistance_display", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> PUSH_FORCE_DISPLAY = REGISTRY.register("push_force_display", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> FLOATING_FORCE_DISPLAY = REGISTRY.register("floating_force_display", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> GRAVITY_FORCE_DISPLAY = REGISTRY.register("gravity_force_display", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> TANGLER_TANGLE_DISPLAY = REGISTRY.register("tangler_tangle_display", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> SHIELD_PIERCING_COMBO_DISPLAY = REGISTRY.register("shield_piercing_combo_display", () -> new SimpleParticleType(true));
	/**
	 * Last entry; a new one can go anywhere after REGISTRY. Class initialization queues every
	 * entry before REGISTRY can be attached to the bus, so there is no late-registration path
	 * here. Calling register on REGISTRY after the register event has fired makes DeferredRegister
	 * throw IllegalStateException, so new types belong in this list and cannot be added at run
	 * time.
	 */
	public static final RegistryObject<SimpleParticleType> GEMSTONE_WAVES_DISPLAY = REGISTRY.register("gemstone_waves_display", () -> new SimpleParticleType(true));
}
