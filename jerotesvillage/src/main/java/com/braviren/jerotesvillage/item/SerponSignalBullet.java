/*
 * Lets a rare item, used on a SERPON_CONNECTION_POINT block while the player stands in
 * DROUGHT_FIRE, create a SerponSignalBulletEntity and summon a SerponCombatExecuterEntity. m_6225_
 * refuses when an executer already exists in the searched box. On a ServerLevel it picks an anchor
 * through a PoiManager search, and findSpawnPositionNear turns that anchor into a random spot.
 * Only a found spot leads to stack.m_41774_(1), an 1800 cooldown and
 * BossSpawnEvent.SerponCombatExecuter. m_7203_ begins a 72000-long held use with the BLOCK
 * animation, and the tooltip adds one gray line.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.jerotesvillage.entity.Boss.Biome.SerponCombatExecuterEntity;
import com.braviren.jerotesvillage.entity.Shoot.SerponSignalBulletEntity;
import com.braviren.jerotesvillage.event.BossSpawnEvent;
import com.braviren.jerotesvillage.init.BravirenVillageBiomes;
import com.braviren.jerotesvillage.init.BravirenVillageBlocks;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import java.util.List;
import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.village.poi.PoiManager;
import net.minecraft.world.entity.ai.village.poi.PoiTypes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;

public class SerponSignalBullet extends Item {
    public SerponSignalBullet() {
        super(
                new Properties()
                        .m_41487_(1)
                        .m_41497_(Rarity.RARE)
                        .m_41486_()
        );
    }

    @Override
    public UseAnim m_6164_(ItemStack itemStack) {
        return UseAnim.BLOCK;
    }

    @Override
    public int m_8105_(ItemStack itemStack) {
        return 72000;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand interactionHand) {
        ItemStack itemStack = player.m_21120_(interactionHand);
        player.m_6672_(interactionHand);
        return InteractionResultHolder.m_19096_(itemStack);
    }

    public InteractionResult m_6225_(UseOnContext context) {
        BlockPos pos = context.m_8083_();
        Player player = context.m_43723_();
        ItemStack stack = context.m_43722_();
        Level level = context.m_43725_();

        //点击方块坐标
        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();

        // entities stays null when player is null, and the condition below checks both, so a null
        // player falls straight through to super.m_6225_.
        List<SerponCombatExecuterEntity> entities = null;

        if(player != null){
            // The box is the player's bounding box widened through m_82377_ by 256 on each axis,
            // queried in player.m_9236_(); any executer found blocks a new summon.
            entities = player.m_9236_().m_45976_(SerponCombatExecuterEntity.class, player.m_20191_().m_82377_(256.0D, 256.0D, 256.0D));
        }

        // All four tests must pass: player present, the biome at the player's block (not the
        // clicked one) is DROUGHT_FIRE, entities empty, and the clicked block is
        // SERPON_CONNECTION_POINT. Rebuilding context.m_8083_() from its coordinates yields the
        // same position as pos.
        if(player != null && level.m_204166_(BlockPos.m_274561_(player.m_20185_(),player.m_20186_(),player.m_20189_())).m_203565_(BravirenVillageBiomes.DROUGHT_FIRE)
                && entities != null && entities.isEmpty() && level.m_8055_(BlockPos.m_274561_(context.m_8083_().m_123341_(),context.m_8083_().m_123342_(),context.m_8083_().m_123343_())).m_60734_() == BravirenVillageBlocks.SERPON_CONNECTION_POINT.get()) {
            SerponSignalBulletEntity serponSignalBullet = new SerponSignalBulletEntity(BravirenVillageEntityType.SERPON_SIGNAL_BULLET.get(),level);
            // Centred over the clicked block and one higher: a click at (10, 64, -5) gives (10.5,
            // 65, -4.5). It is handed to level.m_7967_ before the ServerLevel check, so this step
            // runs on both sides.
            serponSignalBullet.m_6034_(x+0.5,y + 1,z+0.5);
            serponSignalBullet.m_5602_(player);
            level.m_7967_(serponSignalBullet);

            if (player.m_9236_() instanceof ServerLevel) {
                ServerLevel serverlevel = (ServerLevel)player.m_9236_();
                BlockPos blockpos = player.m_20183_();
                PoiManager poimanager = serverlevel.m_8904_();
                // Accepts any PoiTypes.f_218061_ holder within 48 of the player's block, in any
                // occupancy; if none is found, orElse uses the player's own position as the
                // anchor.
                Optional<BlockPos> optional = poimanager.m_27186_((holder) -> holder.m_203565_(PoiTypes.f_218061_), (bpos) -> true, blockpos, 48, PoiManager.Occupancy.ANY);
                BlockPos pos_0 = optional.orElse(blockpos);

                // pos_1 is null when all ten tries fail. Then no executer is summoned, the stack
                // is untouched and no cooldown starts, yet the bullet already exists and SUCCESS
                // is returned.
                BlockPos pos_1 = this.findSpawnPositionNear((LivingEntity)player, serverlevel, pos_0, 24);
                SerponCombatExecuterEntity serponCombatExecuter = null;
                if(pos_1 != null){
                    // m_262496_ uses MobSpawnType.EVENT and may return null, which skips only the
                    // m_20334_ zeroing. The stack charge, sound, 1800 cooldown and BossSpawnEvent
                    // still run, since they depend only on pos_1.
                    serponCombatExecuter = BravirenVillageEntityType.SERPON_COMBAT_EXECUTER.get().m_262496_(serverlevel, pos_1, MobSpawnType.EVENT);

                    if (serponCombatExecuter != null) {
                        serponCombatExecuter.m_20334_(0.0D, 0D, 0.0D);
                    }

                    if (!player.m_150110_().f_35937_) {
                        stack.m_41774_(1);
                    }
                    // The sound plays at the clicked block's integer corner (x, y, z), not its
                    // centre, with the same random pitch formula: a draw of 0.5 gives about 1.21.
                    level.m_6263_(null, x, y, z, SoundEvents.f_11913_, SoundSource.NEUTRAL, 1.0F, 1.0F / (level.m_213780_().m_188501_() * 0.4F + 1.2F) + 0.5F);

                    player.m_36335_().m_41524_(this, 1800);
                    BossSpawnEvent.SerponCombatExecuter(player);
                }
            }

            return InteractionResult.SUCCESS;
        }

        return super.m_6225_(context);
    }

    @Nullable
    private BlockPos findSpawnPositionNear(LivingEntity entity, LevelReader levelReader, BlockPos blockPos, int dis) {
        BlockPos blockpos = null;

        for(int i = 0; i < 10; ++i) {
            // The offset is a draw from m_188503_(dis * 2) minus dis: with dis 24, a draw of 30
            // gives +6 and a draw of 0 gives -24. x and z are drawn separately from the entity's
            // random source.
            int x = blockPos.m_123341_() + entity.m_217043_().m_188503_(dis * 2) - dis;
            int z = blockPos.m_123343_() + entity.m_217043_().m_188503_(dis * 2) - dis;
            int surfaceY = levelReader.m_6924_(Heightmap.Types.WORLD_SURFACE, x, z);
            BlockPos blockpos1 = new BlockPos(x, surfaceY, z);
            BlockPos blockpos_up1 = blockpos1.m_7494_();
            BlockPos blockpos_up2 = blockpos_up1.m_7494_();
            BlockPos blockpos_up3 = blockpos_up2.m_7494_();
            // Only the third step above surfaceY is tested, read from entity.m_9236_() rather than
            // levelReader; blockpos1 and the first two steps up are never checked.
            BlockState blockstate = entity.m_9236_().m_8055_(blockpos_up3);
            if (blockstate.m_60795_()) {
                blockpos = blockpos_up3;
                break;
            }
        }

        return blockpos;
    }

    @Override
    public void m_7373_(ItemStack itemStack, @Nullable Level level, List<Component> list, TooltipFlag tooltipFlag) {
        // One gray line, keyed by m_5524_() plus .desc, goes ahead of super's lines.
        list.add(this.getDisplayName().m_130940_(ChatFormatting.GRAY));
        super.m_7373_(itemStack, level, list, tooltipFlag);
    }

    public MutableComponent getDisplayName(){ return Component.m_237115_(this.m_5524_() + ".desc");}
}
