/*
 * Drives an altar block: on the client it shows hint particles while the local player holds an
 * offerable item. On the server it runs a boss-summoning countdown and turns offered items into
 * dropped rewards. getTicker routes each tick to clientTick or serverTick. The countdown is kept
 * in summonTick and saved under "SummonTick"; serverTick only advances it once it is above zero,
 * and at 60 it calls summonBoss, which always resets it. offer maps three specific items to fixed
 * results and sends everything else through the GIFT_ITEM loot table via gift.
 */
package com.braviren.jerotesvillage.block.HarmoniousWonderland;

import com.braviren.braviren.util.Main;
import com.braviren.jerotesvillage.event.AdvancementEvent;
import com.braviren.jerotesvillage.init.BravirenVillageBlockEntities;
import com.braviren.jerotesvillage.init.BravirenVillageBlocks;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;
import com.braviren.jerotesvillage.util.SpawnRules;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;

public class BotanizeAltarEntity extends BlockEntity {
    /**
     * Loot table id rolled by gift for offerings that are not one of the three fixed items.
     */
    public static final String GIFT_ITEM = "jerotesvillage:gameplay/jerotesvillage_other/botanize_gift";

    /**
     * Client-side counter that only increases while the player holds an offerable item; it is not
     * saved.
     */
    private int tickCount;


    public BotanizeAltarEntity(BlockPos blockPos, BlockState blockState) {
        super(BravirenVillageBlockEntities.BOTANIZE_ALTAR.get(), blockPos, blockState);
    }

