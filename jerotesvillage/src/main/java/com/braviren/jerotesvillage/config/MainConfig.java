/*
 * Holds the mod's tunable settings as public static fields whose initial values are the defaults,
 * and lets a properties file overwrite them by reflection. load() visits each public, static,
 * non-final field, looks up a key with the exact field name, parses the text by the field's type
 * (boolean, int, double or List) and stores it. A missing file, missing key or unparsable value
 * leaves that field's default in place. Code that reads a value must therefore run after load() to
 * see the override.
 */
package com.braviren.jerotesvillage.config;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The mod's main settings: each value the code reads is a static field holding its default.
 * {@link #load()} (called when the mod loads) overrides them from
 * config/jerotesvillage/main.properties when that file exists (key = field name; lists are
 * comma separated).
 */
public class MainConfig {
    private static final Logger LOGGER = LogManager.getLogger();
    /**
     * This is a relative path, resolved against the process working directory.
     */
    public static final File CONFIG_FILE = new File("config/jerotesvillage/main.properties");

    // game rules' starting values
    public static boolean ShieldCanBreakBaseInGameRule = true;
    public static boolean ArmorCanBreakBaseInGameRule = true;
    public static boolean MeleeCanBreakBaseInGameRule = true;
    public static boolean RangeCanBreakBaseInGameRule = true;

    // general
    public static boolean BossBaseAttributeCanUseConfig = true;
    public static boolean MobSayQuestionMark = true;
    public static boolean SpecialDay = true;
    public static boolean SameFactionAvoidDamage = true;
    public static boolean TameMobHurtByOwnerHasReduce = true;
    public static boolean CarvedHoundRetire = true;
    public static boolean VirtualCaveCockroachCute = false;
    public static boolean WonderlinCanWearAllArmor = false;
    public static int CorrosiveStopDurabilityValue = 10;
    public static double PurpleSandWeatherLightningChance = 0.01D;

    // wicked ridicule night
    public static List<String> WickedRidiculeNightAboutDimension = new ArrayList<>(Arrays.asList("minecraft:overworld", "jerotesvillage:second_round_world"));
    public static boolean WickedRidiculeNightAboutAllDimension = false;
    public static boolean WickedRidiculeNightBlockColor = true;
    /**
     * An RGB int. Because the loader uses Integer.decode, the file may write it as 0x7A1F1F,
     * #7A1F1F or decimal 8003359.
     */
    public static int WickedRidiculeNightBlockColorChoose = 0x7A1F1F;
    public static boolean WickedRidiculeNightBossBar = true;
    public static double WickedRidiculeNightChance = 0.05D;

    // zsiein affinity
    public static List<String> ZsieinAffinityAboutDimension = new ArrayList<>(Arrays.asList("minecraft:overworld"));
    public static boolean ZsieinAffinityAboutAllDimension = false;
    /**
     * The default thresholds rise 100, 300, 600, 900 under the 1000 maximum. The loader sets each
     * one independently and does not check this order.
     */
    public static int ZsieinAffinityMaxLevel = 1000;
    public static int ZsieinMildInfectedLevel = 100;
    public static int ZsieinModerateInfectedLevel = 300;
    public static int ZsieinSevereInfectedLevel = 600;
    public static int ZsieinExtremelyInfectedLevel = 900;

    // corrosiver
    public static double CorrosiverMaxHealth = 300.0D;
    public static double CorrosiverArmor = 10.0D;
    public static double CorrosiverAttackKnockback = 1.0D;
    public static double CorrosiverKnockbackResistance = 1.0D;
    public static double CorrosiverMeleeDamage = 14.0D;
    public static double CorrosiverMovementSpeed = 0.3D;
    public static double CorrosiverBreakHurtCooldownMultiple = 2.0D;
    public static int CorrosiverBreathCount = 20;
    public static int CorrosiverBreathCountWind = 40;
    public static int CorrosiverBreathNormalLevel = 3;
    public static int CorrosiverCorrosiveSnowCloudNormalLevel = 3;
    public static int CorrosiverHurtCooldown = 1;
    public static int CorrosiverSpellCooldown = 5;

    // purple sand hag
    public static double PurpleSandHagMaxHealth = 250.0D;
    public static double PurpleSandHagArmor = 6.0D;
    public static double PurpleSandHagAttackKnockback = 0.5D;
    public static double PurpleSandHagKnockbackResistance = 0.8D;
    public static double PurpleSandHagMeleeDamage = 8.0D;
    public static double PurpleSandHagMovementSpeed = 0.3D;
    public static int PurpleSandHagMainSpellCooldown = 5;
    public static int PurpleSandHagOtherSpellCooldown = 5;
    public static int PurpleSandHagSpellNormalLevel = 3;

    // second rounder golem
    public static double SecondRounderGolemMaxHealth = 400.0D;
    public static double SecondRounderGolemArmor = 15.0D;
    public static double SecondRounderGolemArmorUseSword = 10.0D;
    public static double SecondRounderGolemAttackKnockback = 1.5D;
    public static double SecondRounderGolemKnockbackResistance = 1.0D;
    public static double SecondRounderGolemMeleeDamage = 18.0D;
    public static double SecondRounderGolemMeleeDamageUseSword = 24.0D;
    public static double SecondRounderGolemMovementSpeed = 0.25D;
    public static double SecondRounderGolemMovementSpeedUseSword = 0.3D;
    public static double SecondRounderGolemSwordAttackPercentage = 10.0D;
    public static int SecondRounderGolemBreakBlockCooldown = 2;
    /**
     * Declared double, unlike the int breath count below it. So "15.5" loads here, while the same
     * text for an int field fails Integer.decode and that field keeps its default.
     */
    public static double SecondRounderGolemBreathCooldown = 15.0D;
    public static int SecondRounderGolemBreathCount = 20;
    public static int SecondRounderGolemBreathNormalLevel = 3;
    /**
     * The percentage defaults here are 10.0 and 100.0, while the Chance fields use 0.05 and 0.01.
     * An override should stay on the same scale as its default.
     */
    public static double SecondRounderGolemFireAbsorptionPercentage = 100.0D;
    public static double SecondRounderGolemIntenseBombingCooldown = 20.0D;
    public static int SecondRounderGolemIntenseBombingNormalLevel = 3;
    public static double SecondRounderGolemNormalMerorToughnessMagical = 1.0D;
    public static double SecondRounderGolemNormalMerorToughnessNonMagical = 2.0D;
    public static int SecondRounderGolemNotAttackedStartHealCooldown = 10;

    // tyrant of the mountain realm
    public static double TyrantOfTheMountainRealmMaxHealth = 350.0D;
    public static double TyrantOfTheMountainRealmArmor = 12.0D;
    public static double TyrantOfTheMountainRealmAttackKnockback = 1.0D;
    public static double TyrantOfTheMountainRealmKnockbackResistance = 1.0D;
    public static double TyrantOfTheMountainRealmMeleeDamage = 15.0D;
    public static double TyrantOfTheMountainRealmMovementSpeed = 0.3D;
    /**
     * A double here, while SecondRounderGolemBreakBlockCooldown is an int, so "2.5" is accepted
     * for this field only.
     */
    public static double TyrantOfTheMountainRealmBreakBlockCooldown = 2.0D;
    public static double TyrantOfTheMountainRealmMeleeAttackCooldown = 1.0D;
    public static int TyrantOfTheMountainRealmSpellNormalLevel = 3;

    /** Reads the overrides, if the file exists; a value that does not parse keeps its default. */
    public static void load() {
        // Applies the fixed CONFIG_FILE to this class's own fields. The two-argument form takes
        // any class and file.
        load(MainConfig.class, CONFIG_FILE);
    }

    /** Sets the public static fields of the config class from the file's values of the same names. */
    static void load(Class<?> config, File file) {
        // No file means nothing to do: every field keeps its default and nothing is logged.
        if (!file.exists()) return;
        Properties props = new Properties();
        try (FileReader reader = new FileReader(file)) {
            // Properties syntax applies: key=value or key: value, lines starting with # or ! are
            // comments, and if a key appears twice the later line wins.
            props.load(reader);
        } catch (IOException e) {
            // The whole file is parsed before any field is touched, so a read error leaves every
            // default in place rather than a partial mix.
            LOGGER.error("Could not read {}", file, e);
            return;
        }
        // getFields returns only public fields, so the private LOGGER is never seen. The check
        // below then drops instance fields and finals such as CONFIG_FILE.
        for (Field field : config.getFields()) {
            int mod = field.getModifiers();
            if (!Modifier.isStatic(mod) || Modifier.isFinal(mod)) continue;
            // Keys match the field name case-sensitively, as in MobSayQuestionMark=false. A key
            // with no matching field is simply never read.
            String value = props.getProperty(field.getName());
            if (value == null) continue;
            try {
                Class<?> type = field.getType();
                // Boolean.parseBoolean turns any text other than "true" into false, so "yes" or
                // "1" would silently become false; this check rejects them instead. Matching is
                // case-insensitive after trimming, so " TRUE " is accepted.
                if (type == boolean.class && !value.trim().matches("(?i)true|false")) throw new IllegalArgumentException(value);
                // Ints go through Integer.decode: "10", "-5", "0x0A" and "#0A" parse, and
                // "3000000000" overflows and throws. Doubles go through Double.parseDouble, where
                // "1e-2" gives 0.01. Lists split on commas with surrounding spaces dropped, so "a
                // , b,c" gives [a, b, c], and an empty value gives an empty list. Each list is a
                // new ArrayList replacing the default. Fields of any other type are skipped
                // without a warning.
                if (type == boolean.class) field.setBoolean(null, Boolean.parseBoolean(value.trim()));
                else if (type == int.class) field.setInt(null, Integer.decode(value.trim()));
                else if (type == double.class) field.setDouble(null, Double.parseDouble(value.trim()));
                else if (type == List.class) field.set(null, new ArrayList<>(Arrays.asList(value.trim().isEmpty() ? new String[0] : value.trim().split("\\s*,\\s*"))));
            } catch (ReflectiveOperationException | IllegalArgumentException e) {
                // NumberFormatException is an IllegalArgumentException, so parse failures land
                // here. The loop continues, so one bad entry costs only its own field and the rest
                // still load.
                LOGGER.warn("Bad value {} for {} in {}", value, field.getName(), file);
            }
        }
    }
}
