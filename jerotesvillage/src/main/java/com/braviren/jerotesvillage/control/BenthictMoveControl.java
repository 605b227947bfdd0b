/*
 * Drives an amphibious mob's movement each tick. Out of water, the vanilla MoveControl walks it.
 * In water, it eases its speed toward the wanted speed, adds a vertical push toward the target
 * height and turns toward the target on the horizontal plane. The wanted position, speed modifier
 * and operation are the base class's fields, set by whoever requests the move.
 */
package com.braviren.jerotesvillage.control;

import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;

/**
 * Movement of the amphibious Benthict: in water it swims toward the wanted position in three
 * dimensions, on land it walks as any mob does.
 */
public class BenthictMoveControl extends MoveControl {
    private final Mob benthict;

    public BenthictMoveControl(Mob benthict) {
        super(benthict);
        this.benthict = benthict;
    }

    @Override
    public void m_8126_() {
        if (!this.benthict.m_204029_(FluidTags.f_13131_)) {
            super.m_8126_();
            return;
        }
        if (this.f_24981_ == MoveControl.Operation.MOVE_TO && !this.benthict.m_21573_().m_26571_()) {
            float speed = (float) (this.f_24978_ * this.benthict.m_21133_(Attributes.f_22279_));
            // Lerp by 0.125: starting from 0 toward a target of 0.8, speed reaches 0.1, then
            // 0.1875, so it ramps up over several ticks.
            this.benthict.m_7910_(Mth.m_14179_(0.125F, this.benthict.m_6113_(), speed));
            double dx = this.f_24975_ - this.benthict.m_20185_();
            double dy = this.f_24976_ - this.benthict.m_20186_();
            double dz = this.f_24977_ - this.benthict.m_20189_();
            if (dy != 0.0D) {
                double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
                // dy is nonzero here, so distance is too and the division is defined. For example,
                // speed 0.4 with the target straight above adds 0.04 upward velocity this tick.
                this.benthict.m_20256_(this.benthict.m_20184_().m_82520_(0.0D, (double) this.benthict.m_6113_() * (dy / distance) * 0.1D, 0.0D));
            }
            if (dx != 0.0D || dz != 0.0D) {
                // atan2 gives the heading from +x; subtracting 90 degrees converts it to Minecraft
                // yaw, and rotlerp caps the turn at 90 degrees per tick.
                float yaw = (float) (Mth.m_14136_(dz, dx) * (double) (180F / (float) Math.PI)) - 90.0F;
                this.benthict.m_146922_(this.m_24991_(this.benthict.m_146908_(), yaw, 90.0F));
                this.benthict.f_20883_ = this.benthict.m_146908_();
            }
        } else {
            // Without a move order, or once navigation is done, forward speed drops to zero at
            // once rather than easing down.
            this.benthict.m_7910_(0.0F);
        }
    }
}
