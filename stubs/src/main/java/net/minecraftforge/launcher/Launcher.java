// Stand-in for the game's launcher: not the game. It loads the mods on its classpath the way
// Forge does, prints what they registered, then takes commands as a player would type them.
package net.minecraftforge.launcher;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.loading.StandInModLoader;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Commands, one a line, as a player types them in the game: {@code summon <id>},
 * {@code effect <id>}, {@code use <item id> [ticks]}, {@code interact <item id>},
 * {@code attack <item id>}, {@code place <block id>}, {@code click <item id>}, a line starting
 * with {@code /} (a command of the player), {@code tick <n>}, {@code quit}. A wrong id or a
 * failing command prints an error and the launcher goes on.
 */
public final class Launcher {
    private final PrintStream out;
    private final ServerLevel level = new ServerLevel();
    private final MinecraftServer server;
    private final ServerPlayer player;
    private final List<Entity> summoned = new ArrayList<>();

    /**
     * Starts the server (its overworld and its commands) and puts the player, an op, in the
     * overworld at (-4, 64, 0), looking along +x at the summoned entities.
     */
    public Launcher(PrintStream out) {
        this.out = out;
        this.level.tickErrors = (entity, e) -> out.println("error: " + entity.getClass().getSimpleName() + " failed its tick: " + e);
        this.server = new MinecraftServer(this.level);
        this.player = new ServerPlayer(this.server, this.level, "Player", 4);
        this.player.standInChat = out::println;
        this.player.m_7678_(-4.0D, 64.0D, 0.0D, -90.0F, 0.0F);
        this.level.m_7967_(this.player);
    }

    public static void main(String[] args) throws Exception {
        StandInModLoader.load(args.length > 0 && args[0].equals("--client"));
        StandInModLoader.printRegistries(System.out);
        Launcher launcher = new Launcher(System.out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (!launcher.run(line.trim())) break;
        }
    }

    public ServerLevel level() {
        return this.level;
    }

    public ServerPlayer player() {
        return this.player;
    }

    /** Runs one command; false once it was quit. */
    public boolean run(String line) {
        if (line.isEmpty()) return true;
        String[] words = line.split("\\s+");
        try {
            if (line.startsWith("/")) {
                this.server.m_129892_().m_230957_(this.player.m_20203_(), line.substring(1));
                return true;
            }
            switch (words[0]) {
                case "quit":
                    return false;
                case "summon":
                    summon(id(words));
                    break;
                case "effect":
                    effect(id(words));
                    break;
                case "use":
                    use(id(words), words.length > 2 ? Integer.parseInt(words[2]) : -1);
                    break;
                case "interact":
                    interact(id(words));
                    break;
                case "attack":
                    attack(id(words));
                    break;
                case "tick":
                    tick(words.length > 1 ? Integer.parseInt(words[1]) : 1);
                    break;
                default:
                    this.out.println("error: unknown command " + words[0]);
            }
        } catch (RuntimeException e) {
            StackTraceElement[] at = e.getStackTrace();
            this.out.println("error: " + line + ": " + e + (at.length > 0 ? " at " + at[0] : ""));
            if (Boolean.getBoolean("launcher.trace")) e.printStackTrace(this.out);
        }
        return true;
    }

    private static ResourceLocation id(String[] words) {
        if (words.length < 2) throw new IllegalArgumentException("an id is needed");
        return new ResourceLocation(words[1]);
    }

    public Entity summon(ResourceLocation id) {
        EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(id);
        if (type == null) {
            this.out.println("error: no entity type " + id);
            return null;
        }
        Entity entity = type.m_20615_(this.level);
        if (entity == null) {
            this.out.println("error: " + id + " made no entity");
            return null;
        }
        entity.m_7678_(0.0D, 64.0D, this.summoned.size() * 2.0D, 0.0F, 0.0F);
        // as the game's /summon: a mob's spawn is finalised with the difficulty where it stands
        if (entity instanceof Mob mob) {
            mob.m_6518_(this.level, this.level.m_6436_(mob.m_20183_()), MobSpawnType.COMMAND, null, null);
        }
        this.level.m_7967_(entity);
        this.summoned.add(entity);
        this.out.println("summoned " + id + "#" + entity.m_19879_() + " " + entity.getClass().getSimpleName());
        return entity;
    }

    public void effect(ResourceLocation id) {
        MobEffect effect = ForgeRegistries.MOB_EFFECTS.getValue(id);
        if (effect == null) {
            this.out.println("error: no effect " + id);
            return;
        }
        Entity last = null; // the living entity summoned last
        for (int i = this.summoned.size() - 1; i >= 0 && last == null; i--) {
            if (this.summoned.get(i) instanceof LivingEntity) last = this.summoned.get(i);
        }
        if (!(last instanceof LivingEntity living)) {
            this.out.println("error: no living entity was summoned");
            return;
        }
        living.m_7292_(new MobEffectInstance(effect, 200, 0));
        this.out.println("gave " + id + " to " + describe(living));
    }