    @Nullable
    public static <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> be) {
        // The ticker ignores the level, state and type arguments and casts each block entity to
        // this class, so it must only be attached to this block entity type.
        return (levelIn, blockPos, blockStateIn, blockEntity) -> {
            BotanizeAltarEntity eye = (BotanizeAltarEntity) blockEntity;
            if (levelIn.m_5776_()) {
                eye.clientTick();
            } else {
                eye.serverTick();
            }
        };
    }


    /**
     * True for the three fixed offerings or anything in ItemTags.f_13149_; tagged items go to the
     * loot-table branch in offer.
     */
    public static boolean canOffer(ItemStack itemStack) {
        return itemStack.m_150930_(BravirenVillageItems.MOUNTAIN_REALM_NINE_RINGED_DAO.get())
                || itemStack.m_150930_(BravirenVillageItems.TYRANT_OF_THE_MOUNTAIN_REALM_HELMET_PLUME.get())
                || itemStack.m_150930_(BravirenVillageItems.MUSIC_DISC_TYRANT_OF_THE_MOUNTAIN_REALM.get())
                || itemStack.m_204117_((ItemTags.f_13149_));
    }

    private void clientTick() {
        Player player = Minecraft.m_91087_().f_91074_;
        if (player == null || (!canOffer(player.m_21205_()) && !canOffer(player.m_21206_()))) {
            return;
        }

        tickCount++;
        // Emits on every fifth qualifying tick.
        if (tickCount % 5 != 0) {
            return;
        }

        BlockPos pos = m_58899_();
        // Spawns just above the block centre, with r in [0, 1). Horizontal speed is (r/5 - 0.1) *
        // 0.05, between -0.005 and 0.005. Vertical speed is (0.15 + r/5) * 0.05, between 0.0075
        // and 0.0175.
        this.f_58857_.m_7106_(BravirenVillageParticleTypes.CELESTIAL_COILVINE_TARGET.get(),
                (double) pos.m_123341_() + 0.5D, (double) pos.m_123342_() + 1.2D, (double) pos.m_123343_() + 0.5D,
                (f_58857_.f_46441_.m_188501_() / 5F - 0.1F) * 0.05F, (0.15F + f_58857_.f_46441_.m_188501_() / 5F) * 0.05F, (f_58857_.f_46441_.m_188501_() / 5F - 0.1F) * 0.05F);
    }

    private void serverTick() {
        if (this.f_58857_ instanceof ServerLevel serverLevel) {
            // Once started, the counter rises by one per server tick. Starting at 1 it reaches 60
            // on the 59th tick, and that same tick calls summonBoss.
            if (getSummonTick() > 0) {
                setSummonTick(getSummonTick() + 1);

                BlockPos pos = m_58899_();
                for (int i = 0; i < 64; i++) {
                    // Spreads 64 leaf particles over a square about 2.25 blocks wide centred on
                    // the block, from its base up to half a block high.
                    serverLevel.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, BravirenVillageBlocks.WONDERLAND_LEAVES.get().m_49966_()),
                            (double) pos.m_123341_() + 0.5D + (serverLevel.f_46441_.m_188500_() - 0.5) * 2.25,
                            (double) pos.m_123342_() + 0.5D * serverLevel.f_46441_.m_188500_(),
                            (double) pos.m_123343_() + 0.5D + (serverLevel.f_46441_.m_188500_() - 0.5) * 2.25,
                            0, 0, 0, 0, 0);
                }
            }

            if (getSummonTick() >= 60) {
                summonBoss(serverLevel);
            }
        }
    }

    /**
     * Every exit path sets summonTick back to 0, so a failed position search, spawn check or spawn
     * ends the countdown rather than retrying every tick.
     */
    public void summonBoss(ServerLevel serverLevel) {
        // Looks for a spawn spot near the altar, passing 24 as the search argument. A null result
        // or a failed SpawnRules check cancels the summon.
        BlockPos pos = Main.findSpawnPositionNearFillOnBlock(serverLevel, m_58899_(), 24);
        if (pos == null
                || !SpawnRules.BossSpawnFind(BravirenVillageEntityType.CELESTIAL_COILVINE.get(), serverLevel, pos)) {
            setSummonTick(0);
            return;
        }

        var boss = BravirenVillageEntityType.CELESTIAL_COILVINE.get().m_262496_(serverLevel, pos, MobSpawnType.EVENT);
        if (boss == null) {
            setSummonTick(0);
            return;
        }

        // Clears the new boss's motion, then plays its ambient sound at volume 20 from the spawn
        // point so it carries far beyond normal hearing range.
        boss.m_20334_(0, 0, 0);
        serverLevel.m_6263_(null, (double) pos.m_123341_() + 0.5D, (double) pos.m_123342_() + 0.5D, (double) pos.m_123343_() + 0.5D,
                BravirenVillageSounds.CELESTIAL_COILVINE_AMBIENT, SoundSource.NEUTRAL, 20.0F, 1.0F);
        setSummonTick(0);
    }
    public int getSummonTick() {
        return summonTick;
    }

    public void setSummonTick(int summonTick) {
        this.summonTick = summonTick;
    }

    /**
     * Summon countdown, where 0 means idle. Apart from load, nothing in this class moves it off
     * zero, so a countdown is started from outside through setSummonTick or this field.
     */
    public int summonTick = 0;

    public void m_142466_(CompoundTag compoundTag) {
        super.m_142466_(compoundTag);
        // A tag without the key reads as 0, leaving the altar idle.
        this.summonTick = compoundTag.m_128451_("SummonTick");
    }

    public void m_183515_(CompoundTag compoundTag) {
        super.m_183515_(compoundTag);
        compoundTag.m_128405_("SummonTick", this.summonTick);
    }

    public void offer(Player player, ItemStack itemStack) {
        // Only acts on the server; on the client nothing is dropped.
        if (f_58857_ instanceof ServerLevel serverLevel) {
            ItemStack result;
            if (itemStack.m_150930_(BravirenVillageItems.MOUNTAIN_REALM_NINE_RINGED_DAO.get())) {
                result = new ItemStack(BravirenVillageItems.CONTINUOUS_CUT_LEAF.get());
            } else if (itemStack.m_150930_(BravirenVillageItems.TYRANT_OF_THE_MOUNTAIN_REALM_HELMET_PLUME.get())) {
                // The helmet plume also grants the jerotesvillage:plot advancement, but only when
                // the player is a ServerPlayer; the reward item is given either way.
                if (player instanceof ServerPlayer serverPlayer)
                    AdvancementEvent.AdvancementGive(serverPlayer,"jerotesvillage:plot");
                result = new ItemStack(BravirenVillageItems.CELESTIAL_COILVINE_BROKEN_VINE.get());
            } else if (itemStack.m_150930_(BravirenVillageItems.MUSIC_DISC_TYRANT_OF_THE_MOUNTAIN_REALM.get())) {
                result = new ItemStack(BravirenVillageItems.MUSIC_DISC_CELESTIAL_COILVINE.get());
            } else {
                result = gift(serverLevel);
            }
            // An empty result, such as a loot roll that yields nothing, ends here without a drop
            // or a sound.
            if (result.m_41619_()) {
                return;
            }


            // The reward appears at the centre of the block above the altar.
            BlockPos pos = m_58899_().m_7494_();
            ItemEntity itemEntity = new ItemEntity(serverLevel, (double) pos.m_123341_() + 0.5D, (double) pos.m_123342_() + 0.5D, (double) pos.m_123343_() + 0.5D, result);
            itemEntity.m_32060_();
            serverLevel.m_7967_(itemEntity);

            serverLevel.m_5594_(null, m_58899_(),
                    BravirenVillageSounds.BOTANIZE_GIFT, SoundSource.BLOCKS, 1F, 1F);

        }
    }
    private ItemStack gift(ServerLevel serverLevel) {
        BlockPos pos = m_58899_();
        // Rolls the loot table with the block centre as origin, plus the block's current state and
        // this block entity as context.
        List<ItemStack> results = serverLevel.m_7654_().m_278653_()
                .m_278676_(new ResourceLocation(GIFT_ITEM))
                .m_287195_((new LootParams.Builder(serverLevel))
                        .m_287286_(LootContextParams.f_81460_, Vec3.m_82512_(pos))
                        .m_287286_(LootContextParams.f_81461_, serverLevel.m_8055_(pos))
                        .m_287289_(LootContextParams.f_81462_, this)
                        .m_287235_(LootContextParamSets.f_81410_));
        // Only the first stack is returned and any further stacks from the roll are discarded; an
        // empty roll yields the empty stack.
        for (ItemStack result : results) {
            return result;
        }
        return ItemStack.f_41583_;
    }
}
