/*
 * Defines a zombie-villager variant that can be bound to an owning living entity and then follows
 * that owner's side. The owner is stored as a UUID that survives saving and is resolved to an
 * entity lazily on a ServerLevel. Alliance, team and the illager-faction flag read through that
 * lookup, while the attack check also compares the cached owner field. Extra target goals let it
 * help its faction and allies and hunt SecondRounderEntity. Shears or a pincer turn it into an
 * ordinary zombie villager, and its equipment choice has its own rules for tridents, axes and
 * shields.
 */
package com.braviren.jerotesvillage.entity.Monster;

import com.braviren.jerotesvillage.entity.Humanoid.SecondRounderEntity;
import com.braviren.jerotesvillage.entity.in.CanBeIllagerFactionEntity;
import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;
import com.braviren.jerotesvillage.goal.HelpAlliesGoal;
import com.braviren.jerotesvillage.goal.HelpSameFactionGoal;
import com.braviren.jerotesvillage.item.SpirvePincer;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.ZombieVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShearsItem;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.TridentItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.scores.Team;
import net.minecraftforge.event.ForgeEventFactory;

public class BoundZombieVillagerEntity extends ZombieVillager implements BravirenVillageEntity, CanBeIllagerFactionEntity, OwnableEntity {
    public double meleeTick;
    /**
     * Cached owner entity; it can stay null while ownerUUID is set until a ServerLevel lookup
     * finds a living entity.
     */
    @Nullable
    private LivingEntity owner;
    @Nullable
    private UUID ownerUUID;

    public BoundZombieVillagerEntity(EntityType<? extends BoundZombieVillagerEntity> entityType, Level level) {
        super(entityType, level);
        this.f_21364_ = 10;
    }

    @Override
    protected boolean m_7808_(ItemStack pCandidate, ItemStack pExisting) {
        // If either stack is a trident, even against a non-trident, a larger m_41776_ wins, then a
        // higher enchantment value, then a smaller m_41773_. Example: with both at 10 for the
        // first two, a candidate at 5 beats an existing stack at 20.
        if ((pExisting.m_41720_() instanceof TridentItem) || (pCandidate.m_41720_() instanceof TridentItem)) {
            if (pCandidate.m_41776_() > pExisting.m_41776_()) {
                return true;
            } else if (pCandidate.m_41776_() == pExisting.m_41776_() && pCandidate.getEnchantmentValue() > pExisting.getEnchantmentValue()) {
                return true;
            } else if (pCandidate.m_41776_() == pExisting.m_41776_() && pCandidate.m_41773_() < pExisting.m_41773_()) {
                return true;
            } else {
                return false;
            }
        } else if ((pExisting.m_41720_() instanceof AxeItem) || (pCandidate.m_41720_() instanceof AxeItem)) {
            if (pCandidate.m_41776_() > pExisting.m_41776_()) {
                return true;
            } else if (pCandidate.m_41776_() == pExisting.m_41776_() && pCandidate.getEnchantmentValue() > pExisting.getEnchantmentValue()) {
                return true;
            } else if (pCandidate.m_41776_() == pExisting.m_41776_() && pCandidate.m_41773_() < pExisting.m_41773_()) {
                return true;
            } else {
                return false;
            }
        } else {
            // Shields are compared only when both stacks are shields; one shield against anything
            // else goes to the inherited rule.
            if ((pExisting.m_41720_() instanceof ShieldItem) && (pCandidate.m_41720_() instanceof ShieldItem)) {
                if (pCandidate.m_41776_() > pExisting.m_41776_()) {
                    return true;
                } else if (pCandidate.m_41776_() == pExisting.m_41776_() && pCandidate.getEnchantmentValue() > pExisting.getEnchantmentValue()) {
                    return true;
                } else if (pCandidate.m_41776_() == pExisting.m_41776_() && pCandidate.m_41773_() < pExisting.m_41773_()) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return super.m_7808_(pCandidate, pExisting);
            }
        }
    }

