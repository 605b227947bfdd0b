// Stand-in for Forge: holds only what this mod calls. Not Forge's own code.
package net.minecraftforge.common;

import java.util.function.Supplier;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;

/** A spawn egg whose entity type is looked up when used (it may be registered after the item). */
public class ForgeSpawnEggItem extends Item {
    private final Supplier<? extends EntityType<? extends Mob>> type;
    private final int backgroundColor;
    private final int highlightColor;

    public ForgeSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, int backgroundColor, int highlightColor, Item.Properties properties) {
        super(properties);
        this.type = type;
        this.backgroundColor = backgroundColor;
        this.highlightColor = highlightColor;
    }

    /** The entity type this egg spawns. */
    public EntityType<? extends Mob> getDefaultType() {
        return type.get();
    }

    /** Used on a block: spawns its mob on the clicked side (in the block if it is air), as an egg does; used up unless the player is creative. */
    @Override
    public net.minecraft.world.InteractionResult m_6225_(net.minecraft.world.item.context.UseOnContext context) {
        if (!(context.m_43725_() instanceof net.minecraft.server.level.ServerLevel level)) return net.minecraft.world.InteractionResult.SUCCESS;
        // Unlike vanilla spawn eggs, a clicked spawner is not set to this mob; the mob spawns
        // beside it.
        net.minecraft.core.BlockPos pos = level.m_8055_(context.m_8083_()).m_60795_() ? context.m_8083_() : context.m_8083_().m_121945_(context.m_43719_());
        if (getDefaultType().m_262496_(level, pos, net.minecraft.world.entity.MobSpawnType.SPAWN_EGG) != null
                && (context.m_43723_() == null || !context.m_43723_().m_150110_().f_35937_)) context.m_43722_().m_41774_(1);
        return net.minecraft.world.InteractionResult.CONSUME;
    }

    /** tint 0: background colour, else the spots' colour. */
    public int getColor(int tintIndex) {
        return tintIndex == 0 ? backgroundColor : highlightColor;
    }
}
