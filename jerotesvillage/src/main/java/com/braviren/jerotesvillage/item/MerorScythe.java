/*
 * Defines a scythe item that adds area mining, sweep attacks and a thrown projectile on top of its
 * hoe base. Sneaking while using it puts the item on a 30 second cooldown, and mining a block
 * during that cooldown also breaks matching blocks in a 5x5 plane picked from the player's look
 * direction. Hitting an entity costs durability and attacks nearby entities, with the sweeping
 * flag stopping those follow-up attacks from sweeping again. Using it without sneaking spawns a
 * gravity-free projectile on the server and starts a hold that can last an hour.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.jerotesvillage.entity.Shoot.Arrow.MerorScytheShootEntity;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;
import com.braviren.jerotesvillage.item.tool.ItemToolBaseHoe;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class MerorScythe extends ItemToolBaseHoe {

    /**
     * Set only while this item's hit handler makes a player attack a swept entity; it lives on the
     * item object, not on a stack, so every stack of this scythe shares it.
     */
    private boolean sweeping = false;

    public MerorScythe() {
        // The anonymous tier fixes the tool's numbers and makes a refined meror ingot stack its
        // repair ingredient.
        super(new Tier() {
            @Override
            public int m_6609_() {
                return 8800;
            }

            @Override
            public float m_6624_() {
                return 18.0F;
            }

            @Override
            public float m_6631_() {
                return 10.0F;
            }

            @Override
            public int m_6604_() {
                return 5;
            }

            @Override
            public int m_6601_() {
                return 28;
            }

            @Override
            public Ingredient m_6282_() {
                return Ingredient.m_43927_(new ItemStack(BravirenVillageItems.REFINE_MEROR_METAL_INGOT.get()));
            }
        }, -1,-2.6f, new Properties().m_41486_().m_41497_(Rarity.EPIC));
    }


    @Override
    public boolean m_6813_(ItemStack itemstack, Level world, BlockState state, BlockPos pos, LivingEntity entityLiving) {
        Player player = (Player) entityLiving;
        // While on cooldown, also break matching blocks in a 5x5 area around the mined block
        if (player.m_36335_().m_41519_(this)) {
            // Coordinates are kept as doubles and turned back into a block position for each
            // offset.
            double posX = pos.m_123341_();
            double posY = pos.m_123342_();
            double posZ = pos.m_123343_();
            // i and j each run from -2 to 2, giving 25 cells; the centre (0,0) is the block
            // already being mined, so 24 neighbours are checked.
            for (int i = -2; i < 3; i++) {
                for (int j = -2; j < 3; j++) {
                    if (i != 0 || j != 0) {
                        // A pitch beyond 40 degrees up or down means a steep look, so the plane is
                        // horizontal with X and Z varying; for example, pitch 55 clears a flat 5x5
                        // layer at the mined block's height.
                        if (((entityLiving.m_146909_()) > 40.0F) || (entityLiving.m_146909_()) < -40.0f) {
                            // Only neighbours of the same block as the mined state are removed.
                            if (world.m_8055_(BlockPos.m_274561_(posX + i, posY, posZ + j)).m_60713_(state.m_60734_())) {
                                BlockPos posL = BlockPos.m_274561_(posX + i, posY, posZ + j);
                                // Drops are spawned at the centre position so all loot gathers
                                // where the mined block was; the block is then destroyed with
                                // false so it does not drop a second time.
                                Block.m_49892_(world.m_8055_(posL), world, BlockPos.m_274561_(posX, posY, posZ), null);
                                world.m_46961_(posL,false);
                            }
                        } else {
                            // For a level look the plane stands upright across the facing axis:
                            // facing along Z varies X and Y, facing along X varies Z and Y.
                            if (entityLiving.m_6350_().m_122434_() == Direction.Axis.Z) {
                                if (world.m_8055_(BlockPos.m_274561_(posX + i, posY + j, posZ)).m_60713_(state.m_60734_())) {
                                    BlockPos posL = BlockPos.m_274561_(posX + i, posY + j, posZ);
                                    Block.m_49892_(world.m_8055_(posL), world, BlockPos.m_274561_(posX, posY, posZ), null);
                                    world.m_46961_(posL,false);
                                }
                            } else if (entityLiving.m_6350_().m_122434_() == Direction.Axis.X) {
                                if (world.m_8055_(BlockPos.m_274561_(posX, posY + j, posZ + i)).m_60713_(state.m_60734_())) {
                                    BlockPos posL = BlockPos.m_274561_(posX, posY + j, posZ + i);
                                    Block.m_49892_(world.m_8055_(posL), world, BlockPos.m_274561_(posX, posY, posZ), null);
                                    world.m_46961_(posL,false);
                                }
                            }
                        }
                    }
                }
            }
        }
        return super.m_6813_(itemstack, world, state, pos, entityLiving);
    }

    @Override
    public boolean m_7579_(ItemStack itemstack, LivingEntity entity, LivingEntity sourceentity) {
        // The player attack below calls back into this method for each swept entity; returning
        // here keeps that nested hit from costing durability or starting another sweep.
        if (this.sweeping) {
            return true;
        }
        // One durability per hit; if the stack breaks, the callback sends the main-hand break
        // event for the attacker.
        itemstack.m_41622_(1,sourceentity,(brokenEntity) -> {
            brokenEntity.m_21166_(EquipmentSlot.MAINHAND);
        });

        // Sweep: knock back and attack other entities near the target
        List<LivingEntity> _entfound = sourceentity.m_9236_().m_45976_(LivingEntity.class, entity.m_20191_().m_82377_(2.5, 1.5, 2.5));
        for (LivingEntity entityIterator : _entfound) {
            // The attacker, the original target and the attacker's allies are never swept.
            if (entityIterator != sourceentity && entityIterator != entity && !sourceentity.m_7307_(entityIterator)) {
                // Marker armor stands are skipped, and a squared distance below 16 limits hits to
                // entities within 4 blocks of the attacker.
                if (!(entityIterator instanceof ArmorStand && ((ArmorStand) entityIterator).m_31677_()) && (
                        sourceentity.m_20280_(entityIterator)) < 16) {
                    // Knockback of 0.45 uses the attacker's yaw times 0.02 for direction; yaw 0
                    // gives the pair (0, -1).
                    entityIterator.m_147240_(0.45, (double) (Mth.m_14031_(sourceentity.m_146908_() * 0.02F)),
                            (double) (-Mth.m_14089_(sourceentity.m_146908_() * 0.02F)));
                    if (sourceentity instanceof Player player) {
                        // The try/finally clears the flag even if the attack throws; a flag left
                        // set would make every later hit return early.
                        this.sweeping = true;
                        try {
                            player.m_5706_(entityIterator);
                        } finally {
                            this.sweeping = false;
                        }
                    } else {
                        sourceentity.m_7327_(entityIterator);
                    }
                }
            }
        }
        // One sound plays at the attacker after all sweeps, in the attacker's own sound source.
        sourceentity.m_9236_().m_6263_(null, sourceentity.m_20185_(), sourceentity.m_20186_(), sourceentity.m_20189_(), SoundEvents.f_12317_, sourceentity.m_5720_(), (float) 1, (float) 1);
        if (sourceentity instanceof Player) {
            ((Player) sourceentity).m_36346_();
        }
        return true;
    }

    @Override
    public UseAnim m_6164_(ItemStack itemStack) {
        return UseAnim.BOW;
    }
    int use=0;
    /**
     * Holds the most recent projectile thrown by any user of this item; each throw overwrites it.
     */
    public MerorScytheShootEntity truesBy;
    @Override
    public int m_8105_(ItemStack itemStack) {
        // 20 ticks times 3600 seconds gives 72000 ticks, one hour, so the hold lasts until the
        // player lets go.
        return 20*60*60;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {

        ItemStack itemstack = entity.m_21120_(hand);
        // Sneaking skips the throw and only arms the area-mining cooldown.
        if (entity.m_6144_()){
            // 30 * 20 = 600 ticks, thirty seconds at 20 ticks per second.
            entity.m_36335_().m_41524_(this, 30 * 20);
            // The random value lies in [0, 1), so the pitch falls between 0.4/1.2 ≈ 0.33 and
            // 0.4/0.8 = 0.5.
            world.m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), BravirenVillageSounds.MEROR_TOOL_USE, SoundSource.NEUTRAL, 1.5f, 0.4F / (world.m_213780_().m_188501_() * 0.4F + 0.8F));
            return InteractionResultHolder.m_19092_(itemstack, world.m_5776_());
        }else if (itemstack.m_41773_() < itemstack.m_41776_() - 1) {
            // Only the server spawns the projectile; the client still starts the hold below.
            if (!world.f_46443_ && world instanceof ServerLevel _level) {
                MerorScytheShootEntity entityToSpawn = new MerorScytheShootEntity(_level, entity, new ItemStack(Items.f_41852_));
                // The projectile starts 0.2 above the player's eye height.
                entityToSpawn.m_6034_(entity.m_20185_(), entity.m_20188_() + 0.2, entity.m_20189_());
                // Aim follows the player's pitch and yaw, with speed 3 and spread 1.
                entityToSpawn.m_37251_(entity, entity.m_146909_(), entity.m_146908_(), 5.0F, 3f , 1);
                entityToSpawn.m_5602_(entity);
                // Without gravity the projectile flies straight along its aim.
                entityToSpawn.m_20242_(true);
                entityToSpawn.f_36705_ = AbstractArrow.Pickup.DISALLOWED;
                _level.m_7967_(entityToSpawn);
                _level.m_6269_(null, entity, BravirenVillageSounds.MEROR_TOOL_USE, SoundSource.NEUTRAL, 1,1);
                this.truesBy=entityToSpawn;
            }
            // Starting the hold is what applies the bow animation and the one-hour duration.
            entity.m_6672_(hand);
            return InteractionResultHolder.m_19096_(itemstack);
        }else
        return InteractionResultHolder.m_19100_(itemstack);
    }

    @Override
    public void m_7373_(ItemStack itemStack, Level level, List<Component> list, TooltipFlag tooltipFlag) {
        // The four description lines come before whatever the base class adds.
        list.add(getDisplayName_0().m_130940_(ChatFormatting.GRAY));
        list.add(getDisplayName_1().m_130940_(ChatFormatting.GRAY));
        list.add(getDisplayName_2().m_130940_(ChatFormatting.GRAY));
        list.add(getDisplayName_3().m_130940_(ChatFormatting.GRAY));
        super.m_7373_(itemStack, level, list, tooltipFlag);
    }

    public MutableComponent getDisplayName_0() {
        // The key is the item's description id plus ".desc_0"; the next three getters differ only
        // in the suffix number.
        return Component.m_237115_(m_5524_() + ".desc_0");
    }
    public MutableComponent getDisplayName_1() {
        return Component.m_237115_(m_5524_() + ".desc_1");
    }
    public MutableComponent getDisplayName_2() {
        return Component.m_237115_(m_5524_() + ".desc_2");
    }
    public MutableComponent getDisplayName_3() {
        return Component.m_237115_(m_5524_() + ".desc_3");
    }
}
