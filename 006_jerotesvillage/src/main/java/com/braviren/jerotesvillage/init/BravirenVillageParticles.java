/*
 * Binds each particle type from BravirenVillageParticleTypes to the factory that builds its
 * on-screen particle, on the client only. Forge calls registerParticles during client startup with
 * a RegisterParticleProvidersEvent. Each call gives the event one particle type and a provider
 * method reference, and the engine later passes that provider the sprite set loaded under the
 * type's registry name. Non-display types are spread over many particle classes, several of them
 * shared, while every constant ending in _DISPLAY is bound to DisplayParticle.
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

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class BravirenVillageParticles {

    /**
     * Every particle type the client may spawn needs a provider here; a type registered in
     * BravirenVillageParticleTypes but missing from this method has no way to be rendered on the
     * client.
     */
    @SubscribeEvent
    public static void registerParticles(RegisterParticleProvidersEvent event) {

        // Each call calls get() on a registry entry, so this method depends on
        // BravirenVillageParticleTypes having already been registered before this event fires; a
        // get() on an entry that was never registered fails instead of returning null.
        event.registerSpriteSet(BravirenVillageParticleTypes.NULL.get(), ShootParticle::provider);
        // ShootParticle::provider is the most widely shared factory in this method: this portal
        // type, the anesthetized steps, several meror, breath and spell types all use it. A change
        // inside ShootParticle therefore alters every one of them at once. Because
        // registerSpriteSet is generic over the type's option class, the compiler rejects a
        // provider that cannot accept the options of the type it is paired with.
        event.registerSpriteSet(BravirenVillageParticleTypes.SECOND_ROUND_WORLD_PORTAL_PARTICLE.get(), ShootParticle::provider);
        // ANESTHETIZED_I to ANESTHETIZED_VIII are eight separate types sharing one provider.
        // Whatever sets them apart on screen comes from per-type data, such as the sprite set,
        // which is loaded under each type's own registry name.
        event.registerSpriteSet(BravirenVillageParticleTypes.ANESTHETIZED_I.get(), ShootParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.ANESTHETIZED_II.get(), ShootParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.ANESTHETIZED_III.get(), ShootParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.ANESTHETIZED_IV.get(), ShootParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.ANESTHETIZED_V.get(), ShootParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.ANESTHETIZED_VI.get(), ShootParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.ANESTHETIZED_VII.get(), ShootParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.ANESTHETIZED_VIII.get(), ShootParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.MEROR.get(), ShootParticle::provider);
        // GEMSTONE_BUBBLE is the only type bound to GemstoneBubbleParticle.
        event.registerSpriteSet(BravirenVillageParticleTypes.GEMSTONE_BUBBLE.get(), GemstoneBubbleParticle::provider);
        // Breath attacks here come as a main type plus a _FOG companion bound to FogParticle.
        // Corrosiver and poison breath use ShootParticle for the main part, while ocean current
        // breath just below uses BigShootParticle, its only user in this method.
        event.registerSpriteSet(BravirenVillageParticleTypes.CORROSIVER_BREATH.get(), ShootParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.CORROSIVER_BREATH_FOG.get(), FogParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.OCEAN_CURRENT_BREATH.get(), BigShootParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.OCEAN_CURRENT_BREATH_FOG.get(), FogParticle::provider);
        // WhirlpoolParticle has a single user. The next two types, though differently named, share
        // VoiceParticle.
        event.registerSpriteSet(BravirenVillageParticleTypes.WHIRLPOOL.get(), WhirlpoolParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.OCEAN_DRAGON_DETERRENCE.get(), VoiceParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.MEROR_LOCATOR.get(), VoiceParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.MEROR_SCYTHE_SHOOT.get(), ShootParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.MEROR_CHARGING_BOW_ARROW_I.get(), ShootParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.MEROR_CHARGING_BOW_ARROW_II.get(), ShootParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.MEROR_CHARGING_BOW_ARROW_III.get(), ShootParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.MEROR_CHARGING_BOW_ARROW_IV.get(), ShootParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.MEROR_CHARGING_BOW_ARROW_V.get(), ShootParticle::provider);
        // MEROR_BULLET is the only meror type given its own particle class; the shock wave and
        // fire types after it fall back to ShootParticle.
        event.registerSpriteSet(BravirenVillageParticleTypes.MEROR_BULLET.get(), MerorBulletParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.MEROR_SHOCK_WAVE.get(), ShootParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.MEROR_FIRE.get(), ShootParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.WORM_THUNDERSTORM.get(), ShootParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.POISON_BREATH.get(), ShootParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.POISON_BREATH_FOG.get(), FogParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.PREDATION_TOOTHED_FLOWER_SHOOT.get(), ShootParticle::provider);
        // EyeDiscParticle is used only for EYE_DISC. Its display counterpart further down is named
        // EYE_DISC_SHOOT_DISPLAY, so type names do not have to match across the two groups.
        event.registerSpriteSet(BravirenVillageParticleTypes.EYE_DISC.get(), EyeDiscParticle::provider);
        // MagicMissileParticle is shared by SEDIMENT_MISSILE here and MAGIC_MISSILE a few lines
        // down.
        event.registerSpriteSet(BravirenVillageParticleTypes.SEDIMENT_MISSILE.get(), MagicMissileParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.VICIOUS_MOCKERY.get(), ViciousMockeryParticle::provider);
        // Within this run of spell-named types, each one uses ShootParticle except MAGIC_MISSILE.
        event.registerSpriteSet(BravirenVillageParticleTypes.RAY_OF_SICKNESS.get(), ShootParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.HOLD_PERSON.get(), ShootParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.BESTOW_CURSE.get(), ShootParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.LIGHTNING_BOLT.get(), ShootParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.PHANTASMAL_KILLER.get(), ShootParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.RAY_OF_ENFEEBLEMENT.get(), ShootParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.MAGIC_MISSILE.get(), MagicMissileParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.EYEBITE.get(), ShootParticle::provider);
        // EARTHQUAKE is bound to EarthquakeParticle, unlike its _DISPLAY twin, which gets
        // DisplayParticle.
        event.registerSpriteSet(BravirenVillageParticleTypes.EARTHQUAKE.get(), EarthquakeParticle::provider);
        // TargetParticle serves three types: this one, TARGET, and SERPON_PIKE further down.
        event.registerSpriteSet(BravirenVillageParticleTypes.BRIGHT_LAND_BEAST_HURT.get(), TargetParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.TARGET.get(), TargetParticle::provider);
        // ReachAttackParticle is shared by the two attack types on these lines.
        event.registerSpriteSet(BravirenVillageParticleTypes.BRIGHT_LAND_BEAST_ATTACK.get(), ReachAttackParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.MEROR_MONSTROSITY_ATTACK.get(), ReachAttackParticle::provider);
        // DeepDustParticle and ZsieinSonicParticle each have exactly one user in this method.
        event.registerSpriteSet(BravirenVillageParticleTypes.DEEP_DUST.get(), DeepDustParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.BLAMER_SOUL.get(), ShootParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.ZSIEIN_SONIC.get(), ZsieinSonicParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.DAMAGED_RUINS.get(), ShootParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.SERPON_PORTAL.get(), SerponPortalParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.SERPON_PIKE.get(), TargetParticle::provider);
        // SERPON_PIKE and SERPON_PIKE_DOWN are distinct types with distinct providers,
        // TargetParticle and TargetDownParticle. Registering one does not cover the other.
        event.registerSpriteSet(BravirenVillageParticleTypes.SERPON_PIKE_DOWN.get(), TargetDownParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.SERPON_SIROCCO.get(), SerponSiroccoParticle::provider);

        // From here to the end, every registration pairs a _DISPLAY type with DisplayParticle.
        // Each still needs its own line, because the engine looks providers up per type. Sharing
        // the factory gives a newly declared _DISPLAY constant nothing, so it must be added here
        // too.
        event.registerSpriteSet(BravirenVillageParticleTypes.CORROSIVER_BREATH_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.BITTER_COLD_CYCLONE_WIND_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.BITTER_COLD_WINDCALLER_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.CORROSIVE_SNOW_CLOUD_DISPLAY.get(), DisplayParticle::provider);

        // Several of these displays sit beside a non-display type registered above. For example,
        // RAY_OF_SICKNESS uses ShootParticle while RAY_OF_SICKNESS_DISPLAY uses DisplayParticle.
        // The two are separate registry entries and must each be listed.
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
        // Mirror image, counterspell, misty step, cure wounds and the rest of this group appear
        // only as display types in this method.
        event.registerSpriteSet(BravirenVillageParticleTypes.MIRROR_IMAGE_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.COUNTERSPELL_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.MISTY_STEP_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.CURE_WOUNDS_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.INVISIBLE_PASSAGE_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.HAG_COVENS_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.CONJURE_SPIRVE_DISPLAY.get(), DisplayParticle::provider);

        // OCEAN_CURRENT_BREATH_DISPLAY and WHIRLPOOL_DISPLAY mirror types that above use
        // BigShootParticle and WhirlpoolParticle, yet here both use DisplayParticle.
        event.registerSpriteSet(BravirenVillageParticleTypes.PURPLE_SAND_PHANTOM_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.OCEAN_CURRENT_BREATH_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.WHIRLPOOL_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.GEMSTONE_SCALE_ARMOR_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.ASPHYXIA_CONTROL_DISPLAY.get(), DisplayParticle::provider);

        // OCEAN_DRAGON_DETERRENCE_DISPLAY is separate from OCEAN_DRAGON_DETERRENCE, which uses
        // VoiceParticle.
        event.registerSpriteSet(BravirenVillageParticleTypes.OCEAN_DRAGON_DETERRENCE_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.MALIGNASAUR_BOMB_DISPLAY.get(), DisplayParticle::provider);

        // POISON_BREATH_DISPLAY is a third type beside POISON_BREATH and POISON_BREATH_FOG; each
        // of the three has its own provider entry.
        event.registerSpriteSet(BravirenVillageParticleTypes.FIRE_ABSORPTION_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.STRIPPED_FURY_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.POISON_BREATH_DISPLAY.get(), DisplayParticle::provider);

        // SEDIMENT_MISSILE_DISPLAY and WORM_THUNDERSTORM_DISPLAY pair with types registered above
        // with MagicMissileParticle and ShootParticle.
        event.registerSpriteSet(BravirenVillageParticleTypes.INTENSE_BOMBING_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.SEDIMENT_MISSILE_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.YETI_DETER_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.ICE_ROCK_THROW_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.DISCHARGE_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.WORM_THUNDERSTORM_DISPLAY.get(), DisplayParticle::provider);

        // These three displays have no non-display counterpart registered in this method.
        event.registerSpriteSet(BravirenVillageParticleTypes.SECRETE_FIRE_OIL_BOMB_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.SMOKE_MISSILE_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.FUEL_EXPLOSION_DISPLAY.get(), DisplayParticle::provider);

        // EYE_DISC_SHOOT_DISPLAY and PREDATION_TOOTHED_FLOWER_SHOOT_DISPLAY correspond to EYE_DISC
        // and PREDATION_TOOTHED_FLOWER_SHOOT above, though only the second keeps the same base
        // name.
        event.registerSpriteSet(BravirenVillageParticleTypes.EARTHQUAKE_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.EYE_DISC_SHOOT_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.PREDATION_TOOTHED_FLOWER_SHOOT_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.SEDIMENT_ORDER_DISPLAY.get(), DisplayParticle::provider);

        // The meror trap, cube and bomb displays have no non-display type listed here.
        event.registerSpriteSet(BravirenVillageParticleTypes.MEROR_TRAP_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.CONJURE_MEROR_CUBE_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.MEROR_BOMB_DISPLAY.get(), DisplayParticle::provider);

        // BULGE_BULLET_DISPLAY and MAP_INFERENCE_DISPLAY likewise appear only in display form.
        event.registerSpriteSet(BravirenVillageParticleTypes.BULGE_BULLET_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.MAP_INFERENCE_DISPLAY.get(), DisplayParticle::provider);

        // ZSIEIN_SONIC_DISPLAY and SERPON_SIROCCO_DISPLAY sit next to types that above have their
        // own classes, ZsieinSonicParticle and SerponSiroccoParticle. Here they share
        // DisplayParticle like the rest of the group.
        event.registerSpriteSet(BravirenVillageParticleTypes.SERPON_FIREBALL_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.SERPON_FLAMES_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.ZSIEIN_SONIC_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.FLAME_SLASH_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.WHIRLWIND_SLASH_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.SERPON_SIROCCO_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.RAIN_OF_SERPON_PIKE_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.SERPENPERTH_METEOR_DISPLAY.get(), DisplayParticle::provider);

        // These close the list. When each type appears only once, where a call sits carries no
        // meaning, since every registration is keyed by its own type.
        event.registerSpriteSet(BravirenVillageParticleTypes.SECOND_ROUNDER_SWEEP_DISPLAY.get(), DisplayParticle::provider);
        event.registerSpriteSet(BravirenVillageParticleTypes.POISON_FIRE_CLOAK_DISPLAY.get(), DisplayParticle::provider);

    }
}
