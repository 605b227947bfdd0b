/*
 * A drill item with three modes. Sneak-use starts a 600-tick cooldown on the item. While that
 * cooldown runs, each block mined also breaks matching blocks in a 5×5 plane around it, aimed by
 * the miner's pitch and facing. Normal use, refused when one durability point is left, holds the
 * item for up to 72000 ticks. On the server, each use tick pushes the holder forward when it is on
 * the ground and not looking steeply down. It also breaks soft blocks around its bounding box,
 * strikes nearby living entities and emits meror particles. Durability is charged per hit, per
 * sneak-use and every sixtieth use tick.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.jerotesvillage.item.tool.ItemToolBasePickaxe;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.Main;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class MerorDrill extends ItemToolBasePickaxe {
    public MerorDrill() {
        // The tier gives 8800 uses, 18 and 14 as the next two values, 5, then 28 (the spear's
        // m_6473_ value). It repairs with the refined meror ingot. The -1 and -2.6f go to
        // ItemToolBasePickaxe unchanged.
        super(new Tier() {
            @Override
            public int m_6609_() {
                return 8800;
            }

            @Override
            public float m_6624_() {
                return 18;
            }

            @Override
            public float m_6631_() {
                return 14;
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
        }, -1, -2.6f, new Item.Properties().m_41486_().m_41497_(Rarity.EPIC));
    }

    public boolean isMeleeWeapon()
    {
        return true;
    }

    public UseAnim m_6164_(ItemStack itemstack)
    {
        return UseAnim.BOW;
    }

    public int m_8105_(ItemStack itemstack) {
        return 72000;
    }

    @Override
    public boolean m_6813_(ItemStack itemstack, Level world, BlockState blockstate, BlockPos pos, LivingEntity entity) {
        //冷却中时, 同时破坏周围5x5范围内的同种方块
        if(((Player)entity).m_36335_().m_41519_(this)){
            double x=pos.m_123341_();
            double y=pos.m_123342_();
            double z=pos.m_123343_();
            double i=0;
            double j=0;
            // Both i and j step from -2 to 2, giving 25 offsets. The skip on i==0&&j==0 leaves the
            // centre block to the normal break, so at most 24 extra blocks go.
            i = i - 2;
            for(int index0 = 0; index0 < 5; index0++)
            {
                j = -2;
                for(int index1 = 0; index1 < 5; index1++)
                {
                    if(!(i==0&&j==0)){
                        // Pitch within ±40 degrees counts as looking level. The plane then stands
                        // upright: it spans x and y when facing along Z, and z and y when facing
                        // along X.
                        if (!(entity.m_146909_()>40)&&!(entity.m_146909_()<-40)){
                            if (entity.m_6350_().m_122434_()==Direction.Axis.Z){
                                if((world.m_8055_(BlockPos.m_274561_(x+i, y+j, z))).m_60713_(blockstate.m_60734_())){
                                    BlockPos _pos =  BlockPos.m_274561_(x+i, y+j, z);
                                    // Drops are spawned at the centre block's position, not at
                                    // _pos, so every extra block's loot gathers where the player
                                    // mined. The null entity passed here means no player is
                                    // credited with those drops.
                                    Block.m_49892_(world.m_8055_(_pos), world, BlockPos.m_274561_(x,y,z), null);
                                    world.m_46961_(_pos, false);
                                }

                            }
                            else if (entity.m_6350_().m_122434_()==Direction.Axis.X){
                                if((world.m_8055_(BlockPos.m_274561_(x, y+j, z+i))).m_60713_(blockstate.m_60734_())){
                                    BlockPos _pos =  BlockPos.m_274561_(x, y+j, z+i);
                                    Block.m_49892_(world.m_8055_(_pos), world, BlockPos.m_274561_(x,y,z), null);
                                    world.m_46961_(_pos, false);
                                }
                            }
                        }
                        else {
                            // Looking up or down past 40 degrees lays the plane flat in x and z at
                            // the mined block's height.
                            if((world.m_8055_(BlockPos.m_274561_(x+i, y, z+j))).m_60713_(blockstate.m_60734_())){
                                BlockPos _pos =  BlockPos.m_274561_(x+i, y, z+j);
                                Block.m_49892_(world.m_8055_(_pos), world, BlockPos.m_274561_(x,y,z), null);
                                world.m_46961_(_pos, false);
                            }
                        }
                    }
                    j = j + 1;
                }
                i = i + 1;
            }
        }

        // The base result is returned whether or not the area break ran.
        return super.m_6813_(itemstack, world, blockstate, pos, entity);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand interactionHand) {
        ItemStack itemStack = player.m_21120_(interactionHand);
        if (player.m_6144_()) {
            player.m_36335_().m_41524_(this, 600);
            itemStack.m_41622_(2,player,(livingEntitys)->{livingEntitys.m_21166_(EquipmentSlot.MAINHAND);});
            // The random float is in [0,1), so the pitch lands between 0.4/1.2 ≈ 0.33 and 0.4/0.8
            // = 0.5.
            level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), BravirenVillageSounds.MEROR_TOOL_USE, SoundSource.NEUTRAL, 1.5F, 0.4F / (level.m_213780_().m_188501_() * 0.4F + 0.8F));
            // No use starts in this branch, so sneaking never begins the drilling mode.
            return InteractionResultHolder.m_19092_(itemStack, level.m_5776_());
        }

        //防止没充能
        else if (itemStack.m_41773_()>= itemStack.m_41776_()-1){
            return InteractionResultHolder.m_19100_(itemStack);
        }
        player.m_6672_(interactionHand);
        return InteractionResultHolder.m_19096_(itemStack);
    }

    public void m_5929_(Level level, LivingEntity livingEntity, ItemStack itemStack, int count) {
        // Durability drops by 2 on counts divisible by 60, and only for players.
        if (count%60==0&&livingEntity instanceof Player player){
            itemStack.m_41622_(2,player,(livingEntitys)->{livingEntitys.m_21166_(EquipmentSlot.MAINHAND);});
        }
        if (livingEntity.m_146909_()<=20&&livingEntity.m_20096_()){
            float f = livingEntity.m_146908_();
            float p = livingEntity.m_146909_();
            // f1..f3 form the look direction from yaw and pitch, and f4 is its length, so the push
            // has magnitude 0.1×2 = 0.2. Example: yaw 0 and pitch 0 give (0, 0, 1) and a push of
            // (0, 0, 0.2).
            float f1 = -Mth.m_14031_(f * ((float) Math.PI / 180F)) * Mth.m_14089_(p * ((float) Math.PI / 180F));
            float f2 = -Mth.m_14031_(p * ((float) Math.PI / 180F));
            float f3 = Mth.m_14089_(f * ((float) Math.PI / 180F)) * Mth.m_14089_(p * ((float) Math.PI / 180F));
            float f4 = Mth.m_14116_(f1 * f1 + f2 * f2 + f3 * f3);
            float f5 =0.1f;
            livingEntity.m_5997_(f1 * (f5 / f4)*2,
                    f2 * (f5 / f4)*2,
                    f3 * (f5 / f4)*2);
        }
        if (livingEntity.m_9236_() instanceof ServerLevel serverLevel) {
            // The box is widened by 1 sideways and shifted up 0.5, which keeps the floor under the
            // holder out of reach. Pitch above 40 widens it by 1 both ways instead, so looking
            // down also digs underneath.
            AABB area = livingEntity.m_20191_().m_82377_(1, 0.5, 1).m_82386_(0, 0.5, 0);
            if (livingEntity.m_146909_()>40){
                area = livingEntity.m_20191_().m_82377_(1, 1, 1);
            }
            boolean mayBreak = serverLevel.m_46469_().m_46207_(GameRules.f_46132_) || livingEntity instanceof Player;
            for(BlockPos blockPos : BlockPos.m_121976_(Mth.m_14107_(area.f_82288_), Mth.m_14107_(area.f_82289_), Mth.m_14107_(area.f_82290_), Mth.m_14107_(area.f_82291_), Mth.m_14107_(area.f_82292_), Mth.m_14107_(area.f_82293_))) {
                BlockState blockState = serverLevel.m_8055_(blockPos);
                float blockHardness = blockState.m_60800_(serverLevel, blockPos);
                // A block breaks only if its hardness is in [0, 20), and it also needs either
                // hardness below 5 or the f_144282_ tag. Example: hardness 3 breaks, 10 with the
                // tag breaks, 10 without it is kept, and -1 is kept.
                if(!(blockHardness >= 20)&&!(blockHardness<0)&&!(!blockState.m_204336_(BlockTags.f_144282_) && blockHardness >= 5)) {
                    mayBreak = serverLevel.m_46953_(blockPos, true, livingEntity)|| mayBreak;
                }
            }
            if(!livingEntity.m_20067_()) livingEntity.m_9236_().m_6263_(null,livingEntity.m_20185_(),livingEntity.m_20186_(),livingEntity.m_20189_(), BravirenVillageSounds.MEROR_TOOL_USE, livingEntity.m_5720_(), 10, 1);
            List<LivingEntity> list = serverLevel.m_45976_(LivingEntity.class, livingEntity.m_20191_().m_82377_(1,1, 1));
            for(LivingEntity hurt : list) {
                // The 16 limit is measured from the holder, though the search box is only the
                // bounding box grown by 1.
                if(hurt == null|| hurt.m_20270_(livingEntity)>16) continue;
                if(!AttackFind.FindCanNotAttack(livingEntity,hurt)&&Main.canSee(hurt, livingEntity)&&hurt.m_142582_(livingEntity)) {
                    AttackFind.attackBegin(livingEntity, hurt);
                    boolean hitSuccess = AttackFind.attackAfter(livingEntity,hurt,0.3f,0.1f,false,0.0f);
                    if(hitSuccess){
                        // The particle is spawned only when attackAfter reports a hit.
                        serverLevel.m_8767_(ParticleTypes.f_123766_, hurt.m_20185_(), hurt.m_20227_(0.5),hurt.m_20189_(), 0, 0, 0, 0, 0);
                    }
                }
            }
            // x and z give the holder's horizontal facing from yaw alone. They are handed to the
            // particle call as its direction, with speed 0.
            double x = -Mth.m_14031_(livingEntity.m_146908_() * 0.017453292F);
            double z = Mth.m_14089_(livingEntity.m_146908_() * 0.017453292F);
            serverLevel.m_8767_(BravirenVillageParticleTypes.MEROR.get(),livingEntity.m_20208_(0.5),livingEntity.m_20187_(),livingEntity.m_20262_(0.5), 4, x, 0, z, 0);
        }
    }

    @Override
    public boolean m_7579_(ItemStack itemStack, LivingEntity target, LivingEntity attacker) {
        // Every hit costs 1 durability, and the method always returns true.
        itemStack.m_41622_(1,attacker,(livingEntity)->{livingEntity.m_21166_(EquipmentSlot.MAINHAND);});
        return true;
    }

    @Override
    public void m_5551_(ItemStack itemstack, Level world, LivingEntity entity, int timeleft) {

        if (entity instanceof Player player) {
            player.m_36246_(Stats.f_12982_.m_12902_(this));
        }
    }

    @Override
    public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
        super.m_7373_(itemstack, world, list, flag);
        list.add(this.getDisplayName_0().m_130940_(ChatFormatting.GRAY));
        list.add(this.getDisplayName_1().m_130940_(ChatFormatting.GRAY));
        list.add(this.getDisplayName_2().m_130940_(ChatFormatting.GRAY));
    }
    public MutableComponent getDisplayName_0(){
        return Component.m_237115_(this.m_5524_()+".desc_0");
    }
    public MutableComponent getDisplayName_1(){
        return Component.m_237115_(this.m_5524_()+".desc_1");
    }
    public MutableComponent getDisplayName_2(){
        return Component.m_237115_(this.m_5524_()+".desc_2");
    }
}
