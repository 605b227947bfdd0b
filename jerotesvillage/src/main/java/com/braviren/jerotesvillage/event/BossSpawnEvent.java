/*
 * Sends colored boss messages to one player. Each static method builds a Component from a
 * "boss.jerotesvillage.*" key, applies one ChatFormatting color and hands the result to that
 * player's m_213846_. The methods share no state and can be called in any order. All but one pass
 * the player's own m_5446_ as the single format argument.
 */
package com.braviren.jerotesvillage.event;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class BossSpawnEvent {
    /**
     * Uses m_237110_ with a one-element argument array, so the key's text can embed the receiving
     * player's m_5446_.
     */
    public static void SedimentLord(Player entity) {
        entity.m_213846_(Component.m_237110_("boss.jerotesvillage.sediment_lord", new Object[]{
                entity.m_5446_()}).m_130940_(ChatFormatting.DARK_AQUA));
    }
    /**
     * Unlike the others, m_237115_ takes no argument array, so this text carries no player value,
     * though it keeps the same dark aqua color as SedimentLord.
     */
    public static void SedimentLordNoPlayer(Player entity) {
        entity.m_213846_(Component.m_237115_("boss.jerotesvillage.sediment_lord_no_player").m_130940_(ChatFormatting.DARK_AQUA));
    }
    public static void Corrosiver(Player entity) {
        entity.m_213846_(Component.m_237110_("boss.jerotesvillage.corrosiver", new Object[]{
                entity.m_5446_()}).m_130940_(ChatFormatting.WHITE));
    }
    public static void PurpleSandHag(Player entity) {
        entity.m_213846_(Component.m_237110_("boss.jerotesvillage.purple_sand_hag", new Object[]{
                entity.m_5446_()}).m_130940_(ChatFormatting.LIGHT_PURPLE));
    }
    public static void GemstoneMalignasaur(Player entity) {
        entity.m_213846_(Component.m_237110_("boss.jerotesvillage.gemstone_malignasaur", new Object[]{
                entity.m_5446_()}).m_130940_(ChatFormatting.BLUE));
    }
    public static void BrightLandBeast(Player entity) {
        entity.m_213846_(Component.m_237110_("boss.jerotesvillage.bright_land_beast", new Object[]{
                entity.m_5446_()}).m_130940_(ChatFormatting.DARK_RED));
    }
    public static void ProsperousEnvoy(Player entity) {
        entity.m_213846_(Component.m_237110_("boss.jerotesvillage.prosperous_envoy", new Object[]{
                entity.m_5446_()}).m_130940_(ChatFormatting.GREEN));
    }
    public static void TyrantOfTheMountainRealm(Player entity) {
        entity.m_213846_(Component.m_237110_("boss.jerotesvillage.tyrant_of_the_mountain_realm", new Object[]{
                entity.m_5446_()}).m_130940_(ChatFormatting.DARK_GREEN));
    }
    public static void SerponCombatExecuter(Player entity) {
        entity.m_213846_(Component.m_237110_("boss.jerotesvillage.serpon_combat_executer", new Object[]{
                        entity.m_5446_()}).m_130940_(ChatFormatting.GOLD));
    }
}
