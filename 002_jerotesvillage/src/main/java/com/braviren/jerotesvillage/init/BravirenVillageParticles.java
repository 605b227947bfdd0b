/*
 * Hooks the client's particle setup so that each custom particle type of the mod gets a factory
 * able to turn a spawn request into a visible particle. Forge calls the single static handler on
 * the mod event bus during client startup, and it pairs each type, resolved by calling get() on
 * its field in BravirenVillageParticleTypes, with a provider method reference from the client
 * particle classes. Through registerSpriteSet each pairing also receives a sprite set that is
 * filled from the textures listed in that type's particle JSON. Many types share one provider
 * class, so behaviour lives in those classes and this list only decides which class serves which
 * type.
 */
package com.braviren.jerotesvillage.init;

import com.braviren.jerotesvillage.client.particle.BigShootParticle;
import com.braviren.jerotesvillage.client.particle.DeepDustParticle;
import com.braviren.jerotesvillage.client.particle.DisplayParticle;
import com.braviren.jerotesvillage.client.particle.EarthquakeParticle;
import com.braviren.jerotesvillage.client.particle.EyeDiscParticle;
import com.braviren.jerotesvillage.client.particle.FogParticle;
import com.braviren.jerotesvillage.client.particle.GemstoneBubbleParticle;
import com.braviren.jerotesvillage.client.particle.MagicMissileParticle;
import com.braviren.jerotesvillage.client.particle.MerorBulletParticle;
import com.braviren.jerotesvillage.client.particle.RainParticle;
import com.braviren.jerotesvillage.client.particle.ReachAttackParticle;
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

