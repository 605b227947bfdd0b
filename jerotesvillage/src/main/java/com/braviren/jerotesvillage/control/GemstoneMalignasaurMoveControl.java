package com.braviren.jerotesvillage.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.control.SmoothSwimmingMoveControl;

/**
 * Movement of the (gemstone) malignasaur: smooth swimming in water (turning at most maxTurnX and
 * maxTurnY degrees a tick), and plain walking on land, where it is not slowed to the swimming
 * speed modifier of land.
 */
public class GemstoneMalignasaurMoveControl extends SmoothSwimmingMoveControl {
	private final float outsideWaterSpeedModifier;

	public GemstoneMalignasaurMoveControl(Mob mob, int maxTurnX, int maxTurnY, float inWaterSpeedModifier, float outsideWaterSpeedModifier, boolean applyGravity) {
		super(mob, maxTurnX, maxTurnY, inWaterSpeedModifier, outsideWaterSpeedModifier, applyGravity);
		this.outsideWaterSpeedModifier = outsideWaterSpeedModifier;
	}

	@Override
	public void m_8126_() {
		// In water the smooth swimming of the base class applies unchanged.
		if (this.f_24974_.m_20069_()) {
			super.m_8126_();
			return;
		}
		// On land: turn toward the wanted position and walk forward at the full wanted speed (no
		// farther than the wanted position).
		if (this.f_24981_ == Operation.MOVE_TO) {
			// The order is used once. Without a new order the next tick takes the else branch and
			// the mob stops.
			this.f_24981_ = Operation.WAIT;
			double dx = this.f_24975_ - this.f_24974_.m_20185_();
			double dz = this.f_24977_ - this.f_24974_.m_20189_();
			// A squared distance below 2.5E-7, about 0.0005 blocks, counts as arrived.
			if (dx * dx + dz * dz < 2.5E-7D) {
				this.f_24974_.m_7910_(0.0F);
				this.f_24974_.m_21564_(0.0F);
				return;
			}
			float yaw = (float) (Math.atan2(dz, dx) * (180.0D / Math.PI)) - 90.0F;
			this.f_24974_.m_146922_(this.m_24991_(this.f_24974_.m_146908_(), yaw, 90.0F));
			float speed = (float) (this.f_24978_ * this.f_24974_.m_21133_(net.minecraft.world.entity.ai.attributes.Attributes.f_22279_));
			this.f_24974_.m_7910_((float) Math.min(speed, Math.sqrt(dx * dx + dz * dz)));
			// A forward input of 1 drives the walk. The else branch zeroes both the speed and the
			// input.
			this.f_24974_.m_21564_(1.0F);
		} else {
			this.f_24974_.m_7910_(0.0F);
			this.f_24974_.m_21564_(0.0F);
		}
	}
}
