/*
 * Registers the part geometry of the model classes imported here with Minecraft's layer-definition
 * registry, so that renderers can later bake each model by its location. Forge calls the single
 * static handler on the client's mod event bus, and each call pairs one model class's
 * LAYER_LOCATION with a method reference that builds that model's LayerDefinition. Renderers look
 * up the same LAYER_LOCATION values through their context when they are constructed, so any
 * location a renderer bakes has to be listed here or that lookup throws. The class holds no state
 * of its own.
 */
package com.braviren.jerotesvillage.init;

import com.braviren.jerotesvillage.client.model.Modelabyssaler;
import com.braviren.jerotesvillage.client.model.Modelancient_second_rounder_noble_armor;
import com.braviren.jerotesvillage.client.model.Modelbeach_terror_bird;
import com.braviren.jerotesvillage.client.model.Modelbenthict;
import com.braviren.jerotesvillage.client.model.Modelbig_witchs_hat;
import com.braviren.jerotesvillage.client.model.Modelbig_wool_gemsbok;
import com.braviren.jerotesvillage.client.model.Modelbitter_cold_wind;
import com.braviren.jerotesvillage.client.model.Modelblamer;
import com.braviren.jerotesvillage.client.model.Modelblock;
import com.braviren.jerotesvillage.client.model.Modelbright_land_beast;
import com.braviren.jerotesvillage.client.model.Modelbright_mouse;
import com.braviren.jerotesvillage.client.model.Modelbrown_venomous_slug;
import com.braviren.jerotesvillage.client.model.Modelbulge;
import com.braviren.jerotesvillage.client.model.Modelcarved_villager_enderman_other;
import com.braviren.jerotesvillage.client.model.Modelcarved_villager_head;
import com.braviren.jerotesvillage.client.model.Modelcarved_villager_other;
import com.braviren.jerotesvillage.client.model.Modelcarved_villager_piglin_other;
import com.braviren.jerotesvillage.client.model.Modelchibao;
import com.braviren.jerotesvillage.client.model.Modelcleaning_robot;
import com.braviren.jerotesvillage.client.model.Modelcorrosiver;
import com.braviren.jerotesvillage.client.model.Modelexecutioner;
import com.braviren.jerotesvillage.client.model.Modeleye_disc;
import com.braviren.jerotesvillage.client.model.Modelfire_secretor;
import com.braviren.jerotesvillage.client.model.Modelflamoar;
import com.braviren.jerotesvillage.client.model.Modelflowing_dust;
import com.braviren.jerotesvillage.client.model.Modelflying_fireball;
import com.braviren.jerotesvillage.client.model.Modelfrost_yeti;
import com.braviren.jerotesvillage.client.model.Modelfrost_yeti_armor;
import com.braviren.jerotesvillage.client.model.Modelgemstone_malignasaur;
import com.braviren.jerotesvillage.client.model.Modelgemstone_throwing_knives;
import com.braviren.jerotesvillage.client.model.Modelgiant_monster;
import com.braviren.jerotesvillage.client.model.Modelgiant_monster_armor;
import com.braviren.jerotesvillage.client.model.Modelglow_sparrow;
import com.braviren.jerotesvillage.client.model.Modelhag;
import com.braviren.jerotesvillage.client.model.Modelhumanoid;
import com.braviren.jerotesvillage.client.model.Modeliron_teeth;
import com.braviren.jerotesvillage.client.model.Modellightning_worm;
import com.braviren.jerotesvillage.client.model.Modellightning_worm_body;
import com.braviren.jerotesvillage.client.model.Modellittle_velvet;
import com.braviren.jerotesvillage.client.model.Modelmalignasaur_fishgig;
import com.braviren.jerotesvillage.client.model.Modelmeganose_snow_lizard;
import com.braviren.jerotesvillage.client.model.Modelmeror_locator;
import com.braviren.jerotesvillage.client.model.Modelmeror_rapier_shoot;
import com.braviren.jerotesvillage.client.model.Modelmeror_scythe_shoot;
import com.braviren.jerotesvillage.client.model.Modelmeror_trap;
import com.braviren.jerotesvillage.client.model.Modelpredation_toothed_flower;
import com.braviren.jerotesvillage.client.model.Modelpurple_sand_gecko;
import com.braviren.jerotesvillage.client.model.Modelpurple_sand_gecko_tail;
import com.braviren.jerotesvillage.client.model.Modelpurple_sand_scorpion;
import com.braviren.jerotesvillage.client.model.Modelqoaiku_other;
import com.braviren.jerotesvillage.client.model.Modelqoaiku_trident;
import com.braviren.jerotesvillage.client.model.Modelrambler;
import com.braviren.jerotesvillage.client.model.Modelredstone_cube;
import com.braviren.jerotesvillage.client.model.Modelredstone_golem;
import com.braviren.jerotesvillage.client.model.Modelredstone_monstrosity;
import com.braviren.jerotesvillage.client.model.Modelrotten_dog;
import com.braviren.jerotesvillage.client.model.Modelrusher;
import com.braviren.jerotesvillage.client.model.Modelrusher_armor;
import com.braviren.jerotesvillage.client.model.Modelrust_beetle;
import com.braviren.jerotesvillage.client.model.Modelsandstone_beast;
import com.braviren.jerotesvillage.client.model.Modelscaly_bear;
import com.braviren.jerotesvillage.client.model.Modelsecond_rounder_golem;
import com.braviren.jerotesvillage.client.model.Modelsediment_lord;
import com.braviren.jerotesvillage.client.model.Modelsediment_lord_ancient_second_rounder_noble_armor;
import com.braviren.jerotesvillage.client.model.Modelserpon_chariot;
import com.braviren.jerotesvillage.client.model.Modelserpon_combat_executer;
import com.braviren.jerotesvillage.client.model.Modelserpon_combat_executer_portal;
import com.braviren.jerotesvillage.client.model.Modelserpon_combat_platform;
import com.braviren.jerotesvillage.client.model.Modelserpon_other;
import com.braviren.jerotesvillage.client.model.Modelserpon_pike;
import com.braviren.jerotesvillage.client.model.Modelslider;
import com.braviren.jerotesvillage.client.model.Modelsolish;
import com.braviren.jerotesvillage.client.model.Modelspear;
import com.braviren.jerotesvillage.client.model.Modelspear_machine;
import com.braviren.jerotesvillage.client.model.Modelspecial_armor;
import com.braviren.jerotesvillage.client.model.Modelsun_crab;
import com.braviren.jerotesvillage.client.model.Modeltangler;
import com.braviren.jerotesvillage.client.model.Modelthorn_spike;
import com.braviren.jerotesvillage.client.model.Modelthorny_tortoise;
import com.braviren.jerotesvillage.client.model.Modelunicycle;
import com.braviren.jerotesvillage.client.model.Modelvariant_zsiein;
import com.braviren.jerotesvillage.client.model.Modelvirtual_cave_fishing_net;
import com.braviren.jerotesvillage.client.model.Modelvirtual_cave_spider;
import com.braviren.jerotesvillage.client.model.Modelwar_python;
import com.braviren.jerotesvillage.client.model.Modelwar_python_body;
import com.braviren.jerotesvillage.client.model.Modelwilderness_boomerang;
import com.braviren.jerotesvillage.client.model.Modelwilderness_bull;
import com.braviren.jerotesvillage.client.model.Modelwilderness_spear;
import com.braviren.jerotesvillage.client.model.Modelmountain_realm_flag_spear;
import com.braviren.jerotesvillage.client.model.Modelwonderland_giant_frog;
import com.braviren.jerotesvillage.client.model.Modelbloodsucker;
import com.braviren.jerotesvillage.client.model.Modelboss_show_entity_second_rounder_golem;
import com.braviren.jerotesvillage.client.model.Modelcelestial_coilvine;
import com.braviren.jerotesvillage.client.model.Modelcelestial_coilvine_flower;
import com.braviren.jerotesvillage.client.model.Modeldarisorder;
import com.braviren.jerotesvillage.client.model.Modeldracognathus;
import com.braviren.jerotesvillage.client.model.Modeldracognathus_armor;
import com.braviren.jerotesvillage.client.model.Modeldrought_wildfire;
import com.braviren.jerotesvillage.client.model.Modelduneshockler;
import com.braviren.jerotesvillage.client.model.Modelfluffmound;
import com.braviren.jerotesvillage.client.model.Modelillager;
import com.braviren.jerotesvillage.client.model.Modeljavelin_thrower;
import com.braviren.jerotesvillage.client.model.Modeljewelroamer;
import com.braviren.jerotesvillage.client.model.Modelmeror_champion;
import com.braviren.jerotesvillage.client.model.Modelpranced_dolphin;
import com.braviren.jerotesvillage.client.model.Modelpranced_dolphin_armor;
import com.braviren.jerotesvillage.client.model.Modelprimordier;
import com.braviren.jerotesvillage.client.model.Modelprosperous_envoy;
import com.braviren.jerotesvillage.client.model.Modelpurple_sand_camel;
import com.braviren.jerotesvillage.client.model.Modelredstone_ministrosity;
import com.braviren.jerotesvillage.client.model.Modelruins_mouse;
import com.braviren.jerotesvillage.client.model.Modelruins_breeze;
import com.braviren.jerotesvillage.client.model.Modelruins_wind_charge;
import com.braviren.jerotesvillage.client.model.Modelvine_pod_bomb;
import com.braviren.jerotesvillage.client.model.Modelwheel_barrow;
import com.braviren.jerotesvillage.client.model.Modelwild_finder;
import com.braviren.jerotesvillage.client.model.Modelwonderland_bronco_armor;
import com.braviren.jerotesvillage.client.model.Modelrustle_fox;
import com.braviren.jerotesvillage.client.model.Modelscaly_bear_armor;
import com.braviren.jerotesvillage.client.model.Modelscavenger;
import com.braviren.jerotesvillage.client.model.Modelserpon_crossbow_turret;
import com.braviren.jerotesvillage.client.model.Modelspecial_action;
import com.braviren.jerotesvillage.client.model.Modeltake_root;
import com.braviren.jerotesvillage.client.model.Modeltrumpeter;
import com.braviren.jerotesvillage.client.model.Modeltyrant_of_the_mountain_realm;
import com.braviren.jerotesvillage.client.model.Modelvirtual_cave_cockroach;
import com.braviren.jerotesvillage.client.model.Modelwilderness_bull_armor;
import com.braviren.jerotesvillage.client.model.Modelwonderlin;
import com.braviren.jerotesvillage.client.model.Modelwonderlin_merchant_add;
import com.braviren.jerotesvillage.client.model.Modelbitter_cold_altar;
import com.braviren.jerotesvillage.client.model.Modelbitter_cold_warlock;
import com.braviren.jerotesvillage.client.model.Modelblamer_robe;
import com.braviren.jerotesvillage.client.model.Modelblaster;
import com.braviren.jerotesvillage.client.model.Modelcelestial_coilvine_show;
import com.braviren.jerotesvillage.client.model.Modelchromasnap_bass;
import com.braviren.jerotesvillage.client.model.Modelcloud_fur_deer;
import com.braviren.jerotesvillage.client.model.Modelcycloner;
import com.braviren.jerotesvillage.client.model.Modelduneshockler_body;
import com.braviren.jerotesvillage.client.model.Modeldust_moth;
import com.braviren.jerotesvillage.client.model.Modelflowminnow;
import com.braviren.jerotesvillage.client.model.Modelfrost_yeti_ice_rock;
import com.braviren.jerotesvillage.client.model.Modelhumanoid_slim;
import com.braviren.jerotesvillage.client.model.Modellamp_wizard;
import com.braviren.jerotesvillage.client.model.Modelmagicka_scale_armor;
import com.braviren.jerotesvillage.client.model.Modelmeror_oathguard_mech;
import com.braviren.jerotesvillage.client.model.Modelmeror_standard_armor;
import com.braviren.jerotesvillage.client.model.Modelnecromancy_sorcerer;
import com.braviren.jerotesvillage.client.model.Modelominous_banner_projection;
import com.braviren.jerotesvillage.client.model.Modelominous_gear;
import com.braviren.jerotesvillage.client.model.Modelseawave;
import com.braviren.jerotesvillage.client.model.Modelslavery_supervisor;
import com.braviren.jerotesvillage.client.model.Modelslavery_supervisor_chain;
import com.braviren.jerotesvillage.client.model.Modelsoft_spiral_sheep;
import com.braviren.jerotesvillage.client.model.Modelstarbrite;
import com.braviren.jerotesvillage.client.model.Modelvillager_piglin_other;
import com.braviren.jerotesvillage.client.model.Modelvillager_witch_other;
import com.braviren.jerotesvillage.client.model.Modelwilderness_throwing_spear;
import com.braviren.jerotesvillage.client.model.Modelwonderland_bronco;
import com.braviren.jerotesvillage.client.model.Modelwoodland_heart_guardian;
import com.braviren.jerotesvillage.client.model.Modelwoodland_heart_guardian_mask;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The MOD bus is required because RegisterLayerDefinitions is a mod-bus lifecycle event, and a
 * subscriber on the game bus would never receive it. Limiting registration to Dist.CLIENT keeps a
 * dedicated server from loading this class. Its imports are model classes built on client
 * rendering types that do not exist on a server, so loading the class there would fail on those
 * imports.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = { Dist.CLIENT })
