package com.braviren.jerotesvillage.item;

import com.braviren.jerotesvillage.entity.Other.ABaseBoatEntity;
import com.braviren.jerotesvillage.entity.Other.ABaseBoatType;

import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Boat item of one of the mod's wood types: using it puts a boat of that type down two blocks in
 * front of the player, facing the player's way, and uses up the item (not in creative).
 */
public class ItemBaseBoat extends Item {
    private final ABaseBoatType type;

    public ItemBaseBoat(Item.Properties properties, ABaseBoatType type) {
        super(properties);
        this.type = type;
    }

    public ABaseBoatType getType() {
        return this.type;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // The boat spawns on the server only. The client still gets a success result for the same
        // click.
        if (!level.f_46443_) {
            float yRot = player.m_146908_();
            // Worked example: yaw 0 leaves x unchanged and puts z 2 blocks ahead; yaw 90 gives x
            // minus 2 with z unchanged.
            double x = player.m_20185_() - Mth.m_14031_(yRot * ((float) Math.PI / 180F)) * 2.0D;
            double z = player.m_20189_() + Mth.m_14089_(yRot * ((float) Math.PI / 180F)) * 2.0D;
            ABaseBoatEntity boat = new ABaseBoatEntity(level, x, player.m_20186_(), z);
            // The wood type is set before the boat joins the level, so it exists with its type
            // from the start.
            boat.setModBoatType(this.type);
            boat.m_146922_(yRot);
            level.m_7967_(boat);
            // Only players without instant build lose the item.
            if (!player.m_150110_().f_35937_) {
                stack.m_41774_(1);
            }
        }
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }
}
