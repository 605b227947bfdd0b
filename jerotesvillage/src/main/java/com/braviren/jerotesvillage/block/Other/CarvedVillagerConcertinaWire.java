/*
 * Wire block that slows everything inside it and hurts living entities that move sideways through
 * it. Entities of the carved faction, villagers and one excluded vanilla type are spared. It has
 * an outline but no collision, so entities enter it and trigger entityInside. Placement stores
 * which face it is attached to, a horizontal facing and waterlogging. Mobs are told not to path
 * through it and to treat it as damaging.
 */
package com.braviren.jerotesvillage.block.Other;

import com.braviren.braviren.init.BravirenMobEffects;
import com.braviren.jerotesvillage.util.OtherEntityFactionFind;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.FaceAttachedHorizontalDirectionalBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.AttachFace;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class CarvedVillagerConcertinaWire extends Block implements SimpleWaterloggedBlock {
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
    public static final EnumProperty<AttachFace> FACE = FaceAttachedHorizontalDirectionalBlock.f_53179_;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

    public CarvedVillagerConcertinaWire() {
        super(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283748_).m_60918_(SoundType.f_56743_).m_60913_(4.0F, 6.0F).m_60999_().m_60955_());
        // The default state faces north, hangs on a wall and is not waterlogged.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(FACE, AttachFace.WALL).m_61124_(WATERLOGGED, false));
    }

    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // A centred 12-pixel cube, used for the outline in every state; FACING and FACE do not
        // change it.
        return m_49796_(2.0D, 2.0D, 2.0D, 14.0D, 14.0D, 14.0D);
    }

    public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // Empty collision lets entities walk into the block, which is what makes entityInside
        // fire.
        return Shapes.m_83040_();
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(new Property[]{FACING, FACE, WATERLOGGED});
    }

    public @Nullable BlockState m_5573_(BlockPlaceContext context) {
        boolean flag = context.m_43725_().m_6425_(context.m_8083_()).m_76152_() == Fluids.f_76193_;
        // The face comes from the direction the player looks most toward, and FACING is the
        // opposite of the player's horizontal facing, so the wire faces back at them.
        return this.m_49966_().m_61124_(FACE, faceForDirection(context.m_7820_())).m_61124_(FACING, context.m_8125_().m_122424_()).m_61124_(WATERLOGGED, flag);
    }

    public BlockState m_6843_(BlockState state, Rotation rot) {
        return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
    }

    public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
        // Mirroring turns FACING by the rotation that the mirror implies for it.
        return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
    }

    private AttachFace faceForDirection(Direction direction) {
        if (direction.m_122434_() == Direction.Axis.Y) {
            // Looking up attaches the wire to the ceiling and looking down attaches it to the
            // floor; any horizontal look direction gives WALL.
            return direction == Direction.UP ? AttachFace.CEILING : AttachFace.FLOOR;
        } else {
            return AttachFace.WALL;
        }
    }

    public FluidState m_5888_(BlockState state) {
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor world, BlockPos currentPos, BlockPos facingPos) {
        if (state.m_61143_(WATERLOGGED)) {
            // Schedules a water tick so the water around a waterlogged wire keeps updating.
            world.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(world));
        }

        return super.m_7417_(state, facing, facingState, world, currentPos, facingPos);
    }

    public void m_7892_(BlockState blockState, Level level, BlockPos blockPos, Entity entity) {
        // Every entity is slowed, including spared ones: its movement is scaled to a quarter
        // horizontally and 0.05 vertically while inside.
        entity.m_7601_(blockState, new Vec3(0.25, 0.05, 0.25));
        if (entity instanceof LivingEntity livingEntity) {
            // Spared entities are carved-faction types, any villager and the one excluded entity
            // type.
            if (!OtherEntityFactionFind.isCarved(livingEntity.m_6095_()) && !(livingEntity instanceof AbstractVillager) && livingEntity.m_6095_() != EntityType.f_20460_) {
                if (!level.f_46443_) {
                    // Damage is applied only on the server and only when the entity's x or z
                    // changed since the previous tick; moving straight up or down never hurts.
                    if (entity.f_19790_ != entity.m_20185_() || entity.f_19792_ != entity.m_20189_()) {
                        double d0 = Math.abs(entity.m_20185_() - entity.f_19790_);
                        double d1 = Math.abs(entity.m_20189_() - entity.f_19792_);
                        // Tiny drift does not count: a move of 0.002 in x and 0.001 in z causes no
                        // damage, while 0.003 on either axis does.
                        if (d0 >= 0.003 || d1 >= 0.003) {
                            DamageSource damageSources = new DamageSource(level.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268656_));
                            // Deals 3.0 damage of the registry-looked-up type; bleeding follows
                            // only when hurt reports that the hit landed.
                            boolean bl = entity.m_6469_(damageSources, 3.0F);
                            if (bl && entity instanceof LivingEntity) {
                                LivingEntity livingentity = (LivingEntity) entity;
                                if (!livingentity.m_9236_().f_46443_) {
                                    // Bleeding lasts 60 ticks at amplifier 0.
                                    livingentity.m_7292_(new MobEffectInstance(BravirenMobEffects.BLEEDING.get(), 60, 0));
                                }
                            }
                        }
                    }
                }
            }
        }

        super.m_7892_(blockState, level, blockPos, entity);
    }

    public boolean m_7357_(BlockState state, BlockGetter level, BlockPos pos, PathComputationType type) {
        // No path type may route through the block.
        return false;
    }

    public BlockPathTypes getBlockPathType(BlockState state, BlockGetter level, BlockPos pos, @org.jetbrains.annotations.Nullable Mob mob) {
        // Pathfinding mobs see the block as a damaging one.
        return BlockPathTypes.DAMAGE_OTHER;
    }

    public void m_5871_(ItemStack stack, @javax.annotation.Nullable BlockGetter level, List<Component> tooltip, TooltipFlag flag) {
        // The description line is added before whatever the parent adds.
        tooltip.add(this.getDisplayName().m_130940_(ChatFormatting.GRAY));
        super.m_5871_(stack, level, tooltip, flag);
    }

    public MutableComponent getDisplayName() {
        // The translation key is the block's description id followed by ".desc".
        return Component.m_237115_(this.m_7705_() + ".desc");
    }
}
