/*
 * Item that, when used in BravirenVillageDimensions.SECOND_ROUND_WORLD, rolls a loot table picked
 * by the constructor string and gives the results to the player. The use handler calls m_6672_ and
 * puts the item on cooldown, passing 20 to m_41524_. When f_46443_ is false, it rolls
 * jerotesvillage:gameplay/jerotesvillage_magic_map/<string> with the player's block position as
 * context. It then inserts each rolled stack or drops what does not fit, plays a sound, and
 * shrinks the held stack by one unless f_35937_ is set. Outside that dimension the use only calls
 * m_6672_ and returns.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.jerotesvillage.init.BravirenVillageDimensions;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;

public class ItemMagicMap extends Item {
    /**
     * Suffix of the loot table path: for example "a" selects
     * jerotesvillage:gameplay/jerotesvillage_magic_map/a. It must only hold characters a
     * ResourceLocation path accepts, or the constructor throws each time the map is used in that
     * dimension.
     */
    private final String string;
    public ItemMagicMap(Properties properties, String string) {
        super(properties);
        this.string = string;
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.BLOCK;
    }

    @Override
    public int m_8105_(ItemStack itemStack) {
        return 72000;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand interactionHand) {
        ItemStack itemStack = player.m_21120_(interactionHand);
        // Runs before the dimension check, so it happens in every dimension; everything after it
        // is limited to SECOND_ROUND_WORLD.
        player.m_6672_(interactionHand);
        if(player.m_9236_().m_46472_() == BravirenVillageDimensions.SECOND_ROUND_WORLD) {
            // The cooldown is set before the f_46443_ branch, so it is recorded on both sides of
            // that check.
            player.m_36335_().m_41524_(this, 20);
            if (level.f_46443_) {
                return InteractionResultHolder.m_19090_(itemStack);
            } else {
                player.m_36246_(Stats.f_12982_.m_12902_(this));
                // The position under the player (m_20097_) is used both as the loot origin and for
                // the block state and block entity lookups.
                final BlockPos blockPos = player.m_20097_();
                LootTable loottable = player.m_9236_().m_7654_().m_278653_().m_278676_(new ResourceLocation("jerotesvillage:gameplay/jerotesvillage_magic_map/" + string));
                // The origin is Vec3.m_82512_ of blockPos. The block state is added with
                // m_287286_, and the block entity, which may be absent, goes through m_287289_
                // instead.
                LootParams.Builder lootparams$builder = (new LootParams.Builder((ServerLevel) player.m_9236_())).m_287286_(LootContextParams.f_81460_, Vec3.m_82512_(blockPos)).m_287286_(LootContextParams.f_81461_, player.m_9236_().m_8055_(blockPos)).m_287289_(LootContextParams.f_81462_, player.m_9236_().m_7702_(blockPos));
                // Each rolled stack is offered to the inventory first; when m_36054_ returns false
                // it goes to m_36176_, so rolled items are not lost when the inventory is full.
                for (ItemStack itemStack1 : loottable.m_287195_(lootparams$builder.m_287235_(LootContextParamSets.f_81410_))) {
                    if (!player.m_150109_().m_36054_(itemStack1)) {
                        player.m_36176_(itemStack1, false);
                    }
                }
                player.m_9236_().m_6269_((Player) null, player, SoundEvents.f_12493_, player.m_5720_(), 1.0F, 1.0F);
                // The shrink acts on the same itemStack that is returned below, so the caller
                // receives the reduced count.
                if(!player.m_150110_().f_35937_)
                    itemStack.m_41774_(1);
            }

        }
        // Every path except the f_46443_ early return ends here with m_19096_, including uses
        // outside SECOND_ROUND_WORLD.
        return InteractionResultHolder.m_19096_(itemStack);
    }

    @Override
    public void m_7373_(ItemStack itemStack, @Nullable Level level, List<Component> list, TooltipFlag tooltipFlag) {
        super.m_7373_(itemStack, level, list, tooltipFlag);
        // The gray description line is appended after whatever the superclass adds.
        list.add(Component.m_237115_("item.jerotesvillage.magic_map.desc").m_130940_(ChatFormatting.GRAY));
    }
}
