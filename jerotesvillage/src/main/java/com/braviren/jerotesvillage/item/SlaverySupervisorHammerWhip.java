/*
 * Defines a hammer-whip item with a fixed tier that charges while use is held and acts when
 * released. Use starts only while the stack has more than two points of durability left. On a
 * release after at least 20 ticks, the server strikes nearby living entities that pass a series of
 * filters, and each hit may also spawn a chain entity binding the target to the user. Every such
 * release then costs two durability and records a use statistic, and the tooltip adds two
 * translated description lines ahead of the superclass lines.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.jerotesvillage.entity.Other.SlaverySupervisorChainEntity;
import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.item.tool.ItemToolBaseHammer;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.stats.Stats;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.scores.PlayerTeam;

public class SlaverySupervisorHammerWhip extends ItemToolBaseHammer {
    public SlaverySupervisorHammerWhip() {
        // The tier is an anonymous set of fixed values, so every instance of this item shares
        // them; its repair ingredient is a single item stack.
        super(new Tier() {
            @Override
            public int m_6609_() {
                return 2031;
            }

            @Override
            public float m_6624_() {
                return 9.0f;
            }

            @Override
            public float m_6631_() {
                return 12.0f;
            }

            @Override
            public int m_6604_() {
                return 4;
            }

            @Override
            public int m_6601_() {
                return 15;
            }

            @Override
            public Ingredient m_6282_() {
                return Ingredient.m_43927_(new ItemStack[]{new ItemStack(Items.f_42418_)});
            }
        }, -1, -3.1f,  new Item.Properties().m_41497_(Rarity.UNCOMMON).m_41486_());
    }

    @Override
    public UseAnim m_6164_(ItemStack itemStack) {
        return UseAnim.SPEAR;
    }

    @Override
    public int m_8105_(ItemStack itemStack) {
        // This large value is the starting countdown for a held use; the release handler subtracts
        // the remaining count from it to get how long the use lasted.
        return 72000;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand interactionHand) {
        ItemStack itemStack = player.m_21120_(interactionHand);
        // Use is refused once the stack has two points of durability or less left.
        if (itemStack.m_41773_() >= itemStack.m_41776_() - 2) {
            return InteractionResultHolder.m_19100_(itemStack);
        }
        // Starting the use here is what later lets the release handler run; without it the item
        // would never charge.
        player.m_6672_(interactionHand);
        return InteractionResultHolder.m_19096_(itemStack);
    }

    @Override
    public void m_5551_(ItemStack itemStack, Level level, LivingEntity user, int timeLeft) {
        // For example, releasing with timeLeft 71970 gives 30 ticks and proceeds, while 71990
        // gives 10 and returns before any effect or durability cost.
        int useDuration = this.m_8105_(itemStack) - timeLeft;
        if (useDuration < 20) {
            return;
        }

        // Hits, chains, sound and particles happen only on the server; the durability cost further
        // down runs outside this check.
        if (level instanceof ServerLevel serverLevel) {

            if (!user.m_20067_()) {
                user.m_9236_().m_6263_((Player)null, user.m_20185_(), user.m_20186_(), user.m_20189_(), SoundEvents.f_12317_, user.m_5720_(), 10.0F, 1.0F);
            }

            // The user's team is read once and reused for every chain spawned in the loop.
            net.minecraft.world.scores.PlayerTeam teams = user.m_5647_();

            // The search box is the user's bounding box grown by 4 blocks on each side; the
            // distance check below then drops anything farther than 16 from the user.
            List<LivingEntity> list = serverLevel.m_45976_(LivingEntity.class, user.m_20191_().m_82377_(4.0D, 4.0D, 4.0D));
            for (LivingEntity hurt: list) {
                if(hurt != null) {
                    if (hurt.m_20270_(user) > 16.0F) {
                        continue;
                    }
                    if (BravirenVillageEntity.FindCanNotAttack(user, hurt)) {
                        continue;
                    }
                    if (!BravirenVillageEntity.canSee(hurt, user)) {
                        continue;
                    }
                    // Existing chain entities are skipped so a swing never strikes or re-chains
                    // them.
                    if (hurt instanceof SlaverySupervisorChainEntity) {
                        continue;
                    }

                    BravirenVillageEntity.attackBegin(user, hurt);

                    // Chaining below needs four things: this hit must succeed, a random roll must
                    // be at most 0.4, the target's health must be no more than twice the user's
                    // (user 20 and target 40 qualifies, target 41 does not), and the target must
                    // be small, medium or large.
                    boolean attackSuccess =  BravirenVillageEntity.attackAfter(user, hurt, 1.0f, 0.5f, false, 0.0f);

                    // Chain the target by chance if it is not much healthier than the user and of a chainable size
                    if (attackSuccess && (!(user.m_217043_().m_188501_() > 0.4F) && !(hurt.m_21223_() > user.m_21223_() * 2.0F)) && (BravirenVillageEntity.mobSizeSmall(hurt) || BravirenVillageEntity.mobSizeMedium(hurt) || BravirenVillageEntity.mobSizeLarge(hurt))) {
                        if (hurt instanceof SlaverySupervisorChainEntity) {
                            continue;
                        }
                        // The chain spawns at the target's block position; if spawning returns
                        // null, the game event below still fires.
                        SlaverySupervisorChainEntity chain = BravirenVillageEntityType.SLAVERY_SUPERVISOR_CHAIN.get().m_262496_(serverLevel, BlockPos.m_274561_(hurt.m_20185_(), hurt.m_20186_(), hurt.m_20189_()), MobSpawnType.MOB_SUMMONED);
                        if (chain != null) {
                            chain.setOwner(user);
                            chain.setPrisoner(hurt);
                            // The chain's size follows the target's width.
                            chain.setSize(hurt.m_20205_());
                            if (teams != null) {
                                // The chain joins the user's team when the user has one; otherwise
                                // it is left without a team.
                                serverLevel.m_6188_().m_6546_(chain.m_20149_(), teams);
                            }
                            chain.m_6710_(hurt);
                        }
                        serverLevel.m_220407_(GameEvent.f_157810_, new BlockPos((int) user.m_20185_(), (int) user.m_20186_(), (int) user.m_20189_()), GameEvent.Context.m_223717_(user));
                    }
                }
            }
            // 0.017453292 converts degrees to radians; d0 and d1 form a horizontal offset from the
            // user's angle that positions the particle and are also passed as its motion values.
            double d0 = (double) (-Mth.m_14031_(user.m_146908_() * 0.017453292F));
            double d1 = (double) Mth.m_14089_(user.m_146908_() * 0.017453292F);
            serverLevel.m_8767_(ParticleTypes.f_123766_,  user.m_20185_() + d0,  user.m_20227_(0.5D), user.m_20189_() + d1, 0, d0, 0.0D, d1, 0.0D);
        }

        // Two points are taken for every release that lasted 20 ticks, whether or not anything was
        // hit.
        itemStack.m_41622_(2, user, livingEntity -> livingEntity.m_21166_(EquipmentSlot.MAINHAND));
        if(user instanceof Player player){
            player.m_36246_(Stats.f_12982_.m_12902_(this));
        }
    }

    @Override
    public void m_7373_(ItemStack itemStack, Level level, List<Component> list, TooltipFlag flag) {
        // Both description lines are added ahead of whatever the superclass appends.
        list.add(this.getDisplayName_0().m_130940_(ChatFormatting.GRAY));
        list.add(this.getDisplayName_1().m_130940_(ChatFormatting.GRAY));
        super.m_7373_(itemStack, level, list, flag);
    }

    /**
     * The key is the item's description id with ".desc_0" appended; getDisplayName_1 does the same
     * with ".desc_1".
     */
    public MutableComponent getDisplayName_0() {
        return Component.m_237115_((this.m_5524_() + ".desc_0"));
    }

    public MutableComponent getDisplayName_1() {
        return Component.m_237115_((this.m_5524_() + ".desc_1"));
    }
}
