/*
 * Makes a sword-based item that is held down as a use. When it is released after at least 20
 * ticks, it pushes and attacks nearby living entities, plays a sound and spawns two particles.
 * m_7203_ starts the use only when enough durability remains. m_8105_ and m_5551_ together measure
 * how long the item was held, and each release that passes the hold check costs 2 durability. The
 * tooltip gets a gray description line, keyed on m_5524_(), ahead of the base class's lines.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.jerotesvillage.item.tool.ItemToolBaseSword;

import java.util.Iterator;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;

public class SpirveHorseWhip extends ItemToolBaseSword {

    public SpirveHorseWhip()
    {
        // Apart from m_6631_ returning 2.0f and m_6601_ returning 18, this tier's numbers match
        // SpirveStub's. Its m_6282_, however, uses one Items.f_42454_ stack instead of a tag.
        super(new Tier() {
            @Override
            public int m_6609_() {
                return 32;
            }

            @Override
            public float m_6624_() {
                return 2.0f;
            }

            @Override
            public float m_6631_() {
                return 2.0f;
            }

            @Override
            public int m_6604_() {
                return 0;
            }

            @Override
            public int m_6601_() {
                return 18;
            }

            @Override
            public Ingredient m_6282_() {
                return Ingredient.m_43927_(new ItemStack(Items.f_42454_));
            }
        }, -1, -2, new Item.Properties());
    }

    /**
     * How long it takes to use or consume an item
     */
    public int m_8105_(ItemStack itemStack) {
        // m_5551_ subtracts its int argument from this value to get j, so 72000 must stay larger
        // than any value that argument can take for the 20-tick check to work.
        return 72000;
    }

    /**
     * Returns the action that specifies what animation to play when the items is being used
     */
    public UseAnim m_6164_(ItemStack itemStack) {
        return UseAnim.SPEAR;
    }

    /**
     * Called to trigger the item's "innate" right click behavior.
     */
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand interactionHand) {
        // The stack is read from the hand that triggered the use, so an off-hand whip is checked
        // and started on the off hand.
        ItemStack itemstack = player.m_21120_(interactionHand);

        // The item is refused once it is two points or fewer from breaking. This keeps the 2-point
        // cost on release from destroying it mid-swing.
        if (itemstack.m_41773_() >= itemstack.m_41776_() - 2) { // Prevent the item from breaking when using a weapon
            return InteractionResultHolder.m_19100_(itemstack);
        } else {
            player.m_6672_(interactionHand);
            return InteractionResultHolder.m_19096_(itemstack);
        }
    }

    /**
     * Called when the player stops using an Item (stops holding the right mouse button).
     */
    public void m_5551_(ItemStack itemStack, Level level, LivingEntity livingEntity, int i) {
        // j is this item's m_8105_ value (72000) minus i.
        int j = this.m_8105_(itemStack) - i;

        // Example: i = 71990 gives j = 10, so the method returns here with no effect and no
        // durability cost. i = 71980 gives j = 20, the first value that proceeds.
        if (j < 20) {
            return;
        }

        // Everything inside this block runs only on a ServerLevel. The durability charge after the
        // block runs on whichever side calls m_5551_.
        if (level instanceof ServerLevel serverlevel) {
            // Candidates come from the user's bounding box passed through m_82377_(5, 3, 5). The
            // query uses the user's own level from m_9236_, not the level argument.
            for (LivingEntity livingentity1 : livingEntity.m_9236_().m_45976_(LivingEntity.class, livingEntity.m_20191_().m_82377_((double) 5.0F, (double) 3.0F, (double) 5.0F))) {
                // The user itself is skipped, as is any entity for which the user's m_7307_
                // returns true.
                if (livingentity1 != livingEntity && !livingEntity.m_7307_(livingentity1)) {
                    // Armor stands are skipped only when m_31677_ is true; any other armor stand
                    // is treated like a normal target.
                    if (livingentity1 instanceof ArmorStand && ((ArmorStand) livingentity1).m_31677_()) {
                        continue;
                    }

                    // This is a second filter: entities in the box whose m_20280_ value from the
                    // user is 9.0 or more get nothing.
                    if (livingEntity.m_20280_(livingentity1) < (double) 9.0F) {
                        // The push strength is 0.45. Both direction terms take m_146908_() times
                        // 0.02, whereas the particles below use the PI/180 factor (about 0.01745)
                        // and 0.04.
                        livingentity1.m_147240_(0.45D, (double) Mth.m_14031_(livingEntity.m_146908_() * 0.02F), (double) (-Mth.m_14089_(livingEntity.m_146908_() * 0.02F)));

                        // Players attack through m_5706_ and any other living user through
                        // m_7327_, so the whip also acts when held by a non-player.
                        if (livingEntity instanceof Player) {
                            ((Player) livingEntity).m_5706_(livingentity1);
                        } else {
                            livingEntity.m_7327_(livingentity1);
                        }
                    }
                }
            }

            // The sound plays once per qualifying release at the user's position, even when the
            // loop hit nothing.
            livingEntity.m_9236_().m_6263_((Player) null, livingEntity.m_20185_(), livingEntity.m_20186_(), livingEntity.m_20189_(), SoundEvents.f_12317_, livingEntity.m_5720_(), 1.0F, 1.0F);

            // d1 and d2 are added to the user's x and z to place the first particle, and are
            // passed again as its last direction arguments, with a count of 0.
            double d1 = (double) (-Mth.m_14031_(livingEntity.m_146908_() * ((float) Math.PI / 180F)));
            double d2 = (double) Mth.m_14089_(livingEntity.m_146908_() * ((float) Math.PI / 180F));
            serverlevel.m_8767_(ParticleTypes.f_123766_, livingEntity.m_20185_() + d1, livingEntity.m_20227_(0.5D), livingEntity.m_20189_() + d2, 0, d1, 0.0D, d2, 0.0D);

            // The second particle repeats the same pattern but multiplies the yaw by 0.04 instead
            // of PI/180, so its offset comes from a different angle.
            double d3 = (double) (-Mth.m_14031_(livingEntity.m_146908_() * 0.04F));
            double d4 = (double) Mth.m_14089_(livingEntity.m_146908_() * 0.04F);
            serverlevel.m_8767_(ParticleTypes.f_123766_, livingEntity.m_20185_() + d3, livingEntity.m_20227_(0.5D), livingEntity.m_20189_() + d4, 0, d3, 0.0D, d4, 0.0D);
        }

        // The cost of 2 is charged on every release that passed the 20-tick check, including
        // releases that hit nothing.
        itemStack.m_41622_(2, livingEntity, (entity) -> {
            entity.m_21166_(EquipmentSlot.MAINHAND);
        });

    }


    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flagIn) {
        // The description line is added before super runs, so it sits above anything the base
        // class appends.
        tooltip.add(getDisplayName().m_130940_(ChatFormatting.GRAY));
        super.m_7373_(stack, level, tooltip, flagIn);
    }

    public MutableComponent getDisplayName(){
        // The translation key is m_5524_() with ".desc" appended, and a new component is built on
        // each call.
        return  Component.m_237115_(m_5524_() + ".desc");
    }
}
