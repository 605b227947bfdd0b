/*
 * Routes every item put in by a player's hand or through the top face into change, which rolls a
 * loot table chosen by the item's registry id and drops each result above the cauldron through
 * summonItem. A big witch spawn egg among the results is not dropped; a big witch is spawned in
 * its place. If the table gives back no non-empty stack, one copy of the input comes back out. The
 * evil potion is refused on both paths: use passes it on and the container will not accept it.
 */
package com.braviren.jerotesvillage.block.PurpleDesert;

import com.braviren.jerotesvillage.entity.Monster.Elite.BigWitchEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import it.unimi.dsi.fastutil.objects.ObjectListIterator;

import java.util.Objects;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.WorldlyContainerHolder;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Cauldron block that turns any held or hopper-inserted item into the results of a per-item loot
 * table, with an explosion's particle and sound on every use.
 */
public class NewHagsCauldron extends Block implements WorldlyContainerHolder {
    public NewHagsCauldron() {
        // Hardness 50 and blast resistance 10000, and pistons cannot push it (PushReaction.BLOCK).
        super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56743_).m_60913_(50f, 10000f).m_278166_(PushReaction.BLOCK).m_60955_());
    }
    @Override
    public void m_6807_(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
        super.m_6807_(blockstate, world, pos, oldState,moving);
        // Schedules a tick for this block one tick after it is placed.
        world.m_186460_(pos,this,1);
    }
    public boolean isPotion(ItemStack itemStack){
        // The ingredient is built from a single evil potion stack, so the test matches stacks of
        // that item.
        return Ingredient.m_43927_(new ItemStack(BravirenVillageItems.EVIL_POTION.get())).test(itemStack);
    }

    @Override
    public void m_213898_(BlockState blockState, ServerLevel level, BlockPos pos, RandomSource randomSource) {
        super.m_213898_(blockState, level, pos, randomSource);
        // Each random tick schedules another tick one tick later.
        level.m_186460_(pos,this,1);
    }
    @Override
    public InteractionResult m_6227_(BlockState blockstate, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        super.m_6227_(blockstate, world, pos, player, hand, hit);
        // The client reports success and changes nothing; conversion happens only on the server.
        if (world.f_46443_) {
            return InteractionResult.SUCCESS ;
        } else {
            if (this.isPotion(player.m_21120_(hand))) {
                // PASS leaves the evil potion to its own use instead of converting it.
                return InteractionResult.PASS;
            }else {
                ItemStack itemstack = player.m_21120_(hand);
                if (!this.isPotion(player.m_21120_(hand))) {
                    ItemStack hands = player.m_21120_(hand);
                    // An empty hand skips conversion and ends in CONSUME.
                    if (!hands.m_150930_(Items.f_41852_)){
                        if (world instanceof ServerLevel level){
                            // change gets the held stack itself, so a fallback copy of one item is
                            // dropped before the hand is shrunk.
                            change(hands,level,pos);
                            // Players whose abilities allow instant building keep the held item.
                            if (!player.m_150110_().f_35937_){
                                hands.m_41774_(1);
                            }
                        }
                        return InteractionResult.SUCCESS;
                    }
                }
                return InteractionResult.CONSUME;
            }
        }
    }

    // Rolls the replacement loot table named after the item's registry id; drops the item back if it yields nothing
    static void change(ItemStack 正在被作用的物品, ServerLevel 服务器, BlockPos 坩埚方块位置){
        // Only an explosion's particle and sound are made, so nothing nearby is hurt or pushed and
        // no block breaks.
        服务器.m_8767_(ParticleTypes.f_123813_, 坩埚方块位置.m_123341_() + 0.5, 坩埚方块位置.m_123342_() + 0.5, 坩埚方块位置.m_123343_() + 0.5, 1, 0.0D, 0.0D, 0.0D, 0.0D);
        // Volume 4; the pitch is (1 + (r1 - r2) * 0.2) * 0.7 with r1 and r2 in [0, 1), so it falls
        // between 0.56 and 0.84.
        服务器.m_6263_(null, 坩埚方块位置.m_123341_() + 0.5, 坩埚方块位置.m_123342_() + 0.5, 坩埚方块位置.m_123343_() + 0.5, SoundEvents.f_11913_, SoundSource.BLOCKS, 4.0F, (1.0F + (服务器.m_213780_().m_188501_() - 服务器.m_213780_().m_188501_()) * 0.2F) * 0.7F);
        // requireNonNull throws if the item has no registry key.
        String 物品的名字空间 = Objects.requireNonNull(ForgeRegistries.ITEMS.getKey(正在被作用的物品.m_41720_())).m_135827_();
        String 物品的名字 = Objects.requireNonNull(ForgeRegistries.ITEMS.getKey(正在被作用的物品.m_41720_())).m_135815_();
        boolean is返回了0个物品 = false;
        // For an item with id minecraft:stick the table is
        // jerotesvillage:gameplay/jerotesvillage_hag_replacement/minecraft_stick; the roll is
        // centred on the block, with its state and, if present, its block entity.
        for (ObjectListIterator<ItemStack> 迭代器 = (Objects.requireNonNull(服务器.m_7654_())).m_278653_().m_278676_(new ResourceLocation("jerotesvillage","gameplay/jerotesvillage_hag_replacement/" + 物品的名字空间 + "_" + 物品的名字)).m_287195_(new LootParams.Builder(服务器)
                        .m_287286_(LootContextParams.f_81460_, Vec3.m_82512_(坩埚方块位置))
                        .m_287286_(LootContextParams.f_81461_, 服务器.m_8055_(坩埚方块位置))
                        .m_287289_(LootContextParams.f_81462_, 服务器.m_7702_(坩埚方块位置))
                        .m_287235_(LootContextParamSets.f_81410_))
                .iterator(); 迭代器.hasNext(); ) {
            ItemStack 一个物品 = 迭代器.next();
            // The flag turns true on the first non-empty result and never goes back, so one real
            // drop cancels the fallback.
            if (!一个物品.m_41619_()) {
                is返回了0个物品 = true;
            }
            // A big witch spawn egg result is never dropped; it becomes a big witch at the
            // cauldron.
            if (一个物品.m_41720_() == BravirenVillageItems.BIG_WITCH_SPAWN_EGG.get()){
                BigWitchEntity 巫师实体 = (BravirenVillageEntityType.BIG_WITCH.get()).m_262496_(服务器, 坩埚方块位置, MobSpawnType.EVENT);
                if (巫师实体 != null){
                    // Motion is set to zero so the spawned witch starts standing still.
                    巫师实体.m_20334_(0,0,0);
                    服务器.m_7967_(巫师实体);
                }
            }else {
                summonItem(一个物品,服务器,坩埚方块位置);
            }
        }
        if (!is返回了0个物品) {
            // Only a single item is copied back, whatever the size of the input stack.
            summonItem(正在被作用的物品.m_255036_(1),服务器,坩埚方块位置);
        }
    }

    static void summonItem(ItemStack 掉出来的物品,ServerLevel 服务器, BlockPos 坩埚方块位置){
            // The drop appears over the block's centre, 1.25 above its base, which is 0.25 above a
            // full block's top.
            ItemEntity 物品实体 = new ItemEntity(服务器, 坩埚方块位置.m_123341_() + 0.5, 坩埚方块位置.m_123342_() + 1.25, 坩埚方块位置.m_123343_() + 0.5, 掉出来的物品);
            // A pickup delay of 0 lets the drop be picked up at once.
            物品实体.m_32010_(0);
            CompoundTag compoundTag = 物品实体.getPersistentData();
            物品实体.m_7380_(compoundTag);
            // The entity's save fields are written into a tag, Health is set to 10000 and the tag
            // is read back, so the drop takes that much damage before it is destroyed.
            compoundTag.m_128376_("Health", (short) 10000);
            物品实体.m_7378_(compoundTag);
            物品实体.m_149678_();
            服务器.m_7967_(物品实体);
            // The laugh plays when the draw from 1 to 10 comes out 10, about one drop in ten.
            if (服务器.m_213780_().m_216339_(1, 10) == 10){
                服务器.m_5594_(null, BlockPos.m_274561_(坩埚方块位置.m_123341_(), 坩埚方块位置.m_123342_(), 坩埚方块位置.m_123343_()), BravirenVillageSounds.PURPLE_SAND_HAG_LAUGH_1, SoundSource.NEUTRAL, 5, 1);
            }
    }

    @Override
    public WorldlyContainer m_5840_(BlockState state, LevelAccessor world, BlockPos pos) {
        // Each call builds a new container, so its changed flag only blocks further inserts into
        // that same instance.
        return new NewHagsCauldron.InputContainer(state, world, pos);
    }

    /**
     * A one-slot inbox that converts whatever arrives and then empties itself.
     */
    static class InputContainer extends SimpleContainer implements WorldlyContainer {
        private final BlockState state;
        private final LevelAccessor level;
        private final BlockPos pos;
        private boolean changed;

        public InputContainer(BlockState blockState, LevelAccessor levelAccessor, BlockPos blockPos) {
            super(1);
            this.state = blockState;
            this.level = levelAccessor;
            this.pos = blockPos;
        }

        @Override
        public int m_6893_() {
            // Each insert carries at most one item.
            return 1;
        }

        @Override
        public int[] m_7071_(Direction direction) {
            // Only the top face exposes slot 0; other faces get no slots.
            return direction == Direction.UP ? new int[]{0} : new int[0];
        }
        @Override
        public boolean m_7155_( int i, ItemStack itemStack, @Nullable Direction direction) {
            // After one conversion this container refuses every further insert.
            if (changed) {
                return false;
            } else {
                // Empty stacks and the evil potion are refused even through the top face.
                return direction == Direction.UP && !itemStack.m_41619_() && !Ingredient.m_43927_(new ItemStack(BravirenVillageItems.EVIL_POTION.get())).test(itemStack);
            }
        }
        @Override
        public boolean m_7157_(int i, ItemStack itemStack, Direction direction) {
            // Nothing can be taken back out.
            return false;
        }

        /**
         * Runs after an insert; a non-empty slot sets changed, is converted on a server level, and
         * is then cleared.
         */
        public void m_6596_() {
            ItemStack 正在被作用的物品 = this.m_8020_(0);
            if (!正在被作用的物品.m_41619_()) {
                changed = true;
                if (level instanceof ServerLevel serverLevel) {
                    change(正在被作用的物品, serverLevel, pos);
                }
                // Clearing the slot keeps the converted item from being taken out or converted
                // again.
                this.m_8016_(0);
            }
        }
    }
}
