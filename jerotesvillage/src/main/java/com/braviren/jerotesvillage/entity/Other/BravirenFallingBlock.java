/*
 * A falling-block entity with two behaviours, chosen by a synced mode string. In OVERALL_MOVE it
 * really moves: gravity, drag and collision are applied, and it is removed after landing past its
 * duration or after 300 updates. In RENDER_MOVE the entity stays in place and only animY changes.
 * animY rises by a synced vertical speed that drops by DROP_FACTORS each update, and the entity is
 * removed once animY falls below -0.5. The block state, mode, speed and duration are synced entity
 * data, so both sides read the same values.
 */
package com.braviren.jerotesvillage.entity.Other;

import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class BravirenFallingBlock extends Entity {
    /**
     * Public, static and mutable, so the value is shared by every instance. It sets the
     * render-mode speed loss per update directly, and half of it is used as the gravity step in
     * OVERALL_MOVE.
     */
    public static float DROP_FACTORS = 0.1F;
    public enum FallingMoveType{
        RENDER_MOVE,
        OVERALL_MOVE
    }
    /**
     * The mode is synced as the enum constant's name and parsed back with valueOf in getMode.
     */
    private static final EntityDataAccessor<String> MODE = SynchedEntityData.m_135353_(BravirenFallingBlock.class, EntityDataSerializers.f_135030_);
    private static final EntityDataAccessor<Float> ANIM_V_Y = SynchedEntityData.m_135353_(BravirenFallingBlock.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Integer> DURATION = SynchedEntityData.m_135353_(BravirenFallingBlock.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<BlockState> BLOCK_STATE = SynchedEntityData.m_135353_(BravirenFallingBlock.class, EntityDataSerializers.f_135034_);
    public float animY = 0;
    public float prevAnimY = 0;

    public BravirenFallingBlock(EntityType<BravirenFallingBlock> entType, Level world) {
        super(entType, world);
        this.setDuration(20);
    }

    /**
     * Render-only use: falF is the starting upward speed of animY.
     */
    public BravirenFallingBlock(Level world, BlockState blockState, float falF){
        super(BravirenVillageEntityType.BRAVIREN_FALLING_BLOCK.get(), world);
        this.setMode(FallingMoveType.RENDER_MOVE);
        this.setBlockState(blockState);
        this.setAnimVY(falF);
    }
    public BravirenFallingBlock(Level worldIn, double x, double y, double z, BlockState fallingBlockState, int time){
        super(BravirenVillageEntityType.BRAVIREN_FALLING_BLOCK.get(), worldIn);
        this.setMode(FallingMoveType.OVERALL_MOVE);
        this.setBlockState(fallingBlockState);
        // y is shifted by half of (1 minus m_20206_()), while f_19854_/f_19855_/f_19856_ receive
        // the unshifted coordinates.
        this.m_6034_(x, y + (1.0F - this.m_20206_()) / 2.0F, z);
        this.setDuration(time);
        this.f_19854_ = x;
        this.f_19855_ = y;
        this.f_19856_ = z;
        this.m_20256_(Vec3.f_82478_);
    }

    @Override
    protected void m_8097_() {
        this.m_20088_().m_135372_(BLOCK_STATE, Blocks.f_50493_.m_49966_());
        this.m_20088_().m_135372_(MODE, FallingMoveType.RENDER_MOVE.toString());
        this.m_20088_().m_135372_(ANIM_V_Y,1.0F);
        this.m_20088_().m_135372_(DURATION, 20);
    }

    @Override
    public void m_8119_() {
        // m_20334_ is overridden to act only in OVERALL_MOVE, so this call has no effect in this
        // branch.
        if(this.getMode()==FallingMoveType.RENDER_MOVE){
            this.m_20334_(0,0,0);
        }
        super.m_8119_();
        if(this.getMode()==FallingMoveType.OVERALL_MOVE){
            if(!this.m_20068_()){
                // Subtracts DROP_FACTORS/2 (0.05 by default) from the vertical speed each update
                // unless m_20068_ is true. The speed is then scaled by 0.98 after the move.
                this.m_20256_(this.m_20184_().m_82492_(0.0D, DROP_FACTORS /2, 0.0D));
            }
            this.m_6478_(MoverType.SELF, this.m_20184_());
            this.m_20256_(this.m_20184_().m_82490_(0.98D));
            // Parsed as (m_20096_ && f_19797_ > duration) || f_19797_ > 300, so 300 updates is a
            // hard limit even if the block never reaches the ground.
            if (this.m_20096_() &&  this.f_19797_>this.getDuration() || this.f_19797_>300) {
                this.m_146870_();
            }
        }else{
            // Render-only mode: the block bobs up and falls back purely as an animation offset
            float dis = this.getAnimVY();
            this.prevAnimY = this.animY;
            // With the default speed of 1.0 and a step of 0.1, animY after n updates is n −
            // 0.05·n·(n−1). It is 0 after 21 updates and -1.1 after 22, so the entity is removed
            // on the 22nd update.
            this.animY += dis;
            this.setAnimVY(dis-DROP_FACTORS);
            if(this.animY<-0.5){
                this.m_146870_();
            }
        }
    }

    @Override
    public void m_20334_(double x, double y, double z) {
        // In RENDER_MOVE, any attempt to set motion is ignored, which keeps the entity in place.
        if(this.getMode()==FallingMoveType.OVERALL_MOVE){
            super.m_20334_(x, y, z);
        }
    }

    @Override
    protected void m_7380_(CompoundTag compoundTag) {
        BlockState blockstate = this.getBlockState();
        compoundTag.m_128365_("block_state", NbtUtils.m_129202_(blockstate));
        compoundTag.m_128405_("duration",this.getDuration());
        // f_19797_ is saved under tickTimer and restored by m_7378_, so the duration and
        // 300-update limits continue from where they were instead of restarting.
        compoundTag.m_128405_("tickTimer", this.f_19797_);
        compoundTag.m_128350_("vy", this.m_20088_().m_135370_(ANIM_V_Y));

    }

    @Override
    protected void m_7378_(CompoundTag compoundTag) {
        // The block state is read back through the level's block lookup; this requires m_9236_ to
        // be available when loading.
        this.setBlockState(NbtUtils.m_247651_(this.m_9236_().m_246945_(Registries.f_256747_), compoundTag.m_128469_("block_state")));
        this.setDuration(compoundTag.m_128451_("duration"));
        this.f_19797_ = compoundTag.m_128451_("tickTimer");
        this.setAnimVY(compoundTag.m_128457_("vy"));
    }

    public boolean m_6051_(){
        return false;
    }

    public BlockState getBlockState() {
        return this.m_20088_().m_135370_(BLOCK_STATE);
    }

    public void setBlockState(BlockState state) {
        this.m_20088_().m_135381_(BLOCK_STATE, state);
    }

    public FallingMoveType getMode() {
        String m = this.m_20088_().m_135370_(MODE);
        if(m.isEmpty()){
            return FallingMoveType.RENDER_MOVE;
        }
        // An empty string falls back to RENDER_MOVE. Any other string that is not a constant name
        // makes valueOf throw IllegalArgumentException.
        return FallingMoveType.valueOf(m);
    }

    public void setMode(FallingMoveType property) {
        this.m_20088_().m_135381_(MODE, property.toString());
    }

    public float getAnimVY() {
        return this.m_20088_().m_135370_(ANIM_V_Y);
    }

    private void setAnimVY(float velocityY) {
        this.m_20088_().m_135381_(ANIM_V_Y, velocityY);
    }

    public int getDuration() {
        return this.m_20088_().m_135370_(DURATION);
    }

    public void setDuration(int dur) {
        this.m_20088_().m_135381_(DURATION, dur);
    }
}