/**
 * The MOD bus is required because RegisterParticleProvidersEvent is a mod-bus event, so
 * subscribing on the game bus would leave the handler uncalled. value = Dist.CLIENT keeps Forge
 * from registering this class on a dedicated server, where the client-only particle classes these
 * providers build on are absent and loading them would fail.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class BravirenVillageParticles {

    /**
     * Forge finds this method through the annotation, and it must stay static because the class,
     * not an instance, is subscribed. It runs during client startup, before any particle can be
     * spawned and after the particle type registry has been filled, which each get() below relies
     * on. The order of the calls does not matter, since each one stores a provider keyed by its
     * own type. A type left out of this list has no provider, so the client's particle engine
     * creates nothing when such a particle is requested.
     */
    @SubscribeEvent
    public static void registerParticles(RegisterParticleProvidersEvent event) {
        // Every registerSpriteSet call, this first one included, needs a particle description JSON
        // named after the type's registry id that lists its textures. The sprite set handed to
        // ShootParticle::provider is empty until the texture atlas loads and is refilled on each
        // resource reload, so a provider has to read sprites when a particle is created, not when
        // it is registered.
        event.registerSpriteSet(BravirenVillageParticleTypes.NULL.get(), ShootParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.SECOND_ROUND_WORLD_PORTAL_PARTICLE.get(), ShootParticle::provider);
        // ANESTHETIZED_I through ANESTHETIZED_VIII are eight separate types built by the same
        // ShootParticle::provider, but each is handed its own sprite set from its own JSON, so
        // they can look different while sharing one factory. Adding a further stage needs a new
        // type in BravirenVillageParticleTypes, a JSON file and one more line here.
        event.registerSpriteSet(BravirenVillageParticleTypes.ANESTHETIZED_I.get(), ShootParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.ANESTHETIZED_II.get(), ShootParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.ANESTHETIZED_III.get(), ShootParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.ANESTHETIZED_IV.get(), ShootParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.ANESTHETIZED_V.get(), ShootParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.ANESTHETIZED_VI.get(), ShootParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.ANESTHETIZED_VII.get(), ShootParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.ANESTHETIZED_VIII.get(), ShootParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.MEROR.get(), ShootParticle::provider);
        // GEMSTONE_BUBBLE is the only type mapped to GemstoneBubbleParticle; changing the provider
        // here changes which class creates it, while its textures still come from its own JSON.
        event.registerSpriteSet(BravirenVillageParticleTypes.GEMSTONE_BUBBLE.get(), GemstoneBubbleParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.CORROSIVER_BREATH.get(), ShootParticle::provider);
        // FogParticle serves each FOG-suffixed type in this list (corrosiver, ocean current,
        // poison, unclean blood and unclean blood rain), while the types they accompany use
        // ShootParticle, BigShootParticle or RainParticle, so a stream and its cloud are separate
        // particle types.
        event.registerSpriteSet(BravirenVillageParticleTypes.CORROSIVER_BREATH_FOG.get(), FogParticle::provider);
        // OCEAN_CURRENT_BREATH is the only type using BigShootParticle; the other breath types use
        // ShootParticle.
        event.registerSpriteSet(BravirenVillageParticleTypes.OCEAN_CURRENT_BREATH.get(), BigShootParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.OCEAN_CURRENT_BREATH_FOG.get(), FogParticle::provider);
        // WHIRLPOOL and WHIRLPOOL_DISPLAY are distinct types: this one is created by
        // WhirlpoolParticle, the other further down by DisplayParticle.
        event.registerSpriteSet(BravirenVillageParticleTypes.WHIRLPOOL.get(), WhirlpoolParticle::provider);
        // VoiceParticle is shared by OCEAN_DRAGON_DETERRENCE and MEROR_LOCATOR two lines down, so
        // a change to VoiceParticle affects both.
        event.registerSpriteSet(BravirenVillageParticleTypes.OCEAN_DRAGON_DETERRENCE.get(), VoiceParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.ABACK.get(), ShootParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.MEROR_LOCATOR.get(), VoiceParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.MEROR_SCYTHE_SHOOT.get(), ShootParticle::provider);
        // MEROR_CHARGING_BOW_ARROW_I to V follow the same pattern as the ANESTHETIZED series: five
        // types, one provider, one sprite set each.
        event.registerSpriteSet(BravirenVillageParticleTypes.MEROR_CHARGING_BOW_ARROW_I.get(), ShootParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.MEROR_CHARGING_BOW_ARROW_II.get(), ShootParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.MEROR_CHARGING_BOW_ARROW_III.get(), ShootParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.MEROR_CHARGING_BOW_ARROW_IV.get(), ShootParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.MEROR_CHARGING_BOW_ARROW_V.get(), ShootParticle::provider);
        // MEROR_BULLET is the only type built by MerorBulletParticle; the neighbouring MEROR
        // entries use ShootParticle, except MEROR_LOCATOR, which uses VoiceParticle.
        event.registerSpriteSet(BravirenVillageParticleTypes.MEROR_BULLET.get(), MerorBulletParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.MEROR_SHOCK_WAVE.get(), ShootParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.MEROR_FIRE.get(), ShootParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.WORM_THUNDERSTORM.get(), ShootParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.POISON_BREATH.get(), ShootParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.POISON_BREATH_FOG.get(), FogParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.PREDATION_TOOTHED_FLOWER_SHOOT.get(), ShootParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.EYE_DISC.get(), EyeDiscParticle::provider);
        // MagicMissileParticle serves both SEDIMENT_MISSILE and MAGIC_MISSILE further down; their
        // textures come from two separate JSON files.
        event.registerSpriteSet(BravirenVillageParticleTypes.SEDIMENT_MISSILE.get(), MagicMissileParticle::provider);
        // VICIOUS_MOCKERY is the only entry using ViciousMockeryParticle; the spell types after it
        // go back to ShootParticle.
        event.registerSpriteSet(BravirenVillageParticleTypes.VICIOUS_MOCKERY.get(), ViciousMockeryParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.RAY_OF_SICKNESS.get(), ShootParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.HOLD_PERSON.get(), ShootParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.BESTOW_CURSE.get(), ShootParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.LIGHTNING_BOLT.get(), ShootParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.PHANTASMAL_KILLER.get(), ShootParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.RAY_OF_ENFEEBLEMENT.get(), ShootParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.MAGIC_MISSILE.get(), MagicMissileParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.EYEBITE.get(), ShootParticle::provider);
        // EARTHQUAKE uses EarthquakeParticle, while EARTHQUAKE_DISPLAY near the end uses
        // DisplayParticle.
        event.registerSpriteSet(BravirenVillageParticleTypes.EARTHQUAKE.get(), EarthquakeParticle::provider);
        // TargetParticle serves BRIGHT_LAND_BEAST_HURT, TARGET and SERPON_PIKE, whereas
        // SERPON_PIKE_DOWN is paired with a separate TargetDownParticle.
        event.registerSpriteSet(BravirenVillageParticleTypes.BRIGHT_LAND_BEAST_HURT.get(), TargetParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.TARGET.get(), TargetParticle::provider);
        // Traced lookup: when a BITTER_COLD_ALTAR particle is spawned, the client finds the
        // provider stored here, which ReachAttackParticle::provider built around the sprite set
        // loaded for BITTER_COLD_ALTAR, and that provider creates the particle; a
        // BITTER_COLD_ALTAR_DISPLAY spawn instead goes through DisplayParticle's provider. The
        // same ReachAttackParticle factory also serves the two attack types that follow.
        event.registerSpriteSet(BravirenVillageParticleTypes.BITTER_COLD_ALTAR.get(), ReachAttackParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.BRIGHT_LAND_BEAST_ATTACK.get(), ReachAttackParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.MEROR_MONSTROSITY_ATTACK.get(), ReachAttackParticle::provider);
        // DEEP_DUST and ZSIEIN_SONIC each have a dedicated provider class used nowhere else in
        // this list.
        event.registerSpriteSet(BravirenVillageParticleTypes.DEEP_DUST.get(), DeepDustParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.BLAMER_SOUL.get(), ShootParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.ZSIEIN_SONIC.get(), ZsieinSonicParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.DAMAGED_RUINS.get(), ShootParticle::provider);
        // SERPON_PORTAL and SERPON_SIROCCO each have their own class, SERPON_PIKE shares
        // TargetParticle with TARGET, and every Serpon display type further down uses
        // DisplayParticle.
        event.registerSpriteSet(BravirenVillageParticleTypes.SERPON_PORTAL.get(), SerponPortalParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.SERPON_PIKE.get(), TargetParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.SERPON_PIKE_DOWN.get(), TargetDownParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.SERPON_SIROCCO.get(), SerponSiroccoParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.ARCANE_LIGHT_SPOT.get(), ShootParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.BLOODY_SCREAM.get(), ShootParticle::provider);
        // UNCLEAN_BLOOD_RAIN is the only type using RainParticle; its fog and display variants use
        // FogParticle and DisplayParticle.
        event.registerSpriteSet(BravirenVillageParticleTypes.UNCLEAN_BLOOD_RAIN.get(), RainParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.UNCLEAN_BLOOD_FOG.get(), FogParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.UNCLEAN_BLOOD_RAIN_FOG.get(), FogParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.PUSH_FORCE.get(), ShootParticle::provider);
        // Every type from here to the end carries the DISPLAY suffix and is built by
        // DisplayParticle::provider, and no type without that suffix is mapped to it. Each still
        // gets its own sprite set, so adding a display type needs only the type, its JSON texture
        // list and one more line of this form.
        event.registerSpriteSet(BravirenVillageParticleTypes.CORROSIVER_BREATH_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.BITTER_COLD_CYCLONE_WIND_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.BITTER_COLD_WINDCALLER_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.CORROSIVE_SNOW_CLOUD_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.MAGIC_ABSORPTION_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.VICIOUS_MOCKERY_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.RAY_OF_SICKNESS_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.HOLD_PERSON_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.BESTOW_CURSE_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.LIGHTNING_BOLT_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.PHANTASMAL_KILLER_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.RAY_OF_ENFEEBLEMENT_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.MAGIC_MISSILE_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.EYEBITE_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.MIRROR_IMAGE_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.COUNTERSPELL_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.MISTY_STEP_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.CURE_WOUNDS_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.INVISIBLE_PASSAGE_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.HAG_COVENS_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.CONJURE_SPIRVE_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.PURPLE_SAND_PHANTOM_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.OCEAN_CURRENT_BREATH_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.WHIRLPOOL_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.GEMSTONE_SCALE_ARMOR_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.ASPHYXIA_CONTROL_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.OCEAN_DRAGON_DETERRENCE_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.MALIGNASAUR_BOMB_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.FIRE_ABSORPTION_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.FREEZE_ABSORPTION_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.LIGHTNING_ABSORPTION_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.STRIPPED_FURY_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.POISON_BREATH_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.INTENSE_BOMBING_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.SEDIMENT_MISSILE_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.YETI_DETER_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.ICE_ROCK_THROW_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.BITTER_COLD_ICE_SPIKE_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.DISCHARGE_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.WORM_THUNDERSTORM_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.SECRETE_FIRE_OIL_BOMB_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.SMOKE_MISSILE_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.FUEL_EXPLOSION_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.EARTHQUAKE_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.EYE_DISC_SHOOT_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.PREDATION_TOOTHED_FLOWER_SHOOT_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.SEDIMENT_ORDER_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.MEROR_TRAP_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.CONJURE_MEROR_CUBE_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.MEROR_BOMB_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.BULGE_BULLET_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.MAP_INFERENCE_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.SERPON_FIREBALL_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.SERPON_FLAMES_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.ZSIEIN_SONIC_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.FLAME_SLASH_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.WHIRLWIND_SLASH_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.SERPON_SIROCCO_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.RAIN_OF_SERPON_PIKE_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.SERPENPERTH_METEOR_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.SECOND_ROUNDER_SWEEP_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.POISON_FIRE_CLOAK_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.I_SAGES_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.COMBAT_INSTRUCTION_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.PROSPEROUS_TRAMPLE_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.PROSPEROUS_RUSH_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.TELEPORT_STONE_TELEPORT_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.OMINOUS_HORN_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.BITTER_COLD_FROSTBITE_DISPLAY.get(), DisplayParticle::provider);
        // BITTER_COLD_ALTAR_DISPLAY shows that a base type and its display variant are registered
        // independently: the base type uses ReachAttackParticle above and this one
        // DisplayParticle, so removing either line leaves the other's provider in place.
        event.registerSpriteSet(BravirenVillageParticleTypes.BITTER_COLD_ALTAR_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.OMINOUS_FLAMES_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.WILDERNESS_DRIVEN_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.ELASTIC_LIGHT_BALL_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.RADIANT_BOMB_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.OMINOUS_GEAR_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.BLOODY_SCREAM_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.WARLOCK_WHISPER_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.UNCLEAN_BLOOD_RAIN_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.UNCLEAN_BLOOD_FOG_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.EVIL_SUMMONING_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.OMINOUS_SELECTION_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.EXECUTION_BINDING_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.DISARM_DRAG_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.ATONEMENT_RESISTANCE_DISPLAY.get(), DisplayParticle::provider);
        // PUSH_FORCE_DISPLAY pairs with PUSH_FORCE from the earlier block, which ShootParticle
        // builds.
        event.registerSpriteSet(BravirenVillageParticleTypes.PUSH_FORCE_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.FLOATING_FORCE_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.GRAVITY_FORCE_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.GRAVITY_FORCE_DISPLAY.get(), DisplayParticle::provider);
        // A display type needs no base type registered here: TANGLER_TANGLE_DISPLAY, like
        // MIRROR_IMAGE_DISPLAY and others, has no counterpart without the suffix in this list.
        event.registerSpriteSet(BravirenVillageParticleTypes.TANGLER_TANGLE_DISPLAY.get(), DisplayParticle::provider);

    }
}
