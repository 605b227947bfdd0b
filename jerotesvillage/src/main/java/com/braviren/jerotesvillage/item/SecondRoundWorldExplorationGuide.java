/*
 * Opens a guide for the second-round world. Without the patchouli mod loaded, it plays a sound
 * and, server-side, sends the player a message and runs a tellraw command with a clickable link.
 * With patchouli loaded, it replaces the held item with a patchouli guide book pointed at this
 * mod's book id.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.jerotesvillage.BravirenVillage;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.ModList;

public class SecondRoundWorldExplorationGuide extends Item {
    public SecondRoundWorldExplorationGuide() {
        super(new Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON));
    }

    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);

        if (!ModList.get().isLoaded("patchouli")){
            // Pitch is 0.4 / (r * 0.4 + 0.8) with r in [0, 1): r = 0 gives 0.5, and r near 1 gives
            // about 0.33.
            world.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11713_, SoundSource.NEUTRAL, 0.5F, 0.4F / (world.m_213780_().m_188501_() * 0.4F + 0.8F));

            if (player instanceof ServerPlayer playerEntity && world instanceof ServerLevel serverWorld) {
                playerEntity.m_213846_(Component.m_237110_("item.jerotesvillage.second_round_world_exploration_guide.desc", new Object[]{player.m_5446_()}).m_130940_(ChatFormatting.GREEN));
                MinecraftServer server = serverWorld.m_7654_();
                // Runs at permission level 4 from the player's position with output suppressed; @p
                // picks the player nearest that position, normally the user.
                server.m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(playerEntity.m_20185_(), playerEntity.m_20186_(), playerEntity.m_20189_()), Vec2.f_82462_, serverWorld, 4, "", Component.m_237113_(""), server, null).m_81324_(), "tellraw @p [{\"text\":\"https://www.mcmod.cn/class/14086.html\",\"color\":\"yellow\",\"clickEvent\":{\"action\":\"open_url\",\"value\":\"https://www.mcmod.cn/class/14086.html\"}}]");
            }
            player.m_36246_(Stats.f_12982_.m_12902_(this));

            // Returns the unchanged stack, reporting success on the client and consume on the
            // server.
            return InteractionResultHolder.m_19092_(itemstack, world.m_5776_());
        }

        // Looks the guide book up by id; an unknown id yields an empty stack, which the next check
        // catches.
        itemstack = new ItemStack((ItemLike) BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation("patchouli:guide_book")));
        if (itemstack.m_41619_()) {
            BravirenVillage.LOGGER.error("未能找到物品: " + "patchouli:guide_book");
            // Falls back to the plain item behaviour when the book item is missing.
            return super.m_7203_(world, player, hand);
        }
        // 在这里可以对找到的物品进行操作
        CompoundTag tag = new CompoundTag();
        // The book id tag tells patchouli which book to open, and the returned stack replaces the
        // one in hand.
        tag.m_128359_("patchouli:book", "jerotesvillage:second_round_world_exploration_guide");
        itemstack.m_41751_(tag);

        return InteractionResultHolder.m_19092_(itemstack, world.m_5776_());
    }
}
