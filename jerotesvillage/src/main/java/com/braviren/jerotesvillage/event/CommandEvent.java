/*
 * Registers the server command tree "jerotesvillage", gated by the source predicate m_6761_(4).
 * Under "relationship <player>", the commands "add", "set" and "get" on "carved" change or read a
 * player's carved relationship through RelationshipEvent and the Relationship capability, then
 * report the resulting value to the command source. Under "event wicked_ridicule_night", "true"
 * and "false" switch the WickedRidiculeNight world variable for the second-round dimension, sync
 * it and notify that level's players. Every executor returns 0.
 */
package com.braviren.jerotesvillage.event;

import com.braviren.jerotesvillage.init.BravirenVillageDimensions;
import com.braviren.jerotesvillage.network.Relationship;
import com.braviren.jerotesvillage.network.WickedRidiculeNight;
import com.mojang.brigadier.arguments.DoubleArgumentType;

import java.util.Iterator;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class CommandEvent {
    @SubscribeEvent
    public static void registerCommand(RegisterCommandsEvent event) {
        // Brigadier chains nest, so each then() closes inside the literal or argument it belongs
        // to. The numeric arguments reject values below 0.
        event.getDispatcher().register(Commands.m_82127_("jerotesvillage").requires(s -> {
                    return s.m_6761_(4);
                }).then(Commands.m_82127_("relationship").then(Commands.m_82129_("player", EntityArgument.m_91466_())
                        .then(Commands.m_82127_("add").then(Commands.m_82127_("carved").then(Commands.m_82129_(
                                "number", DoubleArgumentType.doubleArg(0)).executes(arguments -> {
                                    // The target comes from the "player" argument, while feedback
                                    // goes only to the source entity when it is a Player. From a
                                    // console the change still happens but no message is sent.
                                    Entity entity = arguments.getSource().m_81373_();
                                    Player playerTo = EntityArgument.m_91474_(arguments, "player");
                                    if (entity instanceof Player) {
                                        // The double is truncated by the int cast, so 2.9 passes 2
                                        // and 0.5 passes 0.
                                        double n = DoubleArgumentType.getDouble(arguments, "number");
                                        // The feedback built below re-reads the capability after
                                        // this call, so it shows the stored result as a float. If
                                        // the capability is absent, a fresh PlayerVariables
                                        // supplies the value shown.
                                        RelationshipEvent.CarvedRelationship(playerTo, (int) n);
                                        ((Player) entity).m_213846_(Component.m_237110_("message.jerotesvillage.relationship_carved", new Object[]{
                                                String.valueOf((float) playerTo.getCapability(Relationship.PLAYER_VARIABLES_CAPABILITY, null).orElse(new Relationship.PlayerVariables()).carved_relationship),
                                                (playerTo).m_5446_()
                                        }).m_130940_(ChatFormatting.GOLD));
                                    }

                                    return 0;
                                }))))
                        .then(Commands.m_82127_("set").then(Commands.m_82127_("carved").then(Commands.m_82129_(
                                "number", DoubleArgumentType.doubleArg(0)).executes((arguments) -> {
                                    Entity entity = arguments.getSource().m_81373_();
                                    Player playerTo = EntityArgument.m_91474_(arguments, "player");
                                    if (entity instanceof Player) {
                                        double n = DoubleArgumentType.getDouble(arguments, "number");
                                        // Same flow as add, but through CarvedRelationshipSet; 3.7
                                        // passes 3.
                                        RelationshipEvent.CarvedRelationshipSet(playerTo, (int)n);
                                        ((Player)entity).m_213846_(Component.m_237110_("message.jerotesvillage.relationship_carved", new Object[]{
                                                String.valueOf((float)playerTo.getCapability(Relationship.PLAYER_VARIABLES_CAPABILITY, null).orElse(new Relationship.PlayerVariables()).carved_relationship),
                                                playerTo.m_5446_()
                                        }).m_130940_(ChatFormatting.GOLD));
                                    }

                                    return 0;
                                }))))
                        .then(Commands.m_82127_("get").then(Commands.m_82127_("carved").executes(arguments -> {
                            Entity entity = arguments.getSource().m_81373_();
                            Player playerTo = EntityArgument.m_91474_(arguments, "player");
                            if (entity instanceof Player) {
                                ((Player)entity).m_213846_(Component.m_237110_("message.jerotesvillage.relationship_carved", new Object[]{
                                        String.valueOf((float)playerTo.getCapability(Relationship.PLAYER_VARIABLES_CAPABILITY, null).orElse(new Relationship.PlayerVariables()).carved_relationship),
                                        playerTo.m_5446_()
                                }).m_130940_(ChatFormatting.GOLD));
                            }

                            return 0;
                        })))))
                .then(Commands.m_82127_("event").then(Commands.m_82127_("wicked_ridicule_night")
                        .then(Commands.m_82127_("true").executes((arguments) -> {
                            Level level = arguments.getSource().m_81372_();
                            // Time within the 24000-tick day cycle: a day time of 30500 gives
                            // 6500.
                            float times = (float)(level.m_46468_() % 24000L);
                            // Outside SECOND_ROUND_WORLD the command does nothing and still
                            // returns 0.
                            if(level.m_46472_() == BravirenVillageDimensions.SECOND_ROUND_WORLD){
                                // The night is refused only when m_46461_ is true and the time
                                // lies strictly between 1000 and 6000. For example, 3000 with
                                // m_46461_ true is skipped, while 6500 proceeds.
                                if (!(level.m_46461_() && times>1000.0F && times<6000.0F)) {
                                    (WickedRidiculeNight.WorldVariables.get(level)).WickedRidiculeNight = true;
                                    (WickedRidiculeNight.WorldVariables.get(level)).syncData(level);
                                    // Re-checks the side, the flag and the dimension after the
                                    // sync. The message is sent only when m_5776_ is false.
                                    if (!level.m_5776_() && (WickedRidiculeNight.WorldVariables.get(level)).WickedRidiculeNight && level.m_46472_() == BravirenVillageDimensions.SECOND_ROUND_WORLD) {
                                        List<? extends Player> list = level.m_6907_();
                                        // Narrows the list to players whose m_9236_ is this same
                                        // level, and each of them then gets the start message.
                                        list.removeIf((p) -> p.m_9236_() != level);
                                        Iterator iterator = list.iterator();

                                        while(iterator.hasNext()) {
                                            Player player = (Player)iterator.next();
                                            player.m_213846_(Component.m_237115_("message.jerotesvillage.wicked_ridicule_night_start").m_130940_(ChatFormatting.DARK_RED));
                                        }
                                    }

                                }
                            }
                            return 0;
                        }))
                        .then(Commands.m_82127_("false").executes((arguments) -> {
                            Level level = arguments.getSource().m_81372_();
                            // Turning the night off has no time-of-day condition, only the
                            // dimension check. It notifies the players with the stop message in
                            // the same way.
                            if(level.m_46472_() == BravirenVillageDimensions.SECOND_ROUND_WORLD){
                                (WickedRidiculeNight.WorldVariables.get(level)).WickedRidiculeNight = false;
                                (WickedRidiculeNight.WorldVariables.get(level)).syncData(level);
                                if (!level.m_5776_() && !(WickedRidiculeNight.WorldVariables.get(level)).WickedRidiculeNight && level.m_46472_() == BravirenVillageDimensions.SECOND_ROUND_WORLD) {
                                    List<? extends Player> list = level.m_6907_();
                                    list.removeIf((p) -> p.m_9236_() != level);
                                    Iterator iterator = list.iterator();

                                    while (iterator.hasNext()) {
                                        Player player = (Player) iterator.next();
                                        player.m_213846_(Component.m_237115_("message.jerotesvillage.wicked_ridicule_night_stop").m_130940_(ChatFormatting.DARK_RED));
                                    }
                                }
                            }
                            return 0;
                        })))));
    }
}
