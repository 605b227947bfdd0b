/*
 * A magic projectile that applies the HOLD_MOB effect to creatures that targetHumanoid accepts.
 * Its duration and strength levels come from the spell constructor and are saved under two tag
 * keys. On a server-side entity hit they become the effect's length and amplifier. After any
 * impact it removes itself unless the hit entity passes m_150171_. Otherwise it expires after 40
 * update calls, and while m_20068_ is false it sinks 0.15 faster on each call.
 */
package com.braviren.jerotesvillage.entity.Shoot.Magic;

import com.braviren.jerotesvillage.entity.in.FindEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageMobEffects;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public class HoldPersonEntity extends MagicShootEntity implements FindEntity {
	/**
	 * Each level adds 120 ticks to the effect duration.
	 */
	private int spellLevelMainEffectTime = 1;
	/**
	 * Turned into an amplifier by subtracting 1, so level 1 gives amplifier 0.
	 */
	private int spellLevelMainEffectLevel = 1;

	@Override
	public void m_7380_(CompoundTag compoundTag) {
		super.m_7380_(compoundTag);
		compoundTag.m_128405_("SpellLevelMainEffectTime", this.spellLevelMainEffectTime);
		compoundTag.m_128405_("SpellLevelMainEffectLevel", this.spellLevelMainEffectLevel);
	}

	@Override
	public void m_7378_(CompoundTag compoundTag) {
		super.m_7378_(compoundTag);
		this.spellLevelMainEffectTime = compoundTag.m_128451_("SpellLevelMainEffectTime");
		this.spellLevelMainEffectLevel = compoundTag.m_128451_("SpellLevelMainEffectLevel");
	}

	public HoldPersonEntity(EntityType<? extends HoldPersonEntity> entityType, Level level){
		super(entityType, level);
	}

	public HoldPersonEntity(EntityType<? extends HoldPersonEntity> type, double x, double y, double z, double x2, double y2, double z2, Level level) {
		this(type, level);
		this.m_7678_(x, y, z, this.m_146908_(), this.m_146909_());
		this.m_20090_();
		// Normalises the direction to length 0.1: for (0, 6, 8) the length is 10, giving powers 0,
		// 0.06 and 0.08. A zero vector leaves the powers untouched.
		double d0 = Math.sqrt(x2 * x2 + y2 * y2 + z2 * z2);
		if (d0 != 0.0D) {
			this.xPower = x2 / d0 * 0.1D;
			this.yPower = y2 / d0 * 0.1D;
			this.zPower = z2 / d0 * 0.1D;
		}
	}

	public HoldPersonEntity(int spellLevelMainEffectTime, int spellLevelMainEffectLevel, Level level, LivingEntity livingEntity, double x2, double y2, double z2) {
		super(BravirenVillageEntityType.HOLD_PERSON.get(), livingEntity, x2, y2, z2, level);
		this.spellLevelMainEffectTime = spellLevelMainEffectTime;
		this.spellLevelMainEffectLevel = spellLevelMainEffectLevel;
	}

	public static void vertex(VertexConsumer vertexConsumer, Matrix4f matrix4f, Matrix3f matrix3f, int n, float v, int i, int i1, int i2) {
	}

	@Override
	protected void m_5790_(EntityHitResult entityHitResult) {
		super.m_5790_(entityHitResult);
		if (this.m_9236_().f_46443_) {
		} else {
			Entity entity = entityHitResult.m_82443_();
			if(entity instanceof LivingEntity livingEntity){
				if(targetHumanoid(livingEntity)){
					// With spellLevelMainEffectTime 2 the duration is 20 × 2 × 6 = 240 ticks. With
					// spellLevelMainEffectLevel 3 the amplifier is 2.
					livingEntity.m_147207_(new MobEffectInstance(BravirenVillageMobEffects.HOLD_MOB.get(), 20*this.spellLevelMainEffectTime*6, this.spellLevelMainEffectLevel-1),this.m_150173_());
				}
				// The sound plays for any living entity that is hit, even when targetHumanoid
				// rejects it.
				this.m_5496_(BravirenVillageSounds.SPELL, 3.0F, 1.0F);
			}
		}
	}

	@Override
	protected void m_6532_(HitResult hitResult) {
		super.m_6532_(hitResult);
		if(hitResult.m_6662_() == HitResult.Type.ENTITY){
			// An entity that m_150171_ accepts leaves the projectile alive; every other impact
			// removes it on the server.
			if(this.m_150171_(((EntityHitResult)hitResult).m_82443_())){
				return;
			}
		}
		if (!m_9236_().f_46443_) {
			m_146870_();
		}
	}

	@Override
	public void m_6123_(Player player) {
		if (this.m_150171_(player) || this.m_19749_() == null) {
			super.m_6123_(player);
		}
	}

	private int life = 0;
	@Override
	public void m_8119_() {
		super.m_8119_();
		// Removes itself once life reaches 40, after which life stops counting and every call
		// repeats the removal.
		if(life >= 40){
			this.m_146870_();
		}else{
			life += 1;
		}
		if (!this.m_20068_()) {
			Vec3 vec3 = this.m_20184_();
			// Adds a constant downward pull of 0.15 per call, so ten calls lower vertical motion
			// by 1.5 on top of whatever the parent update does.
			this.m_20334_(vec3.f_82479_, vec3.f_82480_ - 0.15, vec3.f_82481_);
		}
	}

	@Override
	public boolean m_6087_() {
		return false;
	}
	@Override
	public boolean m_6469_(DamageSource damageSource, float amount) {
		// Reports every incoming damage as rejected.
		return false;
	}
	protected ParticleOptions getTrailParticle() {
		return BravirenVillageParticleTypes.HOLD_PERSON.get();
	}
	protected boolean shouldBurn() {
		return false;
	}

	public ItemStack m_7846_() {
		ItemStack itemstack = this.getItemRaw();
		// Falls back to the HOLD_PERSON item when the raw stack is empty.
		return itemstack.m_41619_() ? new ItemStack(BravirenVillageItems.HOLD_PERSON.get()) : itemstack;
	}

	@Override
	protected float getInertia() {
		return 1.0f;
	}

	@Override
	protected float getLiquidInertia() {
		return 1.0f;
	}
}