public class BravirenVillageModels {
	// Forge registers this method automatically because the class carries the subscriber
	// annotation, and it picks the event from the parameter type. It has to stay static, since
	// only static handlers are registered for a class-level subscriber. The event fires before the
	// entity model set is built, so the entries added here are in place before any renderer calls
	// bakeLayer with these locations.
	@SubscribeEvent
	public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		// Each entry stores a supplier, not a built model, so the method reference is not run at
		// this point. The supplier must be a static, no-argument method that returns a
		// LayerDefinition. Its result is taken when the model set is rebuilt, and lookups are
		// keyed by location, so the order of these calls does not matter. For example, a renderer
		// that bakes Modelspear.LAYER_LOCATION gets the parts defined by
		// Modelspear.createBodyLayer, and editing that method changes every renderer that bakes
		// this location.
		event.registerLayerDefinition(Modelspear.LAYER_LOCATION, Modelspear::createBodyLayer);
		// Modelspear_machine gets its own location even though its name is close to the spear's.
		// The two trees are baked independently, so changing one model's part layout leaves the
		// other unchanged.
		event.registerLayerDefinition(Modelspear_machine.LAYER_LOCATION, Modelspear_machine::createBodyLayer);
		event.registerLayerDefinition(Modelunicycle.LAYER_LOCATION, Modelunicycle::createBodyLayer);
		// A location registered once can be baked by any number of renderers. Sharing a location
		// shares only the definition, because each bakeLayer call builds a fresh part tree from
		// it. Posing one renderer's parts therefore never moves another renderer's parts.
		event.registerLayerDefinition(Modelhumanoid.LAYER_LOCATION, Modelhumanoid::createBodyLayer);
		event.registerLayerDefinition(Modelspecial_armor.LAYER_LOCATION, Modelspecial_armor::createBodyLayer);
		// The carved villager variants each have a separate location and supplier. A renderer can
		// bake the head and the piglin, enderman and plain "other" layers independently and
		// combine only the ones it needs.
		event.registerLayerDefinition(Modelcarved_villager_other.LAYER_LOCATION, Modelcarved_villager_other::createBodyLayer);
		event.registerLayerDefinition(Modelcarved_villager_piglin_other.LAYER_LOCATION, Modelcarved_villager_piglin_other::createBodyLayer);
		event.registerLayerDefinition(Modelcarved_villager_enderman_other.LAYER_LOCATION, Modelcarved_villager_enderman_other::createBodyLayer);
		event.registerLayerDefinition(Modelcarved_villager_head.LAYER_LOCATION, Modelcarved_villager_head::createBodyLayer);
		event.registerLayerDefinition(Modelchibao.LAYER_LOCATION, Modelchibao::createBodyLayer);
		event.registerLayerDefinition(Modelsediment_lord.LAYER_LOCATION, Modelsediment_lord::createBodyLayer);
		// Modelancient_second_rounder_noble_armor and
		// Modelsediment_lord_ancient_second_rounder_noble_armor are two independent entries with
		// their own suppliers. Changing the geometry in one class has no effect on what the other
		// location bakes to.
		event.registerLayerDefinition(Modelancient_second_rounder_noble_armor.LAYER_LOCATION, Modelancient_second_rounder_noble_armor::createBodyLayer);
		event.registerLayerDefinition(Modelsediment_lord_ancient_second_rounder_noble_armor.LAYER_LOCATION, Modelsediment_lord_ancient_second_rounder_noble_armor::createBodyLayer);
		// Modelgiant_monster and Modelgiant_monster_armor are separate locations. A renderer that
		// uses both bakes two distinct trees and positions each one itself, and registering only
		// one of the pair would break any renderer that bakes the other.
		event.registerLayerDefinition(Modelgiant_monster.LAYER_LOCATION, Modelgiant_monster::createBodyLayer);
		event.registerLayerDefinition(Modelgiant_monster_armor.LAYER_LOCATION, Modelgiant_monster_armor::createBodyLayer);
		event.registerLayerDefinition(Modelbig_wool_gemsbok.LAYER_LOCATION, Modelbig_wool_gemsbok::createBodyLayer);
		event.registerLayerDefinition(Modellittle_velvet.LAYER_LOCATION, Modellittle_velvet::createBodyLayer);
		event.registerLayerDefinition(Modelmeganose_snow_lizard.LAYER_LOCATION, Modelmeganose_snow_lizard::createBodyLayer);
		// The same pairing applies to Modelfrost_yeti and Modelfrost_yeti_armor. Each location
		// resolves only to its own class's createBodyLayer result.
		event.registerLayerDefinition(Modelfrost_yeti.LAYER_LOCATION, Modelfrost_yeti::createBodyLayer);
		event.registerLayerDefinition(Modelfrost_yeti_armor.LAYER_LOCATION, Modelfrost_yeti_armor::createBodyLayer);
		event.registerLayerDefinition(Modelblock.LAYER_LOCATION, Modelblock::createBodyLayer);
		event.registerLayerDefinition(Modelbitter_cold_wind.LAYER_LOCATION, Modelbitter_cold_wind::createBodyLayer);
		event.registerLayerDefinition(Modelcorrosiver.LAYER_LOCATION, Modelcorrosiver::createBodyLayer);
		event.registerLayerDefinition(Modelpurple_sand_gecko.LAYER_LOCATION, Modelpurple_sand_gecko::createBodyLayer);
		// Modelpurple_sand_gecko_tail is registered apart from Modelpurple_sand_gecko, so a
		// renderer can bake the tail as its own root. That root is then posed or drawn
		// independently of the gecko's tree.
		event.registerLayerDefinition(Modelpurple_sand_gecko_tail.LAYER_LOCATION, Modelpurple_sand_gecko_tail::createBodyLayer);
		event.registerLayerDefinition(Modelsandstone_beast.LAYER_LOCATION, Modelsandstone_beast::createBodyLayer);
		event.registerLayerDefinition(Modelpurple_sand_scorpion.LAYER_LOCATION, Modelpurple_sand_scorpion::createBodyLayer);
		event.registerLayerDefinition(Modelbig_witchs_hat.LAYER_LOCATION, Modelbig_witchs_hat::createBodyLayer);
		event.registerLayerDefinition(Modelrotten_dog.LAYER_LOCATION, Modelrotten_dog::createBodyLayer);
		event.registerLayerDefinition(Modellightning_worm.LAYER_LOCATION, Modellightning_worm::createBodyLayer);
		// Modellightning_worm_body has its own location next to Modellightning_worm. Code that
		// needs the body geometry must bake this location, because the worm's own location
		// resolves to a different definition.
		event.registerLayerDefinition(Modellightning_worm_body.LAYER_LOCATION, Modellightning_worm_body::createBodyLayer);
		event.registerLayerDefinition(Modelhag.LAYER_LOCATION, Modelhag::createBodyLayer);
		// The weapon-like models in this stretch are registered in the same way as the creatures:
		// Modelgemstone_throwing_knives, Modelqoaiku_trident and Modelmalignasaur_fishgig. A
		// renderer that draws one of them bakes it by this location like any other entity model.
		event.registerLayerDefinition(Modelgemstone_throwing_knives.LAYER_LOCATION, Modelgemstone_throwing_knives::createBodyLayer);
		event.registerLayerDefinition(Modelqoaiku_trident.LAYER_LOCATION, Modelqoaiku_trident::createBodyLayer);
		event.registerLayerDefinition(Modelmalignasaur_fishgig.LAYER_LOCATION, Modelmalignasaur_fishgig::createBodyLayer);
		event.registerLayerDefinition(Modelabyssaler.LAYER_LOCATION, Modelabyssaler::createBodyLayer);
		event.registerLayerDefinition(Modelsolish.LAYER_LOCATION, Modelsolish::createBodyLayer);
		event.registerLayerDefinition(Modelbenthict.LAYER_LOCATION, Modelbenthict::createBodyLayer);
		event.registerLayerDefinition(Modelqoaiku_other.LAYER_LOCATION, Modelqoaiku_other::createBodyLayer);
		event.registerLayerDefinition(Modelbulge.LAYER_LOCATION, Modelbulge::createBodyLayer);
  event.registerLayerDefinition(Modelthorn_spike.LAYER_LOCATION, Modelthorn_spike::createBodyLayer);
		event.registerLayerDefinition(Modelgemstone_malignasaur.LAYER_LOCATION, Modelgemstone_malignasaur::createBodyLayer);
		event.registerLayerDefinition(Modelbright_mouse.LAYER_LOCATION, Modelbright_mouse::createBodyLayer);
		event.registerLayerDefinition(Modelscaly_bear.LAYER_LOCATION, Modelscaly_bear::createBodyLayer);
		event.registerLayerDefinition(Modelrusher.LAYER_LOCATION, Modelrusher::createBodyLayer);
		// Modelrusher_armor follows the body-and-armor pattern with a location separate from
		// Modelrusher. Both entries are needed by any renderer that bakes both.
		event.registerLayerDefinition(Modelrusher_armor.LAYER_LOCATION, Modelrusher_armor::createBodyLayer);
		event.registerLayerDefinition(Modelglow_sparrow.LAYER_LOCATION, Modelglow_sparrow::createBodyLayer);
		// Unlike its neighbours, this entry takes its definition from Modelexecutioner's m_170689_
		// method, not from createBodyLayer. That method must match the supplier shape, meaning
		// static, no arguments and returning a LayerDefinition. Adding or renaming a
		// createBodyLayer in Modelexecutioner would not change what this location bakes to.
		event.registerLayerDefinition(Modelexecutioner.LAYER_LOCATION, Modelexecutioner::m_170689_);
		event.registerLayerDefinition(Modeltangler.LAYER_LOCATION, Modeltangler::createBodyLayer);
		event.registerLayerDefinition(Modelbright_land_beast.LAYER_LOCATION, Modelbright_land_beast::createBodyLayer);
		event.registerLayerDefinition(Modelserpon_other.LAYER_LOCATION, Modelserpon_other::createBodyLayer);
		event.registerLayerDefinition(Modelserpon_pike.LAYER_LOCATION, Modelserpon_pike::createBodyLayer);
		event.registerLayerDefinition(Modelwar_python.LAYER_LOCATION, Modelwar_python::createBodyLayer);
		// Modelwar_python_body sits beside Modelwar_python as a separate root. This lets a
		// renderer bake the body geometry on its own, apart from the main python tree.
		event.registerLayerDefinition(Modelwar_python_body.LAYER_LOCATION, Modelwar_python_body::createBodyLayer);
		event.registerLayerDefinition(Modelserpon_chariot.LAYER_LOCATION, Modelserpon_chariot::createBodyLayer);
		event.registerLayerDefinition(Modelserpon_combat_platform.LAYER_LOCATION, Modelserpon_combat_platform::createBodyLayer);
		// Modelserpon_combat_executer and Modelserpon_combat_executer_portal are independent
		// locations. A renderer can bake the portal without the executer's parts, or the executer
		// without the portal.
		event.registerLayerDefinition(Modelserpon_combat_executer.LAYER_LOCATION, Modelserpon_combat_executer::createBodyLayer);
		event.registerLayerDefinition(Modelserpon_combat_executer_portal.LAYER_LOCATION, Modelserpon_combat_executer_portal::createBodyLayer);
		event.registerLayerDefinition(Modelflamoar.LAYER_LOCATION, Modelflamoar::createBodyLayer);
		event.registerLayerDefinition(Modelflying_fireball.LAYER_LOCATION, Modelflying_fireball::createBodyLayer);
		event.registerLayerDefinition(Modelfire_secretor.LAYER_LOCATION, Modelfire_secretor::createBodyLayer);
		event.registerLayerDefinition(Modelwonderland_giant_frog.LAYER_LOCATION, Modelwonderland_giant_frog::createBodyLayer);
		event.registerLayerDefinition(Modelrambler.LAYER_LOCATION, Modelrambler::createBodyLayer);
		event.registerLayerDefinition(Modelthorny_tortoise.LAYER_LOCATION, Modelthorny_tortoise::createBodyLayer);
		event.registerLayerDefinition(Modelsun_crab.LAYER_LOCATION, Modelsun_crab::createBodyLayer);
		event.registerLayerDefinition(Modelbeach_terror_bird.LAYER_LOCATION, Modelbeach_terror_bird::createBodyLayer);
		// Modelmeror_rapier_shoot and Modelmeror_scythe_shoot each register their own definition.
		// A renderer for either one must bake its matching location to get that class's geometry.
		event.registerLayerDefinition(Modelmeror_rapier_shoot.LAYER_LOCATION, Modelmeror_rapier_shoot::createBodyLayer);
		event.registerLayerDefinition(Modelmeror_scythe_shoot.LAYER_LOCATION, Modelmeror_scythe_shoot::createBodyLayer);
		event.registerLayerDefinition(Modelcleaning_robot.LAYER_LOCATION, Modelcleaning_robot::createBodyLayer);
		event.registerLayerDefinition(Modelmeror_locator.LAYER_LOCATION, Modelmeror_locator::createBodyLayer);
		event.registerLayerDefinition(Modelmeror_trap.LAYER_LOCATION, Modelmeror_trap::createBodyLayer);
		event.registerLayerDefinition(Modelredstone_cube.LAYER_LOCATION, Modelredstone_cube::createBodyLayer);
		// The redstone models (cube, golem, monstrosity) each resolve to their own class's
		// definition. Sharing a theme does not mean sharing geometry.
		event.registerLayerDefinition(Modelredstone_golem.LAYER_LOCATION, Modelredstone_golem::createBodyLayer);
		event.registerLayerDefinition(Modelredstone_monstrosity.LAYER_LOCATION, Modelredstone_monstrosity::createBodyLayer);
		event.registerLayerDefinition(Modelsecond_rounder_golem.LAYER_LOCATION, Modelsecond_rounder_golem::createBodyLayer);
		event.registerLayerDefinition(Modelrust_beetle.LAYER_LOCATION, Modelrust_beetle::createBodyLayer);
		event.registerLayerDefinition(Modelflowing_dust.LAYER_LOCATION, Modelflowing_dust::createBodyLayer);
		event.registerLayerDefinition(Modelblamer.LAYER_LOCATION, Modelblamer::createBodyLayer);
		event.registerLayerDefinition(Modeliron_teeth.LAYER_LOCATION, Modeliron_teeth::createBodyLayer);
		event.registerLayerDefinition(Modeleye_disc.LAYER_LOCATION, Modeleye_disc::createBodyLayer);
		// Modelvirtual_cave_fishing_net and Modelvirtual_cave_spider are separate entries. Baking
		// the net location never yields spider parts.
		event.registerLayerDefinition(Modelvirtual_cave_fishing_net.LAYER_LOCATION, Modelvirtual_cave_fishing_net::createBodyLayer);
		event.registerLayerDefinition(Modelvirtual_cave_spider.LAYER_LOCATION, Modelvirtual_cave_spider::createBodyLayer);
		event.registerLayerDefinition(Modelslider.LAYER_LOCATION, Modelslider::createBodyLayer);
		event.registerLayerDefinition(Modelpredation_toothed_flower.LAYER_LOCATION, Modelpredation_toothed_flower::createBodyLayer);
		// Modelwilderness_spear and Modelmountain_realm_flag_spear are registered separately. Each
		// spear-like model keeps its own part layout under its own key.
		event.registerLayerDefinition(Modelwilderness_spear.LAYER_LOCATION, Modelwilderness_spear::createBodyLayer);
  event.registerLayerDefinition(Modelmountain_realm_flag_spear.LAYER_LOCATION, Modelmountain_realm_flag_spear::createBodyLayer);
		event.registerLayerDefinition(Modelwilderness_boomerang.LAYER_LOCATION, Modelwilderness_boomerang::createBodyLayer);
		event.registerLayerDefinition(Modelwilderness_bull.LAYER_LOCATION, Modelwilderness_bull::createBodyLayer);
		event.registerLayerDefinition(Modelbrown_venomous_slug.LAYER_LOCATION, Modelbrown_venomous_slug::createBodyLayer);
		// Modelvariant_zsiein closes this run of entries. A new model added anywhere in the list
		// needs an import, a LAYER_LOCATION and a matching static supplier. Without them, a
		// renderer that bakes its location fails when renderers are created.
		event.registerLayerDefinition(Modelvariant_zsiein.LAYER_LOCATION, Modelvariant_zsiein::createBodyLayer);
		// Layers of the models whose renderers the first copy of this class did not list (from the other
		// copies of this class, parts 004 and 005).
  event.registerLayerDefinition(Modelbloodsucker.LAYER_LOCATION, Modelbloodsucker::createBodyLayer);
  // Modelboss_show_entity_second_rounder_golem has a location of its own, separate from
  // Modelsecond_rounder_golem. The two names are related, but each location resolves only to its
  // own class's createBodyLayer.
  event.registerLayerDefinition(Modelboss_show_entity_second_rounder_golem.LAYER_LOCATION, Modelboss_show_entity_second_rounder_golem::createBodyLayer);
  // Modelcelestial_coilvine and Modelcelestial_coilvine_flower are registered as two roots. A
  // renderer can bake the flower apart from the coilvine's main tree.
  event.registerLayerDefinition(Modelcelestial_coilvine.LAYER_LOCATION, Modelcelestial_coilvine::createBodyLayer);
  event.registerLayerDefinition(Modelcelestial_coilvine_flower.LAYER_LOCATION, Modelcelestial_coilvine_flower::createBodyLayer);
  event.registerLayerDefinition(Modeldarisorder.LAYER_LOCATION, Modeldarisorder::createBodyLayer);
  // Modeldracognathus_armor is registered here, and Modeldracognathus further down. Order does not
  // matter because lookups go by location, so both are available once the handler finishes.
  event.registerLayerDefinition(Modeldracognathus_armor.LAYER_LOCATION, Modeldracognathus_armor::createBodyLayer);
  event.registerLayerDefinition(Modeldrought_wildfire.LAYER_LOCATION, Modeldrought_wildfire::createBodyLayer);
  event.registerLayerDefinition(Modelduneshockler.LAYER_LOCATION, Modelduneshockler::createBodyLayer);
  event.registerLayerDefinition(Modelfluffmound.LAYER_LOCATION, Modelfluffmound::createBodyLayer);
  // Modeljavelin_thrower's location is filled by Modelillager::createBodyLayer, not by a method of
  // Modeljavelin_thrower. The javelin thrower therefore bakes to the illager geometry. Any edit to
  // Modelillager.createBodyLayer also changes this layer, along with the trumpeter, blaster and
  // illager layers.
  event.registerLayerDefinition(Modeljavelin_thrower.LAYER_LOCATION, Modelillager::createBodyLayer);
  event.registerLayerDefinition(Modeljewelroamer.LAYER_LOCATION, Modeljewelroamer::createBodyLayer);
  event.registerLayerDefinition(Modelmeror_champion.LAYER_LOCATION, Modelmeror_champion::createBodyLayer);
  event.registerLayerDefinition(Modelpranced_dolphin.LAYER_LOCATION, Modelpranced_dolphin::createBodyLayer);
  // Modelpranced_dolphin_armor is a separate location from Modelpranced_dolphin. Each one bakes to
  // its own class's tree.
  event.registerLayerDefinition(Modelpranced_dolphin_armor.LAYER_LOCATION, Modelpranced_dolphin_armor::createBodyLayer);
  event.registerLayerDefinition(Modelprimordier.LAYER_LOCATION, Modelprimordier::createBodyLayer);
  event.registerLayerDefinition(Modelprosperous_envoy.LAYER_LOCATION, Modelprosperous_envoy::createBodyLayer);
  event.registerLayerDefinition(Modelpurple_sand_camel.LAYER_LOCATION, Modelpurple_sand_camel::createBodyLayer);
  // Modelredstone_ministrosity is a distinct class and location from Modelredstone_monstrosity
  // registered above. A renderer must bake the location of the model it means.
  event.registerLayerDefinition(Modelredstone_ministrosity.LAYER_LOCATION, Modelredstone_ministrosity::createBodyLayer);
  event.registerLayerDefinition(Modelruins_mouse.LAYER_LOCATION, Modelruins_mouse::createBodyLayer);
  event.registerLayerDefinition(Modelrustle_fox.LAYER_LOCATION, Modelrustle_fox::createBodyLayer);
  // Modelscaly_bear_armor pairs with Modelscaly_bear from earlier in the list as a separate root.
  event.registerLayerDefinition(Modelscaly_bear_armor.LAYER_LOCATION, Modelscaly_bear_armor::createBodyLayer);
  event.registerLayerDefinition(Modelscavenger.LAYER_LOCATION, Modelscavenger::createBodyLayer);
  event.registerLayerDefinition(Modelserpon_crossbow_turret.LAYER_LOCATION, Modelserpon_crossbow_turret::createBodyLayer);
  event.registerLayerDefinition(Modeltake_root.LAYER_LOCATION, Modeltake_root::createBodyLayer);
  // Modeltrumpeter's location also uses Modelillager::createBodyLayer. The trumpeter layer
  // therefore has the same parts as the illager, javelin thrower and blaster layers. Each location
  // is still a separate key, so a renderer baking it gets its own fresh tree.
  event.registerLayerDefinition(Modeltrumpeter.LAYER_LOCATION, Modelillager::createBodyLayer);
  event.registerLayerDefinition(Modeltyrant_of_the_mountain_realm.LAYER_LOCATION, Modeltyrant_of_the_mountain_realm::createBodyLayer);
  event.registerLayerDefinition(Modelvirtual_cave_cockroach.LAYER_LOCATION, Modelvirtual_cave_cockroach::createBodyLayer);
  // Modelwilderness_bull_armor is registered apart from Modelwilderness_bull. A renderer that uses
  // both bakes and positions the two trees independently.
  event.registerLayerDefinition(Modelwilderness_bull_armor.LAYER_LOCATION, Modelwilderness_bull_armor::createBodyLayer);
  event.registerLayerDefinition(Modelwonderlin.LAYER_LOCATION, Modelwonderlin::createBodyLayer);
  // Modelwonderlin_merchant_add is its own location next to Modelwonderlin. It can be baked as an
  // extra tree on top of the base model.
  event.registerLayerDefinition(Modelwonderlin_merchant_add.LAYER_LOCATION, Modelwonderlin_merchant_add::createBodyLayer);
  // Modelillager registers its own location with its own createBodyLayer. That same method is the
  // supplier for the javelin thrower, trumpeter and blaster locations, so its part names and
  // layout are what those renderers receive.
  event.registerLayerDefinition(Modelillager.LAYER_LOCATION, Modelillager::createBodyLayer);
  event.registerLayerDefinition(Modelspecial_action.LAYER_LOCATION, Modelspecial_action::createBodyLayer);
  event.registerLayerDefinition(Modeldracognathus.LAYER_LOCATION, Modeldracognathus::createBodyLayer);
  // Modelruins_breeze is the one class here that registers three locations: the main body via
  // createBodyLayer, BREEZE_EYES_LAYER_LOCATION via createEyesLayer and BREEZE_WIND_LAYER_LOCATION
  // via createWindBodyLayer. Each needs its own line because lookups go by location. A renderer
  // can bake the three as separate trees and draw each one in its own pass.
  event.registerLayerDefinition(Modelruins_breeze.LAYER_LOCATION, Modelruins_breeze::createBodyLayer);
  event.registerLayerDefinition(Modelruins_breeze.BREEZE_EYES_LAYER_LOCATION, Modelruins_breeze::createEyesLayer);
  event.registerLayerDefinition(Modelruins_breeze.BREEZE_WIND_LAYER_LOCATION, Modelruins_breeze::createWindBodyLayer);
  // Modelwonderland_bronco_armor is registered here and Modelwonderland_bronco further down. Both
  // keys exist once the handler returns, whatever their order in the list.
  event.registerLayerDefinition(Modelwonderland_bronco_armor.LAYER_LOCATION, Modelwonderland_bronco_armor::createBodyLayer);
  // Modelruins_wind_charge, Modelvine_pod_bomb, Modelwheel_barrow and Modelwild_finder each follow
  // the standard pattern. Each one is its own class's location paired with that class's
  // createBodyLayer.
  event.registerLayerDefinition(Modelruins_wind_charge.LAYER_LOCATION, Modelruins_wind_charge::createBodyLayer);
  event.registerLayerDefinition(Modelvine_pod_bomb.LAYER_LOCATION, Modelvine_pod_bomb::createBodyLayer);
  event.registerLayerDefinition(Modelwheel_barrow.LAYER_LOCATION, Modelwheel_barrow::createBodyLayer);
  event.registerLayerDefinition(Modelwild_finder.LAYER_LOCATION, Modelwild_finder::createBodyLayer);
		// Layers of the models in the build that no copy of this class registered under this class's first copy.
  event.registerLayerDefinition(Modelbitter_cold_altar.LAYER_LOCATION, Modelbitter_cold_altar::createBodyLayer);
  // Modelbitter_cold_warlock and Modelbitter_cold_altar are separate entries. A renderer for
  // either bakes only that class's definition.
  event.registerLayerDefinition(Modelbitter_cold_warlock.LAYER_LOCATION, Modelbitter_cold_warlock::createBodyLayer);
  // Modelblamer_robe is a separate root from Modelblamer registered earlier. A renderer can bake
  // the robe as its own tree.
  event.registerLayerDefinition(Modelblamer_robe.LAYER_LOCATION, Modelblamer_robe::createBodyLayer);
  // Modelblaster is the fourth location filled by Modelillager::createBodyLayer. Its baked parts
  // match the illager's, and a change to that shared method reaches this layer too.
  event.registerLayerDefinition(Modelblaster.LAYER_LOCATION, Modelillager::createBodyLayer);
  // Modelcelestial_coilvine_show is registered apart from the coilvine and flower roots. Baking it
  // yields only this class's geometry.
  event.registerLayerDefinition(Modelcelestial_coilvine_show.LAYER_LOCATION, Modelcelestial_coilvine_show::createBodyLayer);
  event.registerLayerDefinition(Modelchromasnap_bass.LAYER_LOCATION, Modelchromasnap_bass::createBodyLayer);
  event.registerLayerDefinition(Modelcloud_fur_deer.LAYER_LOCATION, Modelcloud_fur_deer::createBodyLayer);
  event.registerLayerDefinition(Modelcycloner.LAYER_LOCATION, Modelcycloner::createBodyLayer);
  // Modelduneshockler_body adds a second root beside Modelduneshockler. Code that needs the body
  // definition must bake this location, not the main one.
  event.registerLayerDefinition(Modelduneshockler_body.LAYER_LOCATION, Modelduneshockler_body::createBodyLayer);
  event.registerLayerDefinition(Modeldust_moth.LAYER_LOCATION, Modeldust_moth::createBodyLayer);
  event.registerLayerDefinition(Modelflowminnow.LAYER_LOCATION, Modelflowminnow::createBodyLayer);
  // Modelfrost_yeti_ice_rock is independent of the yeti and yeti armor locations.
  event.registerLayerDefinition(Modelfrost_yeti_ice_rock.LAYER_LOCATION, Modelfrost_yeti_ice_rock::createBodyLayer);
  // Modelhumanoid_slim and Modelhumanoid are distinct keys. A renderer picks one of the two
  // layouts by choosing which location to bake.
  event.registerLayerDefinition(Modelhumanoid_slim.LAYER_LOCATION, Modelhumanoid_slim::createBodyLayer);
  event.registerLayerDefinition(Modellamp_wizard.LAYER_LOCATION, Modellamp_wizard::createBodyLayer);
  event.registerLayerDefinition(Modelmagicka_scale_armor.LAYER_LOCATION, Modelmagicka_scale_armor::createBodyLayer);
  event.registerLayerDefinition(Modelmeror_oathguard_mech.LAYER_LOCATION, Modelmeror_oathguard_mech::createBodyLayer);
  // Modelmeror_standard_armor and Modelmagicka_scale_armor follow the same separate-location rule
  // as the other armor classes. Each bakes only to its own class's tree.
  event.registerLayerDefinition(Modelmeror_standard_armor.LAYER_LOCATION, Modelmeror_standard_armor::createBodyLayer);
  event.registerLayerDefinition(Modelnecromancy_sorcerer.LAYER_LOCATION, Modelnecromancy_sorcerer::createBodyLayer);
  event.registerLayerDefinition(Modelominous_banner_projection.LAYER_LOCATION, Modelominous_banner_projection::createBodyLayer);
  event.registerLayerDefinition(Modelominous_gear.LAYER_LOCATION, Modelominous_gear::createBodyLayer);
  event.registerLayerDefinition(Modelseawave.LAYER_LOCATION, Modelseawave::createBodyLayer);
  event.registerLayerDefinition(Modelslavery_supervisor.LAYER_LOCATION, Modelslavery_supervisor::createBodyLayer);
  // Modelslavery_supervisor_chain is registered apart from Modelslavery_supervisor. The chain can
  // be baked and drawn as its own tree.
  event.registerLayerDefinition(Modelslavery_supervisor_chain.LAYER_LOCATION, Modelslavery_supervisor_chain::createBodyLayer);
  event.registerLayerDefinition(Modelsoft_spiral_sheep.LAYER_LOCATION, Modelsoft_spiral_sheep::createBodyLayer);
  event.registerLayerDefinition(Modelstarbrite.LAYER_LOCATION, Modelstarbrite::createBodyLayer);
  // Modelvillager_piglin_other and Modelvillager_witch_other are distinct from the carved villager
  // variants near the top of the list. Each location resolves only to its own class.
  event.registerLayerDefinition(Modelvillager_piglin_other.LAYER_LOCATION, Modelvillager_piglin_other::createBodyLayer);
  event.registerLayerDefinition(Modelvillager_witch_other.LAYER_LOCATION, Modelvillager_witch_other::createBodyLayer);
  event.registerLayerDefinition(Modelwilderness_throwing_spear.LAYER_LOCATION, Modelwilderness_throwing_spear::createBodyLayer);
  event.registerLayerDefinition(Modelwonderland_bronco.LAYER_LOCATION, Modelwonderland_bronco::createBodyLayer);
  event.registerLayerDefinition(Modelwoodland_heart_guardian.LAYER_LOCATION, Modelwoodland_heart_guardian::createBodyLayer);
  // Modelwoodland_heart_guardian_mask is the last entry and is registered apart from
  // Modelwoodland_heart_guardian. A renderer can bake the mask independently of the guardian's
  // main tree.
  event.registerLayerDefinition(Modelwoodland_heart_guardian_mask.LAYER_LOCATION, Modelwoodland_heart_guardian_mask::createBodyLayer);
	}
}
