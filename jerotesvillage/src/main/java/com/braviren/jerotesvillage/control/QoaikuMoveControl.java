package com.braviren.jerotesvillage.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.phys.Vec3;

/**
 * Movement of a qoaiku in water: it swims straight toward the wanted position, up and down as
 * well, at its movement speed. Out of water it moves like any walker.
 */
public class QoaikuMoveControl extends MoveControl {
	public QoaikuMoveControl(Mob mob) {
		super(mob);
	}

	@Override
	public void m_8126_() {
		Mob mob = this.f_24974_;
		// Out of water, or without a fresh move order, the walking logic of the base class runs.
		if (!mob.m_20069_() || this.f_24981_ != Operation.MOVE_TO) {
			super.m_8126_();
			return;
		}
		// The order is spent at once, so something must set it again each tick to keep swimming.
		this.f_24981_ = Operation.WAIT;
		double dx = this.f_24975_ - mob.m_20185_();
		double dy = this.f_24976_ - mob.m_20186_();
		double dz = this.f_24977_ - mob.m_20189_();
		double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
		// Within 0.0001 blocks it stops. This also keeps distance from being zero in the divisions
		// below.
		if (distance < 1.0E-4D) {
			mob.m_7910_(0.0F);
			return;
		}
		float yaw = (float) (Math.atan2(dz, dx) * (180.0D / Math.PI)) - 90.0F;
		mob.m_146922_(this.m_24991_(mob.m_146908_(), yaw, 90.0F));
		float speed = (float) (this.f_24978_ * mob.m_21133_(Attributes.f_22279_));
		mob.m_7910_(speed);
		// A push along the way, so the qoaiku also rises and sinks toward the target.
		Vec3 push = new Vec3(dx / distance, dy / distance, dz / distance).m_82490_(speed * 0.05D);
		// At speed 0.3, each tick adds 0.3 * 0.05 = 0.015 along the unit direction.
		mob.m_20256_(mob.m_20184_().m_82549_(push));
	}
}
