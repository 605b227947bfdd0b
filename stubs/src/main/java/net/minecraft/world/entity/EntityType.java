/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity;

public class EntityType<T extends net.minecraft.world.entity.Entity> {
    public EntityType() { }
    /** Whether the type is in the tag (tags are data, see TagKey). */
    public boolean m_204039_(java.lang.Object a0) { return a0 instanceof net.minecraft.tags.TagKey<?> t && t.standInHolds(net.minecraftforge.registries.ForgeRegistries.ENTITY_TYPES.getKey(this)); }
    /** The entity type registered under that id (empty: none). */
    public static java.util.Optional<EntityType<?>> m_20632_(java.lang.String a0) {
        net.minecraft.resources.ResourceLocation id = net.minecraft.resources.ResourceLocation.m_135820_(a0);
        return java.util.Optional.ofNullable(id == null ? null : net.minecraftforge.registries.ForgeRegistries.ENTITY_TYPES.getValue(id));
    }
    /**
     * Null in this stub; the game's method gives the type's translated name.
     */
    public net.minecraft.network.chat.Component m_20676_() { return null; }
    public static net.minecraft.world.entity.EntityType<net.minecraft.world.entity.animal.horse.Horse> f_20457_ = register("horse", Builder.<net.minecraft.world.entity.animal.horse.Horse>m_20704_(net.minecraft.world.entity.animal.horse.Horse::new, MobCategory.CREATURE).m_20699_(1.3964844F, 1.6F));
    /**
     * Static types left without a value here are null, where the game registers every one.
     */
    public static java.lang.Object f_147035_;
    public static net.minecraft.world.entity.EntityType f_217013_;
    public static net.minecraft.world.entity.EntityType f_20562_;
    public static net.minecraft.world.entity.EntityType f_20516_;
    public static net.minecraft.world.entity.EntityType f_20490_;
    public static net.minecraft.world.entity.EntityType f_20563_;
    public static net.minecraft.world.entity.EntityType f_20455_;
    public static net.minecraft.world.entity.EntityType f_20559_;
    public static net.minecraft.world.entity.EntityType f_20480_;
    public static net.minecraft.world.entity.EntityType f_20489_;
    public static net.minecraft.world.entity.EntityType f_20519_;
    public static net.minecraft.world.entity.EntityType f_20556_;
    public static net.minecraft.world.entity.EntityType f_147039_;
    public static java.lang.Object f_20566_;
    public static net.minecraft.world.entity.EntityType<net.minecraft.world.entity.monster.CaveSpider> f_20554_ = register("cave_spider", Builder.<net.minecraft.world.entity.monster.CaveSpider>m_20704_(net.minecraft.world.entity.monster.CaveSpider::new, MobCategory.MONSTER).m_20699_(0.7F, 0.5F));
    public static java.lang.Object f_20549_;
    public static net.minecraft.world.entity.EntityType<net.minecraft.world.entity.LightningBolt> f_20465_ = register("lightning_bolt", Builder.<net.minecraft.world.entity.LightningBolt>m_20704_(net.minecraft.world.entity.LightningBolt::new, MobCategory.MISC).m_20699_(0.0F, 0.0F));
    /**
     * Unlike the game's zombie villager, this type has no factory and is not registered, so
     * m_20615_ gives null.
     */
    public static net.minecraft.world.entity.EntityType<net.minecraft.world.entity.monster.ZombieVillager> f_20530_ = new net.minecraft.world.entity.EntityType<>();
    public static java.lang.Object f_20468_;
    public static net.minecraft.world.entity.EntityType f_20555_;
    public static java.lang.Object f_20526_;
    public static java.lang.Object f_20494_;
    /** The game's villager, registered as minecraft:villager when the loader loads this class. */
    public static net.minecraft.world.entity.EntityType<net.minecraft.world.entity.npc.Villager> f_20492_ = register("villager", Builder.<net.minecraft.world.entity.npc.Villager>m_20704_(net.minecraft.world.entity.npc.Villager::new, MobCategory.MISC).m_20699_(0.6F, 1.95F));
    /** Stand-in helper: builds the game's entity type and registers it under minecraft:<id> (the game's entity classes' TYPE use it too). */
    public static <T extends net.minecraft.world.entity.Entity> EntityType<T> register(java.lang.String id, Builder<T> builder) {
        EntityType<T> type = builder.m_20712_(id);
        net.minecraftforge.registries.ForgeRegistries.ENTITY_TYPES.register(new net.minecraft.resources.ResourceLocation("minecraft", id), type);
        return type;
    }
    public static java.lang.Object f_20491_;
    public static java.lang.Object f_20518_;
    public static net.minecraft.world.entity.EntityType<net.minecraft.world.entity.Entity> f_20552_ = new net.minecraft.world.entity.EntityType<>();
    @SuppressWarnings("rawtypes") public static net.minecraft.world.entity.EntityType f_20550_ = new net.minecraft.world.entity.EntityType<>();
    @SuppressWarnings("rawtypes") public static net.minecraft.world.entity.EntityType f_20452_ = new net.minecraft.world.entity.EntityType<>();
    public static java.lang.Object f_20460_;
    public static java.lang.Object f_20450_;
    public static net.minecraft.world.entity.EntityType<net.minecraft.world.entity.decoration.ArmorStand> f_20529_ = register("armor_stand", Builder.<net.minecraft.world.entity.decoration.ArmorStand>m_20704_(net.minecraft.world.entity.decoration.ArmorStand::new, MobCategory.MISC).m_20699_(0.5F, 1.975F));
    /** Makes an entity of a type in a level (the entity classes' (EntityType, Level) constructors). */
    @FunctionalInterface
    public interface EntityFactory<T extends net.minecraft.world.entity.Entity> {
        T m_20721_(EntityType<T> type, net.minecraft.world.level.Level level);
    }
    /** Builds an entity type from its factory, spawn group and size. */
    public static class Builder<T extends net.minecraft.world.entity.Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private float width = 0.6F;
        private float height = 1.8F;
        private Builder(EntityFactory<T> factory, MobCategory category) {
            this.factory = factory;
            this.category = category;
        }
        public static <T extends net.minecraft.world.entity.Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory, category);
        }
        /** Width and height of the entity's box. */
        public Builder<T> m_20699_(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }
        /** The entity type, named by its id. */
        public EntityType<T> m_20712_(String id) {
            EntityType<T> type = new EntityType<>();
            type.builtFactory = factory;
            type.builtCategory = category;
            type.builtWidth = width;
            type.builtHeight = height;
            type.builtId = id;
            return type;
        }
    }
    // what the Builder set (stand-in fields)
    EntityFactory<?> builtFactory;
    MobCategory builtCategory;
    float builtWidth;
    float builtHeight;
    String builtId;
    public static net.minecraft.world.entity.EntityType f_217015_;
    public static net.minecraft.world.entity.EntityType f_20496_;
    public static net.minecraft.world.entity.EntityType f_20565_;
    /** Its loot table: <namespace>:entities/<path> of its id. */
    public net.minecraft.resources.ResourceLocation m_20677_() {
        net.minecraft.resources.ResourceLocation id = net.minecraftforge.registries.ForgeRegistries.ENTITY_TYPES.getKey(this);
        return id == null ? null : new net.minecraft.resources.ResourceLocation(id.m_135827_(), "entities/" + id.m_135815_());
    }
    /** The entity's box size, from its builder. */
    /** The entity's width, from its builder. */
    public float m_20678_() { return this.builtWidth; }
    /**
     * Null here for a type without a factory; the game always gives the type's size.
     */
    public net.minecraft.world.entity.EntityDimensions m_20680_() { return this.builtFactory == null ? null : net.minecraft.world.entity.EntityDimensions.m_20395_(this.builtWidth, this.builtHeight); }
    public net.minecraft.world.entity.MobCategory m_20674_() { return this.builtCategory; }
    /** Makes a new entity of this type in the level through the factory (null if it has none). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <R> R m_20615_(net.minecraft.world.level.Level level) {
        if (this.builtFactory == null) return null;
        return (R) ((EntityFactory) this.builtFactory).m_20721_(this, level);
    }
    /** Makes an entity of the type its tag names ("id") in the level and loads it from the tag (empty: no such type, or it made none). */
    public static java.util.Optional<net.minecraft.world.entity.Entity> m_20642_(net.minecraft.nbt.CompoundTag tag, net.minecraft.world.level.Level level) {
        return m_20632_(tag.m_128461_("id")).map(type -> type.m_20615_(level)).map(e -> {
            net.minecraft.world.entity.Entity entity = (net.minecraft.world.entity.Entity) e;
            entity.m_20258_(tag);
            return entity;
        });
    }
    /**
     * Makes the entity of the tag (m_20642_), passes it through the function (which may add it to the
     * level; null drops it), then its passengers under "Passengers" likewise, each getting on it again.
     */
    public static net.minecraft.world.entity.Entity m_20645_(net.minecraft.nbt.CompoundTag tag, net.minecraft.world.level.Level level, java.util.function.Function<net.minecraft.world.entity.Entity, net.minecraft.world.entity.Entity> add) {
        net.minecraft.world.entity.Entity vehicle = m_20642_(tag, level).map(add).orElse(null);
        if (vehicle == null) return null;
        for (net.minecraft.nbt.Tag t : tag.m_128437_("Passengers", 10)) {
            net.minecraft.world.entity.Entity passenger = t instanceof net.minecraft.nbt.CompoundTag c ? m_20645_(c, level, add) : null;
            if (passenger != null) passenger.m_7998_(vehicle, true);
        }
        return vehicle;
    }
    /** Makes an entity at the block (a mob's spawn finalised for the spawn type) and adds it to the level. */
    @SuppressWarnings("unchecked")
    public T m_262496_(net.minecraft.server.level.ServerLevel level, net.minecraft.core.BlockPos pos, java.lang.Object spawnType) {
        java.lang.Object e = m_20615_(level);
        if (e instanceof net.minecraft.world.entity.Entity entity) {
            // Yaw is 0 here; the game picks a random yaw.
            entity.m_7678_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D, 0.0F, 0.0F);
            if (entity instanceof Mob mob) mob.m_6518_(level, level.m_6436_(pos), (MobSpawnType) spawnType, null, null);
            level.m_7967_(entity);
        }
        return (T) e;
    }
    /** Makes an entity at the block (a mob's spawn finalised, then the consumer, if any, sees it) and adds it to the level. */
    public T m_262455_(net.minecraft.server.level.ServerLevel level, net.minecraft.nbt.CompoundTag tag, java.util.function.Consumer<T> consumer, net.minecraft.core.BlockPos pos, net.minecraft.world.entity.MobSpawnType spawnType, boolean alignPosition, boolean invertY) {
        T e = m_262451_(level, tag, consumer, pos, spawnType, alignPosition, invertY);
        if (e != null) level.m_7967_(e);
        return e;
    }
    /** Makes an entity at the block (a mob's spawn finalised, then the consumer, if any, sees it) without adding it to the level. */
    @SuppressWarnings("unchecked")
    public T m_262451_(net.minecraft.server.level.ServerLevel level, net.minecraft.nbt.CompoundTag tag, java.util.function.Consumer<T> consumer, net.minecraft.core.BlockPos pos, net.minecraft.world.entity.MobSpawnType spawnType, boolean alignPosition, boolean invertY) {
        java.lang.Object e = m_20615_(level);
        if (e instanceof net.minecraft.world.entity.Entity entity) {
            // alignPosition and invertY are ignored here, and yaw is 0; the game uses them to lift
            // the entity off the block and picks a random yaw.
            entity.m_7678_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D, 0.0F, 0.0F);
            if (entity instanceof Mob mob) mob.m_6518_(level, level.m_6436_(pos), spawnType, null, tag);
            if (consumer != null) consumer.accept((T) e);
        }
        return (T) e;
    }
    /** "entity.<namespace>.<path>". */
    public java.lang.String m_20675_() {
        net.minecraft.resources.ResourceLocation id = net.minecraftforge.registries.ForgeRegistries.ENTITY_TYPES.getKey(this);
        return id == null ? "entity." + this.builtId : "entity." + id.m_135827_() + "." + id.m_135815_();
    }
    public java.lang.String toString() { return "EntityType[" + this.builtId + "]"; }
    public net.minecraft.world.level.block.state.BlockState m_49966_() { return null; }
}
