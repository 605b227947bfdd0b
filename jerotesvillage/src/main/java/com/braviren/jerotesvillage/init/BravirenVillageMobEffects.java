/*
 * Registers the mod's mob effects with Forge through one deferred register in the jerotesvillage
 * namespace. Each field hands the register a supplier that runs only when Forge fires the registry
 * event. The supplier builds the effect object and, for some effects, chains calls that attach
 * attribute modifiers, each given an attribute, a UUID string, an amount and an operation. Other
 * code reads an effect through its RegistryObject once registration has run. Where modifiers meet
 * on one attribute, ADDITION amounts are summed before each MULTIPLY_TOTAL scales the result by
 * one plus its amount.
 */
package com.braviren.jerotesvillage.init;

import com.braviren.jerotesvillage.effect.AbackMobEffect;
import com.braviren.jerotesvillage.effect.AbundantCourageMobEffect;
import com.braviren.jerotesvillage.effect.AnesthetizedHoldMobEffect;
import com.braviren.jerotesvillage.effect.AnesthetizedMobEffect;
import com.braviren.jerotesvillage.effect.BitterColdMobEffect;
import com.braviren.jerotesvillage.effect.BleedingMobEffect;
import com.braviren.jerotesvillage.effect.BrightLandHeartMobEffect;
import com.braviren.jerotesvillage.effect.CarvedVillagerArrowMobEffect;
import com.braviren.jerotesvillage.effect.CloakingMobEffect;
import com.braviren.jerotesvillage.effect.CorrosiveMobEffect;
import com.braviren.jerotesvillage.effect.DeepBlessMobEffect;
import com.braviren.jerotesvillage.effect.EnslavementMobEffect;
import com.braviren.jerotesvillage.effect.FishingNetConfinementMobEffect;
import com.braviren.jerotesvillage.effect.FragranceMobEffect;
import com.braviren.jerotesvillage.effect.HoldMobEffect;
import com.braviren.jerotesvillage.effect.LastDitchMobEffect;
import com.braviren.jerotesvillage.effect.MagicAbsorptionMobEffect;
import com.braviren.jerotesvillage.effect.MalignasaurAsphyxiaMobEffect;
import com.braviren.jerotesvillage.effect.MerorDaggerEffect;
import com.braviren.jerotesvillage.effect.MerorStimulinEffect;
import com.braviren.jerotesvillage.effect.MerorWantedOrderMobEffect;
import com.braviren.jerotesvillage.effect.OceanDragonDeterrenceMobEffect;
import com.braviren.jerotesvillage.effect.PruritusMobEffect;
import com.braviren.jerotesvillage.effect.QuakeMobEffect;
import com.braviren.jerotesvillage.effect.RampantMobEffect;
import com.braviren.jerotesvillage.effect.SerponCredentialMobEffect;
import com.braviren.jerotesvillage.effect.ThrowingStubbornStoneMobEffect;
import com.braviren.jerotesvillage.effect.TruesightMobEffect;
import com.braviren.jerotesvillage.effect.UncleanBodyMobEffect;
import com.braviren.jerotesvillage.effect.WickedRidiculeNightMobEffect;
import com.braviren.jerotesvillage.effect.WickedRidiculeNightStartMobEffect;
import com.braviren.jerotesvillage.effect.WildernessGiantPoisonMobEffect;
import com.braviren.jerotesvillage.effect.ZsieinFogMobEffect;
import com.braviren.jerotesvillage.effect.ZsieinPlagueMobEffect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BravirenVillageMobEffects {
    /**
     * Every id below becomes jerotesvillage:<name>. Nothing is registered until this register is
     * attached to the mod event bus, and calling get() on a RegistryObject before the registry
     * event has run fails.
     */
    public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "jerotesvillage");
    /**
     * Both modifiers use MULTIPLY_TOTAL with -0.05, so each attribute is scaled by 0.95 and a
     * value of 0.1 becomes 0.095. Every UUID in this list must stay unique, since an attribute
     * keys its modifiers by UUID and a shared one would make two effects clash.
     */
    public static final RegistryObject<MobEffect> BLEEDING = REGISTRY.register("bleeding", () -> new BleedingMobEffect()
            .m_19472_(Attributes.f_22279_, "a82c37ee-5eae-467b-a951-64f57a6fabf4", -0.05, AttributeModifier.Operation.MULTIPLY_TOTAL)
            .m_19472_(Attributes.f_22283_, "e38f1ba6-b618-4a73-9925-e81e13a42c1b", -0.05, AttributeModifier.Operation.MULTIPLY_TOTAL));
    /**
     * Registered with no chained modifiers, so any effect it has comes from its own class; the
     * same holds for every plain constructor supplier in this list.
     */
    public static final RegistryObject<MobEffect> ANESTHETIZED = REGISTRY.register("anesthetized", () -> new AnesthetizedMobEffect());

    /**
     * Flat ADDITION amounts subtract the same number whatever the base, so the -60 on the fourth
     * attribute outweighs the -5 on the other three.
     */
    public static final RegistryObject<MobEffect> ANESTHETIZED_HOLD = REGISTRY.register("anesthetized_hold", () -> new AnesthetizedHoldMobEffect()
            .m_19472_(Attributes.f_22279_, "3F453FB1-8839-5C76-9F53-F4D3E5F09A94", -5, AttributeModifier.Operation.ADDITION)
            .m_19472_(Attributes.f_22280_, "6E4DCFE3-E7E5-81E7-4511-3257AECFF1D7", -5, AttributeModifier.Operation.ADDITION)
            .m_19472_(Attributes.f_22288_, "ED35696B-C393-0685-EC01-D3D5C2D9107F", -5, AttributeModifier.Operation.ADDITION)
            .m_19472_(Attributes.f_22281_, "AE438D6F-85CD-FCA0-6047-CBDDA8BEDD95", -60, AttributeModifier.Operation.ADDITION));
    public static final RegistryObject<MobEffect> WILDERNESS_GIANT_POISON = REGISTRY.register("wilderness_giant_poison", () -> new WildernessGiantPoisonMobEffect());
    public static final RegistryObject<MobEffect> CARVED_VILLAGER_ARROW = REGISTRY.register("carved_villager_arrow", () -> new CarvedVillagerArrowMobEffect());
    /**
     * Same three attribute fields and -5 amounts as ANESTHETIZED_HOLD but other UUIDs, so with
     * both active the flat amounts add up to -10 on each.
     */
    public static final RegistryObject<MobEffect> ENSLAVEMENT = REGISTRY.register("enslavement", () -> new EnslavementMobEffect()
            .m_19472_(Attributes.f_22279_, "31F2026E-1894-8C79-23F5-A126E9A61B9F", -5, AttributeModifier.Operation.ADDITION)
            .m_19472_(Attributes.f_22280_, "A7F9C83C-3985-F513-1A19-0B9031C98BCC", -5, AttributeModifier.Operation.ADDITION)
            .m_19472_(Attributes.f_22288_, "32718860-6562-594E-3B9B-4898BD10EA27", -5, AttributeModifier.Operation.ADDITION));
    /**
     * BLEEDING also scales the first attribute field with MULTIPLY_TOTAL, and such factors
     * multiply: with both active a value is scaled by 0.95 × 0.9 = 0.855.
     */
    public static final RegistryObject<MobEffect> UNCLEAN_BODY = REGISTRY.register("unclean_body", () -> new UncleanBodyMobEffect()
            .m_19472_(Attributes.f_22279_, "04f832e7-5274-43c4-8301-784e3198b2ca", -0.1, AttributeModifier.Operation.MULTIPLY_TOTAL)
            .m_19472_(Attributes.f_22281_, "4f71afdc-7499-494e-93ac-b1e7a5e3192f", -3, AttributeModifier.Operation.ADDITION));
    /**
     * The only effect here with a modifier on this attribute field; it takes a flat 3 off.
     */
    public static final RegistryObject<MobEffect> CORROSIVE = REGISTRY.register("corrosive", () -> new CorrosiveMobEffect()
            .m_19472_(Attributes.f_22284_, "E7391E98-2919-5988-07A7-1782F8BB7E70", -3, AttributeModifier.Operation.ADDITION));
    public static final RegistryObject<MobEffect> WICKED_RIDICULE_NIGHT = REGISTRY.register("wicked_ridicule_night", () -> new WickedRidiculeNightMobEffect());
    public static final RegistryObject<MobEffect> WICKED_RIDICULE_NIGHT_START = REGISTRY.register("wicked_ridicule_night_start", () -> new WickedRidiculeNightStartMobEffect());
    public static final RegistryObject<MobEffect> TRUESIGHT = REGISTRY.register("truesight", () -> new TruesightMobEffect());
    /**
     * Takes 6000 off five attributes, far beyond ordinary values, so each attribute's own lower
     * bound, not the amount, settles where it ends up.
     */
    public static final RegistryObject<MobEffect> HOLD_MOB = REGISTRY.register("hold_mob", () -> new HoldMobEffect()
            .m_19472_(Attributes.f_22279_, "0235DCB5-D24D-1362-A042-BF3D59251E15", -6000, AttributeModifier.Operation.ADDITION)
            .m_19472_(Attributes.f_22281_, "29B4FD71-D25D-EEB3-FD56-9CCC8E12AF60", -6000, AttributeModifier.Operation.ADDITION)
            .m_19472_(Attributes.f_22283_, "973d07cb-137f-41fc-bb2e-9eef1eb71372", -6000, AttributeModifier.Operation.ADDITION)
            .m_19472_(Attributes.f_22280_, "AC8E9123-E7C8-8A70-2901-8B5BACB69B28", -6000, AttributeModifier.Operation.ADDITION)
            .m_19472_(Attributes.f_22288_, "41996320-2460-36B5-83CD-70963400BC43", -6000, AttributeModifier.Operation.ADDITION));
    /**
     * A positive MULTIPLY_TOTAL raises the value: 0.2 gives a factor of 1.2. MEROR_STIMULIN uses
     * the same first two fields and amounts, so both together give 1.2 × 1.2 = 1.44 on the first
     * and +6 flat on the second.
     */
    public static final RegistryObject<MobEffect> MAGIC_ABSORPTION = REGISTRY.register("magic_absorption", () -> new MagicAbsorptionMobEffect()
            .m_19472_(Attributes.f_22279_, "ee603ca4-691c-4234-976e-f409bd2a6b27", 0.2, AttributeModifier.Operation.MULTIPLY_TOTAL)
            .m_19472_(Attributes.f_22281_, "9d42eebf-9ede-4416-8250-ab6d7491eff6", 3, AttributeModifier.Operation.ADDITION)
            .m_19472_(Attributes.f_22283_, "830DCB3B-D1E5-57D0-70F4-88F25ED516BA", 0.1, AttributeModifier.Operation.MULTIPLY_TOTAL));
    /**
     * Raises a single attribute field by a factor of 1.2 and adds no penalty.
     */
    public static final RegistryObject<MobEffect> THROWING_STUBBORN_STONE = REGISTRY.register("throwing_stubborn_stone",() -> new ThrowingStubbornStoneMobEffect()
            .m_19472_(Attributes.f_22279_, "86FC816D-3A26-9DA2-F0AF-230BAB60CA54", 0.2, AttributeModifier.Operation.MULTIPLY_TOTAL));
    /**
     * The registry id is the string fishing_net_confinement, not the field name, so renaming the
     * field changes only Java references while changing the string changes the id. Its last
     * modifier is a flat ADDITION of -0.2, removing the same 0.2 whatever the base, where BLEEDING
     * and MAGIC_ABSORPTION scale that field instead.
     */
    public static final RegistryObject<MobEffect> FISHING_NET_CONFINEMET = REGISTRY.register("fishing_net_confinement", () -> new FishingNetConfinementMobEffect()
            .m_19472_(Attributes.f_22279_, "A761BC36-3DF4-A54A-86E9-EA736E25228B", -0.15, AttributeModifier.Operation.MULTIPLY_TOTAL)
            .m_19472_(Attributes.f_22281_, "F28C4746-4D14-00E7-E7D6-FFCF02CBB9C4", -3, AttributeModifier.Operation.ADDITION)
            .m_19472_(Attributes.f_22283_, "9C0622BD-6BA2-D097-E59E-B18DC8633AD1", -0.2, AttributeModifier.Operation.ADDITION));
    public static final RegistryObject<MobEffect> SERPON_CREDENTIAL = REGISTRY.register("serpon_credential", () -> new SerponCredentialMobEffect());
    public static final RegistryObject<MobEffect> MALIGNASAUR_ASPHYXIA = REGISTRY.register("malignasaur_asphyxia", () -> new MalignasaurAsphyxiaMobEffect());
    public static final RegistryObject<MobEffect> OCEAN_DRAGON_DETERRENCE = REGISTRY.register("ocean_dragon_deterrence", () -> new OceanDragonDeterrenceMobEffect());
    public static final RegistryObject<MobEffect> MEROR_STIMULIN = REGISTRY.register("meror_stimulin", () -> new MerorStimulinEffect()
            .m_19472_(Attributes.f_22279_, "3833DD1A-6D95-7B23-0BA2-F039960B90B8", 0.2, AttributeModifier.Operation.MULTIPLY_TOTAL)
            .m_19472_(Attributes.f_22281_, "F2DF9D77-78EA-EC1F-26A9-28710C376641", 3, AttributeModifier.Operation.ADDITION)
            .m_19472_(Attributes.f_22283_, "ECB297BB-456A-60A5-5141-02D01F006671", 0.2, AttributeModifier.Operation.MULTIPLY_TOTAL));
    /**
     * This flat 2 combines with MEROR_STIMULIN's 0.2 factor on the same field: additions come
     * first, so a base of 1 becomes (1 + 2) × 1.2 = 3.6.
     */
    public static final RegistryObject<MobEffect> MEROR_DAGGER = REGISTRY.register("meror_dagger", () -> new MerorDaggerEffect()
            .m_19472_(Attributes.f_22283_, "714F90F8-DA1E-19ED-D16C-1BC91233D667", 2, AttributeModifier.Operation.ADDITION));
    /**
     * Both lower by factors: 0.8 on the first field and 0.7 on the second, so a value of 0.1 on
     * the second becomes 0.07. No other effect here touches the first field.
     */
    public static final RegistryObject<MobEffect> BITTER_COLD = REGISTRY.register("bitter_cold", () -> new BitterColdMobEffect()
            .m_19472_(Attributes.f_22278_, "F9FD3A4A-2A84-900D-EE6A-5F96D029DFC3", -0.2, AttributeModifier.Operation.MULTIPLY_TOTAL)
            .m_19472_(Attributes.f_22279_, "801C34ED-0DF5-E4FB-9E08-EB82AF21A21B", -0.3, AttributeModifier.Operation.MULTIPLY_TOTAL));
    /**
     * Many effects here put flat amounts on this field and they all sum while active, so
     * DEEP_BLESS with ABUNDANT_COURAGE gives +5 and with ABACK gives -2.
     */
    public static final RegistryObject<MobEffect> DEEP_BLESS = REGISTRY.register("deep_bless", () -> new DeepBlessMobEffect()
            .m_19472_(Attributes.f_22281_, "4B723228-1610-6525-B482-F8EAC791F30C", 2, AttributeModifier.Operation.ADDITION));
    /**
     * Pairs a 1.1 factor on the first field with the largest positive flat amount on the second,
     * +6.
     */
    public static final RegistryObject<MobEffect> RAMPANT = REGISTRY.register("rampant", () -> new RampantMobEffect()
            .m_19472_(Attributes.f_22279_, "0251C21C-A83D-5055-EADE-968E382FCADA", 0.1, AttributeModifier.Operation.MULTIPLY_TOTAL)
            .m_19472_(Attributes.f_22281_, "77800DA2-F0E6-7992-C1AD-47D1989DA844", 6, AttributeModifier.Operation.ADDITION));
    public static final RegistryObject<MobEffect> PRURITUS = REGISTRY.register("pruritus", () -> new PruritusMobEffect());
    public static final RegistryObject<MobEffect> FRAGRANCE = REGISTRY.register("fragrance", () -> new FragranceMobEffect());
    public static final RegistryObject<MobEffect> MEROR_WANTED_ORDER = REGISTRY.register("meror_wanted_order", () -> new MerorWantedOrderMobEffect());
    /**
     * Same +3 on the same field as MAGIC_ABSORPTION's flat modifier but under its own UUID, so the
     * two add to +6 instead of one replacing the other.
     */
    public static final RegistryObject<MobEffect> ABUNDANT_COURAGE = REGISTRY.register("abundant_courage", () -> new AbundantCourageMobEffect()
            .m_19472_(Attributes.f_22281_, "71972839-F515-6CC9-4988-6A9D96B99093", 3, AttributeModifier.Operation.ADDITION));
    /**
     * The matching immunity tag is BravirenVillageMobEffectTags.ABACK_AWAY_IMMUNE.
     */
    public static final RegistryObject<MobEffect> ABACK = REGISTRY.register("aback", () -> new AbackMobEffect()
            .m_19472_(Attributes.f_22279_, "B086F026-DE1D-E150-9139-A0D8B7E94E51", -0.2, AttributeModifier.Operation.MULTIPLY_TOTAL)
            .m_19472_(Attributes.f_22281_, "0843A0D6-2F26-40A1-EF39-FEA3E03C1433", -4, AttributeModifier.Operation.ADDITION));
    public static final RegistryObject<MobEffect> QUAKE = REGISTRY.register("quake", () -> new QuakeMobEffect());
    /**
     * Adds a flat 10 to an attribute field that only LAST_DITCH also changes.
     */
    public static final RegistryObject<MobEffect> BRIGHT_LAND_HEART = REGISTRY.register("bright_land_heart", () -> new BrightLandHeartMobEffect()
            .m_19472_(Attributes.f_22276_, "0B63B1A4-52C9-ACD0-D808-103485145768", 10, AttributeModifier.Operation.ADDITION));
    /**
     * MULTIPLY_TOTAL with 9 multiplies by 1 + 9 = 10, so 20 becomes 200; with BRIGHT_LAND_HEART
     * also active the flat 10 goes in first, giving (20 + 10) × 10 = 300.
     */
    public static final RegistryObject<MobEffect> LAST_DITCH = REGISTRY.register("last_ditch", () -> new LastDitchMobEffect()
            .m_19472_(Attributes.f_22276_, "2893EDE1-D03A-3499-77F6-74806DDE82A7", 9, AttributeModifier.Operation.MULTIPLY_TOTAL));
    public static final RegistryObject<MobEffect> CLOAKING = REGISTRY.register("cloaking", () -> new CloakingMobEffect());
    public static final RegistryObject<MobEffect> ZSIEIN_FOG = REGISTRY.register("zsiein_fog", () -> new ZsieinFogMobEffect());
    public static final RegistryObject<MobEffect> ZSIEIN_PLAGUE = REGISTRY.register("zsiein_plague", () -> new ZsieinPlagueMobEffect());
    /**
     * This and the entries after it name their classes in full instead of through imports, which
     * changes nothing at runtime.
     */
    public static final RegistryObject<MobEffect> VICIOUS_MOCKERY = REGISTRY.register("vicious_mockery", () -> new com.braviren.jerotesvillage.effect.ViciousMockeryMobEffect());
    public static final RegistryObject<MobEffect> CORROSIVER_CORROSION = REGISTRY.register("corrosiver_corrosion", () -> new com.braviren.jerotesvillage.effect.CorrosiverCorrosionMobEffect());
    public static final RegistryObject<MobEffect> DAZZLING_LIGHT = REGISTRY.register("dazzling_light", () -> new com.braviren.jerotesvillage.effect.DazzlingLightMobEffect());
    public static final RegistryObject<MobEffect> FAIRNESS = REGISTRY.register("fairness", () -> new com.braviren.jerotesvillage.effect.FairnessMobEffect());

    /**
     * A new effect goes in a new static field like this one: every register call runs when the
     * class initializes, which happens when REGISTRY is first used, and the id must be a valid
     * lowercase resource path or creating it fails.
     */
    public static final RegistryObject<MobEffect> VIROSAANS_WIND_OF_SLAUGHTER = REGISTRY.register("virosaans_wind_of_slaughter", () -> new com.braviren.jerotesvillage.effect.VirosaansWindOfSlaughterMobEffect());
}
