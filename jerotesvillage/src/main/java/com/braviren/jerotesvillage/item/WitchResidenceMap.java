/*
 * Places a structure template named find_witch_residence_chest at the player's feet when the item
 * is used in the SECOND_ROUND_WORLD dimension. In any other dimension, use only starts and the
 * stack comes back unchanged. In that dimension a 20-tick cooldown is set on both sides, then the
 * client returns early. The server records the use stat, requires an empty block at the feet,
 * loads and places the template, plays a sound and consumes one item outside creative mode.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.jerotesvillage.init.BravirenVillageDimensions;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

public class WitchResidenceMap extends Item {

    public WitchResidenceMap() {
        // Stacks to one, so consuming one item clears the slot.
        super (new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE));
    }

    public UseAnim m_6164_(ItemStack itemStack) {
        return UseAnim.BLOCK;
    }

    public int m_8105_(ItemStack itemStack) {
        // The long use duration keeps the use animation going while the item is held.
        return 72000;
    }

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player playerEntity, InteractionHand interactionHand) {
        ItemStack itemstack = playerEntity.m_21120_(interactionHand);
        // Use starts whatever the dimension, before the dimension check.
        playerEntity.m_6672_(interactionHand);
        if(playerEntity.m_9236_().m_46472_() == BravirenVillageDimensions.SECOND_ROUND_WORLD) {
            // The cooldown applies even if placement later fails because the block is occupied or
            // the template is absent.
            playerEntity.m_36335_().m_41524_(this, 20);
            // Only the server places the structure; the client returns at this point.
            if (level.f_46443_) {
                return InteractionResultHolder.m_19090_(itemstack);
            } else {
                playerEntity.m_36246_(Stats.f_12982_.m_12902_(this));
                LevelAccessor worldAccessor = level;
                // Y plus 0.5, rounded down to a block, gives the block the player stands in, and
                // it must be empty. The instanceof test guards the cast to ServerLevel below.
                if (worldAccessor.m_46859_(BlockPos.m_274561_(playerEntity.m_20185_(), playerEntity.m_20186_() + 0.5D, playerEntity.m_20189_())) && worldAccessor instanceof ServerLevel) {
                    ServerLevel serverWorld = (ServerLevel) worldAccessor;
                    // The template is looked up by its id in the jerotesvillage namespace.
                    StructureTemplate template = serverWorld.m_215082_().m_230359_(new ResourceLocation("jerotesvillage", "find_witch_residence_chest"));
                    if (template != null) {
                        // Placed at the feet block with its pivot one block above, no rotation or
                        // mirror, and the template's entities kept. Flag 3 updates neighbours and
                        // sends the change to clients.
                        template.m_230328_(serverWorld, BlockPos.m_274561_(playerEntity.m_20185_(), playerEntity.m_20186_() + 0.5D, playerEntity.m_20189_()), BlockPos.m_274561_(playerEntity.m_20185_(), playerEntity.m_20186_() + 1, playerEntity.m_20189_()), (new StructurePlaceSettings()).m_74379_(Rotation.NONE).m_74377_(Mirror.NONE).m_74392_(false), serverWorld.f_46441_, 3);
                        // A null player plays the sound to everyone nearby, including the user.
                        playerEntity.m_9236_().m_6269_(null, playerEntity, SoundEvents.f_12493_, playerEntity.m_5720_(), 1F, 1F);

                        if (!playerEntity.m_150110_().f_35937_) {
                            // Consumed only outside creative mode and only after the template was
                            // placed.
                            itemstack.m_41774_(1);
                        }
                    }
                }
            }
        }
        // Every server-side path and every path outside the dimension ends here with a consume
        // result.
        return InteractionResultHolder.m_19096_(itemstack);
    }

    @Override
    public void m_7373_(ItemStack itemStack, @Nullable Level level, List<Component> list, TooltipFlag tooltipFlag) {
        // Puts a grey description line, keyed by the description id plus ".desc", ahead of the
        // default tooltip lines.
        list.add(getDisplayName().m_130940_(ChatFormatting.GRAY));
        super.m_7373_(itemStack, level, list, tooltipFlag);
    }

    public MutableComponent getDisplayName() {
        return Component.m_237115_(this.m_5524_() + ".desc");
    }
}
