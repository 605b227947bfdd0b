/*
 * Provides a right-click item that, when the player targets a living non-raider within reach 6,
 * hurts it for 1 and summons six groups of BravirenVillageEntityType mobs set to target it.
 * summonEntity does the spawning and acts only on a ServerLevel. It also passes on the caster's
 * wanted-order value and MEROR_WANTED_ORDER removal to the first Mob it produces, so the call
 * order in m_7203_ decides which mob gets them, and it moves the caster's f_19594_ effect onto the
 * target. Unless player.m_150110_().f_35937_ is set, a summon starts a 3600 cooldown and costs one
 * point of damage.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.braviren.init.BravirenSounds;
import com.braviren.braviren.util.EntityFactionFind;
import com.braviren.braviren.util.Main;
import com.braviren.jerotesvillage.entity.Monster.IllagerFaction.MeleeIllagerEntity;
import com.braviren.jerotesvillage.entity.Monster.IllagerFaction.SpellIllagerEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageMobEffects;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;

import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.Vanishable;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;

public class OminousProbe extends Item implements Vanishable {
    public OminousProbe() {
        super(new Properties().m_41487_(1).m_41497_(Rarity.EPIC).m_41503_(2));
    }

    @Override
    public boolean m_6832_(ItemStack itemStack, ItemStack repairStack) {
        return repairStack.m_150930_(BravirenVillageItems.ILLAGER_SIGNAL_LIGHT.get()) || super.m_6832_(itemStack, repairStack);
    }
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand usedHand) {
        ItemStack Item = player.m_21120_(usedHand);
        // Keep the last point of durability so the probe never breaks
        if (Item.m_41773_() >= Item.m_41776_()-1) {
            // For example, with m_41776_() at 2, any m_41773_() of 1 or more returns here through
            // m_19100_, before any targeting or summoning happens.
            return InteractionResultHolder.m_19100_(Item);
        }
        // getTargetedEntity is called twice with the same reach, and the pattern binding on the
        // second result is the one used; no target, or a non-living one, falls through to the
        // m_19096_ result with nothing done.
        if (Main.getTargetedEntity(player, 6) != null && Main.getTargetedEntity(player, 6) instanceof LivingEntity target) {



            // Raiders, as judged by EntityFactionFind, are left untouched; only the server sends
            // them the red "???" message, and no cooldown or damage is applied.
            if (!EntityFactionFind.isRaider(target)) {
                target.m_6469_(player.m_269291_().m_269396_(player), 1);
                if (level instanceof ServerLevel server) {
                    for (int i = 0; i < 12; i++) {
                        server.m_8767_(BravirenVillageParticleTypes.ABACK.get(), target.m_20208_(0.5), target.m_20187_(), target.m_20262_(0.5), 0, 0, 0.02, 0, 1);
                    }
                }


                // TELEPORTER is summoned first, so if it spawns as a Mob it receives the caster's
                // wanted-order value and causes the MEROR_WANTED_ORDER removal; reordering these
                // calls changes which mob that is.
                summonEntity(player, target, BravirenVillageEntityType.TELEPORTER.get(), 1, 6);

                summonEntity(player, target, BravirenVillageEntityType.EXECUTIONER.get(), 1, 6);
                summonEntity(player, target, BravirenVillageEntityType.BANNER_BEARER.get(), 1, 6);
                summonEntity(player, target, BravirenVillageEntityType.TRUMPETER.get(), 1, 6);
                // The explorer and javelin thrower counts come from Main.randomReach(random, 1,
                // 3); all six groups spawn within distance 6 of the target.
                summonEntity(player, target, BravirenVillageEntityType.EXPLORER.get(), Main.randomReach(player.m_217043_(), 1, 3), 6);
                summonEntity(player, target, BravirenVillageEntityType.JAVELIN_THROWER.get(), Main.randomReach(player.m_217043_(), 1, 3), 6);
                player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), BravirenSounds.TELEPORT, player.m_5720_(), 1, 1);
                // The cooldown and the damage both depend only on player.m_150110_().f_35937_
                // being false, and both happen only after a non-raider hit.
                if (!(player.m_150110_().f_35937_)) {
                    player.m_36335_().m_41524_(this, (3600));
                }

                if (!(player.m_150110_().f_35937_)) {
                    Item.m_41622_(1, player, pl -> pl.m_21190_(player.m_7655_()));
                }
            } else {
                if(level instanceof ServerLevel){
                    player.m_213846_(Component.m_237113_("???").m_130940_(ChatFormatting.RED));
                }
            }
        }

        // Reached on every path past the durability check, including no target, a raider target
        // and a completed summon.
        return InteractionResultHolder.m_19096_(Item);
    }

    /**
     * Public and static so any LivingEntity can act as the caster; a non-server level or a null
     * entityType returns before any spawn or game event.
     */
    public static void summonEntity(LivingEntity caster, LivingEntity target, EntityType<?> entityType, int summonAmount, int summonDistance) {
        if (caster.m_9236_() instanceof ServerLevel world) {
            if (entityType == null) {
                return;
            }


            for (int i = 0; i < summonAmount; i++) {
                // Each iteration searches afresh, so spawns can land on different blocks. A spot
                // below the caster's Y is replaced by caster.m_20097_().m_7494_(): with the caster
                // at y 70.5, a found y of 64 is replaced, while a found y of 71 is kept.
                BlockPos pos = Main.findSpawnPositionNearFillOnBlock(target, summonDistance);
                if (pos.m_123342_() < caster.m_20186_()) {
                    pos = caster.m_20097_().m_7494_();
                }
                // When m_262496_ returns null, that spawn is skipped with no particles, targeting
                // or cooldown changes, and the loop moves on.
                Entity summonedEntity = entityType.m_262496_(world, BlockPos.m_274561_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()), MobSpawnType.MOB_SUMMONED);
                if (summonedEntity != null) {

                    for (int particleIndex = 0; particleIndex < 32; ++particleIndex) {
                        world.m_8767_(ParticleTypes.f_123760_, summonedEntity.m_20208_(0.5D), summonedEntity.m_20187_(), summonedEntity.m_20262_(0.5D), 0, 0.0D, 0.0D, 0.0D, 0.0D);
                    }
                    if (summonedEntity instanceof Mob m) {
                        m.m_6710_(target);
                        // The value is copied only when above 0 and is then zeroed on the caster,
                        // so only the first Mob spawned while it is positive receives it; later
                        // mobs and later calls see 0.
                        if (caster.getPersistentData().m_128459_("jerotesvillage_meror_wanted_order")>0) {
                            m.getPersistentData().m_128347_("jerotesvillage_meror_wanted_order", caster.getPersistentData().m_128459_("jerotesvillage_meror_wanted_order"));
                            caster.getPersistentData().m_128347_("jerotesvillage_meror_wanted_order", 0);
                        }


                        // Removed when the first Mob is spawned, so later mobs find the caster
                        // without it.
                        if (caster.m_21023_(BravirenVillageMobEffects.MEROR_WANTED_ORDER.get())) {
                            caster.m_21195_(BravirenVillageMobEffects.MEROR_WANTED_ORDER.get());
                        }

                        // The m_21023_ check keeps requireNonNull from throwing; the effect
                        // instance goes to the target, not the summoned mob, and its removal means
                        // later Mobs find the caster without it.
                        if (caster.m_21023_(MobEffects.f_19594_)) {
                            target.m_7292_(Objects.requireNonNull(caster.m_21124_(MobEffects.f_19594_)));
                            caster.m_21195_(MobEffects.f_19594_);
                        }
                    }
                    // Both illager bases get teleportCooldown 24 * 20 = 480; a summoned entity
                    // matching neither type keeps its own value.
                    if(summonedEntity instanceof MeleeIllagerEntity illager){
                        illager.teleportCooldown = 24*20;
                    }
                    if(summonedEntity instanceof SpellIllagerEntity illager){
                        illager.teleportCooldown = 24*20;
                    }
                }
            }
            // One game event per call, after the loop and even when no spawn succeeded; the int
            // casts truncate toward zero, so an x of -3.7 becomes -3.
            world.m_220407_(GameEvent.f_157810_, new BlockPos((int)caster.m_20185_(), (int)caster.m_20186_(), (int)caster.m_20189_()), GameEvent.Context.m_223717_(caster));
        }
    }
    public UseAnim m_6164_(ItemStack itemStack) {
        return UseAnim.BLOCK;
    }
    public int m_8105_(ItemStack itemStack) {
        return 72000;
    }
    @Override
    public void m_7373_(ItemStack itemStack, @Nullable Level world, List<Component> list, TooltipFlag tooltipFlag) {
        // The base tooltip comes first, followed by two gray lines from the keys ending in .desc_0
        // and .desc_1.
        super.m_7373_(itemStack, world, list, tooltipFlag);
        list.add(Component.m_237115_(this.m_5524_() + ".desc_0").m_130940_(ChatFormatting.GRAY));
        list.add(Component.m_237115_(this.m_5524_() + ".desc_1").m_130940_(ChatFormatting.GRAY));
    }
}
