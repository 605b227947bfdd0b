/*
 * Horn item whose right-click both starts the hold and does all its work at once. When the player
 * stands in the BITTER_COLD biome and BossSpawnFind allows it, the server spawns a Corrosiver boss
 * within 24 of the player. It then gives the boss effects, sets an 1800-tick cooldown, fires the
 * boss spawn event, plays the boss call and consumes the item. If either check fails, it sets a
 * 400-tick cooldown and plays a different sound, and the item is kept. Releasing the hold after 10
 * ticks only records a use stat.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.jerotesvillage.entity.Boss.biome.CorrosiverEntity;
import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;
import com.braviren.jerotesvillage.event.BossSpawnEvent;
import com.braviren.jerotesvillage.init.BravirenVillageBiomes;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

public class CorrosiverBugle extends Item {

    public CorrosiverBugle() {super(new Properties().m_41487_(1).m_41497_(Rarity.RARE));}


    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.TOOT_HORN;
    }

    public int m_8105_(ItemStack stack) {
        return 72000;
    }

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player playerIn, InteractionHand handIn) {
        ItemStack itemstack = playerIn.m_21120_(handIn);
        playerIn.m_6672_(handIn);
        // The biome is looked up at the player's block position; both checks must pass, and they
        // run on client and server alike.
        if (level.m_204166_(BlockPos.m_274561_(playerIn.m_20185_(), playerIn.m_20186_(), playerIn.m_20189_())).m_203565_(BravirenVillageBiomes.BITTER_COLD) && BravirenVillageEntity.BossSpawnFind(BravirenVillageEntityType.CORROSIVER.get(), playerIn)) {
            // The 200-tick, amplifier 0 effect is applied on the player only when the level's
            // f_46443_ flag is false.
            if (!playerIn.m_9236_().f_46443_) {
                playerIn.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 200, 0));
            }

            // The client leaves here without a cooldown or sound, so those come from the server
            // side only.
            if (!(level instanceof ServerLevel serverLevel)) {
                return InteractionResultHolder.m_19096_(itemstack);
            }

            // Searches within 24 of the player; on failure neither branch's cooldown is set and
            // the item is kept.
            BlockPos boss = BravirenVillageEntity.findSpawnPositionNearFillOnBlock(playerIn, 24);
            if (boss == null) {
                return InteractionResultHolder.m_19096_(itemstack);
            }
            CorrosiverEntity bossEntity = BravirenVillageEntityType.CORROSIVER.get().m_262496_(serverLevel, boss, MobSpawnType.EVENT);

            if (bossEntity == null) {
                return InteractionResultHolder.m_19096_(itemstack);
            }
            bossEntity.m_20334_(0, 0, 0);
            // The boss gets a 200-tick effect at amplifier 1, that is, level two.
            if (!bossEntity.m_9236_().f_46443_) {
                bossEntity.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 200, 1));
            }
            bossEntity.start = 260;

            // The long 1800-tick cooldown applies only after a boss was really spawned.
            playerIn.m_36335_().m_41524_(this, 1800);

            BossSpawnEvent.Corrosiver(playerIn);

            // Pitch is 1/(r*0.4+1.2)+0.5 for the random float r: r = 0 gives about 1.333 and r = 1
            // gives 1.125. Volume 20 makes the call carry far.
            level.m_6263_((Player)null, playerIn.m_20185_(), playerIn.m_20186_(), playerIn.m_20189_(), BravirenVillageSounds.CORROSIVER_AMBIENT, SoundSource.NEUTRAL, 20.0F, 1.0F / (level.m_213780_().m_188501_() * 0.4F + 1.2F) + 0.5F);
            if (!playerIn.m_150110_().f_35937_) {
                itemstack.m_41774_(1);
            }
        }
        else {
            // Failure branch: a 400-tick cooldown stops repeated tries, and the item is not
            // consumed.
            playerIn.m_36335_().m_41524_(this, 400);
            level.m_6263_((Player)null, playerIn.m_20185_(), playerIn.m_20186_(), playerIn.m_20189_(), BravirenVillageSounds.GIANT_MONSTER_AMBIENT, SoundSource.NEUTRAL, 20.0F, 1.0F / (level.m_213780_().m_188501_() * 0.4F + 1.2F) + 0.5F);
        }

        // Every path returns the same stack; consumption happens only through the shrink above.
        return InteractionResultHolder.m_19096_(itemstack);
    }

    public void m_5551_(ItemStack stack, Level worldIn, LivingEntity entityLiving, int timeLeft) {
        if(entityLiving instanceof Player playerEntity) {
            int i = this.m_8105_(stack) - timeLeft;
            // Short taps under 10 ticks held record nothing.
            if (i < 10) {
                return;
            }

            playerEntity.m_36246_(Stats.f_12982_.m_12902_(this));


        }
    }

    /**
     * Adds one gray line keyed by the description id with .desc appended.
     */
    public void m_7373_(ItemStack itemStack, @Nullable Level level, List<Component> list, TooltipFlag tooltipFlag) {
        super.m_7373_(itemStack, level, list, tooltipFlag);
        list.add(getDisplayName().m_130940_(ChatFormatting.GRAY));
    }

    public MutableComponent getDisplayName() {
        return Component.m_237115_(this.m_5524_() + ".desc");
    }

}
