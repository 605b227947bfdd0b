/*
 * Defines a meror machine mob that melee-attacks players and anything that hurts it, with its own
 * hurt, death and step sounds. Most behaviour branches on its name: when the m_7755_ string,
 * passed through ChatFormatting.m_126649_, equals "Redstone Cube" or the second literal, the
 * overrides defer to the superclass and each tick may leave dust. Any other name gets the fixed
 * answers below and a MEROR particle in m_8107_. The dust cooldown is shared by m_8119_, which
 * counts it down and resets it, and by the save and load methods, which keep it under "DustTick".
 */
package com.braviren.jerotesvillage.entity.Neutral.MerorMachine;

import com.braviren.braviren.goal.BravirenMeleeAttackGoal;
import com.braviren.braviren.util.EntityAndItemFind;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;

public class MerorCubeEntity extends MerorMachineEntity {
    /**
     * Dust cooldown in ticks: 0 allows a new particle and 5 is set after each one. It never goes
     * below 0, because m_8119_ only decrements positive values.
     */
    private int dustTick;

    public MerorCubeEntity(EntityType<? extends MerorCubeEntity> type, Level world) {
        super(type, world);
        m_274367_(1.1f);
        // Each of these six calls passes 0.0f to m_21441_ for one BlockPathTypes value, covering
        // rails, fire, lava and water.
        m_21441_(BlockPathTypes.UNPASSABLE_RAIL, 0.0f);
        m_21441_(BlockPathTypes.DAMAGE_FIRE, 0.0f);
        m_21441_(BlockPathTypes.DANGER_FIRE, 0.0f);
        m_21441_(BlockPathTypes.LAVA, 0.0f);
        m_21441_(BlockPathTypes.WATER, 0.0f);
        m_21441_(BlockPathTypes.WATER_BORDER, 0.0f);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Starts from Mob.m_21552_() and sets six attribute values in turn; the builder is
        // reassigned after each m_22268_ call.
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.3);
        builder = builder.m_22268_(Attributes.f_22276_, 15);
        builder = builder.m_22268_(Attributes.f_22281_, 7.0);
        builder = builder.m_22268_(Attributes.f_22284_, 6);
        builder = builder.m_22268_(Attributes.f_22277_, 32);
        builder = builder.m_22268_(Attributes.f_22278_, 0.8);
        return builder;
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Priorities run 1 to 3: melee through BravirenMeleeAttackGoal at speed factor 1.0, then
        // retaliation against whatever hurt it, then the nearest Player with random interval 10,
        // must-see true, must-reach false and m_21674_ as filter.
        this.f_21345_.m_25352_(1, new BravirenMeleeAttackGoal(this, 1.0, false));
        this.f_21346_.m_25352_(2, new HurtByTargetGoal(this, new Class[0]));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, Player.class, 10, true, false, this::m_21674_));
    }

    @Override
    protected SoundEvent m_7975_(DamageSource damageSource) {
        // Hits that EntityAndItemFind.isMerorAttack does not recognise play MEROR_TOUGHNESS
        // instead of the cube's hurt sound.
        if (!EntityAndItemFind.isMerorAttack(damageSource)) {
            return BravirenVillageSounds.MEROR_TOUGHNESS;
        }
        return BravirenVillageSounds.MEROR_CUBE_HURT;
    }

    @Override
    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.MEROR_CUBE_DEATH;
    }

    @Override
    protected void m_7355_(BlockPos pos, BlockState state) {
        this.m_5496_(BravirenVillageSounds.MEROR_CUBE_WALK, 0.15f, 1.0f);
    }

    @Override
    public boolean m_6094_() {
        String customName = ChatFormatting.m_126649_(this.m_7755_().getString());
        // Only the two accepted names reach the superclass result; every other name answers false.
        if ("Redstone Cube".equals(customName) || "\u7ea2\u77f3\u602a".equals(customName)) {
            return super.m_6094_();
        }
        return false;
    }

    @Override
    public boolean m_5829_() {
        String customName = ChatFormatting.m_126649_(this.m_7755_().getString());
        // Other names return m_6084_() in place of the superclass answer.
        if ("Redstone Cube".equals(customName) || "\u7ea2\u77f3\u602a".equals(customName)) {
            return super.m_5829_();
        }
        return this.m_6084_();
    }

    @Override
    public boolean m_7337_(Entity entity) {
        String customName = ChatFormatting.m_126649_(this.m_7755_().getString());
        if ("Redstone Cube".equals(customName) || "\u7ea2\u77f3\u602a".equals(customName)) {
            return super.m_7337_(entity);
        }
        // Other names accept any entity except a MerorMonstrosityEntity, and only while m_6084_()
        // is true.
        return (!(entity instanceof MerorMonstrosityEntity) && this.m_6084_());
    }

    @Override
    protected float m_6431_(Pose pose, EntityDimensions dimensions) {
        // Fixed at 0.4 for every pose, whatever dimensions are passed in.
        return 0.4F;
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        // Saving the count means a pending cooldown survives a reload; m_7378_ reads the same key.
        compound.m_128405_("DustTick", this.dustTick);
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        this.dustTick = compound.m_128451_("DustTick");
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Counting down before the checks gives this timing: a particle emitted at tick T sets 5,
        // which falls to 0 at T+5, so dust appears at most once every five ticks.
        if (this.dustTick > 0) {
            this.dustTick--;
        }
        // A cube named "Redstone Cube" leaves dust behind while it moves on solid ground
        String customName = ChatFormatting.m_126649_(this.m_7755_().getString());
        // Returns early unless the name matches, the cooldown and f_20919_ are both 0, and the
        // ground and level checks pass. The last test skips ticks where X and Z exactly equal
        // f_19790_ and f_19792_.
        if (!("Redstone Cube".equals(customName) || "\u7ea2\u77f3\u602a".equals(customName)) ||
                this.dustTick > 0 ||
                this.f_20919_ != 0 ||
                !this.m_20096_() ||
                this.m_6147_() ||
                this.m_9236_().m_8055_(this.m_20097_()).m_60795_() ||
                this.m_9236_().f_46443_ ||
                (this.f_19790_ == this.m_20185_() && this.f_19792_ == this.m_20189_())) {
            return;
        }
        double deltaX = Math.abs(this.m_20185_() - this.f_19790_);
        double deltaZ = Math.abs(this.m_20189_() - this.f_19792_);
        // Also skips tiny drift: a move of 0.002 on X and 0.001 on Z leaves no dust, while 0.004
        // on either axis does.
        if (deltaX < 0.003 && deltaZ < 0.003) {
            return;
        }
        // Sends one particle at m_20186_() plus 0.01, with zero spread and zero speed.
        if (this.m_9236_() instanceof ServerLevel level) {
            level.m_8767_(BravirenVillageParticleTypes.REDSTONE_CUBE_DUST.get(),
                    this.m_20185_(), this.m_20186_() + 0.01, this.m_20189_(), 1, 0.0, 0.0, 0.0, 0.0);
        }
        this.dustTick = 5;
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        // These two calls run for every cube, before the name check.
        this.m_21203_();
        this.updateNoActionTime();
        String customName = ChatFormatting.m_126649_(this.m_7755_().getString());
        if ("Redstone Cube".equals(customName) || "\u7ea2\u77f3\u602a".equals(customName)) {
            // Redstone cubes show no meror particles
        } else if (this.m_9236_().m_5776_()) {
            Level level = this.m_9236_();
            ParticleOptions particle = (ParticleOptions) BravirenVillageParticleTypes.MEROR.get();
            double x = this.m_20208_((double)0.5F);
            double y = this.m_20187_();
            double z = this.m_20262_((double)0.5F);
            level.m_7106_(particle, x, y, z, (double)0.0F, (double)0.0F, (double)0.0F);
        }
    }

    protected void updateNoActionTime() {
        // When m_213856_() exceeds 0.5, f_20891_ grows by 2 per call, because the int cast drops
        // the half: 10 + 2.5 = 12.5 becomes 12.
        float f = this.m_213856_();
        if (f > 0.5F) {
            this.f_20891_ = (int)(this.f_20891_ + 2.5);
        }
    }
}
