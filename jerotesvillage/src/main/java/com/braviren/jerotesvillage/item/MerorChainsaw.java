/*
 * Implements an axe-style chainsaw item with an anonymous Tier tied to the refined meror ingot.
 * When a block is broken while m_36335_().m_41519_(this) holds, matching blocks in a 5 by 5 square
 * around it break as well; the square's orientation follows the breaker's m_146909_ and facing
 * axis. Right-click does one of two things. With m_6144_ true it spends durability and calls
 * m_41524_ with 600. Otherwise it starts a hold of length 320. During the hold, m_5929_ damages
 * nearby living entities on the server and gives them BLEEDING. Releasing, or reaching the
 * matching count, goes through m_5551_, which charges durability only after at least 40 held
 * ticks.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.braviren.init.BravirenDamageTypes;
import com.braviren.braviren.init.BravirenMobEffects;
import com.braviren.jerotesvillage.item.tool.ItemToolBaseAxe;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.Main;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class MerorChainsaw extends ItemToolBaseAxe {

    public MerorChainsaw() {
        // The anonymous Tier returns the fixed numbers 8800, 18, 14, 5 and 28, and names the
        // refined meror ingot as its ingredient. The -1 and -2.6F after it go to the axe base
        // constructor.
        super(new Tier() {

            @Override
            public int m_6609_() {
                return 8800;
            }

            @Override
            public float m_6624_() {
                return 18;
            }

            @Override
            public float m_6631_() {
                return 14;
            }

            @Override
            public int m_6604_() {
                return 5;
            }

            @Override
            public int m_6601_() {
                return 28;
            }

            @Override
            public Ingredient m_6282_() {

                return Ingredient.m_43927_(new ItemStack(BravirenVillageItems.REFINE_MEROR_METAL_INGOT.get()));

            }

        }
                , -1, -2.6F, new Item.Properties().m_41486_().m_41497_(Rarity.EPIC));
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        // The hold started in m_7203_ shows the BLOCK animation.
        return UseAnim.BLOCK;
    }

    @Override
    public int m_8105_(ItemStack p_43001_) {
        // 320 is the full hold length. m_5551_ subtracts the count it is given from this to get
        // the number of ticks held.
        return 320;
    }

    @Override
    public boolean m_6813_(ItemStack stack, Level worldIn, BlockState state, BlockPos pos, LivingEntity entityLiving) {
        Player player = (Player) entityLiving;

        // Area breaking runs only while m_41519_(this) is true for the player; otherwise only the
        // superclass call at the end runs.
        if (player.m_36335_().m_41519_(this)) {
            double x = pos.m_123341_();
            double y = pos.m_123342_();
            double z = pos.m_123343_();
            double i = 0;
            double j = 0;

            // i and j each run from -2 to 2, giving 25 offsets. The centre (0,0) is skipped
            // because it is the position passed in.
            i = -2;
            for (int index0 = 0; index0 < 5; index0++) {
                // j is reset to -2 for each new i, so the loops walk the square one row at a time.
                j = -2;
                for (int index1 = 0; index1 < 5; index1++) {
                    if (!(i == 0 && j == 0)){
                        // With m_146909_ between -40 and 40 inclusive, the square stands upright.
                        // On the Z axis it spans x and y; on the X axis it spans z and y. A
                        // steeper value goes to the else branch, which lays the square flat in x
                        // and z at the original y.
                        if (!(entityLiving.m_146909_() > 40 || entityLiving.m_146909_() < -40) ) {
                            if (entityLiving.m_6350_().m_122434_() == Direction.Axis.Z) {
                                // Only positions holding the same block as the broken state are
                                // affected. For example, offset (1,-2) on the Z axis checks x+1,
                                // y-2, z.
                                if (worldIn.m_8055_(BlockPos.m_274561_(x + i, y + j, z)).m_60713_(state.m_60734_())){
                                    BlockPos targetPos = BlockPos.m_274561_(x + i, y + j, z);
                                    // Block.m_49892_ receives the target's state but the centre
                                    // position and a null last argument. targetPos itself is then
                                    // passed to m_46961_ with false.
                                    Block.m_49892_(worldIn.m_8055_(targetPos), worldIn, BlockPos.m_274561_(x, y, z), null);
                                    worldIn.m_46961_(targetPos, false);
                                }
                            }
                            else if (entityLiving.m_6350_().m_122434_() == Direction.Axis.X) {
                                if (worldIn.m_8055_(BlockPos.m_274561_(x, y + j, z + i)).m_60713_(state.m_60734_())){
                                    BlockPos targetPos = BlockPos.m_274561_(x, y + j, z + i);
                                    Block.m_49892_(worldIn.m_8055_(targetPos), worldIn, BlockPos.m_274561_(x, y, z), null);
                                    worldIn.m_46961_(targetPos, false);
                                }
                            }
                        }
                        else {
                            if (worldIn.m_8055_(BlockPos.m_274561_(x + i, y, z + j)).m_60713_(state.m_60734_())){
                                BlockPos targetPos = BlockPos.m_274561_(x + i, y, z + j);
                                Block.m_49892_(worldIn.m_8055_(targetPos), worldIn, BlockPos.m_274561_(x, y, z), null);
                                worldIn.m_46961_(targetPos, false);
                            }
                        }
                    }
                    j++;
                }
                i++;
            }
        }

        // The superclass result is returned whether or not any extra blocks broke.
        return super.m_6813_(stack, worldIn, state, pos, entityLiving);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level worldIn, Player playerIn, InteractionHand handIn) {
        ItemStack itemstack = playerIn.m_21120_(handIn);

        // The off hand never starts anything; the stack comes back through m_19100_.
        if (handIn == InteractionHand.OFF_HAND) {
            return InteractionResultHolder.m_19100_(itemstack);
        }

        // With m_6144_ true the use is immediate. It calls m_41524_ with 600 and spends 2
        // durability through m_41622_, whose callback calls m_21166_ for the main hand. It then
        // plays MEROR_TOOL_USE with a randomised pitch.
        if (playerIn.m_6144_()) {
            playerIn.m_36335_().m_41524_(this, 600);
            itemstack.m_41622_( 2, playerIn, e -> {
                e.m_21166_(EquipmentSlot.MAINHAND);
            });
            worldIn.m_6263_(null, playerIn.m_20185_(), playerIn.m_20186_(), playerIn.m_20189_(),
                    BravirenVillageSounds.MEROR_TOOL_USE, SoundSource.NEUTRAL, 1.5F, 0.4F / (worldIn.m_213780_().m_188501_()* 0.4F + 0.8F));
            return InteractionResultHolder.m_19092_(itemstack, worldIn.m_5776_());
        }
        else {
            // The hold is refused once m_41773_ reaches m_41776_ minus 1; with m_41776_ at 8800, a
            // value of 8799 or more refuses. Otherwise m_6672_ starts the hold.
            if (itemstack.m_41773_() >= itemstack.m_41776_() - 1) {
                return InteractionResultHolder.m_19100_(itemstack);
            }
            else {
                playerIn.m_6672_(handIn);
                return InteractionResultHolder.m_19096_(itemstack);
            }
        }
    }
    @Override
    public void m_5929_(Level world, LivingEntity livingEntity, ItemStack stack, int charge) {
        // When m_21252_ equals the charge argument, the hold is ended here. m_5810_ is called,
        // then m_5551_ runs with that same value. A player then gets m_41524_ with 80 and loses 1
        // durability, after anything m_5551_ itself applied.
        if (livingEntity.m_21252_() == charge) {
            livingEntity.m_5810_();
            this.m_5551_( stack, world, livingEntity, charge);
            if (livingEntity instanceof Player) {
                Player entity = (Player)livingEntity;
                entity.m_36335_().m_41524_(this, 80);
                stack.m_41622_( 1, entity, e -> {
                    e.m_21166_(EquipmentSlot.MAINHAND);
                });
            }
        }

        // Everything below runs only on a ServerLevel, whether or not the hold ended above.
        if (livingEntity.m_9236_() instanceof ServerLevel) {
            ServerLevel level = (ServerLevel) livingEntity.m_9236_();

            // The sound plays at volume 10 and pitch 1 unless m_20067_ is true.
            if (!livingEntity.m_20067_()) {
                livingEntity.m_9236_().m_6263_(null, livingEntity.m_20185_(), livingEntity.m_20186_(), livingEntity.m_20189_(),
                        BravirenVillageSounds.MEROR_TOOL_USE, livingEntity.m_5720_(), 10, 1.0F);
            }

            // Candidates are the living entities inside the user's m_20191_ box grown by 2.25 on
            // each axis.
            List<LivingEntity> canBeHit = level.m_45976_(LivingEntity.class, livingEntity.m_20191_().m_82377_(2.25F,
                    2.25F, 2.25F));
            for (LivingEntity living : canBeHit) {
                if (living != null) {
                    // Entities farther than 16 by m_20270_ are skipped. The rest must pass
                    // m_6084_, a false result from AttackFind.FindCanNotAttack, Main.canSee and
                    // m_142582_ before they are hit.
                    if (!(living.m_20270_(livingEntity) > 16.0F)) {
                        boolean canBeHitCuz = living.m_6084_() && !AttackFind.FindCanNotAttack(livingEntity, living)
                                && Main.canSee(living, livingEntity);
                        if (canBeHitCuz && living.m_142582_(livingEntity)) {
                            // The damage source uses the BYPASSES_COOLDOWN_MELEE type from the
                            // level's registry, with the user as its entity. attackBegin runs
                            // before the damage call, which receives 0.3F and 0.1F.
                            DamageSource source = new DamageSource(level.m_9598_().m_175515_(Registries.f_268580_).m_246971_(BravirenDamageTypes.BYPASSES_COOLDOWN_MELEE), livingEntity);
                            AttackFind.attackBegin(livingEntity, living);
                            boolean bl = AttackFind.attackAfterCustomDamage(livingEntity, living, source, 0.3F, 0.1F, false, 0);

                            // Only when attackAfterCustomDamage returns true does the target get a
                            // 60-tick, level-0 BLEEDING effect and a particle at m_20227_(0.5F).
                            if (bl) {


                                if (!living.m_9236_().f_46443_) {
                                    living.m_147207_( new MobEffectInstance( BravirenMobEffects.BLEEDING.get(), 60, 0), livingEntity);
                                }

                                level.m_8767_( ParticleTypes.f_123766_, living.m_20185_(), living.m_20227_(0.5F), living.m_20189_(), 0, 0, 0, 0, 0);
                            }
                        }
                    }
                }
            }
            // x and z come from Mth.m_14031_ and Mth.m_14089_ of m_146908_ times 0.017453292, the
            // degrees-to-radians factor. For example, 0 gives x = 0 and z = 1. They are passed as
            // the offsets of 4 MEROR particles at the user's middle.
            double x = -Mth.m_14031_(livingEntity.m_146908_() * 0.017453292F);
            double z = Mth.m_14089_(livingEntity.m_146908_() * 0.017453292F);
            level.m_8767_( BravirenVillageParticleTypes.MEROR.get(), livingEntity.m_20208_(0.5F),
                    livingEntity.m_20187_(), livingEntity.m_20262_(0.5F), 4, x, 0, z, 0);
        }
    }
    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Each hit costs 1 durability, with the callback calling m_21166_ for the main hand. The
        // method returns true regardless.
        stack.m_41622_( 1, attacker, e -> {
            e.m_21166_(EquipmentSlot.MAINHAND);
        });

        return true;
    }

    @Override
    public void m_5551_(ItemStack itemStack, Level world, LivingEntity livingEntity, int timeCharged) {
        // A player has m_36246_ called for this item on every release, including one that ends too
        // early to cost anything.
        if (livingEntity instanceof Player) {
            Player entity = (Player) livingEntity;
            entity.m_36246_(Stats.f_12982_.m_12902_(this));
        }

        // Held ticks are 320 minus timeCharged. Under 320/8 = 40 the method returns without
        // further cost; for example, timeCharged 300 gives 20 and stops.
        int charge = m_8105_(itemStack) - timeCharged;
        if (charge < (m_8105_(itemStack)) / 8) return;

        if (livingEntity instanceof Player) {
            Player entity = (Player) livingEntity;
            // From 40 held ticks up, a player gets m_41524_ with 40 and loses 2 durability.
            entity.m_36335_().m_41524_(this, 40);
            itemStack.m_41622_( 2, entity, e -> {
                e.m_21166_(EquipmentSlot.MAINHAND);
            });
        }

    }

    @Override
    public void m_7373_(ItemStack itemStack, Level level, List<Component> list, TooltipFlag flag) {
        super.m_7373_(itemStack, level, list, flag);
        // Three grey lines, desc_0 to desc_2, follow the superclass lines.
        list.add( getDisplayName_0().m_130940_( ChatFormatting.GRAY));
        list.add( getDisplayName_1().m_130940_( ChatFormatting.GRAY));
        list.add( getDisplayName_2().m_130940_( ChatFormatting.GRAY));
    }

    public MutableComponent getDisplayName_0() {
        // Each key is m_5524_() plus a ".desc_N" suffix; only the number differs among the three
        // getters.
        return Component.m_237115_( this.m_5524_() + ".desc_0");
    }

    public MutableComponent getDisplayName_1() {
        return Component.m_237115_( this.m_5524_() + ".desc_1");
    }

    public MutableComponent getDisplayName_2() {
        return Component.m_237115_( this.m_5524_() + ".desc_2");
    }

}
