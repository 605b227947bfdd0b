/*
 * Registers the client-side factories that turn each of the mod's particle types into a drawable
 * particle. When Forge fires RegisterParticleProvidersEvent on the mod event bus,
 * registerParticles makes one registerSpriteSet call per entry, pairing a particle type with a
 * factory. The engine later hands that factory the sprite set loaded for the type. The types come
 * from BravirenVillageParticleTypes through the static wildcard import, so bare names like MEROR
 * and qualified ones like BravirenVillageParticleTypes.NULL refer to the same kind of registry
 * holder. Many types share a small number of particle classes. Nothing is stored here; the
 * particle engine keeps every pairing.
 */
package com.braviren.jerotesvillage.init;

import com.braviren.jerotesvillage.client.particle.BigShootParticle;
import com.braviren.jerotesvillage.client.particle.DeepDustParticle;
import com.braviren.jerotesvillage.client.particle.DisplayParticle;
import com.braviren.jerotesvillage.client.particle.EarthquakeParticle;
import com.braviren.jerotesvillage.client.particle.EyeDiscParticle;
import com.braviren.jerotesvillage.client.particle.FogParticle;
import com.braviren.jerotesvillage.client.particle.GemstoneBubbleParticle;
import com.braviren.jerotesvillage.client.particle.GlowShootParticle;
import com.braviren.jerotesvillage.client.particle.MagicMissileParticle;
import com.braviren.jerotesvillage.client.particle.MerorAttackParticle;
import com.braviren.jerotesvillage.client.particle.MerorBulletParticle;
import com.braviren.jerotesvillage.client.particle.RainParticle;
import com.braviren.jerotesvillage.client.particle.ReachAttackParticle;
import com.braviren.jerotesvillage.client.particle.RedstoneDustParticle;
import com.braviren.jerotesvillage.client.particle.SerponPortalParticle;
import com.braviren.jerotesvillage.client.particle.SerponSiroccoParticle;
import com.braviren.jerotesvillage.client.particle.ShootParticle;
import com.braviren.jerotesvillage.client.particle.TargetDownParticle;
import com.braviren.jerotesvillage.client.particle.TargetParticle;
import com.braviren.jerotesvillage.client.particle.ViciousMockeryParticle;
import com.braviren.jerotesvillage.client.particle.VoiceParticle;
import com.braviren.jerotesvillage.client.particle.WhirlpoolParticle;
import com.braviren.jerotesvillage.client.particle.ZsieinSonicParticle;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import static com.braviren.jerotesvillage.init.BravirenVillageParticleTypes.*;