    /** The item of that id, or null (an error is printed). */
    private Item item(ResourceLocation id) {
        Item item = ForgeRegistries.ITEMS.getValue(id);
        if (item == null) this.out.println("error: no item " + id);
        return item;
    }

    /** The entity summoned last that is still in the level, or null (an error is printed). */
    private Entity lastSummoned() {
        for (int i = this.summoned.size() - 1; i >= 0; i--) {
            Entity e = this.summoned.get(i);
            if (!e.m_213877_()) return e;
        }
        this.out.println("error: no summoned entity is left");
        return null;
    }

    /**
     * The player uses the item: its use; if that started a use, the item is held for the given
     * level ticks (its use duration if negative), its onUseTick called each tick, then released
     * (releaseUsing) if still in use, or it was finished (finishUsingItem). Prints the hand.
     */
    public void use(ResourceLocation id, int ticks) {
        Item item = item(id);
        if (item == null) return;
        this.player.m_5810_();
        this.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item));
        ItemStack held = this.player.m_21120_(InteractionHand.MAIN_HAND);
        InteractionResultHolder<ItemStack> result = held.m_41682_(this.level, this.player, InteractionHand.MAIN_HAND);
        if (result != null && result.m_19095_() != held && result.m_19095_() != null) this.player.m_21008_(InteractionHand.MAIN_HAND, result.m_19095_());
        this.out.println("used " + id + ": " + (result == null ? "no result" : result.m_19089_() + ", in hand " + result.m_19095_()));
        if (!this.player.m_6117_()) return;
        int hold = ticks < 0 ? this.player.m_21212_() : ticks;
        this.out.println("holding " + id + " for " + hold + " ticks (use duration " + this.player.m_21211_().m_41779_() + ")");
        for (int i = 0; i < hold && this.player.m_6117_(); i++) tickLevel();
        if (this.player.m_6117_()) {
            int left = this.player.m_21212_();
            this.player.m_21253_();
            this.out.println("released " + id + " with " + left + " ticks left");
        } else {
            this.out.println("finished using " + id);
        }
        this.out.println("in hand " + this.player.m_21120_(InteractionHand.MAIN_HAND));
    }

    /** The player, holding the item, right-clicks the entity summoned last. */
    public void interact(ResourceLocation id) {
        Item item = item(id);
        Entity target = lastSummoned();
        if (item == null || target == null) return;
        this.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item));
        InteractionResult result = this.player.m_36157_(target, InteractionHand.MAIN_HAND);
        this.out.println("interacted with " + describe(target) + " holding " + id + ": " + result + ", in hand " + this.player.m_21120_(InteractionHand.MAIN_HAND));
    }

    /** The player, holding the item, hits the entity summoned last. */
    public void attack(ResourceLocation id) {
        Item item = item(id);
        Entity target = lastSummoned();
        if (item == null || target == null) return;
        this.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item));
        float before = target instanceof LivingEntity l ? l.m_21223_() : 0.0F;
        this.player.m_5706_(target);
        String lost = target instanceof LivingEntity l ? String.format(" (lost %.1f health)", before - l.m_21223_()) : "";
        this.out.println("attacked " + describe(target) + " with " + id + lost + ", in hand " + this.player.m_21120_(InteractionHand.MAIN_HAND));
    }

    /**
     * Ticks the server n times (ServerTickEvent around each level tick), then prints each entity:
     * its type id, health, position and target.
     */
    public void tick(int n) {
        for (int i = 0; i < n; i++) tickLevel();
        for (Entity e : this.level.entities()) {
            this.out.println(describe(e));
        }
    }

    /** One server tick: ServerTickEvent around the level's tick. */
    private void tickLevel() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        this.level.tickEntities();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
    }

    /** One line about an entity: type id, health, position, target. */
    public static String describe(Entity e) {
        ResourceLocation id = e.m_6095_() == null ? null : ForgeRegistries.ENTITY_TYPES.getKey(e.m_6095_());
        String name = id != null ? id.toString() : e.getClass().getSimpleName();
        String health = e instanceof LivingEntity l ? String.format("%.1f/%.1f", l.m_21223_(), l.m_21233_()) : "-";
        LivingEntity t = e instanceof LivingEntity l ? l.m_5448_() : null;
        String target = "-";
        if (t != null) {
            ResourceLocation tid = t.m_6095_() == null ? null : ForgeRegistries.ENTITY_TYPES.getKey(t.m_6095_());
            target = (tid != null ? tid.toString() : t.getClass().getSimpleName()) + "#" + t.m_19879_();
        }
        return String.format("%s#%d health=%s pos=(%.1f, %.1f, %.1f) target=%s", name, e.m_19879_(), health, e.m_20185_(), e.m_20186_(), e.m_20189_(), target);
    }
}
