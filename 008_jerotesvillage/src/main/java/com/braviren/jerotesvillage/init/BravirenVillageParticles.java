/*
 * Binds each custom particle type of the mod to the client-side factory that builds its particles,
 * so the game can turn a spawn request for that type into a visible particle. A single event
 * handler does this. Forge calls it once on the mod event bus while the client's particle engine
 * is being set up. Each call pairs a registered particle type with a provider method reference.
 * The engine then invokes that method with the sprite set loaded for that type. The particle
 * classes are shared across many types: one class can serve dozens of types, and the type alone
 * decides which textures it draws.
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
 * Bus.MOD is required because RegisterParticleProvidersEvent is a mod-bus event; subscribing on
 * the Forge game bus would mean the handler never runs and no custom particle renders. Dist.CLIENT
 * keeps this class from being loaded on a dedicated server. There, the imported client particle
 * classes and their rendering dependencies do not exist.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class BravirenVillageParticles {
    /**
     * Static because the class-level subscriber annotation registers the class itself rather than
     * an instance; a non-static method would not be picked up. It runs after the particle type
     * registry is filled, which is why every .get() below can resolve its RegistryObject instead
     * of failing on an absent entry.
     */
    @SubscribeEvent
    public static void registerParticles(RegisterParticleProvidersEvent event) {
        // A type missing from this list has no provider, and a request to spawn it creates nothing
        // on the client. That is why even this placeholder type gets a factory. Pairing order does
        // not matter, because providers are looked up by type rather than by position.
        event.registerSpriteSet(BravirenVillageParticleTypes.NULL.get(), ShootParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.SECOND_ROUND_WORLD_PORTAL_PARTICLE.get(), ShootParticle::provider);
        // The eight numbered ANESTHETIZED types share one factory but still look different. Each
        // registration receives the sprite set defined for its own type. For example,
        // ANESTHETIZED_I and ANESTHETIZED_VIII both build the same particle class, each fed its
        // own textures.
        event.registerSpriteSet(BravirenVillageParticleTypes.ANESTHETIZED_I.get(), ShootParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.ANESTHETIZED_II.get(), ShootParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.ANESTHETIZED_III.get(), ShootParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.ANESTHETIZED_IV.get(), ShootParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.ANESTHETIZED_V.get(), ShootParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.ANESTHETIZED_VI.get(), ShootParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.ANESTHETIZED_VII.get(), ShootParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.ANESTHETIZED_VIII.get(), ShootParticle::provider);
        // MEROR uses the shared shooting factory, while the related MEROR_BULLET further down gets
        // a dedicated class. Changing one does not affect the other.
        event.registerSpriteSet(BravirenVillageParticleTypes.MEROR.get(), ShootParticle::provider);
        // GemstoneBubbleParticle serves only this type in the list, so edits to that class reach
        // exactly one particle.
        event.registerSpriteSet(BravirenVillageParticleTypes.GEMSTONE_BUBBLE.get(), GemstoneBubbleParticle::provider);
        // Several effects come as a pair, a main particle plus a _FOG companion. Here the breath
        // uses the shooting factory and its fog uses FogParticle, so the two can be given
        // different classes and sprites independently.
        event.registerSpriteSet(BravirenVillageParticleTypes.CORROSIVER_BREATH.get(), ShootParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.CORROSIVER_BREATH_FOG.get(), FogParticle::provider);
        // OCEAN_CURRENT_BREATH uses BigShootParticle rather than ShootParticle, unlike the other
        // breath types. Its fog companion on the next line still shares FogParticle with them.
        event.registerSpriteSet(BravirenVillageParticleTypes.OCEAN_CURRENT_BREATH.get(), BigShootParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.OCEAN_CURRENT_BREATH_FOG.get(), FogParticle::provider);
        // WhirlpoolParticle is dedicated to this one type, so changes to it stay local.
        event.registerSpriteSet(BravirenVillageParticleTypes.WHIRLPOOL.get(), WhirlpoolParticle::provider);
        // VoiceParticle is shared by two types, this one and MEROR_LOCATOR two lines down. Any
        // change to that class shows up in both.
        event.registerSpriteSet(BravirenVillageParticleTypes.OCEAN_DRAGON_DETERRENCE.get(), VoiceParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.ABACK.get(), ShootParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.MEROR_LOCATOR.get(), VoiceParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.MEROR_SCYTHE_SHOOT.get(), ShootParticle::provider);
        // The five charging-bow stages follow the same pattern as the numbered anesthetized types.
        // One class serves all five, and each stage's look comes from its own sprite set.
        event.registerSpriteSet(BravirenVillageParticleTypes.MEROR_CHARGING_BOW_ARROW_I.get(), ShootParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.MEROR_CHARGING_BOW_ARROW_II.get(), ShootParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.MEROR_CHARGING_BOW_ARROW_III.get(), ShootParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.MEROR_CHARGING_BOW_ARROW_IV.get(), ShootParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.MEROR_CHARGING_BOW_ARROW_V.get(), ShootParticle::provider);
        // MerorBulletParticle is used by this type only.
        event.registerSpriteSet(BravirenVillageParticleTypes.MEROR_BULLET.get(), MerorBulletParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.MEROR_SHOCK_WAVE.get(), ShootParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.MEROR_FIRE.get(), ShootParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.WORM_THUNDERSTORM.get(), ShootParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.POISON_BREATH.get(), ShootParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.POISON_BREATH_FOG.get(), FogParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.PREDATION_TOOTHED_FLOWER_SHOOT.get(), ShootParticle::provider);
        // EyeDiscParticle is dedicated to EYE_DISC; the later EYE_DISC_SHOOT_DISPLAY type uses the
        // generic display factory instead.
        event.registerSpriteSet(BravirenVillageParticleTypes.EYE_DISC.get(), EyeDiscParticle::provider);
        // MagicMissileParticle serves two types, SEDIMENT_MISSILE here and MAGIC_MISSILE below.
        // Both share behavior and differ only in sprites.
        event.registerSpriteSet(BravirenVillageParticleTypes.SEDIMENT_MISSILE.get(), MagicMissileParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.VICIOUS_MOCKERY.get(), ViciousMockeryParticle::provider);
        // Most of the spell-like types in this run use the shooting factory. Only MAGIC_MISSILE
        // and EARTHQUAKE break from it, with their own classes.
        event.registerSpriteSet(BravirenVillageParticleTypes.RAY_OF_SICKNESS.get(), ShootParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.HOLD_PERSON.get(), ShootParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.BESTOW_CURSE.get(), ShootParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.LIGHTNING_BOLT.get(), ShootParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.PHANTASMAL_KILLER.get(), ShootParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.RAY_OF_ENFEEBLEMENT.get(), ShootParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.MAGIC_MISSILE.get(), MagicMissileParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.EYEBITE.get(), ShootParticle::provider);
        // EarthquakeParticle is used by this type only; EARTHQUAKE_DISPLAY and
        // EARTHQUAKE_KICK_DISPLAY use the display factory.
        event.registerSpriteSet(BravirenVillageParticleTypes.EARTHQUAKE.get(), EarthquakeParticle::provider);
        // TargetParticle is shared by three types: BRIGHT_LAND_BEAST_HURT, TARGET and SERPON_PIKE
        // further down. Editing it changes all three.
        event.registerSpriteSet(BravirenVillageParticleTypes.BRIGHT_LAND_BEAST_HURT.get(), TargetParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.TARGET.get(), TargetParticle::provider);
        // ReachAttackParticle covers exactly these three consecutive types, so it is the only
        // place to change their shared behavior.
        event.registerSpriteSet(BravirenVillageParticleTypes.BITTER_COLD_ALTAR.get(), ReachAttackParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.BRIGHT_LAND_BEAST_ATTACK.get(), ReachAttackParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.MEROR_MONSTROSITY_ATTACK.get(), ReachAttackParticle::provider);
        // DeepDustParticle is used by this type only.
        event.registerSpriteSet(BravirenVillageParticleTypes.DEEP_DUST.get(), DeepDustParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.BLAMER_SOUL.get(), ShootParticle::provider);
        // ZsieinSonicParticle serves this type alone; ZSIEIN_SONIC_DISPLAY uses the display
        // factory.
        event.registerSpriteSet(BravirenVillageParticleTypes.ZSIEIN_SONIC.get(), ZsieinSonicParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.DAMAGED_RUINS.get(), ShootParticle::provider);
        // SerponPortalParticle is dedicated to this type.
        event.registerSpriteSet(BravirenVillageParticleTypes.SERPON_PORTAL.get(), SerponPortalParticle::provider);
        // SERPON_PIKE reuses TargetParticle, while its _DOWN variant on the next line has its own
        // TargetDownParticle. The two variants can therefore behave differently, not only in
        // sprites.
        event.registerSpriteSet(BravirenVillageParticleTypes.SERPON_PIKE.get(), TargetParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.SERPON_PIKE_DOWN.get(), TargetDownParticle::provider);
        // SerponSiroccoParticle serves only this type.
        event.registerSpriteSet(BravirenVillageParticleTypes.SERPON_SIROCCO.get(), SerponSiroccoParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.ARCANE_LIGHT_SPOT.get(), ShootParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.BLOODY_SCREAM.get(), ShootParticle::provider);
        // RainParticle is used only by UNCLEAN_BLOOD_RAIN. The fog types that follow, and GUST,
        // return to the shared FogParticle.
        event.registerSpriteSet(BravirenVillageParticleTypes.UNCLEAN_BLOOD_RAIN.get(), RainParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.UNCLEAN_BLOOD_FOG.get(), FogParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.UNCLEAN_BLOOD_RAIN_FOG.get(), FogParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.PUSH_FORCE.get(), ShootParticle::provider);
        // GUST has no _FOG suffix but is still built by FogParticle. The factory choice here, not
        // the type name, decides the particle class.
        event.registerSpriteSet(BravirenVillageParticleTypes.GUST.get(), FogParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.INDOMITABLE_WILL.get(), ShootParticle::provider);
        // From here to the end, every type ends in _DISPLAY and all of them use
        // DisplayParticle::provider. A change to DisplayParticle therefore reaches every entry
        // from here down. Only each entry's sprite set tells them apart.
        event.registerSpriteSet(BravirenVillageParticleTypes.CORROSIVER_BREATH_DISPLAY.get(), DisplayParticle::provider);
        // To add a display type, register it in BravirenVillageParticleTypes, give it a sprite
        // definition, and add a line here. Without this line it would have no provider and spawn
        // nothing.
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
        // Display types often mirror an effect type earlier in the list, as OCEAN_CURRENT_BREATH
        // does, but they are separate registry entries with separate sprite sets. The earlier
        // registration does nothing for this one.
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
        event.registerSpriteSet(BravirenVillageParticleTypes.DROUGHT_FIREBALL_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.SMOKE_MISSILE_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.FUEL_EXPLOSION_DISPLAY.get(), DisplayParticle::provider);
        // EARTHQUAKE_DISPLAY gets the generic display factory even though EARTHQUAKE itself uses
        // EarthquakeParticle. The pairing is made per type, never inherited from a similarly named
        // type.
        event.registerSpriteSet(BravirenVillageParticleTypes.EARTHQUAKE_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.EYE_DISC_SHOOT_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.PREDATION_TOOTHED_FLOWER_SHOOT_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.SEDIMENT_ORDER_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.MEROR_TRAP_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.CONJURE_MEROR_CUBE_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.MEROR_BOMB_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.BULGE_BULLET_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.RUINS_WIND_CHARGE_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.MAP_INFERENCE_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.SERPON_FIREBALL_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.SERPON_FLAMES_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.ZSIEIN_SONIC_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.FLAME_SLASH_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.WHIRLWIND_SLASH_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.SERPON_SIROCCO_DISPLAY.get(), DisplayParticle::provider);
        // Display entries for the SERPON group are listed together. The grouping is only for
        // reading, since lookup is by type.
        event.registerSpriteSet(BravirenVillageParticleTypes.RAIN_OF_SERPON_PIKE_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.SERPENPERTH_METEOR_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.SECOND_ROUNDER_SWEEP_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.POISON_FIRE_CLOAK_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.I_SAGES_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.COMBAT_INSTRUCTION_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.WONDERLIN_RUSH_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.WONDERLIN_CALL_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.MOUNTAIN_REALM_FLAG_SPEAR_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.GOLDEN_ARMOR_PROTECTION_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.GRAPPLE_TOSS_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.INDOMITABLE_WILL_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.THORN_SPIKE_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.CHARGE_CHOP_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.EARTHQUAKE_KICK_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.FURIOUS_ASSAULT_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.SNAP_PUSH_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.PROSPEROUS_TRAMPLE_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.PROSPEROUS_RUSH_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.TELEPORT_STONE_TELEPORT_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.OMINOUS_HORN_DISPLAY.get(), DisplayParticle::provider);
        // The BITTER_COLD display entries are not contiguous; another appears near the top of this
        // section. Search by full name when editing one.
        event.registerSpriteSet(BravirenVillageParticleTypes.BITTER_COLD_FROSTBITE_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.BITTER_COLD_ALTAR_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.OMINOUS_FLAMES_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.WILDERNESS_DRIVEN_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.ELASTIC_LIGHT_BALL_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.RADIANT_BOMB_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.OMINOUS_GEAR_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.BLOODY_SCREAM_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.WARLOCK_WHISPER_DISPLAY.get(), DisplayParticle::provider);
        // The UNCLEAN_BLOOD display types pair with the rain and fog effects registered earlier
        // with RainParticle and FogParticle. Here both use DisplayParticle.
        event.registerSpriteSet(BravirenVillageParticleTypes.UNCLEAN_BLOOD_RAIN_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.UNCLEAN_BLOOD_FOG_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.EVIL_SUMMONING_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.OMINOUS_SELECTION_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.EXECUTION_BINDING_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.DISARM_DRAG_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.ATONEMENT_RESISTANCE_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.PUSH_FORCE_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.FLOATING_FORCE_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.GRAVITY_FORCE_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.GRAVITY_FORCE_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.TANGLER_TANGLE_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.SHIELD_PIERCING_COMBO_DISPLAY.get(), DisplayParticle::provider);
        // This is the last pairing the handler makes. Any type listed after it in
        // BravirenVillageParticleTypes but not here gets no provider.
        event.registerSpriteSet(BravirenVillageParticleTypes.GEMSTONE_WAVES_DISPLAY.get(), DisplayParticle::provider);
    }
}
