/*
 * Defines a thin, waterloggable net block that entities pass through. Each entity inside it is
 * given a (0.25, 0.05, 0.25) vector through m_7601_. Living entities of small or medium size, as
 * judged by Main, may also get FISHING_NET_CONFINEMET, with duration and amplifier chosen from two
 * attribute values. WATERLOGGED is set at placement from the fluid at the position. While it is
 * true, the block reports a water fluid state and schedules a water tick on every neighbour
 * update.
 */
package com.braviren.jerotesvillage.block.VirtualCave;

import com.braviren.braviren.util.Main;
import com.braviren.jerotesvillage.entity.Animal.DownySpiderEntity;
import com.braviren.jerotesvillage.init.BravirenVillageMobEffects;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.AbstractFish;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class VirtualCaveFishingNetBlock extends Block implements SimpleWaterloggedBlock {
    /**
     * Assigned in the static block from BlockStateProperties.f_61362_. Class initialisation sets
     * it before the constructor uses it.
     */
    public static final BooleanProperty WATERLOGGED;
    public VirtualCaveFishingNetBlock() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_60918_(SoundType.f_56745_)
                .m_60913_(1.0F, 1.0F)
                .m_280606_()
                .m_60910_()
                .m_278166_(PushReaction.NORMAL)
                .m_60956_(0.4F)
                .m_60967_(0.4F)
                .m_60955_()
                .m_60988_()
        );
        // The default state starts dry. m_5573_ overrides the value at placement.
        this.m_49959_(this.m_49966_().m_61124_(WATERLOGGED, false));
    }

    public VoxelShape m_5940_(BlockState p_60575_, BlockGetter p_60576_, BlockPos p_60577_, CollisionContext p_60578_) {
        // A 12-by-12 column, inset 2 units on each horizontal side, running the full 16 units of
        // height. The box is rebuilt on every call.
        return m_49796_(2, 0, 2, 14, 16, 14);
    }
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> p_49915_) {
        // WATERLOGGED must be registered here, because the constructor and m_5573_ both set it on
        // states of this block.
        p_49915_.m_61104_(new Property[]{WATERLOGGED});
    }
    public FluidState m_5888_(BlockState p_60577_) {
        if (p_60577_.m_61143_(WATERLOGGED)) {
            // A waterlogged net reports the m_76068_(false) state of Fluids.f_76193_. A dry net
            // reports the inherited fluid state.
            return Fluids.f_76193_.m_76068_(false);
        } else {
            return super.m_5888_(p_60577_);
        }
    }

    public BlockState m_7417_(BlockState p_154636_, Direction p_154637_, BlockState p_154638_, LevelAccessor p_154639_, BlockPos p_154640_, BlockPos p_154641_) {
        if (p_154636_.m_61143_(WATERLOGGED)) {
            // Schedules a tick for Fluids.f_76193_ at this position, delayed by that fluid's
            // m_6718_ value for the level. The state itself is returned unchanged by super below.
            p_154639_.m_186469_(p_154640_, Fluids.f_76193_, Fluids.f_76193_.m_6718_(p_154639_));
        }

        return super.m_7417_(p_154636_, p_154637_, p_154638_, p_154639_, p_154640_, p_154641_);
    }
    @Nullable
    public BlockState m_5573_(BlockPlaceContext p_60564_) {
        Level level = p_60564_.m_43725_();
        BlockPos blockPos = p_60564_.m_8083_();

        // WATERLOGGED is true only when the fluid type at the placement position equals
        // Fluids.f_76193_.
        return this.m_49966_().m_61124_(WATERLOGGED, level.m_6425_(blockPos).m_76152_() == Fluids.f_76193_);
    }

    public void m_7892_(BlockState pState, Level pLevel, BlockPos pPos, Entity pEntity) {
        // Applied to every entity, living or not, on both logical sides, before any of the filters
        // below.
        pEntity.m_7601_(pState, new Vec3(0.25, 0.05, 0.25));
        if (!pLevel.f_46443_ && pEntity instanceof LivingEntity livingEntity) {
            if(!livingEntity.m_9236_().m_5776_() && (Main.mobSizeSmall(livingEntity) || Main.mobSizeMedium(livingEntity))) {
                // Fish get amplifier 3 for duration 1, then still go through the spider check and
                // the attribute table below.
                if (livingEntity instanceof AbstractFish) {
                    livingEntity.m_7292_(new MobEffectInstance(BravirenVillageMobEffects.FISHING_NET_CONFINEMET.get(), 1, 3));
                }
                // Spider and DownySpiderEntity instances skip the attribute table.
                if (!(livingEntity instanceof Spider) && !(livingEntity instanceof DownySpiderEntity)) {
                    // Uses the entity's own f_22282_ value when it has that attribute, otherwise
                    // the attribute's m_22082_ default.
                    double knockback = livingEntity.m_21051_(Attributes.f_22282_) != null ? livingEntity.m_21133_(Attributes.f_22282_) : Attributes.f_22282_.m_22082_();
                    // The tiers test the f_22279_ value first, then knockback. With f_22279_ at
                    // 0.25 and knockback 0.4, the middle branch applies: duration 1, amplifier 1.
                    if(livingEntity.m_21133_(Attributes.f_22279_) <= 0.3D) {
                        // In this tier, knockback above 0.8 applies no effect at all.
                        if(knockback <= 0.0D){
                            livingEntity.m_7292_(new MobEffectInstance(BravirenVillageMobEffects.FISHING_NET_CONFINEMET.get(), 1, 2));
                        }
                        else if(knockback <= 0.5D){
                            livingEntity.m_7292_(new MobEffectInstance(BravirenVillageMobEffects.FISHING_NET_CONFINEMET.get(), 1, 1));
                        }
                        else if(knockback <= 0.8D){
                            livingEntity.m_7292_(new MobEffectInstance(BravirenVillageMobEffects.FISHING_NET_CONFINEMET.get(), 1, 0));
                        }
                    }
                    else if(livingEntity.m_21133_(Attributes.f_22279_) <= 0.5D){
                        if(knockback <= 0.0D){
                            livingEntity.m_7292_(new MobEffectInstance(BravirenVillageMobEffects.FISHING_NET_CONFINEMET.get(), 1, 1));
                        }
                        else if(knockback <= 0.5D){
                            livingEntity.m_7292_(new MobEffectInstance(BravirenVillageMobEffects.FISHING_NET_CONFINEMET.get(), 1, 1));
                        }
                        else if(knockback <= 0.8D){
                            // For knockback over 0.5 up to 0.8, this tier uses duration 0 instead
                            // of 1.
                            livingEntity.m_7292_(new MobEffectInstance(BravirenVillageMobEffects.FISHING_NET_CONFINEMET.get(), 0, 0));
                        }
                    }
                    else if(livingEntity.m_21133_(Attributes.f_22279_) > 0.5D) {
                        if (knockback <= 0.0D) {
                            livingEntity.m_7292_(new MobEffectInstance(BravirenVillageMobEffects.FISHING_NET_CONFINEMET.get(), 1, 0));
                        } else if (knockback <= 0.5D) {
                            livingEntity.m_7292_(new MobEffectInstance(BravirenVillageMobEffects.FISHING_NET_CONFINEMET.get(), 1, 0));
                        } else if (knockback <= 0.8D) {
                            livingEntity.m_7292_(new MobEffectInstance(BravirenVillageMobEffects.FISHING_NET_CONFINEMET.get(), 0, 0));
                        }
                    }
                }
            }
        }
    }

    public boolean m_7357_(BlockState p_152229_, BlockGetter p_152230_, BlockPos p_152231_, PathComputationType p_152232_) {
        // Every path computation type is answered false, regardless of state or position.
        return false;
    }



    public int getFlammability(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
        // A fixed value of 30 for every state, position and face.
        return 30;
    }

    public int getFireSpreadSpeed(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
        // A fixed value of 60 for every state, position and face.
        return 60;
    }

    static {
        WATERLOGGED = BlockStateProperties.f_61362_;
    }
}
