/*
 * Holds the FoodProperties constants for the mod's food items, each built with the game's
 * FoodProperties.Builder. Every chain sets an int with m_38760_ and a float with m_38758_. Some
 * add m_38757_ or m_38765_ flags or MobEffectInstance effects through m_38762_, and all end with
 * m_38767_. Effect durations are in ticks (20 per second), and the third constructor argument is
 * the amplifier.
 */
package com.braviren.jerotesvillage.init;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;

public class BravirenVillageFoods {
   /**
    * Each raw meat here uses 4 and 0.3F, and its cooked form uses 10 and 0.8F. Both rambler and
    * snow lizard forms carry m_38757_; the solish pair does not.
    */
   public static final FoodProperties RAMBLER_MEAT = new FoodProperties.Builder().m_38760_(4).m_38758_(0.3F).m_38757_().m_38767_();
   public static final FoodProperties COOKED_RAMBLER_MEAT = new FoodProperties.Builder().m_38760_(10).m_38758_(0.8F).m_38757_().m_38767_();
   public static final FoodProperties MEGANOSE_SNOW_LIZARD_MEAT = new FoodProperties.Builder().m_38760_(4).m_38758_(0.3F).m_38757_().m_38767_();
   public static final FoodProperties COOKED_MEGANOSE_SNOW_LIZARD_MEAT = new FoodProperties.Builder().m_38760_(10).m_38758_(0.8F).m_38757_().m_38767_();
   /**
    * The abyssaler pair has higher values (6 and 12) and no m_38757_ flag.
    */
   public static final FoodProperties ABYSSALER = new FoodProperties.Builder().m_38760_(6).m_38758_(0.6F).m_38767_();
   public static final FoodProperties COOKED_ABYSSALER = new FoodProperties.Builder().m_38760_(12).m_38758_(0.8F).m_38767_();
   public static final FoodProperties SOLISH_MEAT = new FoodProperties.Builder().m_38760_(4).m_38758_(0.3F).m_38767_();
   public static final FoodProperties COOKED_SOLISH_MEAT = new FoodProperties.Builder().m_38760_(10).m_38758_(0.8F).m_38767_();
   /**
    * Only the raw nigrum has an effect: f_19614_ for 200 ticks (10 seconds) with a float of 0.1F.
    * The cooked form drops it.
    */
   public static final FoodProperties SECOND_ROUND_NIGRUM = new FoodProperties.Builder().m_38760_(2).m_38758_(0.1F).m_38762_(new MobEffectInstance(MobEffects.f_19614_, 200, 0), 0.1F).m_38767_();
   public static final FoodProperties COOKED_SECOND_ROUND_NIGRUM = new FoodProperties.Builder().m_38760_(4).m_38758_(0.4F).m_38767_();
   /**
    * The soup shares 8 and 2.4F with HERO_SOUP but has no effect.
    */
   public static final FoodProperties SECOND_ROUND_NIGRUM_SOUP = new FoodProperties.Builder().m_38760_(8).m_38758_(2.4F).m_38767_();
   public static final FoodProperties BRIGHT_MELON = new FoodProperties.Builder().m_38760_(4).m_38758_(0.3F).m_38767_();
   /**
    * Calling .get() on a mod effect RegistryObject during static initialization means this class
    * must not load before BravirenVillageMobEffects is registered; otherwise get() throws.
    * MAGIC_ABSORPTION lasts 2400 ticks (2 minutes).
    */
   public static final FoodProperties GOLDEN_BRIGHT_MELON = new FoodProperties.Builder().m_38760_(8).m_38758_(1.2F).m_38765_().m_38762_(new MobEffectInstance(BravirenVillageMobEffects.MAGIC_ABSORPTION.get(), 2400, 0), 1.0F).m_38762_(new MobEffectInstance(MobEffects.f_19618_, 10, 0), 1.0F).m_38767_();
   /**
    * These two match except for the float beside the 1-tick f_19601_ effect: 0.1F for the leaf,
    * 1.0F for the pulp.
    */
   public static final FoodProperties SECOND_ROUND_ALOE_LEAF = new FoodProperties.Builder().m_38760_(2).m_38758_(0.3F).m_38765_().m_38762_(new MobEffectInstance(MobEffects.f_19605_, 200, 0), 1.0F).m_38762_(new MobEffectInstance(MobEffects.f_19601_, 1, 0), 0.1F).m_38767_();
   public static final FoodProperties ALOE_VERA_PULP = new FoodProperties.Builder().m_38760_(2).m_38758_(0.3F).m_38765_().m_38762_(new MobEffectInstance(MobEffects.f_19605_, 200, 0), 1.0F).m_38762_(new MobEffectInstance(MobEffects.f_19601_, 1, 0), 1.0F).m_38767_();
   /**
    * 18000 ticks of ABUNDANT_COURAGE is 15 minutes. It also depends on BravirenVillageMobEffects
    * being registered first.
    */
   public static final FoodProperties HERO_SOUP = new FoodProperties.Builder().m_38760_(8).m_38758_(2.4F).m_38765_().m_38762_(new MobEffectInstance(BravirenVillageMobEffects.ABUNDANT_COURAGE.get(), 18000, 0), 1.0F).m_38767_();
   public static final FoodProperties WONDERLAND_FRUIT = new FoodProperties.Builder().m_38760_(4).m_38758_(0.3F).m_38767_();
   /**
    * The m_38765_ call comes after the effects here, while the melon and aloe entries put it
    * before them.
    */
   public static final FoodProperties PINK_SLIME_BALL = new FoodProperties.Builder().m_38760_(1).m_38758_(0.3F).m_38762_(new MobEffectInstance(MobEffects.f_19591_, 1200, 0), 1.0F).m_38762_(new MobEffectInstance(MobEffects.f_19620_, 160, 0), 1.0F).m_38765_().m_38767_();
   public static final FoodProperties GLUTINOUS_CRUST_MEAT_PIE = new FoodProperties.Builder().m_38760_(12).m_38758_(1.2F).m_38762_(new MobEffectInstance(MobEffects.f_19618_, 5, 0), 1.0F).m_38762_(new MobEffectInstance(MobEffects.f_19591_, 160, 0), 1.0F).m_38765_().m_38767_();
   public static final FoodProperties SUN_CRAB = new FoodProperties.Builder().m_38760_(3).m_38758_(0.4F).m_38767_();
   public static final FoodProperties COOKED_SUN_CRAB = new FoodProperties.Builder().m_38760_(6).m_38758_(0.8F).m_38767_();
   /**
    * f_19611_ lasts 3600 ticks (3 minutes) and f_19619_ lasts 160 ticks (8 seconds).
    */
   public static final FoodProperties SLIDER_MUCUS = new FoodProperties.Builder().m_38760_(1).m_38758_(0.3F).m_38762_(new MobEffectInstance(MobEffects.f_19611_, 3600, 0), 1.0F).m_38762_(new MobEffectInstance(MobEffects.f_19619_, 160, 0), 1.0F).m_38765_().m_38767_();
   /**
    * Amplifier 2 is effect level III. 72000 ticks is one hour. This is the only entry with both
    * m_38757_ and m_38765_.
    */
   public static final FoodProperties PURPLE_SAND_GECKO_TAIL = new FoodProperties.Builder().m_38760_(3).m_38758_(0.6F).m_38762_(new MobEffectInstance(MobEffects.f_19590_, 72000, 2), 1.0F).m_38757_().m_38765_().m_38767_();
   public static final FoodProperties PURPLE_SANDWICH = new FoodProperties.Builder().m_38760_(6).m_38758_(1.2F).m_38767_();
   /**
    * The raw slug applies f_19614_ for 1200 ticks with a float of 1.0F. The cooked form below has
    * no effect.
    */
   public static final FoodProperties BROWN_VENOMOUS_SLUG = new FoodProperties.Builder().m_38760_(2).m_38758_(0.3F).m_38762_(new MobEffectInstance(MobEffects.f_19614_, 1200, 0), 1.0F).m_38767_();
   public static final FoodProperties COOKED_BROWN_VENOMOUS_SLUG = new FoodProperties.Builder().m_38760_(4).m_38758_(0.6F).m_38767_();
   /**
    * Both values are zero, so this is consumed only for its effect: MEROR_STIMULIN for 12000 ticks
    * (10 minutes). The last two constructor arguments make it non-ambient with visible particles.
    */
   public static final FoodProperties HOLY_WATER = new FoodProperties.Builder().m_38760_(0).m_38758_(0.0F).m_38765_().m_38762_(new MobEffectInstance(BravirenVillageMobEffects.MEROR_STIMULIN.get(), 12000, 0, false, true), 1.0F).m_38767_();
   public static final FoodProperties IMMORTAL_BREW = new FoodProperties.Builder().m_38760_(2).m_38758_(0.3F).m_38765_().m_38767_();
   /**
    * The parentheses around the builder do not change anything.
    */
   public static final FoodProperties FLAVORLESS_MELON_SLICE = (new FoodProperties.Builder()).m_38760_(4).m_38758_(0.2F).m_38767_();
   public static final FoodProperties GLISTERING_FLAVORLESS_MELON_SLICE = (new FoodProperties.Builder()).m_38760_(6).m_38758_(0.4F).m_38767_();
   /**
    * The fish as the game's raw cod (2, 0.1) and cooked cod (5, 0.6); the venison as the game's raw
    * beef (3, 0.3) and steak (8, 0.8), meat.
    */
   public static final FoodProperties BITTER_COD = new FoodProperties.Builder().m_38760_(2).m_38758_(0.1F).m_38767_();
   /**
    * All seven raw fish share 2 and 0.1F.
    */
   public static final FoodProperties BRIGHT_GRASS_CARP = new FoodProperties.Builder().m_38760_(2).m_38758_(0.1F).m_38767_();
   public static final FoodProperties CHROMASNAP_BASS = new FoodProperties.Builder().m_38760_(2).m_38758_(0.1F).m_38767_();
   public static final FoodProperties FLOWMINNOW = new FoodProperties.Builder().m_38760_(2).m_38758_(0.1F).m_38767_();
   public static final FoodProperties JEWELROAMER = new FoodProperties.Builder().m_38760_(2).m_38758_(0.1F).m_38767_();
   public static final FoodProperties LAKE_LOACH = new FoodProperties.Builder().m_38760_(2).m_38758_(0.1F).m_38767_();
   public static final FoodProperties STARBRITE = new FoodProperties.Builder().m_38760_(2).m_38758_(0.1F).m_38767_();
   public static final FoodProperties COOKED_BITTER_COD = new FoodProperties.Builder().m_38760_(5).m_38758_(0.6F).m_38767_();
   public static final FoodProperties COOKED_BRIGHT_GRASS_CARP = new FoodProperties.Builder().m_38760_(5).m_38758_(0.6F).m_38767_();
   public static final FoodProperties COOKED_CHROMASNAP_BASS = new FoodProperties.Builder().m_38760_(5).m_38758_(0.6F).m_38767_();
   public static final FoodProperties COOKED_FLOWMINNOW = new FoodProperties.Builder().m_38760_(5).m_38758_(0.6F).m_38767_();
   public static final FoodProperties COOKED_JEWELROAMER = new FoodProperties.Builder().m_38760_(5).m_38758_(0.6F).m_38767_();
   public static final FoodProperties COOKED_LAKE_LOACH = new FoodProperties.Builder().m_38760_(5).m_38758_(0.6F).m_38767_();
   public static final FoodProperties COOKED_STARBRITE = new FoodProperties.Builder().m_38760_(5).m_38758_(0.6F).m_38767_();
   /**
    * COOKED_GREYSCALE has no raw counterpart in this class.
    */
   public static final FoodProperties COOKED_GREYSCALE = new FoodProperties.Builder().m_38760_(5).m_38758_(0.6F).m_38767_();
   /**
    * The venison pair carries m_38757_ like the other land meats; the fish do not.
    */
   public static final FoodProperties CLOUD_FUR_VENISON = new FoodProperties.Builder().m_38760_(3).m_38758_(0.3F).m_38757_().m_38767_();
   public static final FoodProperties COOKED_CLOUD_FUR_VENISON = new FoodProperties.Builder().m_38760_(8).m_38758_(0.8F).m_38757_().m_38767_();
}
