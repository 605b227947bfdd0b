/*
 * Declares the mod's particle types as Forge deferred registrations in the jerotesvillage
 * namespace, with one static RegistryObject handle per type. Each field hands a path and a
 * supplier to the shared REGISTRY, which only records the pair. The SimpleParticleType itself is
 * built later, once REGISTRY has been attached to the mod event bus and Forge fires particle-type
 * registration. Other code reads a type through its handle's get(), which works only after that
 * registration has run. Every entry is built the same way, with no options data and the
 * override-limiter flag set to true, so entries differ only in their path.
 */
package com.braviren.jerotesvillage.init;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds only static state. The first access to any member triggers class initialization, which
 * runs every register call below in textual order and queues all entries in one pass. That pass
 * has to happen before the particle-type registration event fires, because DeferredRegister
 * refuses new entries once it has seen that event.
 */
public class BravirenVillageParticleTypes {
    /**
     * This must stay the first field. Static initializers run top to bottom and each later
     * register call reads REGISTRY, so moving it below any entry would leave it null at that call
     * and fail class initialization with a NullPointerException. The second argument is the
     * namespace of every id made here, so the path "whirlpool" becomes jerotesvillage:whirlpool.
     * Nothing in this class attaches the register to an event bus, and until that attachment
     * happens and registration runs, no entry exists in the particle registry.
     */
    public static final DeferredRegister<ParticleType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "jerotesvillage");
    /**
     * register stores the path and the supplier and returns a handle at once. The lambda does not
     * run here, so no SimpleParticleType exists until registration. The true argument is vanilla's
     * override-limiter flag, which the client's particle renderer checks so that particles of this
     * type skip its distance cutoff and the reduced-particle video settings. Every entry passes
     * the same flag, so changing it for one type means editing that entry's lambda alone.
     */
    public static final RegistryObject<SimpleParticleType> SECOND_ROUND_WORLD_PORTAL_PARTICLE = REGISTRY.register("second_round_world_portal_particle", () -> new SimpleParticleType(true));
    /**
     * The field is named NULL and its path is "null", yet it is an ordinary entry. The handle is a
     * non-null object, and after registration get() returns a real particle type with the id
     * jerotesvillage:null rather than a Java null.
     */
    public static final RegistryObject<SimpleParticleType> NULL = REGISTRY.register("null", () -> new SimpleParticleType(true));
    /**
     * A second register call with the path "meror" would not reuse this entry. DeferredRegister
     * rejects a duplicate name with an IllegalArgumentException during class initialization, which
     * makes the class fail to load and takes every handle in it down too.
     */
    public static final RegistryObject<SimpleParticleType> MEROR = REGISTRY.register("meror", () -> new SimpleParticleType(true));
    /**
     * Paths must be valid resource-location paths: lowercase letters, digits, underscore, hyphen,
     * dot and slash. An uppercase letter or a space in a path such as this one would make the id
     * fail to parse, and the class would throw while it initializes.
     */
    public static final RegistryObject<SimpleParticleType> ANESTHETIZED_VIII = REGISTRY.register("anesthetized_viii", () -> new SimpleParticleType(true));
    /**
     * REGISTRY is typed over the wildcard ParticleType<?>, but register's generic parameter lets
     * each handle keep the concrete SimpleParticleType. As a result, get() on any field here
     * returns SimpleParticleType without a cast.
     */
    public static final RegistryObject<SimpleParticleType> GEMSTONE_BUBBLE = REGISTRY.register("gemstone_bubble", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> CORROSIVER_BREATH = REGISTRY.register("corrosiver_breath", () -> new SimpleParticleType(true));
    /**
     * CORROSIVER_BREATH and CORROSIVER_BREATH_FOG share a prefix but are two independent types
     * with separate ids. Nothing in this class links them, so spawning one never spawns the other.
     */
    public static final RegistryObject<SimpleParticleType> CORROSIVER_BREATH_FOG = REGISTRY.register("corrosiver_breath_fog", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> OCEAN_CURRENT_BREATH = REGISTRY.register("ocean_current_breath", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> OCEAN_CURRENT_BREATH_FOG = REGISTRY.register("ocean_current_breath_fog", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> WHIRLPOOL = REGISTRY.register("whirlpool", () -> new SimpleParticleType(true));
    /**
     * Each supplier is called once, when registration runs, and its result is what the handle
     * returns from then on. The lambdas capture nothing, so they give the same outcome whenever
     * the registry calls them.
     */
    public static final RegistryObject<SimpleParticleType> AIRWAVE = REGISTRY.register("airwave", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> OCEAN_DRAGON_DETERRENCE = REGISTRY.register("ocean_dragon_deterrence", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> ABACK = REGISTRY.register("aback", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> MEROR_LOCATOR = REGISTRY.register("meror_locator", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> MEROR_SCYTHE_SHOOT = REGISTRY.register("meror_scythe_shoot", () -> new SimpleParticleType(true));
    /**
     * The field and the path differ here. MEROR_CHARGING_BOW_ARROW_I registers
     * "meror_charging_arrow_1", which drops "bow" and uses a digit instead of the roman numeral.
     * Anything that finds the type by id, such as a particle definition file or /particle command
     * input, must use jerotesvillage:meror_charging_arrow_1, not a name derived from the field.
     */
    public static final RegistryObject<SimpleParticleType> MEROR_CHARGING_BOW_ARROW_I = REGISTRY.register("meror_charging_arrow_1", () -> new SimpleParticleType(true));
    /**
     * The same mapping runs through the next lines: II to 2, III to 3, IV to 4 and V to 5. These
     * five handles are separate statics, not an array, so Java code that picks one by a charge
     * number has to map the number to a field itself.
     */
    public static final RegistryObject<SimpleParticleType> MEROR_CHARGING_BOW_ARROW_II = REGISTRY.register("meror_charging_arrow_2", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> MEROR_CHARGING_BOW_ARROW_III = REGISTRY.register("meror_charging_arrow_3", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> MEROR_CHARGING_BOW_ARROW_IV = REGISTRY.register("meror_charging_arrow_4", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> MEROR_CHARGING_BOW_ARROW_V = REGISTRY.register("meror_charging_arrow_5", () -> new SimpleParticleType(true));
    /**
     * Once registration has run, get() returns the same instance on every call. Code can therefore
     * tell whether a ParticleOptions is this type by comparing its getType() result with
     * MEROR_BULLET.get() using ==.
     */
    public static final RegistryObject<SimpleParticleType> MEROR_BULLET = REGISTRY.register("meror_bullet", () -> new SimpleParticleType(true));
    /**
     * A SimpleParticleType serializes no parameters of its own. A server-side spawn sent to
     * clients therefore carries only the type id along with the position, velocity and count given
     * to the spawn call.
     */
    public static final RegistryObject<SimpleParticleType> MEROR_SHOCK_WAVE = REGISTRY.register("meror_shock_wave", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> MEROR_FIRE = REGISTRY.register("meror_fire", () -> new SimpleParticleType(true));
    /**
     * SimpleParticleType also implements ParticleOptions, so the value from get() can be passed
     * straight to level particle-spawning calls. It carries no color, size or other settings, so
     * any difference between spawns comes from the call's own arguments or from client particle
     * code.
     */
    public static final RegistryObject<SimpleParticleType> WORM_THUNDERSTORM = REGISTRY.register("worm_thunderstorm", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> PREDATION_TOOTHED_FLOWER_SHOOT = REGISTRY.register("predation_toothed_flower_shoot", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> EYE_DISC = REGISTRY.register("eye_disc", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> SEDIMENT_MISSILE = REGISTRY.register("sediment_missile", () -> new SimpleParticleType(true));
    /**
     * Minecraft loads a particle's definition from assets/<namespace>/particles/<path>.json. For
     * this entry that file is assets/jerotesvillage/particles/earthquake.json, so renaming the
     * path or the namespace moves the file the client looks for.
     */
    public static final RegistryObject<SimpleParticleType> EARTHQUAKE = REGISTRY.register("earthquake", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> BRIGHT_LAND_BEAST_HURT = REGISTRY.register("bright_land_beast_hurt", () -> new SimpleParticleType(true));
    /**
     * Short, generic paths such as "target" stay distinct from same-named ids in other namespaces,
     * because the full id includes jerotesvillage. Command input without a namespace defaults to
     * minecraft, so this type has to be written in full as jerotesvillage:target.
     */
    public static final RegistryObject<SimpleParticleType> TARGET = REGISTRY.register("target", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> BITTER_COLD_ALTAR = REGISTRY.register("bitter_cold_altar", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> BRIGHT_LAND_BEAST_ATTACK = REGISTRY.register("bright_land_beast_attack", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> MEROR_MONSTROSITY_ATTACK = REGISTRY.register("meror_monstrosity_attack", () -> new SimpleParticleType(true));
    /**
     * Despite the word dust, this is a plain SimpleParticleType, not a dust-options type with
     * color and scale fields. No color or scale travels with a spawn of it.
     */
    public static final RegistryObject<SimpleParticleType> DEEP_DUST = REGISTRY.register("deep_dust", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> REDSTONE_CUBE_DUST = REGISTRY.register("redstone_cube_dust", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> BLAMER_SOUL = REGISTRY.register("blamer_soul", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> ZSIEIN_SONIC = REGISTRY.register("zsiein_sonic", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> DAMAGED_RUINS = REGISTRY.register("damaged_ruins", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> SERPON_PORTAL = REGISTRY.register("serpon_portal", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> SERPON_PIKE = REGISTRY.register("serpon_pike", () -> new SimpleParticleType(true));
    /**
     * The _DOWN suffix only produces a different path. The constructor call is identical to
     * SERPON_PIKE's, so the two types differ in nothing but their id, and the same holds for
     * SERPON_JAVELIN_DOWN further below.
     */
    public static final RegistryObject<SimpleParticleType> SERPON_PIKE_DOWN = REGISTRY.register("serpon_pike_down", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> SERPON_SIROCCO = REGISTRY.register("serpon_sirocco", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> ARCANE_LIGHT_SPOT = REGISTRY.register("arcane_light_spot", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> RADIANT_BOMB = REGISTRY.register("radiant_bomb", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> BLOODY_SCREAM = REGISTRY.register("bloody_scream", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> UNCLEAN_BLOOD_RAIN = REGISTRY.register("unclean_blood_rain", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> UNCLEAN_BLOOD_FOG = REGISTRY.register("unclean_blood_fog", () -> new SimpleParticleType(true));
    /**
     * These three related paths use three separate suppliers, and each lambda builds its own
     * SimpleParticleType. That matters because a registry maps ids to objects and objects back to
     * ids, so it cannot hold one instance under two ids.
     */
    public static final RegistryObject<SimpleParticleType> UNCLEAN_BLOOD_RAIN_FOG = REGISTRY.register("unclean_blood_rain_fog", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> PUSH_FORCE = REGISTRY.register("push_force", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> GUST = REGISTRY.register("gust", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> INDOMITABLE_WILL = REGISTRY.register("indomitable_will", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> CELESTIAL_COILVINE_TARGET = REGISTRY.register("celestial_coilvine_target", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> CELESTIAL_COILVINE_LOCK = REGISTRY.register("celestial_coilvine_lock", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> CELESTIAL_COILVINE_LOCK_VINE = REGISTRY.register("celestial_coilvine_lock_vine", () -> new SimpleParticleType(true));
    /**
     * With the override-limiter flag set, a distant spawn of this type still gets past the
     * client's cutoff. Vanilla drops ordinary particles when the squared distance to the camera
     * exceeds 1024, which is 32 blocks. For example, a spawn 40 blocks away gives 40 × 40 = 1600,
     * which is more than 1024, and would be dropped without the flag.
     */
    public static final RegistryObject<SimpleParticleType> DAZZLING_LIGHT_FOG = REGISTRY.register("dazzling_light_fog", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> CELESTIAL_COILVINE_ATTACK = REGISTRY.register("celestial_coilvine_attack", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> UNDEAD_BANISHING = REGISTRY.register("undead_banishing", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> TIME_STEALING = REGISTRY.register("time_stealing", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> COGON_SWORD = REGISTRY.register("cogon_sword", () -> new SimpleParticleType(true));
    /**
     * MEROR_MONSTROSITY_ATTACK and these _IN and _OUT variants are separate registrations. The
     * variants are not derived from it, so changing or removing that entry leaves them untouched.
     */
    public static final RegistryObject<SimpleParticleType> MEROR_MONSTROSITY_ATTACK_IN = REGISTRY.register("meror_monstrosity_attack_in", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> MEROR_MONSTROSITY_ATTACK_OUT = REGISTRY.register("meror_monstrosity_attack_out", () -> new SimpleParticleType(true));
    /**
     * Path length does not matter to the registry. Renaming any of these long paths changes the
     * id, though, and resource files or command text written against the old id stop matching.
     */
    public static final RegistryObject<SimpleParticleType> MEROR_MONSTROSITY_ATTACK_IN_REDSTONE_MONSTROSITY = REGISTRY.register("meror_monstrosity_attack_in_redstone_monstrosity", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> MEROR_MONSTROSITY_ATTACK_OUT_REDSTONE_MONSTROSITY = REGISTRY.register("meror_monstrosity_attack_out_redstone_monstrosity", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> CELESTIAL_COILVINE_LEAF = REGISTRY.register("celestial_coilvine_leaf", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> IMPREGNABLE = REGISTRY.register("impregnable", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> CELESTIAL_COILVINE_CHANGE = REGISTRY.register("celestial_coilvine_change", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> WILT_MISSILE = REGISTRY.register("wilt_missile", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> SEAWAVE_SHOCKWAVE = REGISTRY.register("seawave_shockwave", () -> new SimpleParticleType(true));
    /**
     * From here a long run of entries has paths ending in _display. The suffix is only part of the
     * id, and the registration is built with the same constructor and flag as the entries above,
     * so in this class a _display type is set up no differently from the rest.
     */
    public static final RegistryObject<SimpleParticleType> CORROSIVER_BREATH_DISPLAY = REGISTRY.register("corrosiver_breath_display", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> BITTER_COLD_CYCLONE_WIND_DISPLAY = REGISTRY.register("bitter_cold_cyclone_wind_display", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> BITTER_COLD_WINDCALLER_DISPLAY = REGISTRY.register("bitter_cold_windcaller_display", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> CORROSIVE_SNOW_CLOUD_DISPLAY = REGISTRY.register("corrosive_snow_cloud_display", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> HAG_COVENS_DISPLAY = REGISTRY.register("hag_covens_display", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> CONJURE_SPIRVE_DISPLAY = REGISTRY.register("conjure_spirve_display", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> PURPLE_SAND_PHANTOM_DISPLAY = REGISTRY.register("purple_sand_phantom_display", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> OCEAN_CURRENT_BREATH_DISPLAY = REGISTRY.register("ocean_current_breath_display", () -> new SimpleParticleType(true));
    /**
     * Entry order decides only the order in which DeferredRegister hands entries to the registry.
     * Lookups go by id, so moving a line within the class does not change which type a handle
     * returns.
     */
    public static final RegistryObject<SimpleParticleType> WHIRLPOOL_DISPLAY = REGISTRY.register("whirlpool_display", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> GEMSTONE_SCALE_ARMOR_DISPLAY = REGISTRY.register("gemstone_scale_armor_display", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> ASPHYXIA_CONTROL_DISPLAY = REGISTRY.register("asphyxia_control_display", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> OCEAN_DRAGON_DETERRENCE_DISPLAY = REGISTRY.register("ocean_dragon_deterrence_display", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> MALIGNASAUR_BOMB_DISPLAY = REGISTRY.register("malignasaur_bomb_display", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> STRIPPED_FURY_DISPLAY = REGISTRY.register("stripped_fury_display", () -> new SimpleParticleType(true));
    /**
     * The client renderer ORs the type's override-limiter flag with the force argument of a spawn.
     * Because the flag is true for every type here, passing false as force when spawning these
     * types changes nothing.
     */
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
    public static final RegistryObject<SimpleParticleType> FUEL_EXPLOSION_DISPLAY = REGISTRY.register("fuel_explosion_display", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> EARTHQUAKE_DISPLAY = REGISTRY.register("earthquake_display", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> EYE_DISC_SHOOT_DISPLAY = REGISTRY.register("eye_disc_shoot_display", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> PREDATION_TOOTHED_FLOWER_SHOOT_DISPLAY = REGISTRY.register("predation_toothed_flower_shoot_display", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> SEDIMENT_ORDER_DISPLAY = REGISTRY.register("sediment_order_display", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> MEROR_TRAP_DISPLAY = REGISTRY.register("meror_trap_display", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> CONJURE_MEROR_CUBE_DISPLAY = REGISTRY.register("conjure_meror_cube_display", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> MEROR_BOMB_DISPLAY = REGISTRY.register("meror_bomb_display", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> MEROR_MINES_DISPLAY = REGISTRY.register("meror_mines_display", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> BULGE_BULLET_DISPLAY = REGISTRY.register("bulge_bullet_display", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> BOTANIZE_BULLET_DISPLAY = REGISTRY.register("botanize_bullet_display", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> RUINS_WIND_CHARGE_DISPLAY = REGISTRY.register("ruins_wind_charge_display", () -> new SimpleParticleType(true));
    /**
     * Deleting an entry reaches beyond this file. Every reference to the field stops compiling,
     * and particle definitions or command text using jerotesvillage:map_inference_display stop
     * resolving once the type is no longer registered.
     */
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
     * Calling get() on a handle such as this one before registration has run throws an exception
     * instead of returning null. Code elsewhere should keep the RegistryObject and call get() only
     * when a particle is actually spawned, not while its own class is initializing.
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
     * isPresent() on a handle reports whether registration has filled it. It is false before the
     * registry event and true afterwards for an entry that registered successfully.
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
    /**
     * Particle types are resolved by registry on both sides of a connection. Server and client
     * therefore need the same set of ids, and adding or removing an entry here changes that set
     * for both.
     */
    public static final RegistryObject<SimpleParticleType> ATONEMENT_RESISTANCE_DISPLAY = REGISTRY.register("atonement_resistance_display", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> PUSH_FORCE_DISPLAY = REGISTRY.register("push_force_display", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> FLOATING_FORCE_DISPLAY = REGISTRY.register("floating_force_display", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> GRAVITY_FORCE_DISPLAY = REGISTRY.register("gravity_force_display", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> TANGLER_TANGLE_DISPLAY = REGISTRY.register("tangler_tangle_display", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> SHIELD_PIERCING_COMBO_DISPLAY = REGISTRY.register("shield_piercing_combo_display", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> GEMSTONE_WAVES_DISPLAY = REGISTRY.register("gemstone_waves_display", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> CYCLONER_CYCLONES_DISPLAY = REGISTRY.register("cycloner_cyclones_display", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> IMPREGNABLE_DISPLAY = REGISTRY.register("impregnable_display", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> VINE_TELEPORT_DISPLAY = REGISTRY.register("vine_teleport_display", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> COGON_SWORD_DISPLAY = REGISTRY.register("cogon_sword_display", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> IMPRISON_VINE_DISPLAY = REGISTRY.register("imprison_vine_display", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> CONJURE_COILVINE_BOTANIZE_DISPLAY = REGISTRY.register("conjure_coilvine_botanize_display", () -> new SimpleParticleType(true));
    /**
     * getId() on this handle returns the full id,
     * jerotesvillage:second_rounder_animated_armor_display. It is available before registration
     * because it is built from the namespace and path alone.
     */
    public static final RegistryObject<SimpleParticleType> SECOND_ROUNDER_ANIMATED_ARMOR_DISPLAY = REGISTRY.register("second_rounder_animated_armor_display", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> CONJURE_IRON_TEETH_DISPLAY = REGISTRY.register("conjure_iron_teeth_display", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> CONJURE_FLYING_FIREBALL_DISPLAY = REGISTRY.register("conjure_flying_fireball_display", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> DAZZLING_LIGHT_FOG_DISPLAY = REGISTRY.register("dazzling_light_fog_display", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> UNDEAD_BANISHING_DISPLAY = REGISTRY.register("undead_banishing_display", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> SPRING_REJUVENATION_DISPLAY = REGISTRY.register("spring_rejuvenation_display", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> TIME_STEALING_DISPLAY = REGISTRY.register("time_stealing_display", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> INTIMIDATION_STRIKE_DISPLAY = REGISTRY.register("intimidation_strike_display", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> PURGE_ALL_WICKED_DISPLAY = REGISTRY.register("purge_all_wicked_display", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> LIMB_FROM_LIMB_DISPLAY = REGISTRY.register("limb_from_limb_display", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> DEVOURING_GULPING_DISPLAY = REGISTRY.register("devouring_gulping_display", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> WILT_MISSILE_DISPLAY = REGISTRY.register("wilt_missile_display", () -> new SimpleParticleType(true));
    /**
     * Paths may share words, as with "devouring" in three neighbouring ids. Only an exact
     * duplicate path is rejected, so near-duplicates register side by side.
     */
    public static final RegistryObject<SimpleParticleType> DEVOURING_TEMPEST_DISPLAY = REGISTRY.register("devouring_tempest_display", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> WORLD_DEVOURING_DISPLAY = REGISTRY.register("world_devouring_display", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> VINE_POD_BOMB_DISPLAY = REGISTRY.register("vine_pod_bomb_display", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> LEAPING_SLAYER_DISPLAY = REGISTRY.register("leaping_slayer_display", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> PIERCING_SLAYER_DISPLAY = REGISTRY.register("piercing_slayer_display", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> INSTANT_SLAYER_DISPLAY = REGISTRY.register("instant_slayer_display", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> CONJURE_BULGE_DISPLAY = REGISTRY.register("conjure_bulge_display", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> CONJURE_SEAWAVE_DISPLAY = REGISTRY.register("conjure_seawave_display", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> OVERLOAD_ATTACK_DISPLAY = REGISTRY.register("overload_attack_display", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> ACTION_SURGE_DISPLAY = REGISTRY.register("action_surge_display", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> CHAMPION_SHOCK_DISPLAY = REGISTRY.register("champion_shock_display", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> MEROR_RETE_DISPLAY = REGISTRY.register("meror_rete_display", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> CHAMPION_CYCLONE_DISPLAY = REGISTRY.register("champion_cyclone_display", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> CHAMPION_RUSH_DISPLAY = REGISTRY.register("champion_rush_display", () -> new SimpleParticleType(true));
    /**
     * The attack-display entries follow the same one-line pattern. Adding another needs only a new
     * line with an unused valid path, because this class keeps no table or enum of the types that
     * would also need updating.
     */
    public static final RegistryObject<SimpleParticleType> PUSHING_ATTACK_DISPLAY = REGISTRY.register("pushing_attack_display", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> TRIP_ATTACK_DISPLAY = REGISTRY.register("trip_attack_display", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> PRECISION_ATTACK_DISPLAY = REGISTRY.register("precision_attack_display", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> SWEEPING_ATTACK_DISPLAY = REGISTRY.register("sweeping_attack_display", () -> new SimpleParticleType(true));
    /**
     * This entry sits inside the _display run, but its path, continuous_cut_leaf_sweep, has no
     * suffix. Position in the file does not group entries, so lookups must use this exact path.
     */
    public static final RegistryObject<SimpleParticleType> CONTINUOUS_CUT_LEAF_SWEEP = REGISTRY.register("continuous_cut_leaf_sweep", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> MENACING_ATTACK_DISPLAY = REGISTRY.register("menacing_attack_display", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> MANEUVERING_ATTACK_DISPLAY = REGISTRY.register("maneuvering_attack_display", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> LUNGING_ATTACK_DISPLAY = REGISTRY.register("lunging_attack_display", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> GOADING_ATTACK_DISPLAY = REGISTRY.register("goading_attack_display", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> FEINTING_ATTACK_DISPLAY = REGISTRY.register("feinting_attack_display", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> DISARMING_ATTACK_DISPLAY = REGISTRY.register("disarming_attack_display", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> DISTRACTING_STRIKE_DISPLAY = REGISTRY.register("distracting_strike_display", () -> new SimpleParticleType(true));

    /**
     * Entries after the blank line are queued in the same class-initialization pass as those
     * above. The gap has no effect on the registry.
     */
    public static final RegistryObject<SimpleParticleType> MIRROR_IMAGE_DISPLAY = REGISTRY.register("mirror_image_display", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> INVISIBLE_PASSAGE_DISPLAY = REGISTRY.register("invisible_passage_display", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> FIRE_ABSORPTION_DISPLAY = REGISTRY.register("fire_absorption_display", () -> new SimpleParticleType(true));
    /**
     * From here the paths drop the _display suffix again. As everywhere else in this class, only
     * the path string tells these registrations apart.
     */
    public static final RegistryObject<SimpleParticleType> VICIOUS_MOCKERY = REGISTRY.register("vicious_mockery", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> RAY_OF_SICKNESS = REGISTRY.register("ray_of_sickness", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> HOLD_PERSON = REGISTRY.register("hold_person", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> BESTOW_CURSE = REGISTRY.register("bestow_curse", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> MAGIC_MISSILE = REGISTRY.register("magic_missile", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> VIROSAANS_MANA_SURGE = REGISTRY.register("virosaans_mana_surge", () -> new SimpleParticleType(true));
    /**
     * Ids keep the exact word order of their path. serpenperth_meteor_shockwave and the earlier
     * serpenperth_meteor_display are therefore different ids with no shared state.
     */
    public static final RegistryObject<SimpleParticleType> SERPENPERTH_METEOR_SHOCKWAVE = REGISTRY.register("serpenperth_meteor_shockwave", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> DROUGHT_WILDFIRE_SHOCKWAVE = REGISTRY.register("drought_wildfire_shockwave", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> SERPON_JAVELIN = REGISTRY.register("serpon_javelin", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> SERPON_JAVELIN_DOWN = REGISTRY.register("serpon_javelin_down", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> VIROSAANS_WIND_OF_SLAUGHTER = REGISTRY.register("virosaans_wind_of_slaughter", () -> new SimpleParticleType(true));
    /**
     * The _SMALL entry is a separate type, not a scaled copy of the one above. A
     * SimpleParticleType holds no size, so any size difference between the two lies outside this
     * registration. New entries can be appended after this line with any unused valid path.
     */
    public static final RegistryObject<SimpleParticleType> VIROSAANS_WIND_OF_SLAUGHTER_SMALL = REGISTRY.register("virosaans_wind_of_slaughter_small", () -> new SimpleParticleType(true));
}
