/*
 * Projectile ray that, on striking a living entity on the server, deals damage scaled by its spell
 * level and then relays chain lightning to up to three nearby creatures it judges hostile to its
 * owner. The entity-hit handler gathers candidates around the struck target into three slots and
 * calls OtherSpellFind for each filled slot, with per-slot flags that stop a slot from firing
 * twice. A block hit just spends and removes the ray. Each slot is kept both as a cached entity
 * and as a UUID; the save and load methods persist the UUIDs, and the getters resolve them lazily
 * on the server. getRay rebuilds an equivalent ray from the stored damage, owner and direction.
 */
package com.braviren.jerotesvillage.entity.Shoot.Magic.Ray;

import com.braviren.braviren.entity.magic.Ray.BaseRayEntity;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.Main;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;
import com.braviren.jerotesvillage.spell.OtherSpellFind;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class WormThunderstormEntity extends BaseRayEntity {


    public WormThunderstormEntity(EntityType<? extends WormThunderstormEntity> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Places the ray at the given point and turns the offset into a per-tick push of length 0.1.
     * For example, offsets (3, 0, 4) give d0 = 5 and powers (0.06, 0, 0.08). A zero offset skips
     * the division and leaves the powers as the base class set them.
     */
    public WormThunderstormEntity(EntityType<? extends WormThunderstormEntity> entityType, double pX, double pY, double pZ, double pOffsetX, double pOffsetY, double pOffsetZ, Level pLevel) {
        this(entityType, pLevel);
        this.m_7678_(pX, pY, pZ, this.m_146908_(), this.m_146909_());
        this.m_20090_();
        double d0 = Math.sqrt(pOffsetX * pOffsetX + pOffsetY * pOffsetY + pOffsetZ * pOffsetZ);
        if (d0 != 0.0D) {
            this.xPower = pOffsetX / d0 * 0.1D;
            this.yPower = pOffsetY / d0 * 0.1D;
            this.zPower = pOffsetZ / d0 * 0.1D;
        }
    }

    /**
     * Keeps the raw offsets and the damage level so that getRay can build a copy aimed the same
     * way with the same owner.
     */
    public WormThunderstormEntity(int SpellLevelDamage, Level pLevel, LivingEntity pShooter, double pOffsetX, double pOffsetY, double pOffsetZ) {
        super(BravirenVillageEntityType.WORM_THUNDERSTORM.get(), pShooter, pOffsetX, pOffsetY, pOffsetZ, pLevel);
        this.spellLevelDamage = SpellLevelDamage;
        this.summonTod = pOffsetX;
        this.summonTod2 = pOffsetY;
        this.summonTod3 = pOffsetZ;
    }

    /**
     * Runs the struck-entity logic once per ray: isUseful is cleared at the end of the
     * living-entity branch, so later hits return early. Only the server side acts. Hits on
     * non-living entities do nothing here beyond the base class.
     */
    protected void m_5790_(EntityHitResult pResult) {
        super.m_5790_(pResult);
        if (!isUseful()) {
            return;
        }
        if (m_9236_().f_46443_) {
            return;
        }
        Entity entity = pResult.m_82443_();
        var air = 1;
        if (entity instanceof LivingEntity) {
            LivingEntity livingentity = (LivingEntity)entity;
            Entity owner = this.m_19749_();
            // The ray itself is the direct cause and the owner is the attacker, so kill credit and
            // hurt reactions go to whoever cast it.
            DamageSource DAMAGE_SOURCE = new DamageSource(this.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268450_), this, this.m_19749_());
            // The struck entity's interpolated position at partial tick 0.7 is the origin from
            // which every chain bolt is drawn.
            Vec3 vec = livingentity.m_20318_(0.7F);

            // Damage grows linearly with the spell level: level 3 deals 21.
            livingentity.m_6469_(DAMAGE_SOURCE, spellLevelDamage * 7);
            this.m_5496_(SoundEvents.f_12089_, 10.0F, 1.0F);
            if (owner instanceof LivingEntity livingEntity1) {


                // Candidates come from the struck entity's bounding box, grown by 32 blocks in
                // every direction.
                List<LivingEntity> list4 = livingentity.m_9236_()
                        .m_45976_(LivingEntity.class, livingentity.m_20191_().m_82377_(32.0, 32.0, 32.0));
                double closet = Double.MAX_VALUE;

                for (var find : list4) {

                    if (find == null) {
                        continue;
                    }
                    if (livingentity.m_20280_(find) > closet) {
                        continue;
                    }
                    // Neither the caster nor the entity just hit can receive a chain.
                    if ((find == livingEntity1 || find == livingentity)) {
                        continue;
                    }

                    // The candidate is skipped when AttackFind.FindCanNotAttack returns true for
                    // the owner paired with either the struck entity or the candidate.
                    if (AttackFind.FindCanNotAttack(livingEntity1, livingentity)
                            || AttackFind.FindCanNotAttack(livingEntity1, find)) {
                        continue;
                    }

                    // A candidate is kept if at least one holds: it targets the owner; the owner,
                    // as a mob, targets it; it is a player and the owner is an Enemy; the owner is
                    // a player aiming at it within 32 blocks; both have teams and it is not allied
                    // to the owner; or it is allied to the struck entity but not to the owner.
                    if (!(
                            ( find instanceof net.minecraft.world.entity.Mob mob && mob.m_5448_() == livingEntity1 )
                            || ( livingEntity1 instanceof net.minecraft.world.entity.Mob mobOwner && mobOwner.m_5448_() == find )
                            || ( find instanceof net.minecraft.world.entity.player.Player && livingEntity1 instanceof net.minecraft.world.entity.monster.Enemy )
                            || ( livingEntity1 instanceof net.minecraft.world.entity.player.Player playerFind && Main.getTargetedEntity(playerFind, 32) == find)
                            || ( find.m_5647_() != null && livingEntity1.m_5647_() != null && !find.m_7307_(livingEntity1) )
                             || ( find.m_7307_(livingentity) && !find.m_7307_(livingEntity1) )
                            )) {
                        continue;
                    }


                    // Each candidate fills at most one slot, because the later checks exclude an
                    // entity already placed in another slot. The first three qualifying
                    // candidates, in list order, take slots 1 to 3. Slots that are already filled
                    // keep their entities.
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
                // Set only when the owner is a living entity, so a ray without a living owner
                // never fires chains.
                this.trueUse = 1;
            }
            if (this.trueUse == 1) {
                if (this.m_19749_() != null && this.m_19749_() instanceof LivingEntity livingEntity1) {
                    if (this.getLivingEntity1() != null  && this.find1 == 0) {
                        this.find1 = 1;
                        // The chain strength follows the world difficulty: 2 on peaceful or easy,
                        // 3 on normal and 4 on hard. The same rule is repeated for each slot.
                        int spellLevel = 2;
                        if (this.m_9236_().m_46791_() == Difficulty.NORMAL) {
                            spellLevel = 3;
                        } else if (this.m_9236_().m_46791_() == Difficulty.HARD) {
                            spellLevel = 4;
                        }
                        OtherSpellFind.WormThunderstormChainLightning(livingEntity1, this.getLivingEntity1(), vec, livingentity, spellLevel, 0.0F, air);
                    }
                    if (this.getLivingEntity2() != null && this.find2 == 0) {
                        this.find2 = 1;
                        int spellLevel = 2;
                        if (this.m_9236_().m_46791_() == Difficulty.NORMAL) {
                            spellLevel = 3;
                        } else if (this.m_9236_().m_46791_() == Difficulty.HARD) {
                            spellLevel = 4;
                        }
                        OtherSpellFind.WormThunderstormChainLightning(livingEntity1, this.getLivingEntity2(), vec, livingentity, spellLevel, 0.0F, air);
                    }
                    if (this.getLivingEntity3() != null && this.find3 == 0) {
                        this.find3 = 1;
                        int spellLevel = 2;
                        if (this.m_9236_().m_46791_() == Difficulty.NORMAL) {
                            spellLevel = 3;
                        } else if (this.m_9236_().m_46791_() == Difficulty.HARD) {
                            spellLevel = 4;
                        }
                        OtherSpellFind.WormThunderstormChainLightning(livingEntity1, this.getLivingEntity3(), vec, livingentity, spellLevel, 0.0F, air);
                    }
                }
                // The ray is removed whether or not any chain fired.
                this.m_146870_();
            }
            else {
                this.m_146870_();
            }
            setUseful(false);
        }
    }


    /**
     * Any block hit on the server spends the ray and removes it, with no damage or chain.
     */
    protected void m_8060_(BlockHitResult pResult) {
        super.m_8060_(pResult);
        if (!isUseful()) {
            return;
        }
        if (!m_9236_().f_46443_) {
            setUseful(false);
            this.m_146870_();
        }
    }

    /**
     * Stops the ray's motion on any hit except one against another WormThunderstormEntity, so
     * these rays pass through each other without halting.
     */
    protected void m_6532_(HitResult pResult) {
        super.m_6532_(pResult);
        if (!isUseful()) {
            return;
        }
        if (pResult.m_6662_() !=  HitResult.Type.ENTITY) {
            this.m_20334_(0,0, 0);
        }
        else if (!(pResult.m_6662_() ==  HitResult.Type.ENTITY && ((EntityHitResult)pResult).m_82443_() instanceof  WormThunderstormEntity)) {
            this.m_20334_(0,0, 0);
        }


    }


    /**
     * Becomes 1 once candidate selection has run for a living owner, and is saved with the entity.
     */
    public int trueUse = 0;
    /**
     * Per-slot flags that become 1 once that slot's chain has fired. They are persisted so that a
     * reloaded ray cannot fire the same slot again.
     */
    private int find1 = 0;
    private int find2 = 0;
    private int find3 = 0;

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
     * Returns the cached entity, or on a server tries once per call to find it by its stored UUID.
     * On the client, or when the UUID no longer resolves to a living entity, the result is null.
     * The three numbered getters below work the same way for their own slots.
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
     * Keeps the cached entity and its UUID in step; passing null clears both. The numbered setters
     * follow the same rule.
     */
    public void setLivingEntity(@Nullable LivingEntity target) {
        this.livingEntity = target;
        this.livingEntityUUID = target == null ? null : target.m_20148_();
    }

    @Nullable
    public LivingEntity getLivingEntity1() {
        if (this.livingEntity1 == null && this.livingEntity1UUID != null && this.m_9236_() instanceof ServerLevel) {
            Entity entity = ((ServerLevel)this.m_9236_()).m_8791_(this.livingEntity1UUID);
            if (entity instanceof LivingEntity) {
                this.livingEntity1 = (LivingEntity)entity;
            }
        }

        return this.livingEntity1;
    }

    public void setLivingEntity1(@Nullable LivingEntity target) {
        this.livingEntity1 = target;
        this.livingEntity1UUID = target == null ? null : target.m_20148_();
    }

    @Nullable
    public LivingEntity getLivingEntity2() {
        if (this.livingEntity2 == null && this.livingEntity2UUID != null && this.m_9236_() instanceof ServerLevel) {
            Entity entity = ((ServerLevel)this.m_9236_()).m_8791_(this.livingEntity2UUID);
            if (entity instanceof LivingEntity) {
                this.livingEntity2 = (LivingEntity)entity;
            }
        }

        return this.livingEntity2;
    }

    public void setLivingEntity2(@Nullable LivingEntity target) {
        this.livingEntity2 = target;
        this.livingEntity2UUID = target == null ? null : target.m_20148_();
    }

    @Nullable
    public LivingEntity getLivingEntity3() {
        if (this.livingEntity3 == null && this.livingEntity3UUID != null && this.m_9236_() instanceof ServerLevel) {
            Entity entity = ((ServerLevel)this.m_9236_()).m_8791_(this.livingEntity3UUID);
            if (entity instanceof LivingEntity) {
                this.livingEntity3 = (LivingEntity)entity;
            }
        }

        return this.livingEntity3;
    }

    public void setLivingEntity3(@Nullable LivingEntity target) {
        this.livingEntity3 = target;
        this.livingEntity3UUID = target == null ? null : target.m_20148_();
    }

    /**
     * Writes the state counters unconditionally, but each UUID only when it is set, so empty slots
     * leave no key.
     */
    public void m_7380_(CompoundTag pCompound) {
        super.m_7380_(pCompound);
        pCompound.m_128405_("TrueUse", this.trueUse);
        pCompound.m_128405_("Find1", this.find1);
        pCompound.m_128405_("Find2", this.find2);
        pCompound.m_128405_("Find3", this.find3);
        if (this.livingEntityUUID != null) {
            pCompound.m_128362_("LivingEntity", this.livingEntityUUID);
        }
        if (this.livingEntity1UUID != null) {
            pCompound.m_128362_("LivingEntity1", this.livingEntity1UUID);
        }
        if (this.livingEntity2UUID != null) {
            pCompound.m_128362_("LivingEntity2", this.livingEntity2UUID);
        }
        if (this.livingEntity3UUID != null) {
            pCompound.m_128362_("LivingEntity3", this.livingEntity3UUID);
        }
    }

    /**
     * Restores only the UUIDs and leaves the entity caches empty; the getters resolve them on
     * first use. A missing key leaves that UUID as it was.
     */
    public void m_7378_(CompoundTag pCompound) {
        super.m_7378_(pCompound);
        this.trueUse = pCompound.m_128451_("TrueUse");
        this.find1 = pCompound.m_128451_("Find1");
        this.find2 = pCompound.m_128451_("Find2");
        this.find3 = pCompound.m_128451_("Find3");
        if (pCompound.m_128403_("LivingEntity")) {
            this.livingEntityUUID = pCompound.m_128342_("LivingEntity");
        }
        if (pCompound.m_128403_("LivingEntity1")) {
            this.livingEntity1UUID = pCompound.m_128342_("LivingEntity1");
        }
        if (pCompound.m_128403_("LivingEntity2")) {
            this.livingEntity2UUID = pCompound.m_128342_("LivingEntity2");
        }
        if (pCompound.m_128403_("LivingEntity3")) {
            this.livingEntity3UUID = pCompound.m_128342_("LivingEntity3");
        }
    }


    /**
     * Builds a fresh ray with the same damage level, owner and raw direction. The owner is cast to
     * LivingEntity.
     */
    @Override
    public BaseRayEntity getRay() {
        return new WormThunderstormEntity(spellLevelDamage, this.m_9236_(), (LivingEntity) m_19749_(),  summonTod, summonTod2, summonTod3);
    }

    @Override
    public int getMaxLife() {
        return 80;
    }

    @Override
    protected ParticleOptions getTrailParticle() {
        return BravirenVillageParticleTypes.WORM_THUNDERSTORM.get();
    }


    /**
     * Returns the stored item if there is one. Otherwise, while the ray is still useful it shows
     * the worm thunderstorm item, and once spent it shows air.
     */
    @Override
    public ItemStack m_7846_() {
        ItemStack pickResult = this.getItemRaw();

        if (isUseful()) {
            return pickResult.m_41619_() ? new ItemStack(BravirenVillageItems.WORM_THUNDERSTORM.get()) : pickResult;

        } else {
            return pickResult.m_41619_() ? new ItemStack(Items.f_41852_) : pickResult;
        }
    }

    @Override
    protected float getInertia() {
        return 1.0F;
    }

    @Override
    protected float getLiquidInertia() {
        return 1.0F;
    }
}
