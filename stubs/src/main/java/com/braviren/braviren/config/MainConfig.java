/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.config;

import java.util.ArrayList;
import java.util.List;

/**
 * The library's settings in their plainest form: static values with their defaults. The lists
 * name entity type ids (as an entity's encode id gives them) that get the damage cap, the damage
 * cooldown tick or percentage damage; they start empty.
 */
public class MainConfig {
    /** Whether a mob without a target shows a question mark when a player speaks to it. */
    public static boolean MobSayQuestionMark = true;
    public static List<String> HasDamageCap = new ArrayList<>();
    public static List<String> HasDamageCooldownTick = new ArrayList<>();
    public static List<String> HasPercentageDamage = new ArrayList<>();

    private MainConfig() { }
}
