/*
 * Registers, on the physical client only, the geometry of every custom entity model the mod uses
 * with Forge's model-layer system. Forge finds the class through its event-bus annotation and
 * calls the single static handler when it fires EntityRenderersEvent.RegisterLayerDefinitions on
 * the mod bus. Each call pairs a model class's static LAYER_LOCATION key with a factory for its
 * LayerDefinition. The factory is passed as a method reference, so no geometry is built here.
 * Renderers created later bake a layer by that same key, so a model class whose key is not
 * registered here fails when its renderer bakes it.
 */
package com.braviren.jerotesvillage.init;

import com.braviren.jerotesvillage.client.model.Modelabyssaler;
import com.braviren.jerotesvillage.client.model.Modelancient_second_rounder_noble_armor;
import com.braviren.jerotesvillage.client.model.Modelax_crazy;
import com.braviren.jerotesvillage.client.model.Modelbanner_bearer;
import com.braviren.jerotesvillage.client.model.Modelbeach_terror_bird;
import com.braviren.jerotesvillage.client.model.Modelbenthict;
import com.braviren.jerotesvillage.client.model.Modelbig_witchs_hat;
import com.braviren.jerotesvillage.client.model.Modelbig_wool_gemsbok;
import com.braviren.jerotesvillage.client.model.Modelbitter_cold_altar;
import com.braviren.jerotesvillage.client.model.Modelbitter_cold_warlock;
import com.braviren.jerotesvillage.client.model.Modelbitter_cold_wind;
import com.braviren.jerotesvillage.client.model.Modelblamer;
import com.braviren.jerotesvillage.client.model.Modelblaster;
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
import com.braviren.jerotesvillage.client.model.Modelcycloner;
import com.braviren.jerotesvillage.client.model.Modelexecutioner;
import com.braviren.jerotesvillage.client.model.Modeleye_disc;
import com.braviren.jerotesvillage.client.model.Modelfire_secretor;
import com.braviren.jerotesvillage.client.model.Modelfire_spitter;
import com.braviren.jerotesvillage.client.model.Modelfirepower_pourer;
import com.braviren.jerotesvillage.client.model.Modelflamoar;
import com.braviren.jerotesvillage.client.model.Modelflowing_dust;
import com.braviren.jerotesvillage.client.model.Modelflying_fireball;
import com.braviren.jerotesvillage.client.model.Modelfrost_yeti;
import com.braviren.jerotesvillage.client.model.Modelfrost_yeti_armor;
import com.braviren.jerotesvillage.client.model.Modelgaviler;
import com.braviren.jerotesvillage.client.model.Modelgemstone_malignasaur;
import com.braviren.jerotesvillage.client.model.Modelgemstone_throwing_knives;
import com.braviren.jerotesvillage.client.model.Modelgiant_monster;
import com.braviren.jerotesvillage.client.model.Modelgiant_monster_armor;
import com.braviren.jerotesvillage.client.model.Modelglow_sparrow;
import com.braviren.jerotesvillage.client.model.Modelhag;
import com.braviren.jerotesvillage.client.model.Modelhorned_armor;
import com.braviren.jerotesvillage.client.model.Modelhumanoid;
import com.braviren.jerotesvillage.client.model.Modelice_spike;
import com.braviren.jerotesvillage.client.model.Modelillager;
import com.braviren.jerotesvillage.client.model.Modeliron_teeth;
import com.braviren.jerotesvillage.client.model.Modeljavelin;
import com.braviren.jerotesvillage.client.model.Modeljavelin_thrower;
import com.braviren.jerotesvillage.client.model.Modellamp_wizard;
import com.braviren.jerotesvillage.client.model.Modellightning_worm;
import com.braviren.jerotesvillage.client.model.Modellightning_worm_body;
import com.braviren.jerotesvillage.client.model.Modellittle_velvet;
import com.braviren.jerotesvillage.client.model.Modelmalignasaur_fishgig;
import com.braviren.jerotesvillage.client.model.Modelmeganose_snow_lizard;
import com.braviren.jerotesvillage.client.model.Modelmeror_locator;
import com.braviren.jerotesvillage.client.model.Modelmeror_rapier_shoot;
import com.braviren.jerotesvillage.client.model.Modelmeror_scythe_shoot;
import com.braviren.jerotesvillage.client.model.Modelmeror_trap;
import com.braviren.jerotesvillage.client.model.Modelnecromancy_sorcerer;
import com.braviren.jerotesvillage.client.model.Modelominous_banner_projection;
import com.braviren.jerotesvillage.client.model.Modelominous_bomb;
import com.braviren.jerotesvillage.client.model.Modelominous_gear;
import com.braviren.jerotesvillage.client.model.Modelpredation_toothed_flower;
import com.braviren.jerotesvillage.client.model.Modelprosperous_envoy;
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
import com.braviren.jerotesvillage.client.model.Modelslavery_supervisor;
import com.braviren.jerotesvillage.client.model.Modelslavery_supervisor_chain;
import com.braviren.jerotesvillage.client.model.Modelslider;
import com.braviren.jerotesvillage.client.model.Modelsolish;
import com.braviren.jerotesvillage.client.model.Modelspear;
import com.braviren.jerotesvillage.client.model.Modelspear_machine;
import com.braviren.jerotesvillage.client.model.Modelspecial_armor;
import com.braviren.jerotesvillage.client.model.Modelsubmariner;
import com.braviren.jerotesvillage.client.model.Modelsun_crab;
import com.braviren.jerotesvillage.client.model.Modeltangler;
import com.braviren.jerotesvillage.client.model.Modelthorny_tortoise;
import com.braviren.jerotesvillage.client.model.Modeltrumpeter;
import com.braviren.jerotesvillage.client.model.Modelunclean_tentacle;
import com.braviren.jerotesvillage.client.model.Modelunicycle;
import com.braviren.jerotesvillage.client.model.Modelvariant_zsiein;
import com.braviren.jerotesvillage.client.model.Modelvirtual_cave_fishing_net;
import com.braviren.jerotesvillage.client.model.Modelvirtual_cave_spider;
import com.braviren.jerotesvillage.client.model.Modelwar_python;
import com.braviren.jerotesvillage.client.model.Modelwar_python_body;
import com.braviren.jerotesvillage.client.model.Modelwild_finder;
import com.braviren.jerotesvillage.client.model.Modelwilderness_boomerang;
import com.braviren.jerotesvillage.client.model.Modelwilderness_bull;
import com.braviren.jerotesvillage.client.model.Modelwilderness_spear;
import com.braviren.jerotesvillage.client.model.Modelwonderland_giant_frog;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Bus MOD is needed because RegisterLayerDefinitions is posted on the mod event bus, and a handler
 * on the game bus would never receive it. Dist.CLIENT stops Forge from registering this class on a
 * dedicated server, where the client-only rendering event named in the handler's parameter is not
 * available.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = {
        Dist.CLIENT
})
public class BravirenVillageModels {
    // The method must stay static. The annotation registers the class object itself, and Forge
    // then binds only the static SubscribeEvent methods; an instance method here would be ignored.
    // The parameter type alone decides which event invokes it.
    @SubscribeEvent
    public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // Each line stores a key-to-supplier pair. The model's createBodyLayer does not run during
        // this call; it runs later, when Forge builds the layer roots. An exception inside one
        // model's geometry code therefore shows up at that later point, not while this handler
        // runs. Lookup is by key, so moving these lines around does not change which geometry a
        // renderer receives.
        event.registerLayerDefinition(Modelspear.LAYER_LOCATION, Modelspear::createBodyLayer);
        event.registerLayerDefinition(Modelspear_machine.LAYER_LOCATION, Modelspear_machine::createBodyLayer);
        // Like most lines in this method, the key and the factory come from the same class, so the
        // baked mesh matches what that class was written to wrap.
        event.registerLayerDefinition(Modelunicycle.LAYER_LOCATION, Modelunicycle::createBodyLayer);
        event.registerLayerDefinition(Modelhumanoid.LAYER_LOCATION, Modelhumanoid::createBodyLayer);
        event.registerLayerDefinition(Modelspecial_armor.LAYER_LOCATION, Modelspecial_armor::createBodyLayer);
        // The four carved_villager classes on these lines each register a separate key and a
        // separate factory. Each variant is therefore baked on its own, and changing one variant's
        // geometry leaves the other three untouched.
        event.registerLayerDefinition(Modelcarved_villager_other.LAYER_LOCATION, Modelcarved_villager_other::createBodyLayer);
        event.registerLayerDefinition(Modelcarved_villager_piglin_other.LAYER_LOCATION, Modelcarved_villager_piglin_other::createBodyLayer);
        event.registerLayerDefinition(Modelcarved_villager_enderman_other.LAYER_LOCATION, Modelcarved_villager_enderman_other::createBodyLayer);
        event.registerLayerDefinition(Modelcarved_villager_head.LAYER_LOCATION, Modelcarved_villager_head::createBodyLayer);
        event.registerLayerDefinition(Modelchibao.LAYER_LOCATION, Modelchibao::createBodyLayer);
        event.registerLayerDefinition(Modelprosperous_envoy.LAYER_LOCATION, Modelprosperous_envoy::createBodyLayer);
        event.registerLayerDefinition(Modelsediment_lord.LAYER_LOCATION, Modelsediment_lord::createBodyLayer);
        // The plain ancient_second_rounder_noble_armor key and the sediment_lord variant on the
        // next line are two independent registrations. A renderer that bakes one key never
        // receives the other key's mesh.
        event.registerLayerDefinition(Modelancient_second_rounder_noble_armor.LAYER_LOCATION, Modelancient_second_rounder_noble_armor::createBodyLayer);
        // The sediment_lord form of the armor has its own class and its own key. Editing its
        // factory changes only what renderers get under this key, not the sediment_lord body on
        // the line above it.
        event.registerLayerDefinition(Modelsediment_lord_ancient_second_rounder_noble_armor.LAYER_LOCATION, Modelsediment_lord_ancient_second_rounder_noble_armor::createBodyLayer);
        event.registerLayerDefinition(Modelbanner_bearer.LAYER_LOCATION, Modelbanner_bearer::createBodyLayer);
        // From this line on, several classes keep their own LAYER_LOCATION but borrow
        // Modelillager::createBodyLayer. The mesh baked under Modelblaster's key is therefore the
        // illager geometry. If Modelblaster's constructor looks up child parts by name, each of
        // those names must exist in the illager mesh, or the lookup fails when the renderer bakes
        // this key.
        event.registerLayerDefinition(Modelblaster.LAYER_LOCATION, Modelillager::createBodyLayer);
        // Trumpeter follows the same pattern: its own key, the illager geometry. Editing
        // Modelillager::createBodyLayer changes the mesh under this key and under every other key
        // that borrows that factory.
        event.registerLayerDefinition(Modeltrumpeter.LAYER_LOCATION, Modelillager::createBodyLayer);
        event.registerLayerDefinition(Modelhorned_armor.LAYER_LOCATION, Modelhorned_armor::createBodyLayer);
        event.registerLayerDefinition(Modelcycloner.LAYER_LOCATION, Modelcycloner::createBodyLayer);
        event.registerLayerDefinition(Modelominous_bomb.LAYER_LOCATION, Modelominous_bomb::createBodyLayer);
        event.registerLayerDefinition(Modeljavelin.LAYER_LOCATION, Modeljavelin::createBodyLayer);
        // Javelin_thrower also borrows the illager factory. The javelin on the line above pairs
        // with its own factory, so the thrower and its weapon are baked from different
        // definitions.
        event.registerLayerDefinition(Modeljavelin_thrower.LAYER_LOCATION, Modelillager::createBodyLayer);
        // The bitter_cold_warlock, ice_spike and bitter_cold_altar lines each pair a class with
        // its own factory, so their three meshes are built independently.
        event.registerLayerDefinition(Modelbitter_cold_warlock.LAYER_LOCATION, Modelbitter_cold_warlock::createBodyLayer);
        event.registerLayerDefinition(Modelice_spike.LAYER_LOCATION, Modelice_spike::createBodyLayer);
        event.registerLayerDefinition(Modelbitter_cold_altar.LAYER_LOCATION, Modelbitter_cold_altar::createBodyLayer);
        // Fire_spitter, wild_finder and submariner on these three consecutive lines all borrow the
        // illager factory, the same as blaster, trumpeter and javelin_thrower above.
        event.registerLayerDefinition(Modelfire_spitter.LAYER_LOCATION, Modelillager::createBodyLayer);
        // The key is wild_finder's, but the mesh is the illager one, so any per-class difference
        // has to come from elsewhere in the render path, not from this definition.
        event.registerLayerDefinition(Modelwild_finder.LAYER_LOCATION, Modelillager::createBodyLayer);
        // Submariner is the last of the consecutive illager borrowers in this block. Lamp_wizard
        // on the next line goes back to pairing a class with its own factory.
        event.registerLayerDefinition(Modelsubmariner.LAYER_LOCATION, Modelillager::createBodyLayer);
        event.registerLayerDefinition(Modellamp_wizard.LAYER_LOCATION, Modellamp_wizard::createBodyLayer);
        event.registerLayerDefinition(Modelslavery_supervisor.LAYER_LOCATION, Modelslavery_supervisor::createBodyLayer);
        // The chain has its own key, separate from the slavery_supervisor key on the line above. A
        // renderer that needs both meshes has to bake two layers.
        event.registerLayerDefinition(Modelslavery_supervisor_chain.LAYER_LOCATION, Modelslavery_supervisor_chain::createBodyLayer);
        event.registerLayerDefinition(Modelfirepower_pourer.LAYER_LOCATION, Modelfirepower_pourer::createBodyLayer);
        event.registerLayerDefinition(Modelnecromancy_sorcerer.LAYER_LOCATION, Modelnecromancy_sorcerer::createBodyLayer);
        event.registerLayerDefinition(Modelominous_gear.LAYER_LOCATION, Modelominous_gear::createBodyLayer);
        event.registerLayerDefinition(Modelunclean_tentacle.LAYER_LOCATION, Modelunclean_tentacle::createBodyLayer);
        event.registerLayerDefinition(Modelgaviler.LAYER_LOCATION, Modelgaviler::createBodyLayer);
        event.registerLayerDefinition(Modelax_crazy.LAYER_LOCATION, Modelax_crazy::createBodyLayer);
        event.registerLayerDefinition(Modelominous_banner_projection.LAYER_LOCATION, Modelominous_banner_projection::createBodyLayer);
        event.registerLayerDefinition(Modelgiant_monster.LAYER_LOCATION, Modelgiant_monster::createBodyLayer);
        // The giant_monster armor is registered as a second, independent layer next to the
        // giant_monster body, so each key bakes only its own mesh.
        event.registerLayerDefinition(Modelgiant_monster_armor.LAYER_LOCATION, Modelgiant_monster_armor::createBodyLayer);
        event.registerLayerDefinition(Modelbig_wool_gemsbok.LAYER_LOCATION, Modelbig_wool_gemsbok::createBodyLayer);
        event.registerLayerDefinition(Modellittle_velvet.LAYER_LOCATION, Modellittle_velvet::createBodyLayer);
        event.registerLayerDefinition(Modelmeganose_snow_lizard.LAYER_LOCATION, Modelmeganose_snow_lizard::createBodyLayer);
        event.registerLayerDefinition(Modelfrost_yeti.LAYER_LOCATION, Modelfrost_yeti::createBodyLayer);
        // The frost_yeti armor pairs with its own factory and key. It is registered right after
        // the frost_yeti body, and its geometry is not derived from the body's factory here.
        event.registerLayerDefinition(Modelfrost_yeti_armor.LAYER_LOCATION, Modelfrost_yeti_armor::createBodyLayer);
        event.registerLayerDefinition(Modelblock.LAYER_LOCATION, Modelblock::createBodyLayer);
        event.registerLayerDefinition(Modelbitter_cold_wind.LAYER_LOCATION, Modelbitter_cold_wind::createBodyLayer);
        event.registerLayerDefinition(Modelcorrosiver.LAYER_LOCATION, Modelcorrosiver::createBodyLayer);
        event.registerLayerDefinition(Modelpurple_sand_gecko.LAYER_LOCATION, Modelpurple_sand_gecko::createBodyLayer);
        // The gecko tail gets a key of its own rather than being part of the purple_sand_gecko
        // definition on the line above. A renderer must bake this key separately to obtain the
        // tail mesh.
        event.registerLayerDefinition(Modelpurple_sand_gecko_tail.LAYER_LOCATION, Modelpurple_sand_gecko_tail::createBodyLayer);
        event.registerLayerDefinition(Modelsandstone_beast.LAYER_LOCATION, Modelsandstone_beast::createBodyLayer);
        event.registerLayerDefinition(Modelpurple_sand_scorpion.LAYER_LOCATION, Modelpurple_sand_scorpion::createBodyLayer);
        event.registerLayerDefinition(Modelbig_witchs_hat.LAYER_LOCATION, Modelbig_witchs_hat::createBodyLayer);
        event.registerLayerDefinition(Modelrotten_dog.LAYER_LOCATION, Modelrotten_dog::createBodyLayer);
        event.registerLayerDefinition(Modellightning_worm.LAYER_LOCATION, Modellightning_worm::createBodyLayer);
        // The lightning_worm body is registered apart from the lightning_worm key on the line
        // above, so the two meshes can be baked and wrapped by different model instances.
        event.registerLayerDefinition(Modellightning_worm_body.LAYER_LOCATION, Modellightning_worm_body::createBodyLayer);
        event.registerLayerDefinition(Modelhag.LAYER_LOCATION, Modelhag::createBodyLayer);
        event.registerLayerDefinition(Modelgemstone_throwing_knives.LAYER_LOCATION, Modelgemstone_throwing_knives::createBodyLayer);
        event.registerLayerDefinition(Modelqoaiku_trident.LAYER_LOCATION, Modelqoaiku_trident::createBodyLayer);
        event.registerLayerDefinition(Modelmalignasaur_fishgig.LAYER_LOCATION, Modelmalignasaur_fishgig::createBodyLayer);
        // The abyssaler, solish, benthict, qoaiku_other and bulge lines each supply their own
        // factory, so none of these keys shares geometry with another.
        event.registerLayerDefinition(Modelabyssaler.LAYER_LOCATION, Modelabyssaler::createBodyLayer);
        event.registerLayerDefinition(Modelsolish.LAYER_LOCATION, Modelsolish::createBodyLayer);
        event.registerLayerDefinition(Modelbenthict.LAYER_LOCATION, Modelbenthict::createBodyLayer);
        event.registerLayerDefinition(Modelqoaiku_other.LAYER_LOCATION, Modelqoaiku_other::createBodyLayer);
        event.registerLayerDefinition(Modelbulge.LAYER_LOCATION, Modelbulge::createBodyLayer);
        event.registerLayerDefinition(Modelgemstone_malignasaur.LAYER_LOCATION, Modelgemstone_malignasaur::createBodyLayer);
        event.registerLayerDefinition(Modelbright_mouse.LAYER_LOCATION, Modelbright_mouse::createBodyLayer);
        event.registerLayerDefinition(Modelscaly_bear.LAYER_LOCATION, Modelscaly_bear::createBodyLayer);
        event.registerLayerDefinition(Modelrusher.LAYER_LOCATION, Modelrusher::createBodyLayer);
        event.registerLayerDefinition(Modelrusher_armor.LAYER_LOCATION, Modelrusher_armor::createBodyLayer);
        event.registerLayerDefinition(Modelglow_sparrow.LAYER_LOCATION, Modelglow_sparrow::createBodyLayer);
        // This is Modelillager's own key. It is the only line where the illager factory is paired
        // with its own class. Counting this line, eight keys bake the same geometry: blaster,
        // trumpeter, javelin_thrower, fire_spitter, wild_finder, submariner, illager and
        // executioner.
        event.registerLayerDefinition(Modelillager.LAYER_LOCATION, Modelillager::createBodyLayer);
        // Executioner is the last key that borrows the illager factory. Every registration after
        // it pairs each class with that class's own createBodyLayer.
        event.registerLayerDefinition(Modelexecutioner.LAYER_LOCATION, Modelillager::createBodyLayer);
        event.registerLayerDefinition(Modeltangler.LAYER_LOCATION, Modeltangler::createBodyLayer);
        event.registerLayerDefinition(Modelbright_land_beast.LAYER_LOCATION, Modelbright_land_beast::createBodyLayer);
        // The serpon_other, serpon_pike, chariot, combat_platform, combat_executer and portal
        // lines each register a distinct key and factory. The war_python lines placed among them
        // follow the same pattern.
        event.registerLayerDefinition(Modelserpon_other.LAYER_LOCATION, Modelserpon_other::createBodyLayer);
        event.registerLayerDefinition(Modelserpon_pike.LAYER_LOCATION, Modelserpon_pike::createBodyLayer);
        event.registerLayerDefinition(Modelwar_python.LAYER_LOCATION, Modelwar_python::createBodyLayer);
        // The war_python body, like the lightning_worm body, is a separate layer from its head
        // entry above, so each baked part can be handled by its own model instance.
        event.registerLayerDefinition(Modelwar_python_body.LAYER_LOCATION, Modelwar_python_body::createBodyLayer);
        event.registerLayerDefinition(Modelserpon_chariot.LAYER_LOCATION, Modelserpon_chariot::createBodyLayer);
        event.registerLayerDefinition(Modelserpon_combat_platform.LAYER_LOCATION, Modelserpon_combat_platform::createBodyLayer);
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
        // The rapier_shoot and scythe_shoot lines, and the meror_locator and meror_trap lines
        // below, each register independent geometry, though cleaning_robot sits between them.
        event.registerLayerDefinition(Modelmeror_rapier_shoot.LAYER_LOCATION, Modelmeror_rapier_shoot::createBodyLayer);
        event.registerLayerDefinition(Modelmeror_scythe_shoot.LAYER_LOCATION, Modelmeror_scythe_shoot::createBodyLayer);
        event.registerLayerDefinition(Modelcleaning_robot.LAYER_LOCATION, Modelcleaning_robot::createBodyLayer);
        event.registerLayerDefinition(Modelmeror_locator.LAYER_LOCATION, Modelmeror_locator::createBodyLayer);
        event.registerLayerDefinition(Modelmeror_trap.LAYER_LOCATION, Modelmeror_trap::createBodyLayer);
        // The four redstone lines (cube, ministrosity, golem, monstrosity) each point at their own
        // factory, so editing one of these shapes does not affect the other three.
        event.registerLayerDefinition(Modelredstone_cube.LAYER_LOCATION, Modelredstone_cube::createBodyLayer);
        event.registerLayerDefinition(Modelredstone_ministrosity.LAYER_LOCATION, Modelredstone_ministrosity::createBodyLayer);
        event.registerLayerDefinition(Modelredstone_golem.LAYER_LOCATION, Modelredstone_golem::createBodyLayer);
        event.registerLayerDefinition(Modelredstone_monstrosity.LAYER_LOCATION, Modelredstone_monstrosity::createBodyLayer);
        event.registerLayerDefinition(Modelsecond_rounder_golem.LAYER_LOCATION, Modelsecond_rounder_golem::createBodyLayer);
        event.registerLayerDefinition(Modelrust_beetle.LAYER_LOCATION, Modelrust_beetle::createBodyLayer);
        event.registerLayerDefinition(Modelflowing_dust.LAYER_LOCATION, Modelflowing_dust::createBodyLayer);
        event.registerLayerDefinition(Modelblamer.LAYER_LOCATION, Modelblamer::createBodyLayer);
        event.registerLayerDefinition(Modeliron_teeth.LAYER_LOCATION, Modeliron_teeth::createBodyLayer);
        event.registerLayerDefinition(Modeleye_disc.LAYER_LOCATION, Modeleye_disc::createBodyLayer);
        event.registerLayerDefinition(Modelvirtual_cave_fishing_net.LAYER_LOCATION, Modelvirtual_cave_fishing_net::createBodyLayer);
        event.registerLayerDefinition(Modelvirtual_cave_spider.LAYER_LOCATION, Modelvirtual_cave_spider::createBodyLayer);
        event.registerLayerDefinition(Modelslider.LAYER_LOCATION, Modelslider::createBodyLayer);
        event.registerLayerDefinition(Modelpredation_toothed_flower.LAYER_LOCATION, Modelpredation_toothed_flower::createBodyLayer);
        // The three wilderness entries register separate keys and factories, so the spear,
        // boomerang and bull meshes are baked independently.
        event.registerLayerDefinition(Modelwilderness_spear.LAYER_LOCATION, Modelwilderness_spear::createBodyLayer);
        event.registerLayerDefinition(Modelwilderness_boomerang.LAYER_LOCATION, Modelwilderness_boomerang::createBodyLayer);
        event.registerLayerDefinition(Modelwilderness_bull.LAYER_LOCATION, Modelwilderness_bull::createBodyLayer);
        event.registerLayerDefinition(Modelbrown_venomous_slug.LAYER_LOCATION, Modelbrown_venomous_slug::createBodyLayer);
        // This is the last registration. A model class added later needs a matching line in this
        // method before any renderer bakes its LAYER_LOCATION; otherwise that bake fails at
        // renderer creation.
        event.registerLayerDefinition(Modelvariant_zsiein.LAYER_LOCATION, Modelvariant_zsiein::createBodyLayer);
    }
}
