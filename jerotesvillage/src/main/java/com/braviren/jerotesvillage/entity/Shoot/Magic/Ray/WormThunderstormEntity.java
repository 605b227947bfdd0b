/*
 * A spell ray that hurts the living entity it strikes, with damage scaled from spellLevelDamage.
 * When its owner is a living entity and the struck target still passes m_6084_, it picks up to
 * three nearby enemies and sets trueUse. A later m_8119_ call that sees trueUse of 1 calls
 * SpellEvent.WormThunderstormChainLightning once for each picked enemy, together with the struck
 * target, and then calls m_146870_. The struck target and the three picks are held both as
 * references and as UUIDs, so they survive saving and are looked up again from the ServerLevel
 * when the references are empty. A block hit only clears the useful flag and calls m_146870_.
 */
package com.braviren.jerotesvillage.entity.Shoot.Magic.Ray;

import com.braviren.jerotesvillage.event.SpellEvent;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public class WormThunderstormEntity extends BaseRayEntity {
    public WormThunderstormEntity(EntityType<? extends WormThunderstormEntity> entity, Level level) {
        super(entity, level);
    }

    /**
     * Builds a ray at (x, y, z) whose direction (xx, yy, zz) is scaled to length 0.1. For example,
     * (3, 0, 4) has length 5 and gives powers of 0.06, 0 and 0.08.
     */
    public WormThunderstormEntity(EntityType<? extends WormThunderstormEntity> entityType, double x, double y, double z, double xx, double yy, double zz, Level level) {
        this(entityType, level);
        this.m_7678_(x, y, z, this.m_146908_(), this.m_146909_());
        this.m_20090_();
        double d0 = Math.sqrt(xx * xx + yy * yy + zz * zz);
        // A zero direction vector is skipped to avoid dividing by zero, which leaves the powers at
        // their prior values.
        if (d0 != 0.0D) {
            this.xPower = xx / d0 * 0.1D;
            this.yPower = yy / d0 * 0.1D;
            this.zPower = zz / d0 * 0.1D;
        }

    }

    /**
     * The spawn coordinates are kept in the summonTod fields so getRay can build a new ray with
     * the same origin, owner and damage level.
     */
    public WormThunderstormEntity(int spellLevelDamage, Level level, LivingEntity livingEntity, double x, double y, double z) {
        super(BravirenVillageEntityType.WORM_THUNDERSTORM.get(), livingEntity, x, y, z, level);
        this.spellLevelDamage = spellLevelDamage;
        this.summonTod = x;
        this.summonTod2 = y;
        this.summonTod3 = z;
    }

    protected void m_5790_(EntityHitResult entityHitResult) {
        super.m_5790_(entityHitResult);
        // Nothing happens once isUseful is false, or while the level's f_46443_ flag is set.
        if (!this.isUseful()) {
        } else if (this.m_9236_().f_46443_) {
        } else {
            Entity entity = entityHitResult.m_82443_();
            if (entity instanceof LivingEntity) {
                LivingEntity hurts = (LivingEntity)entity;
                Entity owner = this.m_19749_();
                // The damage source uses the DamageTypes.f_268450_ entry of the level's damage
                // type registry, with the ray as the direct source and its owner as the cause.
                Holder<DamageType> damageType = this.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268450_);
                DamageSource source = new DamageSource(damageType, this, this.m_19749_());
                // Damage is seven per spell level, so a spellLevelDamage of 3 deals 21.
                hurts.m_6469_(source, (float)(this.spellLevelDamage * 7));
                this.m_5496_(SoundEvents.f_12089_, 10.0F, 1.0F);
                // Targets are only gathered when the owner is a living entity and the struck
                // entity still passes m_6084_ after taking damage. Otherwise the ray is spent
                // without setting trueUse.
                if (owner instanceof LivingEntity && hurts.m_6084_()) {
                    this.setLivingEntity(hurts);
                    // Candidates come from the struck entity's bounding box, grown by 32 on each
                    // axis.
                    List<LivingEntity> list = hurts.m_9236_().m_45976_(LivingEntity.class, hurts.m_20191_().m_82377_(32.0D, 32.0D, 32.0D));
                    double d0 = Double.MAX_VALUE;

                    for(LivingEntity find : list) {
                        // A candidate must not be the owner or the struck entity, and must not
                        // pass m_7307_ against the owner. It must also be a player, a mob whose
                        // m_5448_ is the owner, or a mob that is the owner's m_5448_ when the
                        // owner is itself a mob.
                        if (find != null && hurts.m_20280_(find) <= d0 && find != owner && find != hurts && (find instanceof Mob && (((Mob)find).m_5448_() == owner || owner instanceof Mob && ((Mob)owner).m_5448_() == find) || find instanceof Player) && !find.m_7307_(owner)) {
                            // The three checks place each candidate in at most one slot, because
                            // once it fills a slot the later checks find it there. The first three
                            // qualifying candidates in list order take slots 1, 2 and 3, and any
                            // others are ignored. For example, candidates A, B, C and D give slots
                            // A, B and C.
                            if (this.getLivingEntity1() == null && find != this.getLivingEntity2() && find != this.getLivingEntity3()) {
                                this.setLivingEntity1(find);
                            }

                            if (this.getLivingEntity2() == null && find != this.getLivingEntity1() && find != this.getLivingEntity3()) {
                                this.setLivingEntity2(find);
                            }

                            if (this.getLivingEntity3() == null && find != this.getLivingEntity2() && find != this.getLivingEntity1()) {
                                this.setLivingEntity3(find);
                            }
                        }
                    }


                    // Tells m_8119_ to run the chain. It is set even when no candidate qualified,
                    // in which case m_8119_ makes no chain calls.
                    this.trueUse = 1;
                }

                // Any living entity hit spends the ray, whether or not targets were chosen.
                this.setUseful(false);
                this.m_146870_();
            }
        }
    }

    /**
     * A block hit while useful clears the useful flag and calls m_146870_, but only when f_46443_
     * is false. It deals no damage.
     */
    protected void m_8060_(BlockHitResult blockHitResult) {
        super.m_8060_(blockHitResult);
        if (!this.isUseful()) {
        } else {
            if (!this.m_9236_().f_46443_) {
                this.setUseful(false);
                this.m_146870_();
            }

        }
    }

    /**
     * On any hit while useful, zeros are passed to m_20334_. The exception is a hit entity that is
     * another WormThunderstormEntity, where the current motion is kept.
     */
    protected void m_6532_(HitResult hitResult) {
        super.m_6532_(hitResult);
        if (!this.isUseful()) {
        } else {
            if (hitResult.m_6662_() != HitResult.Type.ENTITY || !(((EntityHitResult)hitResult).m_82443_() instanceof WormThunderstormEntity)) {
                this.m_20334_((double)0.0F, (double)0.0F, (double)0.0F);
            }

        }
    }

    /**
     * Set to 1 by the entity-hit handler so that m_8119_ runs the chain. It is saved as TrueUse.
     */
    public int trueUse = 0;
    /**
     * These are once-only flags for slots 1 to 3. Each one goes from 0 to 1 when its chain call is
     * made and is saved, so a slot is not fired twice, even across a save and load.
     */
    private int find1 = 0;
    private int find2 = 0;
    private int find3 = 0;

    /**
     * The struck entity, which is passed to every chain call. Each reference field is paired with
     * a UUID field that the setters keep in step and that saving stores.
     */
    @Nullable
    private LivingEntity livingEntity;
    @Nullable
    private UUID livingEntityUUID;
    @Nullable
    private LivingEntity livingEntity1;
    @Nullable
    private UUID livingEntity1UUID;
    @Nullable
    private LivingEntity livingEntity2;
    @Nullable
    private UUID livingEntity2UUID;
    @Nullable
    private LivingEntity livingEntity3;
    @Nullable
    private UUID livingEntity3UUID;

    /**
     * Returns the cached reference. If the reference is empty and a UUID is known on a
     * ServerLevel, it looks the UUID up with m_8791_ and caches the result when it is a living
     * entity; otherwise it returns null. The getters for slots 1 to 3 work the same way.
     */
    @Nullable
    public LivingEntity getLivingEntity() {
        if (this.livingEntity == null && this.livingEntityUUID != null && this.m_9236_() instanceof ServerLevel) {
            Entity entity = ((ServerLevel)this.m_9236_()).m_8791_(this.livingEntityUUID);
            if (entity instanceof LivingEntity) {
                this.livingEntity = (LivingEntity)entity;
            }
        }

        return this.livingEntity;
    }

    /**
     * Passing null also clears the UUID, so the entry is left out of the next save. The other
     * three setters follow the same rule.
     */
    public void setLivingEntity(@Nullable LivingEntity livingEntity) {
        this.livingEntity = livingEntity;
        this.livingEntityUUID = livingEntity == null ? null : livingEntity.m_20148_();
    }

    @Nullable
    public LivingEntity getLivingEntity1() {
        if (this.livingEntity1 == null && this.livingEntity1UUID != null && this.m_9236_() instanceof ServerLevel) {
            Entity entity1 = ((ServerLevel)this.m_9236_()).m_8791_(this.livingEntity1UUID);
            if (entity1 instanceof LivingEntity) {
                this.livingEntity1 = (LivingEntity)entity1;
            }
        }

        return this.livingEntity1;
    }

    public void setLivingEntity1(@Nullable LivingEntity livingEntity1) {
        this.livingEntity1 = livingEntity1;
        this.livingEntity1UUID = livingEntity1 == null ? null : livingEntity1.m_20148_();
    }

    @Nullable
    public LivingEntity getLivingEntity2() {
        if (this.livingEntity2 == null && this.livingEntity2UUID != null && this.m_9236_() instanceof ServerLevel) {
            Entity entity2 = ((ServerLevel)this.m_9236_()).m_8791_(this.livingEntity2UUID);
            if (entity2 instanceof LivingEntity) {
                this.livingEntity2 = (LivingEntity)entity2;
            }
        }

        return this.livingEntity2;
    }

    public void setLivingEntity2(@Nullable LivingEntity livingEntity2) {
        this.livingEntity2 = livingEntity2;
        this.livingEntity2UUID = livingEntity2 == null ? null : livingEntity2.m_20148_();
    }

    @Nullable
    public LivingEntity getLivingEntity3() {
        if (this.livingEntity3 == null && this.livingEntity3UUID != null && this.m_9236_() instanceof ServerLevel) {
            Entity entity3 = ((ServerLevel)this.m_9236_()).m_8791_(this.livingEntity3UUID);
            if (entity3 instanceof LivingEntity) {
                this.livingEntity3 = (LivingEntity)entity3;
            }
        }

        return this.livingEntity3;
    }

    public void setLivingEntity3(@Nullable LivingEntity livingEntity3) {
        this.livingEntity3 = livingEntity3;
        this.livingEntity3UUID = livingEntity3 == null ? null : livingEntity3.m_20148_();
    }

    /**
     * Writes trueUse and the once-only flags as ints, and writes each UUID only when it is
     * present. The entity references themselves are not written.
     */
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128405_("TrueUse", this.trueUse);
        compoundTag.m_128405_("Find1", this.find1);
        compoundTag.m_128405_("Find2", this.find2);
        compoundTag.m_128405_("Find3", this.find3);
        if (this.livingEntityUUID != null) {
            compoundTag.m_128362_("LivingEntity", this.livingEntityUUID);
        }

        if (this.livingEntity1UUID != null) {
            compoundTag.m_128362_("LivingEntity1", this.livingEntity1UUID);
        }

        if (this.livingEntity2UUID != null) {
            compoundTag.m_128362_("LivingEntity2", this.livingEntity2UUID);
        }

        if (this.livingEntity3UUID != null) {
            compoundTag.m_128362_("LivingEntity3", this.livingEntity3UUID);
        }

    }

    /**
     * Restores only the UUIDs and leaves the references empty; the getters resolve them later from
     * the ServerLevel.
     */
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        this.trueUse = compoundTag.m_128451_("TrueUse");
        this.find1 = compoundTag.m_128451_("Find1");
        this.find2 = compoundTag.m_128451_("Find2");
        this.find3 = compoundTag.m_128451_("Find3");
        // An absent UUID key leaves the field as it was, which is null on a fresh ray.
        if (compoundTag.m_128403_("LivingEntity")) {
            this.livingEntityUUID = compoundTag.m_128342_("LivingEntity");
        }

        if (compoundTag.m_128403_("LivingEntity1")) {
            this.livingEntity1UUID = compoundTag.m_128342_("LivingEntity1");
        }

        if (compoundTag.m_128403_("LivingEntity2")) {
            this.livingEntity2UUID = compoundTag.m_128342_("LivingEntity2");
        }

        if (compoundTag.m_128403_("LivingEntity3")) {
            this.livingEntity3UUID = compoundTag.m_128342_("LivingEntity3");
        }

    }

    /**
     * Runs the chain only when trueUse is 1. It then calls m_146870_ even if the owner is not
     * living or the struck entity does not resolve.
     */
    public void m_8119_() {
        super.m_8119_();
        if (this.trueUse == 1) {
            // Both the owner and the struck entity must resolve, so a chain whose struck entity
            // cannot be found makes no calls.
            if (this.m_19749_() != null && this.m_19749_() instanceof LivingEntity) {
                LivingEntity owner = (LivingEntity)this.m_19749_();
                if (this.getLivingEntity() != null) {
                    if (this.getLivingEntity1() != null && this.find1 == 0) {
                        this.find1 = 1;
                        // The level follows difficulty: 2 by default, 3 on NORMAL and 4 on HARD.
                        // The same choice is repeated for slots 2 and 3.
                        int spellLevel = 2;
                        if (this.m_9236_().m_46791_() == Difficulty.NORMAL) {
                            spellLevel = 3;
                        } else if (this.m_9236_().m_46791_() == Difficulty.HARD) {
                            spellLevel = 4;
                        }

                        // Passes the owner, the slot target and the struck entity, along with the
                        // difficulty level, 0.0F and 1. The same constants are used for every
                        // slot.
                        SpellEvent.WormThunderstormChainLightning(owner, this.getLivingEntity1(), this.getLivingEntity(), spellLevel, 0.0F, 1);
                    }

                    if (this.getLivingEntity2() != null && this.find2 == 0) {
                        this.find2 = 1;
                        int spellLevel = 2;
                        if (this.m_9236_().m_46791_() == Difficulty.NORMAL) {
                            spellLevel = 3;
                        } else if (this.m_9236_().m_46791_() == Difficulty.HARD) {
                            spellLevel = 4;
                        }

                        SpellEvent.WormThunderstormChainLightning(owner, this.getLivingEntity2(), this.getLivingEntity(), spellLevel, 0.0F, 1);
                    }

                    // A slot left null by the entity-hit handler is skipped, so fewer than three
                    // qualifying neighbours means fewer chain calls.
                    if (this.getLivingEntity3() != null && this.find3 == 0) {
                        this.find3 = 1;
                        int spellLevel = 2;
                        if (this.m_9236_().m_46791_() == Difficulty.NORMAL) {
                            spellLevel = 3;
                        } else if (this.m_9236_().m_46791_() == Difficulty.HARD) {
                            spellLevel = 4;
                        }

                        SpellEvent.WormThunderstormChainLightning(owner, this.getLivingEntity3(), this.getLivingEntity(), spellLevel, 0.0F, 1);
                    }
                }
            }

            this.m_146870_();
        }
    }

    /**
     * Builds a copy with the same damage level, owner and stored origin, casting the owner to
     * LivingEntity.
     */
    public BaseRayEntity getRay() {
        return new WormThunderstormEntity(this.spellLevelDamage, this.m_9236_(), (LivingEntity)this.m_19749_(), this.summonTod, this.summonTod2, this.summonTod3);
    }

    @Override
    public int getMaxLife() {
        return 80;
    }

    @Override
    protected ParticleOptions getTrailParticle() {
        return (ParticleOptions) BravirenVillageParticleTypes.WORM_THUNDERSTORM.get();
    }

    /**
     * A non-empty raw item is always returned. Otherwise the WORM_THUNDERSTORM item is returned
     * while the ray is useful, and Items.f_41852_ once it is spent.
     */
    @Override
    public ItemStack m_7846_() {
        ItemStack itemStack = this.getItemRaw();
        if (this.isUseful()) {
            return itemStack.m_41619_() ? new ItemStack((ItemLike)BravirenVillageItems.WORM_THUNDERSTORM.get()) : itemStack;
        } else {
            return itemStack.m_41619_() ? new ItemStack(Items.f_41852_) : itemStack;
        }
    }

    /**
     * Both inertia getters return 1.0, so the liquid and non-liquid cases share one value.
     */
    protected float getInertia() {
        return 1.0F;
    }

    protected float getLiquidInertia() {
        return 1.0F;
    }
}