    public static AttributeSupplier.Builder m_34328_() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.26D);
        builder = builder.m_22268_(Attributes.f_22276_, 35.0D);
        builder = builder.m_22268_(Attributes.f_22284_, 2.0D);
        builder = builder.m_22268_(Attributes.f_22281_, 3.0D);
        builder = builder.m_22268_(Attributes.f_22277_, 35.0D);
        builder = builder.m_22268_(Attributes.f_22287_, -1.0D);
        return builder;
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // These predicates accept every non-null candidate, so the goals' own logic decides whom
        // to help.
        this.f_21346_.m_25352_(1, new HelpSameFactionGoal(this, LivingEntity.class, false, false, livingEntity -> livingEntity instanceof LivingEntity));
        this.f_21346_.m_25352_(1, new HelpAlliesGoal(this, LivingEntity.class, false, false, livingEntity -> livingEntity instanceof LivingEntity));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, SecondRounderEntity.class, false));
    }

    public boolean isIllagerFaction() {
        // True only when an owner resolves and counts as a raider; an unbound entity is never in
        // the illager faction.
        return this.m_269323_() != null && BravirenVillageEntity.isRaider(this.m_269323_());
    }

    public boolean m_6785_(double distance) {
        return false;
    }

    protected boolean m_5884_() {
        return false;
    }

    protected boolean m_21527_() {
        return false;
    }

    protected boolean m_8028_() {
        return false;
    }

    @Nullable
    public UUID m_21805_() {
        return this.ownerUUID;
    }

    @Nullable
    public LivingEntity m_269323_() {
        // Lookup runs only on a ServerLevel and caches only a living match, so a failed lookup is
        // retried on the next call; elsewhere the result is whatever setOwner stored.
        if (this.owner == null && this.ownerUUID != null && this.m_9236_() instanceof ServerLevel) {
            Entity entity = ((ServerLevel) this.m_9236_()).m_8791_(this.ownerUUID);
            if (entity instanceof LivingEntity) {
                this.owner = (LivingEntity) entity;
            }
        }
        return this.owner;
    }

    public void setOwner(@Nullable LivingEntity livingEntity) {
        this.owner = livingEntity;
        // Keeps the entity and its UUID in step; passing null clears both and unbinds it.
        this.ownerUUID = livingEntity == null ? null : livingEntity.m_20148_();

    }

    /**
     * The owner itself is always an ally, and any other entity is judged by the owner's own
     * alliance test; the inherited rule applies only when no owner resolves.
     */
    public boolean m_7307_(Entity entity) {
        if (this.m_269323_() != null) {
            LivingEntity livingentity = this.m_269323_();
            if (entity == livingentity) {
                return true;
            }

            if (livingentity != null) {
                return livingentity.m_7307_(entity);
            }
        }
        return super.m_7307_(entity);
    }

    public Team m_5647_() {
        LivingEntity livingentity;
        // Takes the owner's team whenever an owner resolves, so team membership follows the owner.
        if (this.m_269323_() != null) {
            livingentity = this.m_269323_();
            if (livingentity != null) {
                return livingentity.m_5647_();
            }
        }
        return super.m_5647_();
    }

    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        // The owner is written only when set, so unbound entities save no "Owner" key.
        if (this.ownerUUID != null) {
            compoundTag.m_128362_("Owner", this.ownerUUID);
        }
        compoundTag.m_128347_("MeleeTick", meleeTick);
    }

    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        // Without an "Owner" key the UUID is left as it was, and a missing "MeleeTick" reads as
        // 0.0.
        if (compoundTag.m_128403_("Owner")) {
            this.ownerUUID = compoundTag.m_128342_("Owner");
        }
        this.meleeTick = compoundTag.m_128459_("MeleeTick");

    }

    // Cutting the binding with shears or a pincer turns it back into a plain zombie villager
    public InteractionResult m_6071_(Player player, InteractionHand interactionHand) {
        ItemStack itemstack = player.m_21120_(interactionHand);
        Item item = itemstack.m_41720_();
        // The forge:shears item tag also lets tagged shears from other mods cut the binding.
        if ((item instanceof SpirvePincer) || (item instanceof ShearsItem) || itemstack.m_204117_(TagKey.m_203882_(Registries.f_256913_, new ResourceLocation("forge", "shears")))) {
            // The replacement receives this entity's m_7141_() value through m_34375_, and the
            // conversion event is posted after the sound plays.
            ZombieVillager zombieVillager = m_21406_(EntityType.f_20530_, true);
            zombieVillager.m_34375_(this.m_7141_());
            this.m_9236_().m_6269_(null, this, SoundEvents.f_12344_, player.m_5720_(), 1.0F, 1.0F);
            ForgeEventFactory.onLivingConvert(this, zombieVillager);
        }

        // Even after a conversion, control falls through to the inherited interaction, and its
        // result is returned.
        return super.m_6071_(player, interactionHand);
    }

    public boolean m_6779_(LivingEntity livingEntity) {
        if (this.isIllagerFaction() && BravirenVillageEntity.isRaider(livingEntity)) {
            // Since && binds tighter than ||, this refuses when both sides have no team or both
            // share one team, for example two raiders with no team.
            if (this.m_5647_() == null && livingEntity.m_5647_() == null || this.m_5647_() == livingEntity.m_5647_()) {
                return false;
            }
        }
        // Compares the cached field, not the resolved owner, so the owner is excluded here only
        // once it has been set or looked up.
        if (livingEntity == this.owner){
            return false;
        }
        return super.m_6779_(livingEntity);
    }
}
