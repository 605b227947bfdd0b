package com.braviren.jerotesvillage.client.layer;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

/**
 * The armour layer of the explorers (and slavery supervisors): a humanoid armour layer that also
 * holds the fixed armour set (helmet, chestplate, leggings, boots) the mob is drawn wearing.
 */
public class ExplorerArmorLayer<T extends LivingEntity, M extends HumanoidModel<T>, A extends HumanoidModel<T>> extends HumanoidArmorLayer<T, M, A> {
    private final ItemStack helmet;
    private final ItemStack chestplate;
    private final ItemStack leggings;
    private final ItemStack boots;

    public ExplorerArmorLayer(RenderLayerParent<T, M> renderer, A innerModel, A outerModel, Object modelManager, ItemStack helmet, ItemStack chestplate, ItemStack leggings, ItemStack boots) {
        // The model manager arrives as Object and is cast here. Any value other than a
        // ModelManager or null throws ClassCastException when the layer is built.
        super(renderer, innerModel, outerModel, (ModelManager) modelManager);
        this.helmet = helmet;
        this.chestplate = chestplate;
        this.leggings = leggings;
        this.boots = boots;
    }

    /** The fixed armour set, head to feet. */
    public ItemStack[] getArmorSet() {
        // Builds a new array on each call, so callers may reorder it freely. The stacks inside are
        // the same objects this layer holds.
        return new ItemStack[]{this.helmet, this.chestplate, this.leggings, this.boots};
    }
}
