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
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.loading.StandInModLoader;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Commands, one a line: {@code summon <id>}, {@code effect <id>}, {@code use <item id>},
 * {@code tick <n>}, {@code quit}. A wrong id prints an error and the launcher goes on.
 */
public final class Launcher {
    private final PrintStream out;
    private final ServerLevel level = new ServerLevel();
    private final List<Entity> summoned = new ArrayList<>();
    private Player player;

    public Launcher(PrintStream out) {
        this.out = out;
        this.level.tickErrors = (entity, e) -> out.println("error: " + entity.getClass().getSimpleName() + " failed its tick: " + e);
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

    /** Runs one command; false once it was quit. */
    public boolean run(String line) {
        if (line.isEmpty()) return true;
        String[] words = line.split("\\s+");
        try {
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
                    use(id(words));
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

    public void use(ResourceLocation id) {
        Item item = ForgeRegistries.ITEMS.getValue(id);
        if (item == null) {
            this.out.println("error: no item " + id);
            return;
        }
        if (this.player == null) {
            this.player = new Player();
            this.player.m_6034_(-4.0D, 64.0D, 0.0D);
            this.level.m_7967_(this.player);
        }
        this.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item));
        net.minecraft.world.InteractionResultHolder<ItemStack> result = item.m_7203_(this.level, this.player, InteractionHand.MAIN_HAND);
        this.out.println("used " + id + ": " + (result == null ? "no result" : result.m_19089_() + ", in hand " + result.m_19095_()));
    }

    /**
     * Ticks the server n times (ServerTickEvent around each level tick), then prints each entity:
     * its type id, health, position and target.
     */
    public void tick(int n) {
        for (int i = 0; i < n; i++) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
            this.level.tickEntities();
            MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
        }
        for (Entity e : this.level.entities()) {
            this.out.println(describe(e));
        }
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
