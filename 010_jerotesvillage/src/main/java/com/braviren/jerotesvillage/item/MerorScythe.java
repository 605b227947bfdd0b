/*
 * Implements a hoe-based melee item with three behaviours. If the item's cooldown from m_36335_ is
 * active when a block is mined, the neighbouring blocks of the same Block are also broken, in a
 * square whose plane follows the miner's view. A hit costs durability, plays a sound, attacks
 * other nearby living entities through AttackFind, and then sweeps. A right-click either starts
 * that cooldown, which enables the area mining, or fires a MerorScytheShootEntity. The tooltip
 * appends four translated description lines.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.jerotesvillage.item.tool.ItemToolBaseHoe;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.Main;
import com.braviren.jerotesvillage.entity.Shoot.Arrow.MerorScytheShootEntity;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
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
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.Item;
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
     * The anonymous Tier and two numbers go to ItemToolBaseHoe: (-4 + 3) = -1 and -4f + 1.4f =
     * -2.6f.
     */
    public MerorScythe() {
        super(new Tier() {
            public int m_6609_() {
                return 8800;
            }

            public float m_6624_() {
                return 18f;
            }

            // Returns 15 (2 × 7.5); m_6601_ below likewise folds 7 * 4 into 28.
            public float m_6631_() {
                return 2f * 7.5f;
            }

            public int m_6604_() {
                return 5;
            }

            public int m_6601_() {
                return 7 * 4;
            }

            // Built from a single refined meror metal ingot stack, so only that item matches this
            // Ingredient.
            public Ingredient m_6282_() {
                return Ingredient.m_43927_(new ItemStack(BravirenVillageItems.REFINE_MEROR_METAL_INGOT.get()));
            }
        }, (-4 + (int) 3), -4f + 1.4f, new Item.Properties().m_41486_().m_41497_(Rarity.EPIC));
    }

    @Override
    public boolean isMeleeWeapon() {
        return true;
    }

    @Override
    public boolean m_6813_(ItemStack itemstack, Level world, BlockState blockstate, BlockPos pos, LivingEntity entity) {
        // While on cooldown, mining also breaks matching blocks in a 5x5 area around the target
        if (((Player) entity).m_36335_().m_41519_(this)) {
            // The coordinates are held as doubles so that i and j can be added before
            // BlockPos.m_274561_ turns them back into positions.
            double x = pos.m_123341_();
            double y = pos.m_123342_();
            double z = pos.m_123343_();
            double i = 0d;
            double j = 0d;
            // i and j each run -2, -1, 0, 1, 2 over five passes, so the offsets cover a 5x5 grid;
            // for example, index0 = 0 with index1 = 4 gives the pair (-2, 2).
            i = -2;
            for (int index0 = 0; index0 < 5; index0++) {
                j = -2;
                for (int index1 = 0; index1 < 5; index1++) {
                    // The centre pair (0, 0) is the block already being mined, so it is skipped
                    // and 24 offsets remain.
                    if (!(i == 0 && j == 0)) {
                        // If m_146909_ is above 40 or below -40, the square lies flat at the mined
                        // block's y. Otherwise the axis of m_6350_ picks a vertical square.
                        if ((entity.m_146909_() > 40 || (entity.m_146909_() < -40))) {
                            // Only blocks of the same Block as the mined one are removed, and any
                            // other blocks in the square are left alone.
                            if (world.m_8055_((BlockPos.m_274561_(x + i, y, z + j))).m_60713_(blockstate.m_60734_())) {
                                BlockPos _pos = BlockPos.m_274561_(x + i, y, z + j);
                                // The position passed to m_49892_ is the centre block, not _pos,
                                // and it runs before the block at _pos is removed.
                                Block.m_49892_(world.m_8055_(_pos), world, BlockPos.m_274561_(x, y, z), null);
                                world.m_46961_(_pos, false);
                            }
                        } else if (entity.m_6350_().m_122434_() == Direction.Axis.Z) {
                            if (world.m_8055_((BlockPos.m_274561_(x + i, y + j, z))).m_60713_(blockstate.m_60734_())) {
                                BlockPos _pos = BlockPos.m_274561_(x + i, y + j, z);
                                Block.m_49892_(world.m_8055_(_pos), world, BlockPos.m_274561_(x, y, z), null);
                                world.m_46961_(_pos, false);
                            }
                        } else {
                            if (entity.m_6350_().m_122434_() == Direction.Axis.X) {
                                if (world.m_8055_((BlockPos.m_274561_(x, y + j, z + i))).m_60713_(blockstate.m_60734_())) {
                                    BlockPos _pos = BlockPos.m_274561_(x, y + j, z + i);
                                    Block.m_49892_(world.m_8055_(_pos), world, BlockPos.m_274561_(x, y, z), null);
                                    world.m_46961_(_pos, false);
                                }
                            }
                        }
                    }
                    j = j + 1;
                }
                i = i + 1;
            }
        }
        // The parent's result is returned whether or not any extra blocks were broken.
        return super.m_6813_(itemstack, world, blockstate, pos, entity);
    }

    @Override
    public boolean m_7579_(ItemStack itemStack, LivingEntity target, LivingEntity user) {
        // Each hit costs one point, and the callback runs m_21166_ for the main-hand slot.
        itemStack.m_41622_((int) 1, user,user1 -> user1.m_21166_(EquipmentSlot.MAINHAND));
        if (user.m_9236_() instanceof ServerLevel _level) {
            if (!user.m_20067_()) {
                user.m_9236_().m_6263_(null, user.m_20185_(), user.m_20186_(), user.m_20189_(), SoundEvents.f_12317_, user.m_5720_(), 10, 1);
            }
            // The search box is the user's box grown by 2 on x and z and by 1.6 on y. The next
            // check also drops anything for which m_20270_(user) exceeds 16.
            List<LivingEntity> _entfound = _level.m_45976_(LivingEntity.class, user.m_20191_().m_82377_(2d, 1.6d, 2d));
            for (LivingEntity entityiterator : _entfound) {
                if (entityiterator != null) {
                    // The struck target and the user are excluded, so only bystanders take the
                    // extra attack.
                    if (!(entityiterator.m_20270_(user) > 4 * 4) && (entityiterator != target) && (entityiterator != user)) {
                        if (!AttackFind.FindCanNotAttack(user, entityiterator)) {
                            // attackBegin runs before attackAfter, and each bystander gets the
                            // same arguments 1.0F, 0.5F, false and 0.
                            AttackFind.attackBegin(user, entityiterator);
                            AttackFind.attackAfter(user, entityiterator, 1.0F,0.5F,false,0);
                        }
                    }
                }
            }
        }
        // Players get Main.sweepAttack, while any other user gets a single particle offset by d0
        // and d1.
        if (user instanceof Player player) {
            Main.sweepAttack(player);
        } else {
            // The angle from m_146908_ is converted from degrees to radians by 0.017453292 (π/180)
            // before going into the two Mth calls.
            double d0 = (double) (-Mth.m_14031_(user.m_146908_() * 0.017453292F));
            double d1 = (double) Mth.m_14089_(user.m_146908_() * 0.017453292F);
            if (user.m_9236_() instanceof ServerLevel _level) {
                // d0 and d1 serve both as the position offset and as the x/z arguments after the
                // count of 0.
                _level.m_8767_(ParticleTypes.f_123766_, user.m_20185_() + d0, user.m_20227_(0.5D), user.m_20189_() + d1, 0, d0, 0, d1, 0);
            }
        }
        // Returns true even when no bystander was found.
        return true;
    }

    @Override
    public UseAnim m_6164_(ItemStack ClientPlayNetworking) {
        return UseAnim.BOW;
    }

    @Override
    public int m_8105_(ItemStack ClientPlayNetworking) {
        // 20 * 60 * 60 = 72000.
        return 20 * 60 * 60;
    }

    /**
     * Overwritten with the new projectile on each server-side shot. Because the field is on the
     * item object and not on a stack, all holders of this item share it.
     */
    public MerorScytheShootEntity truesBy;

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player entity, InteractionHand hand) {
        ItemStack itemstack = entity.m_21120_(hand);
        // In the m_6144_ branch, this starts the same cooldown that m_6813_ tests, for 20 * 30 =
        // 600, and fires nothing.
        if (entity.m_6144_()) {
            entity.m_36335_().m_41524_(this, 20 * 30);
            itemstack.m_41622_(2, entity, (p_220009_0_) -> {
                p_220009_0_.m_21166_(EquipmentSlot.MAINHAND);
            });
            // The pitch is 0.4F divided by a random factor; for example, a random value of 0.5
            // gives 0.4 / (0.2 + 0.8) = 0.4.
            level.m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                    BravirenVillageSounds.MEROR_TOOL_USE, SoundSource.NEUTRAL, 1.5f, 0.4F / (level.m_213780_().m_188501_() * 0.4F + 0.8F));
            // This branch returns early, so m_6672_ below is not called here.
            return InteractionResultHolder.m_19092_(itemstack,level.m_5776_());
        } else {
            // The shot is refused with m_19100_, and nothing is spent, once m_41773_ is within one
            // of m_41776_. For example, 99 against 100 is refused.
            if (itemstack.m_41773_() >= itemstack.m_41776_() - 1) {
                return InteractionResultHolder.m_19100_(itemstack);
            } else {
                // Spawning and the 2-point cost happen only on the server, so a client call goes
                // straight to m_6672_.
                if (!level.f_46443_ && level instanceof ServerLevel _level) {
                    itemstack.m_41622_(2, entity, (p_220009_0_) -> {
                        p_220009_0_.m_21166_(EquipmentSlot.MAINHAND);
                    });
                    // The projectile gets a new ItemStack of Items.f_41852_ rather than the scythe
                    // stack.
                    MerorScytheShootEntity entityToSpawn = new MerorScytheShootEntity(_level, entity,new ItemStack(Items.f_41852_));
                    entityToSpawn.m_6034_(entity.m_20185_(), entity.m_20188_() + 0.2, entity.m_20189_());
                    // Aimed with m_146909_ and m_146908_, the same two angles read in m_6813_ and
                    // m_7579_.
                    entityToSpawn.m_37251_(entity, entity.m_146909_(), entity.m_146908_(), 5.0F, 3.0F, 1.0F);
                    entityToSpawn.m_5602_(entity);
                    entityToSpawn.m_20242_(true);
                    // With pickup disallowed, the shot cannot be collected back.
                    entityToSpawn.f_36705_ = AbstractArrow.Pickup.DISALLOWED;
                    _level.m_7967_(entityToSpawn);

                    _level.m_6269_(null, entity, BravirenVillageSounds.MEROR_TOOL_USE, SoundSource.NEUTRAL, 1.0F, 1.0F);

                    truesBy = entityToSpawn;

                }
            }
        }
        // Reached on both client and server whenever the shot was not refused, and the stack is
        // then returned through m_19096_.
        entity.m_6672_(hand);
        return InteractionResultHolder.m_19096_(itemstack);
    }

    @Override
    public void m_7373_(ItemStack itemstack, Level level, List<Component> list, TooltipFlag flag) {
        super.m_7373_(itemstack, level, list, flag);
        // The four gray lines come after the parent's lines, keyed on m_5524_() with the suffixes
        // .desc_0 to .desc_3.
        list.add(getDisplayName_0().m_130940_(ChatFormatting.GRAY));
        list.add(getDisplayName_1().m_130940_(ChatFormatting.GRAY));
        list.add(getDisplayName_2().m_130940_(ChatFormatting.GRAY));
        list.add(getDisplayName_3().m_130940_(ChatFormatting.GRAY));
    }

    /**
     * Builds a Component from m_5524_() plus a fixed suffix, and the next three getters repeat
     * this with .desc_1 to .desc_3.
     */
    public MutableComponent getDisplayName_0() {
        return Component.m_237115_(this.m_5524_() + ".desc_0");
    }

    public MutableComponent getDisplayName_1() {
        return Component.m_237115_(this.m_5524_() + ".desc_1");
    }

    public MutableComponent getDisplayName_2() {
        return Component.m_237115_(this.m_5524_() + ".desc_2");
    }

    public MutableComponent getDisplayName_3() {
        return Component.m_237115_(this.m_5524_() + ".desc_3");
    }

}