/**
 * Bus.MOD is needed because RegisterParticleProvidersEvent is posted on the mod bus, so a
 * FORGE-bus subscriber would never receive it. Dist.CLIENT keeps the class from being scanned on a
 * dedicated server, where the client particle classes imported above are not available.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class BravirenVillageParticles {


    /**
     * EventBusSubscriber registers the class itself rather than an instance, so only static
     * handlers like this one are called. The single parameter type tells the bus which event to
     * deliver. Each call passes a factory of the form SpriteSet -> ParticleProvider. With
     * registerSpriteSet, the engine reads the type's sprite list from a particle description JSON
     * under the same registry name during resource loading, and passes the resulting SpriteSet to
     * the factory.
     */
    @SubscribeEvent
    public static void registerParticles(RegisterParticleProvidersEvent event) {
        // Calling get() on each registry holder works here because this event fires after particle
        // types have been registered; calling it before registration completes would fail to
        // resolve the holder. ShootParticle::provider is a static method matching the factory
        // shape. Most of the non-display entries below reuse it, and each type still gets its own
        // sprite set.
        event.registerSpriteSet(BravirenVillageParticleTypes.NULL.get(), ShootParticle::provider);
        // These three entries, like NULL above, share the ShootParticle factory. The order of the
        // calls carries no meaning, because each registration is keyed by its own particle type.
        event.registerSpriteSet(SECOND_ROUND_WORLD_PORTAL_PARTICLE.get(), ShootParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.ANESTHETIZED_VIII.get(), ShootParticle::provider);
        event.registerSpriteSet(MEROR.get(), ShootParticle::provider);
        // GemstoneBubbleParticle is used only for this type.
        event.registerSpriteSet(GEMSTONE_BUBBLE.get(), GemstoneBubbleParticle::provider);
        event.registerSpriteSet(CORROSIVER_BREATH.get(), ShootParticle::provider);
        // FogParticle is the companion factory for the breath fogs here and below, and also for
        // the unclean blood fogs, the gust and the dazzling light fog. Each gets the sprite set of
        // its own type.
        event.registerSpriteSet(CORROSIVER_BREATH_FOG.get(), FogParticle::provider);
        // BigShootParticle is used only here and for VIROSAANS_WIND_OF_SLAUGHTER, whose small
        // variant goes back to ShootParticle.
        event.registerSpriteSet(OCEAN_CURRENT_BREATH.get(), BigShootParticle::provider);
        event.registerSpriteSet(OCEAN_CURRENT_BREATH_FOG.get(), FogParticle::provider);
        // WHIRLPOOL and AIRWAVE share the WhirlpoolParticle factory, so what sets them apart at
        // registration is the sprite set each type receives.
        event.registerSpriteSet(WHIRLPOOL.get(), WhirlpoolParticle::provider);
        event.registerSpriteSet(AIRWAVE.get(), WhirlpoolParticle::provider);
        // VoiceParticle is shared by this type and MEROR_LOCATOR two lines below.
        event.registerSpriteSet(OCEAN_DRAGON_DETERRENCE.get(), VoiceParticle::provider);
        event.registerSpriteSet(ABACK.get(), ShootParticle::provider);
        event.registerSpriteSet(MEROR_LOCATOR.get(), VoiceParticle::provider);
        event.registerSpriteSet(MEROR_SCYTHE_SHOOT.get(), ShootParticle::provider);
        event.registerSpriteSet(MEROR_CHARGING_BOW_ARROW_I.get(), ShootParticle::provider);
        event.registerSpriteSet(MEROR_CHARGING_BOW_ARROW_II.get(), ShootParticle::provider);
        event.registerSpriteSet(MEROR_CHARGING_BOW_ARROW_III.get(), ShootParticle::provider);
        event.registerSpriteSet(MEROR_CHARGING_BOW_ARROW_IV.get(), ShootParticle::provider);
        event.registerSpriteSet(MEROR_CHARGING_BOW_ARROW_V.get(), ShootParticle::provider);
        // MerorBulletParticle is used only for MEROR_BULLET.
        event.registerSpriteSet(MEROR_BULLET.get(), MerorBulletParticle::provider);
        event.registerSpriteSet(MEROR_SHOCK_WAVE.get(), ShootParticle::provider);
        event.registerSpriteSet(MEROR_FIRE.get(), ShootParticle::provider);
        event.registerSpriteSet(WORM_THUNDERSTORM.get(), ShootParticle::provider);
        event.registerSpriteSet(PREDATION_TOOTHED_FLOWER_SHOOT.get(), ShootParticle::provider);
        // EyeDiscParticle is used only for EYE_DISC.
        event.registerSpriteSet(EYE_DISC.get(), EyeDiscParticle::provider);
        // MagicMissileParticle serves three types: SEDIMENT_MISSILE here, MAGIC_MISSILE, and
        // WILT_MISSILE further down.
        event.registerSpriteSet(SEDIMENT_MISSILE.get(), MagicMissileParticle::provider);
        // ViciousMockeryParticle is used only for this type. The qualified names on this and the
        // next lines resolve to the same fields as the unqualified ones.
        event.registerSpriteSet(BravirenVillageParticleTypes.VICIOUS_MOCKERY.get(), ViciousMockeryParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.RAY_OF_SICKNESS.get(), ShootParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.HOLD_PERSON.get(), ShootParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.BESTOW_CURSE.get(), ShootParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.MAGIC_MISSILE.get(), MagicMissileParticle::provider);
        // EarthquakeParticle is used only for EARTHQUAKE. Its display counterpart further down
        // uses DisplayParticle instead.
        event.registerSpriteSet(EARTHQUAKE.get(), EarthquakeParticle::provider);
        // TargetParticle is shared by BRIGHT_LAND_BEAST_HURT, TARGET, SERPON_PIKE and
        // SERPON_JAVELIN.
        event.registerSpriteSet(BRIGHT_LAND_BEAST_HURT.get(), TargetParticle::provider);
        event.registerSpriteSet(TARGET.get(), TargetParticle::provider);
        // ReachAttackParticle backs five attack-style types: the two here,
        // CELESTIAL_COILVINE_ATTACK, UNDEAD_BANISHING and CONTINUOUS_CUT_LEAF_SWEEP.
        event.registerSpriteSet(BITTER_COLD_ALTAR.get(), ReachAttackParticle::provider);
        event.registerSpriteSet(BRIGHT_LAND_BEAST_ATTACK.get(), ReachAttackParticle::provider);
        // MerorAttackParticle covers only this single type. The separate inward and outward
        // shockwave types at the end of the method use their own Provider classes.
        event.registerSpriteSet(MEROR_MONSTROSITY_ATTACK.get(), MerorAttackParticle::provider);
        // DeepDustParticle and RedstoneDustParticle each have exactly one type.
        event.registerSpriteSet(DEEP_DUST.get(), DeepDustParticle::provider);
        event.registerSpriteSet(REDSTONE_CUBE_DUST.get(), RedstoneDustParticle::provider);
        event.registerSpriteSet(BLAMER_SOUL.get(), ShootParticle::provider);
        // ZsieinSonicParticle is used only here.
        event.registerSpriteSet(ZSIEIN_SONIC.get(), ZsieinSonicParticle::provider);
        event.registerSpriteSet(DAMAGED_RUINS.get(), ShootParticle::provider);
        // SerponPortalParticle is used only for SERPON_PORTAL.
        event.registerSpriteSet(SERPON_PORTAL.get(), SerponPortalParticle::provider);
        // SERPON_PIKE and its _DOWN partner use the TargetParticle and TargetDownParticle pair.
        // SERPON_JAVELIN and SERPON_JAVELIN_DOWN further down follow the same pattern.
        event.registerSpriteSet(SERPON_PIKE.get(), TargetParticle::provider);
        event.registerSpriteSet(SERPON_PIKE_DOWN.get(), TargetDownParticle::provider);
        // SerponSiroccoParticle is used only for SERPON_SIROCCO.
        event.registerSpriteSet(SERPON_SIROCCO.get(), SerponSiroccoParticle::provider);
        event.registerSpriteSet(ARCANE_LIGHT_SPOT.get(), ShootParticle::provider);
        event.registerSpriteSet(BLOODY_SCREAM.get(), ShootParticle::provider);
        // RainParticle is used only for UNCLEAN_BLOOD_RAIN. Both unclean blood fog types that
        // follow use FogParticle.
        event.registerSpriteSet(UNCLEAN_BLOOD_RAIN.get(), RainParticle::provider);
        event.registerSpriteSet(UNCLEAN_BLOOD_FOG.get(), FogParticle::provider);
        event.registerSpriteSet(UNCLEAN_BLOOD_RAIN_FOG.get(), FogParticle::provider);
        event.registerSpriteSet(PUSH_FORCE.get(), ShootParticle::provider);
        event.registerSpriteSet(GUST.get(), FogParticle::provider);
        event.registerSpriteSet(INDOMITABLE_WILL.get(), ShootParticle::provider);
        // GlowShootParticle is used only for CELESTIAL_COILVINE_TARGET. The other celestial
        // coilvine types below use ShootParticle or ReachAttackParticle.
        event.registerSpriteSet(CELESTIAL_COILVINE_TARGET.get(), GlowShootParticle::provider);
        event.registerSpriteSet(CELESTIAL_COILVINE_LOCK.get(), ShootParticle::provider);
        event.registerSpriteSet(CELESTIAL_COILVINE_LOCK_VINE.get(), ShootParticle::provider);
        event.registerSpriteSet(RADIANT_BOMB.get(), ShootParticle::provider);
        event.registerSpriteSet(DAZZLING_LIGHT_FOG.get(), FogParticle::provider);
        event.registerSpriteSet(CELESTIAL_COILVINE_ATTACK.get(), ReachAttackParticle::provider);
        event.registerSpriteSet(UNDEAD_BANISHING.get(), ReachAttackParticle::provider);
        event.registerSpriteSet(TIME_STEALING.get(), ShootParticle::provider);
        event.registerSpriteSet(COGON_SWORD.get(), ShootParticle::provider);
        event.registerSpriteSet(CELESTIAL_COILVINE_LEAF.get(), ShootParticle::provider);
        event.registerSpriteSet(IMPREGNABLE.get(), ShootParticle::provider);
        event.registerSpriteSet(CELESTIAL_COILVINE_CHANGE.get(), ShootParticle::provider);
        // WILT_MISSILE is the third type to use the MagicMissileParticle factory.
        event.registerSpriteSet(WILT_MISSILE.get(), MagicMissileParticle::provider);
        event.registerSpriteSet(CONTINUOUS_CUT_LEAF_SWEEP.get(), ReachAttackParticle::provider);
        event.registerSpriteSet(VIROSAANS_MANA_SURGE.get(), ShootParticle::provider);
        event.registerSpriteSet(SERPON_JAVELIN.get(), TargetParticle::provider);
        event.registerSpriteSet(SERPON_JAVELIN_DOWN.get(), TargetDownParticle::provider);
        // This is the second BigShootParticle type. Its _SMALL variant on the next line is
        // registered with the ordinary ShootParticle factory.
        event.registerSpriteSet(VIROSAANS_WIND_OF_SLAUGHTER.get(), BigShootParticle::provider);
        event.registerSpriteSet(VIROSAANS_WIND_OF_SLAUGHTER_SMALL.get(), ShootParticle::provider);
        // From here until the shockwave block, every *_DISPLAY type uses DisplayParticle. A new
        // display type therefore needs one more line of this same form, and its sprite list
        // supplies the image it shows.
        event.registerSpriteSet(CORROSIVER_BREATH_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BITTER_COLD_CYCLONE_WIND_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BITTER_COLD_WINDCALLER_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(CORROSIVE_SNOW_CLOUD_DISPLAY.get(), DisplayParticle::provider);
        // These qualified names are the same static fields the import brings in, so mixing both
        // spellings in this block changes nothing.
        event.registerSpriteSet(BravirenVillageParticleTypes.MIRROR_IMAGE_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.INVISIBLE_PASSAGE_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(HAG_COVENS_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(CONJURE_SPIRVE_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(PURPLE_SAND_PHANTOM_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(OCEAN_CURRENT_BREATH_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(WHIRLPOOL_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(GEMSTONE_SCALE_ARMOR_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(ASPHYXIA_CONTROL_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(OCEAN_DRAGON_DETERRENCE_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(MALIGNASAUR_BOMB_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.FIRE_ABSORPTION_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(STRIPPED_FURY_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(INTENSE_BOMBING_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(SEDIMENT_MISSILE_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(YETI_DETER_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(ICE_ROCK_THROW_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BITTER_COLD_ICE_SPIKE_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(DISCHARGE_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(WORM_THUNDERSTORM_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(SECRETE_FIRE_OIL_BOMB_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(DROUGHT_FIREBALL_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(SMOKE_MISSILE_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(FUEL_EXPLOSION_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(EARTHQUAKE_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(EYE_DISC_SHOOT_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(PREDATION_TOOTHED_FLOWER_SHOOT_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(SEDIMENT_ORDER_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(MEROR_TRAP_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(CONJURE_MEROR_CUBE_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(MEROR_BOMB_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(MEROR_MINES_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BULGE_BULLET_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BOTANIZE_BULLET_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(RUINS_WIND_CHARGE_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(MAP_INFERENCE_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(SERPON_FIREBALL_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(SERPON_FLAMES_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(ZSIEIN_SONIC_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(FLAME_SLASH_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(WHIRLWIND_SLASH_DISPLAY.get(), DisplayParticle::provider);
        // Several display types here share a base name with a non-display type registered above,
        // such as SERPON_SIROCCO. They are still separate particle types, each with its own sprite
        // set and its own DisplayParticle registration.
        event.registerSpriteSet(SERPON_SIROCCO_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(RAIN_OF_SERPON_PIKE_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(SERPENPERTH_METEOR_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(SECOND_ROUNDER_SWEEP_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(POISON_FIRE_CLOAK_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(I_SAGES_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(COMBAT_INSTRUCTION_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(WONDERLIN_RUSH_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(WONDERLIN_CALL_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(MOUNTAIN_REALM_FLAG_SPEAR_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(GOLDEN_ARMOR_PROTECTION_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(GRAPPLE_TOSS_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(INDOMITABLE_WILL_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(THORN_SPIKE_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(CHARGE_CHOP_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(EARTHQUAKE_KICK_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(FURIOUS_ASSAULT_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(SNAP_PUSH_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(PROSPEROUS_TRAMPLE_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(PROSPEROUS_RUSH_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(TELEPORT_STONE_TELEPORT_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(OMINOUS_HORN_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BITTER_COLD_FROSTBITE_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BITTER_COLD_ALTAR_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(OMINOUS_FLAMES_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(WILDERNESS_DRIVEN_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(ELASTIC_LIGHT_BALL_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(RADIANT_BOMB_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(OMINOUS_GEAR_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BLOODY_SCREAM_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(WARLOCK_WHISPER_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(UNCLEAN_BLOOD_RAIN_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(UNCLEAN_BLOOD_FOG_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(EVIL_SUMMONING_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(OMINOUS_SELECTION_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(EXECUTION_BINDING_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(DISARM_DRAG_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(ATONEMENT_RESISTANCE_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(PUSH_FORCE_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(FLOATING_FORCE_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(GRAVITY_FORCE_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(GRAVITY_FORCE_DISPLAY.get(), DisplayParticle::provider);
        // The display block goes on in the same form, one registration per type.
        event.registerSpriteSet(TANGLER_TANGLE_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(SHIELD_PIERCING_COMBO_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(GEMSTONE_WAVES_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(CYCLONER_CYCLONES_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(IMPREGNABLE_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(VINE_TELEPORT_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(COGON_SWORD_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(IMPRISON_VINE_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(CONJURE_COILVINE_BOTANIZE_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(SECOND_ROUNDER_ANIMATED_ARMOR_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(CONJURE_IRON_TEETH_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(CONJURE_FLYING_FIREBALL_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(DAZZLING_LIGHT_FOG_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(ARCANE_LIGHT_SPOT_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(UNDEAD_BANISHING_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(SPRING_REJUVENATION_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(TIME_STEALING_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(INTIMIDATION_STRIKE_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(PURGE_ALL_WICKED_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(LIMB_FROM_LIMB_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(DEVOURING_GULPING_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(WILT_MISSILE_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(DEVOURING_TEMPEST_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(WORLD_DEVOURING_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(VINE_POD_BOMB_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(LEAPING_SLAYER_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(PIERCING_SLAYER_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(INSTANT_SLAYER_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(CONJURE_BULGE_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(CONJURE_SEAWAVE_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(OVERLOAD_ATTACK_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(ACTION_SURGE_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(CHAMPION_SHOCK_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(MEROR_RETE_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(CHAMPION_CYCLONE_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(CHAMPION_RUSH_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(PUSHING_ATTACK_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(TRIP_ATTACK_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(PRECISION_ATTACK_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(SWEEPING_ATTACK_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(MENACING_ATTACK_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(MANEUVERING_ATTACK_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(LUNGING_ATTACK_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(GOADING_ATTACK_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(FEINTING_ATTACK_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(DISARMING_ATTACK_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(DISTRACTING_STRIKE_DISPLAY.get(), DisplayParticle::provider);
        // The meror monstrosity's inward and outward shockwaves (and their redstone monstrosity twins).
        event.registerSpriteSet(MEROR_MONSTROSITY_ATTACK_IN.get(), com.braviren.jerotesvillage.client.particle.MerorMonstrosityInShockwaveParticle.Provider::new);
        // The redstone monstrosity variant reuses the MerorMonstrosityInShockwaveParticle
        // Provider, so at registration it differs from MEROR_MONSTROSITY_ATTACK_IN only by the
        // sprite set it receives. Provider::new fits registerSpriteSet because the nested Provider
        // has a constructor that takes a SpriteSet.
        event.registerSpriteSet(MEROR_MONSTROSITY_ATTACK_IN_REDSTONE_MONSTROSITY.get(), com.braviren.jerotesvillage.client.particle.MerorMonstrosityInShockwaveParticle.Provider::new);
        // The outward pair mirrors the inward pair: two types share
        // MerorMonstrosityOutShockwaveParticle.Provider and get separate sprite sets.
        event.registerSpriteSet(MEROR_MONSTROSITY_ATTACK_OUT.get(), com.braviren.jerotesvillage.client.particle.MerorMonstrosityOutShockwaveParticle.Provider::new);
        event.registerSpriteSet(MEROR_MONSTROSITY_ATTACK_OUT_REDSTONE_MONSTROSITY.get(), com.braviren.jerotesvillage.client.particle.MerorMonstrosityOutShockwaveParticle.Provider::new);
        // The flat shockwave rings of the drought wildfire's stomp, the seawave and the serpenperth meteor.
        event.registerSpriteSet(SEAWAVE_SHOCKWAVE.get(), com.braviren.jerotesvillage.client.particle.ReturnShockwaveParticle.Provider::new);
        // All three shockwave types use ReturnShockwaveParticle.Provider, so adding another ring
        // of this kind only needs a new type, its sprite description and one more line here.
        event.registerSpriteSet(SERPENPERTH_METEOR_SHOCKWAVE.get(), com.braviren.jerotesvillage.client.particle.ReturnShockwaveParticle.Provider::new);
        // This is the final registration. Any particle type missing from this method has no
        // provider, so the client engine creates no particle when that type is spawned.
        event.registerSpriteSet(DROUGHT_WILDFIRE_SHOCKWAVE.get(), com.braviren.jerotesvillage.client.particle.ReturnShockwaveParticle.Provider::new);
    }

}
