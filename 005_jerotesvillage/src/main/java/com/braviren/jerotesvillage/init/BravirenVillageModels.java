/*
 * Registers, on the client only, the geometry builders for every custom model layer listed here.
 * Forge finds the class through its annotation and calls the single static handler when the
 * layer-definition event fires on the mod bus. The handler pairs each model class's layer location
 * with a method reference that builds that layer. Most entries use the class's own
 * createBodyLayer, but eight locations reuse Modelillager's builder and two classes register
 * several locations each. Nothing is stored in this class: the event object carries every pair to
 * the game, which later bakes the layers that renderers look up by location.
 */
package com.braviren.jerotesvillage.init;

import com.braviren.jerotesvillage.client.model.Modelabyssaler;
import com.braviren.jerotesvillage.client.model.Modelancient_second_rounder_noble_armor;
import com.braviren.jerotesvillage.client.model.Modelanimated_chain;
import com.braviren.jerotesvillage.client.model.Modelax_crazy;
import com.braviren.jerotesvillage.client.model.Modelbanner_bearer;
import com.braviren.jerotesvillage.client.model.Modelbeach_terror_bird;
import com.braviren.jerotesvillage.client.model.Modelbenthict;
import com.braviren.jerotesvillage.client.model.Modelbig_witchs_hat;
import com.braviren.jerotesvillage.client.model.Modelbig_wool_gemsbok;
import com.braviren.jerotesvillage.client.model.Modelbite_vines;
import com.braviren.jerotesvillage.client.model.Modelbitter_cold_altar;
import com.braviren.jerotesvillage.client.model.Modelbitter_cold_sorcerer;
import com.braviren.jerotesvillage.client.model.Modelbitter_cold_wind;
import com.braviren.jerotesvillage.client.model.Modelblamer;
import com.braviren.jerotesvillage.client.model.Modelblamer_robe;
import com.braviren.jerotesvillage.client.model.Modelblaster;
import com.braviren.jerotesvillage.client.model.Modelblock;
import com.braviren.jerotesvillage.client.model.Modelbloodsucker;
import com.braviren.jerotesvillage.client.model.Modelblue_shimmer_squid;
import com.braviren.jerotesvillage.client.model.Modelbotanize;
import com.braviren.jerotesvillage.client.model.Modelbright_land_beast;
import com.braviren.jerotesvillage.client.model.Modelbright_mouse;
import com.braviren.jerotesvillage.client.model.Modelbrown_venomous_slug;
import com.braviren.jerotesvillage.client.model.Modelbulge;
import com.braviren.jerotesvillage.client.model.Modelcarved_villager_enderman_other;
import com.braviren.jerotesvillage.client.model.Modelcarved_villager_head;
import com.braviren.jerotesvillage.client.model.Modelcarved_villager_other;
import com.braviren.jerotesvillage.client.model.Modelcarved_villager_piglin_other;
import com.braviren.jerotesvillage.client.model.Modelcelestial_coilvine;
import com.braviren.jerotesvillage.client.model.Modelchibao;
import com.braviren.jerotesvillage.client.model.Modelcleaning_robot;
import com.braviren.jerotesvillage.client.model.Modelcogon_sword;
import com.braviren.jerotesvillage.client.model.Modelcorrosiver;
import com.braviren.jerotesvillage.client.model.Modelcycloner;
import com.braviren.jerotesvillage.client.model.Modeldarisorder;
import com.braviren.jerotesvillage.client.model.Modeldeep_bat;
import com.braviren.jerotesvillage.client.model.Modeldracognathus;
import com.braviren.jerotesvillage.client.model.Modeldracognathus_armor;
import com.braviren.jerotesvillage.client.model.Modeldust_moth;
import com.braviren.jerotesvillage.client.model.Modelexecutioner;
import com.braviren.jerotesvillage.client.model.Modeleye_disc;
import com.braviren.jerotesvillage.client.model.Modelfire_secretor;
import com.braviren.jerotesvillage.client.model.Modelfire_spitter;
import com.braviren.jerotesvillage.client.model.Modelfirepower_pourer;
import com.braviren.jerotesvillage.client.model.Modelflamoar;
import com.braviren.jerotesvillage.client.model.Modelflowing_dust;
import com.braviren.jerotesvillage.client.model.Modelflying_fireball;
import com.braviren.jerotesvillage.client.model.Modelfrost_yeti;
import com.braviren.jerotesvillage.client.model.Modelgaviler;
import com.braviren.jerotesvillage.client.model.Modelgemstone_malignasaur;
import com.braviren.jerotesvillage.client.model.Modelgemstone_throwing_knives;
import com.braviren.jerotesvillage.client.model.Modelgiant_monster;
import com.braviren.jerotesvillage.client.model.Modelgiant_monster_armor;
import com.braviren.jerotesvillage.client.model.Modelglow_sparrow;
import com.braviren.jerotesvillage.client.model.Modelhag;
import com.braviren.jerotesvillage.client.model.Modelhorned_armor;
import com.braviren.jerotesvillage.client.model.Modelhumanoid;
import com.braviren.jerotesvillage.client.model.Modelhumanoid_wide_or_slim;
import com.braviren.jerotesvillage.client.model.Modelice_spike;
import com.braviren.jerotesvillage.client.model.Modelillager;
import com.braviren.jerotesvillage.client.model.Modelimprison_vine;
import com.braviren.jerotesvillage.client.model.Modeliron_teeth;
import com.braviren.jerotesvillage.client.model.Modeljavelin;
import com.braviren.jerotesvillage.client.model.Modeljavelin_thrower;
import com.braviren.jerotesvillage.client.model.Modellamp_wizard;
import com.braviren.jerotesvillage.client.model.Modellightning_worm;
import com.braviren.jerotesvillage.client.model.Modellightning_worm_body;
import com.braviren.jerotesvillage.client.model.Modellittle_velvet;
import com.braviren.jerotesvillage.client.model.Modelmalialosaur;
import com.braviren.jerotesvillage.client.model.Modelmalignasaur_fishgig;
import com.braviren.jerotesvillage.client.model.Modelmeganose_snow_lizard;
import com.braviren.jerotesvillage.client.model.Modelmeror_champion;
import com.braviren.jerotesvillage.client.model.Modelmeror_locator;
import com.braviren.jerotesvillage.client.model.Modelmeror_rapier_shoot;
import com.braviren.jerotesvillage.client.model.Modelmeror_scythe_shoot;
import com.braviren.jerotesvillage.client.model.Modelmeror_trap;
import com.braviren.jerotesvillage.client.model.Modelmountain_realm_armor;
import com.braviren.jerotesvillage.client.model.Modelmountain_realm_flag_spear;
import com.braviren.jerotesvillage.client.model.Modelnecromancy_warlock;
import com.braviren.jerotesvillage.client.model.Modelominous_banner_projection;
import com.braviren.jerotesvillage.client.model.Modelominous_bomb;
import com.braviren.jerotesvillage.client.model.Modelominous_gear;
import com.braviren.jerotesvillage.client.model.Modelpranced_dolphin;
import com.braviren.jerotesvillage.client.model.Modelpranced_dolphin_armor;
import com.braviren.jerotesvillage.client.model.Modelpredation_toothed_flower;
import com.braviren.jerotesvillage.client.model.Modelprosperous_envoy;
import com.braviren.jerotesvillage.client.model.Modelpurple_sand_camel;
import com.braviren.jerotesvillage.client.model.Modelpurple_sand_gecko;
import com.braviren.jerotesvillage.client.model.Modelpurple_sand_gecko_tail;
import com.braviren.jerotesvillage.client.model.Modelpurple_sand_scorpion;
import com.braviren.jerotesvillage.client.model.Modelqoaiku_other;
import com.braviren.jerotesvillage.client.model.Modelqoaiku_trident;
import com.braviren.jerotesvillage.client.model.Modelrambler;
import com.braviren.jerotesvillage.client.model.Modelredstone_cube;
import com.braviren.jerotesvillage.client.model.Modelredstone_golem;
import com.braviren.jerotesvillage.client.model.Modelredstone_ministrosity;
import com.braviren.jerotesvillage.client.model.Modelredstone_monstrosity;
import com.braviren.jerotesvillage.client.model.Modelrigider;
import com.braviren.jerotesvillage.client.model.Modelrotten_dog;
import com.braviren.jerotesvillage.client.model.Modelruins_breeze;
import com.braviren.jerotesvillage.client.model.Modelruins_mouse;
import com.braviren.jerotesvillage.client.model.Modelruins_wind_charge;
import com.braviren.jerotesvillage.client.model.Modelrusher;
import com.braviren.jerotesvillage.client.model.Modelrusher_armor;
import com.braviren.jerotesvillage.client.model.Modelrust_beetle;
import com.braviren.jerotesvillage.client.model.Modelrustle_fox;
import com.braviren.jerotesvillage.client.model.Modelsandstone_beast;
import com.braviren.jerotesvillage.client.model.Modelscaly_bear;
import com.braviren.jerotesvillage.client.model.Modelscavenger;
import com.braviren.jerotesvillage.client.model.Modelsecond_rounder_golem;
import com.braviren.jerotesvillage.client.model.Modelsediment_lord;
import com.braviren.jerotesvillage.client.model.Modelserpon_chariot;
import com.braviren.jerotesvillage.client.model.Modelserpon_combat_executer;
import com.braviren.jerotesvillage.client.model.Modelserpon_combat_executer_portal;
import com.braviren.jerotesvillage.client.model.Modelserpon_combat_platform;
import com.braviren.jerotesvillage.client.model.Modelserpon_other;
import com.braviren.jerotesvillage.client.model.Modelserpon_pike;
import com.braviren.jerotesvillage.client.model.Modelslavery_supervisor;
import com.braviren.jerotesvillage.client.model.Modelslider;
import com.braviren.jerotesvillage.client.model.Modelsolish;
import com.braviren.jerotesvillage.client.model.Modelspear_machine;
import com.braviren.jerotesvillage.client.model.Modelspecial_action;
import com.braviren.jerotesvillage.client.model.Modelsubmariner;
import com.braviren.jerotesvillage.client.model.Modelsun_crab;
import com.braviren.jerotesvillage.client.model.Modeltangler;
import com.braviren.jerotesvillage.client.model.Modelthorn_spike;
import com.braviren.jerotesvillage.client.model.Modelthorny_tortoise;
import com.braviren.jerotesvillage.client.model.Modeltrumpeter;
import com.braviren.jerotesvillage.client.model.Modeltyrant_of_the_mountain_realm;
import com.braviren.jerotesvillage.client.model.Modeltyrant_of_the_mountain_realm_show;
import com.braviren.jerotesvillage.client.model.Modelunclean_tentacle;
import com.braviren.jerotesvillage.client.model.Modelunicycle;
import com.braviren.jerotesvillage.client.model.Modelvariant_zsiein;
import com.braviren.jerotesvillage.client.model.Modelvillager_piglin_other;
import com.braviren.jerotesvillage.client.model.Modelvirtual_cave_cockroach;
import com.braviren.jerotesvillage.client.model.Modelvirtual_cave_fishing_net;
import com.braviren.jerotesvillage.client.model.Modelvirtual_cave_spider;
import com.braviren.jerotesvillage.client.model.Modelwar_python;
import com.braviren.jerotesvillage.client.model.Modelwar_python_body;
import com.braviren.jerotesvillage.client.model.Modelwild_finder;
import com.braviren.jerotesvillage.client.model.Modelwilderness_boomerang;
import com.braviren.jerotesvillage.client.model.Modelwilderness_bull;
import com.braviren.jerotesvillage.client.model.Modelwilderness_bull_armor;
import com.braviren.jerotesvillage.client.model.Modelwilderness_spear;
import com.braviren.jerotesvillage.client.model.Modelwonderland_bronco;
import com.braviren.jerotesvillage.client.model.Modelwonderland_bronco_armor;
import com.braviren.jerotesvillage.client.model.Modelwonderland_giant_frog;
import com.braviren.jerotesvillage.client.model.Modelwonderlin;
import com.braviren.jerotesvillage.client.model.Modelwonderlin_merchant_add;
import com.braviren.jerotesvillage.client.model.Modelwonderlin_painting;
import com.braviren.jerotesvillage.client.model.Modelzombie_villager_piglin_other;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Dist.CLIENT keeps this subscriber from being registered on a dedicated server, where the
 * client-only rendering classes that the model classes depend on are not present. bus = MOD is
 * required because the layer-definition event is posted on the mod event bus; a subscriber on the
 * game bus would never receive it, and none of these layers would exist.
 */
