/*
 * A short-lived magic projectile that keeps damaging and flinging the living entities around it.
 * Its constructors set either a normalised direction or a spell level. The level is saved and
 * restored under SpellLevelDamage and scales every hit. The impact handler m_5790_ and the update
 * method m_8119_ run the same target filter, two-step damage roll and push. The update method does
 * this on every fifth call until life reaches 40.
 */
package com.braviren.jerotesvillage.entity.Shoot.Magic;

import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public class SerponSiroccoEntity extends MagicShootEntity {
	/**
	 * Feeds every damage roll as spellLevelDamage + 1, so the default of 1 doubles the random
	 * roll.
	 */
	private int spellLevelDamage = 1;

	@Override
	public void m_7380_(CompoundTag compoundTag) {
		super.m_7380_(compoundTag);
		compoundTag.m_128405_("SpellLevelDamage", this.spellLevelDamage);
	}

	@Override
	public void m_7378_(CompoundTag compoundTag) {
		super.m_7378_(compoundTag);
		// A tag without this key reads back as 0, which makes the damage multiplier 1.
		this.spellLevelDamage = compoundTag.m_128451_("SpellLevelDamage");
	}
	public SerponSiroccoEntity(EntityType<? extends SerponSiroccoEntity> entityType, Level level){
		super(entityType, level);
	}

	public SerponSiroccoEntity(EntityType<? extends SerponSiroccoEntity> type, double x, double y, double z, double x2, double y2, double z2, Level level) {
		this(type, level);
		this.m_7678_(x, y, z, this.m_146908_(), this.m_146909_());
		this.m_20090_();
		// Normalises the direction and scales it to length 0.1. For (3, 0, 4) the length is 5,
		// giving powers 0.06, 0 and 0.08. A zero vector leaves the powers untouched.
		double d0 = Math.sqrt(x2 * x2 + y2 * y2 + z2 * z2);
		if (d0 != 0.0D) {
			this.xPower = x2 / d0 * 0.1D;
			this.yPower = y2 / d0 * 0.1D;
			this.zPower = z2 / d0 * 0.1D;
		}
	}


	public SerponSiroccoEntity(int spellLevelDamage, Level level, LivingEntity livingEntity, double x2, double y2, double z2) {
		// The parent receives the caster and the aim vector; only the damage level is kept here.
		super(BravirenVillageEntityType.SERPON_SIROCCO.get(), livingEntity, x2, y2, z2, level);
		this.spellLevelDamage = spellLevelDamage;
	}

	public static void vertex(VertexConsumer vertexConsumer, Matrix4f matrix4f, Matrix3f matrix3f, int n, float v, int i, int i1, int i2) {
	}

	protected void m_5790_(EntityHitResult entityHitResult) {
		super.m_5790_(entityHitResult);
		// All damage, knockback and sound happen only when f_46443_ is false; the other side does
		// nothing.
		if (this.m_9236_().f_46443_) {
		} else {
			// Affects every living entity in the bounding box grown by 1 on each axis, not just
			// the entity that was struck.
			List<LivingEntity> list = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(1, 1, 1));
			for (LivingEntity target : list) {
				// Skips null targets, projectiles without an owner, targets whose m_20280_ exceeds
				// 64, and the owner itself. It also skips armor stands for which m_31677_ is true.
				// Entities that m_7307_ ties to the owner are skipped too, unless the owner is a
				// Mob whose m_5448_ is that entity.
				if(target != null && this.m_19749_() != null && !(this.m_20280_(target) > 64.0D) && target != this.m_19749_() && (!this.m_19749_().m_7307_(target) || (this.m_19749_() instanceof Mob && ((Mob) this.m_19749_()).m_5448_() == target)) && !(target instanceof ArmorStand armorStand && armorStand.m_31677_())){
					Entity entity = this.m_19749_();
					DamageSource damagesource = new DamageSource((Holder) this.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268684_), this, entity);
					DamageSource damagesource2 = new DamageSource((Holder) this.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268433_), this, entity);
					// if the first damage type is blocked, try the second one
					if (!target.m_6469_(damagesource, (float) (spellLevelDamage+1) * Mth.m_216271_(RandomSource.m_216327_(), 1, 8))) {
						// The fallback roll uses the 1 to 6 range. With spellLevelDamage 2 and a
						// roll of 4 it deals 3 × 4 = 12.
						target.m_6469_(damagesource2, (float) (spellLevelDamage+1)*Mth.m_216271_(RandomSource.m_216327_(), 1, 6));
					} else {
						if (entity instanceof LivingEntity) {
							// m_19970_ runs only after the first damage type lands and only when
							// the owner is a LivingEntity.
							this.m_19970_((LivingEntity)entity, target);
						}
					}

					// Sets the target's motion to one third of its offset from this entity on each
					// axis, pushing it outward. A target 1.5 blocks east gets 0.5 along x. This
					// happens whether or not either damage call succeeded.
					target.m_20334_((double)((target.m_20185_() - this.m_20185_()) / (double)3), (double)((target.m_20186_() - this.m_20186_()) / (double)3), (double)((target.m_20189_() - this.m_20189_()) / (double)3));
					if(!this.m_20067_()){
						// Plays once for each affected target, so several targets produce several
						// sounds in the same call.
						this.m_5496_(SoundEvents.f_12314_, 10.0F, 1.0F);
					}
				}
			}
		}
	}

	@Override
	public void m_6123_(Player player) {
		// Defers to the parent only for a player that m_150171_ accepts, or when there is no
		// owner; otherwise the call does nothing.
		if (this.m_150171_(player) || this.m_19749_() == null) {
			super.m_6123_(player);
		}
	}

	/**
	 * Counts update calls. It is not written to the tag, so a reloaded entity starts counting
	 * again from 0.
	 */
	private int life = 0;
	@Override
	public void m_8119_() {
		super.m_8119_();

		// Twenty passes with two spawns each give 40 particles per call. The first spawn of each
		// pair is raised by 0.5, and both are scattered vertically by up to half a unit.
		for(int i =0; i < 20; i++){
			m_9236_().m_7106_(BravirenVillageParticleTypes.SERPON_SIROCCO.get(), m_20208_(1), m_20227_((2 * f_19796_.m_188500_() - 1) * 0.5D) + 0.5D, m_20262_(1), 0D, 0D, 0D);
			m_9236_().m_7106_(BravirenVillageParticleTypes.SERPON_SIROCCO.get(), m_20208_(0.25D), m_20227_(0 + (2 * f_19796_.m_188500_() - 1) * 0.5D), m_20262_(0.25D), 0D, 0D, 0D);
		}
		if(life >= 40){
			this.m_146870_();
		}else{
			// With life running from 0 to 39 this pulses at 0, 5, … 35, eight pulses in all, each
			// repeating the hit logic of m_5790_.
			if(life % 5 == 0){
				List<LivingEntity> list = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(1, 1, 1));
				for (LivingEntity target : list) {
					if(target != null && this.m_19749_() != null && !(this.m_20280_(target) > 64.0D) && target != this.m_19749_() && (!this.m_19749_().m_7307_(target) || (this.m_19749_() instanceof Mob && ((Mob) this.m_19749_()).m_5448_() == target)) && !(target instanceof ArmorStand armorStand && armorStand.m_31677_())){
						Entity entity = this.m_19749_();
						DamageSource damagesource = new DamageSource((Holder) this.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268684_), this, entity);
						DamageSource damagesource2 = new DamageSource((Holder) this.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268433_), this, entity);
						// if the first damage type is blocked, try the second one
						if (!target.m_6469_(damagesource, (float) (spellLevelDamage+1) * Mth.m_216271_(RandomSource.m_216327_(), 1, 8))) {
							target.m_6469_(damagesource2, (float) (spellLevelDamage+1)*Mth.m_216271_(RandomSource.m_216327_(), 1, 6));
						} else {
							if (entity instanceof LivingEntity) {
								this.m_19970_((LivingEntity)entity, target);
							}
						}

						target.m_20334_((double)((target.m_20185_() - this.m_20185_()) / (double)3), (double)((target.m_20186_() - this.m_20186_()) / (double)3), (double)((target.m_20189_() - this.m_20189_()) / (double)3));
						if(!this.m_20067_()){
							this.m_5496_(SoundEvents.f_12314_, 10.0F, 1.0F);
						}
					}
				}
			}
			// life increments only in this branch, so once it reaches 40 every further call just
			// repeats m_146870_.
			life += 1;
		}
	}

	@Override
	public boolean m_6087_() {
		return false;
	}
	@Override
	public boolean m_6469_(DamageSource damageSource, float amount) {
		// Reports every incoming damage as rejected, whatever the source or amount.
		return false;
	}
	protected boolean shouldBurn() {
		return false;
	}

	public ItemStack m_7846_() {
		ItemStack itemstack = this.getItemRaw();
		// Falls back to a fresh Items.f_41852_ stack when the raw item is empty.
		return itemstack.m_41619_() ? new ItemStack(Items.f_41852_) : itemstack;
	}

	@Override
	protected float getInertia() {
		return 1.0f;
	}

	@Override
	protected float getLiquidInertia() {
		// Returns 0.8 where getInertia returns 1.0.
		return 0.8f;
	}
}