@Mod.EventBusSubscriber(value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class BravirenVillageModels {
	/**
	 * The handler must stay public and static, because the annotation registers the class itself
	 * rather than an instance, and only static handlers are picked up that way. Each line in the
	 * body adds one location-to-factory pair to the event. The factories are passed as suppliers
	 * and are not called here, so building the geometry happens when the game collects the
	 * definitions.
	 */
	@SubscribeEvent
	public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		// Every entry has the same shape: a location constant read from a model class, and a
		// reference to a static factory that returns a layer definition. A renderer that bakes a
		// location missing from this list fails because no model exists for that layer. Adding a
		// new model class therefore means adding its line here as well.
		event.registerLayerDefinition(Modelspear_machine.LAYER_LOCATION, Modelspear_machine::createBodyLayer);

		// A method reference like this compiles only if the named method is static, takes no
		// arguments and returns a layer definition. A signature change on any model class
		// therefore shows up as a compile error on its line here, not as a failure at run time.
		event.registerLayerDefinition(Modelunicycle.LAYER_LOCATION, Modelunicycle::createBodyLayer);

		// The location is the key that renderers pass when they bake a model, and it is the only
		// thing that tells entries apart. The factory can be shared, as the Modelillager entries
		// further down show.
		event.registerLayerDefinition(Modelhumanoid.LAYER_LOCATION, Modelhumanoid::createBodyLayer);

		// Modelhumanoid_wide_or_slim gets its own location next to Modelhumanoid. A renderer can
		// bake the two independently, and changing one builder leaves the other's geometry
		// untouched.
		event.registerLayerDefinition(Modelhumanoid_wide_or_slim.LAYER_LOCATION, Modelhumanoid_wide_or_slim::createBodyLayer);

		event.registerLayerDefinition(Modelspecial_action.LAYER_LOCATION, Modelspecial_action::createBodyLayer);

		event.registerLayerDefinition(Modelcarved_villager_other.LAYER_LOCATION, Modelcarved_villager_other::createBodyLayer);

		event.registerLayerDefinition(Modelvillager_piglin_other.LAYER_LOCATION, Modelvillager_piglin_other::createBodyLayer);

		// Unlike its neighbours, this entry names m_171095_ as its factory instead of
		// createBodyLayer. The reference must match a static, argument-free method on
		// Modelzombie_villager_piglin_other that returns a layer definition. Renaming that method
		// breaks this line at compile time.
		event.registerLayerDefinition(Modelzombie_villager_piglin_other.LAYER_LOCATION, Modelzombie_villager_piglin_other::m_171095_);

		event.registerLayerDefinition(Modelcarved_villager_piglin_other.LAYER_LOCATION, Modelcarved_villager_piglin_other::createBodyLayer);

		event.registerLayerDefinition(Modelcarved_villager_enderman_other.LAYER_LOCATION, Modelcarved_villager_enderman_other::createBodyLayer);

		event.registerLayerDefinition(Modelcarved_villager_head.LAYER_LOCATION, Modelcarved_villager_head::createBodyLayer);

		event.registerLayerDefinition(Modelchibao.LAYER_LOCATION, Modelchibao::createBodyLayer);

		event.registerLayerDefinition(Modelprosperous_envoy.LAYER_LOCATION, Modelprosperous_envoy::createBodyLayer);

		event.registerLayerDefinition(Modelsediment_lord.LAYER_LOCATION, Modelsediment_lord::createBodyLayer);

		event.registerLayerDefinition(Modelancient_second_rounder_noble_armor.LAYER_LOCATION, Modelancient_second_rounder_noble_armor::createBodyLayer);

		event.registerLayerDefinition(Modelbanner_bearer.LAYER_LOCATION, Modelbanner_bearer::createBodyLayer);

		// Modelblaster's location is filled by Modelillager::createBodyLayer, not by a factory on
		// Modelblaster. The same builder also serves Modeltrumpeter, Modeljavelin_thrower,
		// Modelfire_spitter, Modelwild_finder, Modelsubmariner, Modelexecutioner and Modelillager
		// itself. Because the builder takes no arguments, all eight locations receive the same
		// part tree, and a change to Modelillager's builder changes every one of them at once.
		event.registerLayerDefinition(Modelblaster.LAYER_LOCATION, Modelillager::createBodyLayer);

		// Modeltrumpeter keeps its own location even though it borrows Modelillager's geometry. To
		// give it a distinct shape, only the method reference on this line needs to change.
		// Renderers that bake Modeltrumpeter.LAYER_LOCATION would then pick up the new tree
		// without any edit on their side.
		event.registerLayerDefinition(Modeltrumpeter.LAYER_LOCATION, Modelillager::createBodyLayer);

		event.registerLayerDefinition(Modelhorned_armor.LAYER_LOCATION, Modelhorned_armor::createBodyLayer);

		event.registerLayerDefinition(Modelcycloner.LAYER_LOCATION, Modelcycloner::createBodyLayer);

		event.registerLayerDefinition(Modelominous_bomb.LAYER_LOCATION, Modelominous_bomb::createBodyLayer);

		// Modeljavelin registers its own factory. The Modeljavelin_thrower entry two lines below
		// reuses Modelillager instead, so these two classes, despite their similar names, get
		// builders that are unrelated to each other.
		event.registerLayerDefinition(Modeljavelin.LAYER_LOCATION, Modeljavelin::createBodyLayer);

		event.registerLayerDefinition(Modeljavelin_thrower.LAYER_LOCATION, Modelillager::createBodyLayer);

		event.registerLayerDefinition(Modelbitter_cold_sorcerer.LAYER_LOCATION, Modelbitter_cold_sorcerer::createBodyLayer);

		event.registerLayerDefinition(Modelice_spike.LAYER_LOCATION, Modelice_spike::createBodyLayer);

		event.registerLayerDefinition(Modelbitter_cold_altar.LAYER_LOCATION, Modelbitter_cold_altar::createBodyLayer);

		// This line and the next two map three more locations, Modelfire_spitter, Modelwild_finder
		// and Modelsubmariner, onto Modelillager's builder. Editing any of these three lines
		// affects only that one location. Editing Modelillager's builder affects all eight
		// locations that share it.
		event.registerLayerDefinition(Modelfire_spitter.LAYER_LOCATION, Modelillager::createBodyLayer);

		event.registerLayerDefinition(Modelwild_finder.LAYER_LOCATION, Modelillager::createBodyLayer);

		event.registerLayerDefinition(Modelsubmariner.LAYER_LOCATION, Modelillager::createBodyLayer);

		event.registerLayerDefinition(Modellamp_wizard.LAYER_LOCATION, Modellamp_wizard::createBodyLayer);

		event.registerLayerDefinition(Modelslavery_supervisor.LAYER_LOCATION, Modelslavery_supervisor::createBodyLayer);

		event.registerLayerDefinition(Modelanimated_chain.LAYER_LOCATION, Modelanimated_chain::createBodyLayer);

		event.registerLayerDefinition(Modelfirepower_pourer.LAYER_LOCATION, Modelfirepower_pourer::createBodyLayer);

		event.registerLayerDefinition(Modelnecromancy_warlock.LAYER_LOCATION, Modelnecromancy_warlock::createBodyLayer);

		event.registerLayerDefinition(Modelominous_gear.LAYER_LOCATION, Modelominous_gear::createBodyLayer);

		event.registerLayerDefinition(Modelunclean_tentacle.LAYER_LOCATION, Modelunclean_tentacle::createBodyLayer);

		event.registerLayerDefinition(Modelgaviler.LAYER_LOCATION, Modelgaviler::createBodyLayer);

		event.registerLayerDefinition(Modelax_crazy.LAYER_LOCATION, Modelax_crazy::createBodyLayer);

		event.registerLayerDefinition(Modelominous_banner_projection.LAYER_LOCATION, Modelominous_banner_projection::createBodyLayer);

		// The base model and its _armor class are registered as two independent locations. Nothing
		// in this method links them, so a renderer that draws both has to bake each location
		// itself. The same holds for the other base and _armor pairs further down.
		event.registerLayerDefinition(Modelgiant_monster.LAYER_LOCATION, Modelgiant_monster::createBodyLayer);

		event.registerLayerDefinition(Modelgiant_monster_armor.LAYER_LOCATION, Modelgiant_monster_armor::createBodyLayer);

		event.registerLayerDefinition(Modelbig_wool_gemsbok.LAYER_LOCATION, Modelbig_wool_gemsbok::createBodyLayer);

		event.registerLayerDefinition(Modellittle_velvet.LAYER_LOCATION, Modellittle_velvet::createBodyLayer);

		event.registerLayerDefinition(Modelmeganose_snow_lizard.LAYER_LOCATION, Modelmeganose_snow_lizard::createBodyLayer);

		event.registerLayerDefinition(Modelfrost_yeti.LAYER_LOCATION, Modelfrost_yeti::createBodyLayer);

		event.registerLayerDefinition(Modelblock.LAYER_LOCATION, Modelblock::createBodyLayer);

		event.registerLayerDefinition(Modelbitter_cold_wind.LAYER_LOCATION, Modelbitter_cold_wind::createBodyLayer);

		event.registerLayerDefinition(Modeldracognathus.LAYER_LOCATION, Modeldracognathus::createBodyLayer);

		// Modeldracognathus_armor follows the same pattern as the giant_monster pair: a separate
		// location and a separate factory from the base model. Its geometry can change without
		// touching Modeldracognathus.
		event.registerLayerDefinition(Modeldracognathus_armor.LAYER_LOCATION, Modeldracognathus_armor::createBodyLayer);

		event.registerLayerDefinition(Modelcorrosiver.LAYER_LOCATION, Modelcorrosiver::createBodyLayer);

		event.registerLayerDefinition(Modelpurple_sand_gecko.LAYER_LOCATION, Modelpurple_sand_gecko::createBodyLayer);

		// Modelpurple_sand_gecko_tail is registered apart from Modelpurple_sand_gecko. The tail is
		// baked as its own model from its own location, rather than being part of the gecko's
		// tree.
		event.registerLayerDefinition(Modelpurple_sand_gecko_tail.LAYER_LOCATION, Modelpurple_sand_gecko_tail::createBodyLayer);

		event.registerLayerDefinition(Modelpurple_sand_camel.LAYER_LOCATION, Modelpurple_sand_camel::createBodyLayer);

		event.registerLayerDefinition(Modelsandstone_beast.LAYER_LOCATION, Modelsandstone_beast::createBodyLayer);

		event.registerLayerDefinition(Modelpurple_sand_scorpion.LAYER_LOCATION, Modelpurple_sand_scorpion::createBodyLayer);

		event.registerLayerDefinition(Modelbig_witchs_hat.LAYER_LOCATION, Modelbig_witchs_hat::createBodyLayer);

		event.registerLayerDefinition(Modelrotten_dog.LAYER_LOCATION, Modelrotten_dog::createBodyLayer);

		event.registerLayerDefinition(Modellightning_worm.LAYER_LOCATION, Modellightning_worm::createBodyLayer);

		// Modellightning_worm_body gets a location distinct from Modellightning_worm. A renderer
		// can bake the body layer separately from the head class's layer.
		event.registerLayerDefinition(Modellightning_worm_body.LAYER_LOCATION, Modellightning_worm_body::createBodyLayer);

		event.registerLayerDefinition(Modelhag.LAYER_LOCATION, Modelhag::createBodyLayer);

		event.registerLayerDefinition(Modelgemstone_throwing_knives.LAYER_LOCATION, Modelgemstone_throwing_knives::createBodyLayer);

		event.registerLayerDefinition(Modelqoaiku_trident.LAYER_LOCATION, Modelqoaiku_trident::createBodyLayer);

		event.registerLayerDefinition(Modelmalignasaur_fishgig.LAYER_LOCATION, Modelmalignasaur_fishgig::createBodyLayer);

		event.registerLayerDefinition(Modelabyssaler.LAYER_LOCATION, Modelabyssaler::createBodyLayer);

		event.registerLayerDefinition(Modelsolish.LAYER_LOCATION, Modelsolish::createBodyLayer);

		event.registerLayerDefinition(Modelbenthict.LAYER_LOCATION, Modelbenthict::createBodyLayer);

		event.registerLayerDefinition(Modelpranced_dolphin.LAYER_LOCATION, Modelpranced_dolphin::createBodyLayer);

		event.registerLayerDefinition(Modelpranced_dolphin_armor.LAYER_LOCATION, Modelpranced_dolphin_armor::createBodyLayer);

		event.registerLayerDefinition(Modelqoaiku_other.LAYER_LOCATION, Modelqoaiku_other::createBodyLayer);

		event.registerLayerDefinition(Modelbulge.LAYER_LOCATION, Modelbulge::createBodyLayer);

		event.registerLayerDefinition(Modelmalialosaur.LAYER_LOCATION, Modelmalialosaur::createBodyLayer);

		event.registerLayerDefinition(Modelgemstone_malignasaur.LAYER_LOCATION, Modelgemstone_malignasaur::createBodyLayer);

		event.registerLayerDefinition(Modelbright_mouse.LAYER_LOCATION, Modelbright_mouse::createBodyLayer);

		event.registerLayerDefinition(Modelscaly_bear.LAYER_LOCATION, Modelscaly_bear::createBodyLayer);

		event.registerLayerDefinition(Modelrusher.LAYER_LOCATION, Modelrusher::createBodyLayer);

		event.registerLayerDefinition(Modelrusher_armor.LAYER_LOCATION, Modelrusher_armor::createBodyLayer);

		event.registerLayerDefinition(Modelglow_sparrow.LAYER_LOCATION, Modelglow_sparrow::createBodyLayer);

		// Modelillager registers its own location with the same builder it lends to the seven
		// other locations. Changing Modelillager.LAYER_LOCATION moves only this entry; each
		// borrower keeps its own location constant.
		event.registerLayerDefinition(Modelillager.LAYER_LOCATION, Modelillager::createBodyLayer);

		// Modelexecutioner is the last of the eight locations built by
		// Modelillager::createBodyLayer. Its geometry is identical to the others until this
		// reference is changed.
		event.registerLayerDefinition(Modelexecutioner.LAYER_LOCATION, Modelillager::createBodyLayer);

		event.registerLayerDefinition(Modeltangler.LAYER_LOCATION, Modeltangler::createBodyLayer);

		event.registerLayerDefinition(Modelbright_land_beast.LAYER_LOCATION, Modelbright_land_beast::createBodyLayer);

		event.registerLayerDefinition(Modelserpon_other.LAYER_LOCATION, Modelserpon_other::createBodyLayer);

		event.registerLayerDefinition(Modelserpon_pike.LAYER_LOCATION, Modelserpon_pike::createBodyLayer);

		event.registerLayerDefinition(Modelwar_python.LAYER_LOCATION, Modelwar_python::createBodyLayer);

		// Modelwar_python_body is registered apart from Modelwar_python, mirroring the
		// lightning_worm pair. Each of the two location constants maps to its own builder.
		event.registerLayerDefinition(Modelwar_python_body.LAYER_LOCATION, Modelwar_python_body::createBodyLayer);

		event.registerLayerDefinition(Modelflamoar.LAYER_LOCATION, Modelflamoar::createBodyLayer);

		event.registerLayerDefinition(Modelserpon_chariot.LAYER_LOCATION, Modelserpon_chariot::createBodyLayer);

		event.registerLayerDefinition(Modelserpon_combat_platform.LAYER_LOCATION, Modelserpon_combat_platform::createBodyLayer);

		event.registerLayerDefinition(Modelserpon_combat_executer.LAYER_LOCATION, Modelserpon_combat_executer::createBodyLayer);

		event.registerLayerDefinition(Modelserpon_combat_executer_portal.LAYER_LOCATION, Modelserpon_combat_executer_portal::createBodyLayer);

		event.registerLayerDefinition(Modelflying_fireball.LAYER_LOCATION, Modelflying_fireball::createBodyLayer);

		event.registerLayerDefinition(Modelfire_secretor.LAYER_LOCATION, Modelfire_secretor::createBodyLayer);

		event.registerLayerDefinition(Modelwonderland_giant_frog.LAYER_LOCATION, Modelwonderland_giant_frog::createBodyLayer);

		event.registerLayerDefinition(Modelwonderland_bronco.LAYER_LOCATION, Modelwonderland_bronco::createBodyLayer);

		event.registerLayerDefinition(Modelwonderland_bronco_armor.LAYER_LOCATION, Modelwonderland_bronco_armor::createBodyLayer);

		event.registerLayerDefinition(Modelbotanize.LAYER_LOCATION, Modelbotanize::createBodyLayer);

		event.registerLayerDefinition(Modelwonderlin.LAYER_LOCATION, Modelwonderlin::createBodyLayer);

		event.registerLayerDefinition(Modelwonderlin_merchant_add.LAYER_LOCATION, Modelwonderlin_merchant_add::createBodyLayer);

		// Modelwonderlin_painting exposes five location constants, one per frame shape, and each
		// is paired with a matching builder. SMALL_PAINTING goes with createSmallFrameLayer here,
		// then MEDIUM, LARGE, TALL and WIDE follow. The pairing is done by hand: swapping two
		// references would still compile, but the tall location would, for example, then bake the
		// wide frame.
		event.registerLayerDefinition(Modelwonderlin_painting.SMALL_PAINTING, Modelwonderlin_painting::createSmallFrameLayer);

		// MEDIUM_PAINTING goes with createMediumFrameLayer. Each constant appears exactly once in
		// this group, so every frame shape has one registered definition.
		event.registerLayerDefinition(Modelwonderlin_painting.MEDIUM_PAINTING, Modelwonderlin_painting::createMediumFrameLayer);

		event.registerLayerDefinition(Modelwonderlin_painting.LARGE_PAINTING, Modelwonderlin_painting::createLargeFrameLayer);

		event.registerLayerDefinition(Modelwonderlin_painting.TALL_PAINTING, Modelwonderlin_painting::createTallFrameLayer);

		// WIDE_PAINTING completes the set of five. A new frame shape needs both a new constant on
		// Modelwonderlin_painting and its own line here, or baking that constant fails.
		event.registerLayerDefinition(Modelwonderlin_painting.WIDE_PAINTING, Modelwonderlin_painting::createWideFrameLayer);

		event.registerLayerDefinition(Modelmountain_realm_flag_spear.LAYER_LOCATION, Modelmountain_realm_flag_spear::createBodyLayer);

		event.registerLayerDefinition(Modelmountain_realm_armor.LAYER_LOCATION, Modelmountain_realm_armor::createBodyLayer);

		event.registerLayerDefinition(Modelbite_vines.LAYER_LOCATION, Modelbite_vines::createBodyLayer);

		event.registerLayerDefinition(Modelthorn_spike.LAYER_LOCATION, Modelthorn_spike::createBodyLayer);

		event.registerLayerDefinition(Modeltyrant_of_the_mountain_realm.LAYER_LOCATION, Modeltyrant_of_the_mountain_realm::createBodyLayer);

		event.registerLayerDefinition(Modeltyrant_of_the_mountain_realm_show.LAYER_LOCATION, Modeltyrant_of_the_mountain_realm_show::createBodyLayer);

		event.registerLayerDefinition(Modelcelestial_coilvine.LAYER_LOCATION, Modelcelestial_coilvine::createBodyLayer);

		event.registerLayerDefinition(Modelcogon_sword.LAYER_LOCATION, Modelcogon_sword::createBodyLayer);

		event.registerLayerDefinition(Modelimprison_vine.LAYER_LOCATION, Modelimprison_vine::createBodyLayer);

		event.registerLayerDefinition(Modelrambler.LAYER_LOCATION, Modelrambler::createBodyLayer);

		event.registerLayerDefinition(Modelthorny_tortoise.LAYER_LOCATION, Modelthorny_tortoise::createBodyLayer);

		event.registerLayerDefinition(Modelsun_crab.LAYER_LOCATION, Modelsun_crab::createBodyLayer);

		event.registerLayerDefinition(Modelbeach_terror_bird.LAYER_LOCATION, Modelbeach_terror_bird::createBodyLayer);

		// Modelmeror_rapier_shoot and the Modelmeror_scythe_shoot entry below are separate classes
		// with separate locations. Their near-identical names make it easy to register one twice
		// and drop the other when editing this block.
		event.registerLayerDefinition(Modelmeror_rapier_shoot.LAYER_LOCATION, Modelmeror_rapier_shoot::createBodyLayer);

		event.registerLayerDefinition(Modelmeror_scythe_shoot.LAYER_LOCATION, Modelmeror_scythe_shoot::createBodyLayer);

		event.registerLayerDefinition(Modelruins_mouse.LAYER_LOCATION, Modelruins_mouse::createBodyLayer);

		event.registerLayerDefinition(Modelrustle_fox.LAYER_LOCATION, Modelrustle_fox::createBodyLayer);

		event.registerLayerDefinition(Modeldust_moth.LAYER_LOCATION, Modeldust_moth::createBodyLayer);

		event.registerLayerDefinition(Modelcleaning_robot.LAYER_LOCATION, Modelcleaning_robot::createBodyLayer);

		event.registerLayerDefinition(Modelruins_breeze.LAYER_LOCATION, Modelruins_breeze::createBodyLayer);

		// Modelruins_breeze registers three locations: the main body on the line above, the eyes
		// layer here, and the wind layer next. Each uses a different factory, so a renderer can
		// bake these parts as separate models from one class.
		event.registerLayerDefinition(Modelruins_breeze.BREEZE_EYES_LAYER_LOCATION, Modelruins_breeze::createEyesLayer);

		// BREEZE_WIND_LAYER_LOCATION is paired with createWindBodyLayer, not createBodyLayer.
		// Mixing up the two breeze factories would compile, but the wind location would then bake
		// the main body geometry.
		event.registerLayerDefinition(Modelruins_breeze.BREEZE_WIND_LAYER_LOCATION, Modelruins_breeze::createWindBodyLayer);

		event.registerLayerDefinition(Modelruins_wind_charge.LAYER_LOCATION, Modelruins_wind_charge::createBodyLayer);

		event.registerLayerDefinition(Modelmeror_locator.LAYER_LOCATION, Modelmeror_locator::createBodyLayer);

		event.registerLayerDefinition(Modelmeror_trap.LAYER_LOCATION, Modelmeror_trap::createBodyLayer);

		event.registerLayerDefinition(Modelredstone_cube.LAYER_LOCATION, Modelredstone_cube::createBodyLayer);

		// Modelredstone_ministrosity and Modelredstone_monstrosity, two lines below, differ by
		// only a few letters but have distinct locations and builders. Both lines are needed, or
		// baking the missing one fails.
		event.registerLayerDefinition(Modelredstone_ministrosity.LAYER_LOCATION, Modelredstone_ministrosity::createBodyLayer);

		event.registerLayerDefinition(Modelredstone_golem.LAYER_LOCATION, Modelredstone_golem::createBodyLayer);

		event.registerLayerDefinition(Modelredstone_monstrosity.LAYER_LOCATION, Modelredstone_monstrosity::createBodyLayer);

		event.registerLayerDefinition(Modelmeror_champion.LAYER_LOCATION, Modelmeror_champion::createBodyLayer);

		event.registerLayerDefinition(Modelsecond_rounder_golem.LAYER_LOCATION, Modelsecond_rounder_golem::createBodyLayer);

		event.registerLayerDefinition(Modeldeep_bat.LAYER_LOCATION, Modeldeep_bat::createBodyLayer);

		event.registerLayerDefinition(Modelrust_beetle.LAYER_LOCATION, Modelrust_beetle::createBodyLayer);

		event.registerLayerDefinition(Modelflowing_dust.LAYER_LOCATION, Modelflowing_dust::createBodyLayer);

		event.registerLayerDefinition(Modelblamer.LAYER_LOCATION, Modelblamer::createBodyLayer);

		// Modelblamer_robe gets its own location alongside Modelblamer, so its part tree is
		// defined and baked separately from the base class.
		event.registerLayerDefinition(Modelblamer_robe.LAYER_LOCATION, Modelblamer_robe::createBodyLayer);

		event.registerLayerDefinition(Modeliron_teeth.LAYER_LOCATION, Modeliron_teeth::createBodyLayer);

		event.registerLayerDefinition(Modeleye_disc.LAYER_LOCATION, Modeleye_disc::createBodyLayer);

		event.registerLayerDefinition(Modeldarisorder.LAYER_LOCATION, Modeldarisorder::createBodyLayer);

		event.registerLayerDefinition(Modelvirtual_cave_fishing_net.LAYER_LOCATION, Modelvirtual_cave_fishing_net::createBodyLayer);

		event.registerLayerDefinition(Modelvirtual_cave_spider.LAYER_LOCATION, Modelvirtual_cave_spider::createBodyLayer);

		event.registerLayerDefinition(Modelvirtual_cave_cockroach.LAYER_LOCATION, Modelvirtual_cave_cockroach::createBodyLayer);

		event.registerLayerDefinition(Modelblue_shimmer_squid.LAYER_LOCATION, Modelblue_shimmer_squid::createBodyLayer);

		event.registerLayerDefinition(Modelslider.LAYER_LOCATION, Modelslider::createBodyLayer);

		event.registerLayerDefinition(Modelpredation_toothed_flower.LAYER_LOCATION, Modelpredation_toothed_flower::createBodyLayer);

		event.registerLayerDefinition(Modelwilderness_spear.LAYER_LOCATION, Modelwilderness_spear::createBodyLayer);

		// Modelwilderness_spear above, Modelwilderness_boomerang here, and Modelwilderness_bull
		// with its armor class below each register their own location and builder. None of them
		// shares a factory, unlike the Modelillager group.
		event.registerLayerDefinition(Modelwilderness_boomerang.LAYER_LOCATION, Modelwilderness_boomerang::createBodyLayer);

		event.registerLayerDefinition(Modelwilderness_bull.LAYER_LOCATION, Modelwilderness_bull::createBodyLayer);

		event.registerLayerDefinition(Modelwilderness_bull_armor.LAYER_LOCATION, Modelwilderness_bull_armor::createBodyLayer);

		event.registerLayerDefinition(Modelbrown_venomous_slug.LAYER_LOCATION, Modelbrown_venomous_slug::createBodyLayer);

		event.registerLayerDefinition(Modelscavenger.LAYER_LOCATION, Modelscavenger::createBodyLayer);

		event.registerLayerDefinition(Modelbloodsucker.LAYER_LOCATION, Modelbloodsucker::createBodyLayer);

		event.registerLayerDefinition(Modelrigider.LAYER_LOCATION, Modelrigider::createBodyLayer);

		// This is the last entry. Each call is independent and reads nothing written by an earlier
		// one, so new registrations can be added anywhere inside this method.
		event.registerLayerDefinition(Modelvariant_zsiein.LAYER_LOCATION, Modelvariant_zsiein::createBodyLayer);
	}
}
