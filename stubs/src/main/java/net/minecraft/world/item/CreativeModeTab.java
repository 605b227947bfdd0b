/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item;

/** A creative tab: its title, icon and the generator that lists its items. */
public class CreativeModeTab {
    private final Builder builder;
    public CreativeModeTab() { this(new Builder()); }
    private CreativeModeTab(Builder builder) { this.builder = builder; }
    public static Builder builder() { return new Builder(); }
    /** The tab's title, as the builder set it. */
    public net.minecraft.network.chat.Component m_40786_() { return builder.title; }
    /** Runs the tab's item generator into the output (what the game does when it rebuilds the tab). */
    public void m_269498_(ItemDisplayParameters parameters, Output output) { if (builder.generator != null) builder.generator.m_257865_(parameters, output); }

    public static class Builder {
        net.minecraft.network.chat.Component title;
        java.util.function.Supplier<ItemStack> icon;
        DisplayItemsGenerator generator;
        boolean searchBar;
        public Builder() { }
        public Builder m_257941_(net.minecraft.network.chat.Component title) { this.title = title; return this; }
        public Builder m_257737_(java.util.function.Supplier<ItemStack> icon) { this.icon = icon; return this; }
        public Builder m_257501_(DisplayItemsGenerator generator) { this.generator = generator; return this; }
        /** Forge: the tab gets a search bar. */
        public Builder withSearchBar() { this.searchBar = true; return this; }
        public CreativeModeTab m_257652_() { return new CreativeModeTab(this); }
    }

    /** Lists a tab's items. */
    @FunctionalInterface
    public interface DisplayItemsGenerator { void m_257865_(ItemDisplayParameters parameters, Output output); }

    /** What a generator may look up: the registries (f_268485_). */
    public static class ItemDisplayParameters {
        private final net.minecraft.core.HolderLookup.Provider holders;
        public ItemDisplayParameters(net.minecraft.core.HolderLookup.Provider holders) { this.holders = holders; }
        public net.minecraft.core.HolderLookup.Provider f_268485_() { return holders; }
    }

    /** Collects the stacks a generator adds, in order. */
    public static class Output { public Output() { }
    public final java.util.List<ItemStack> stacks = new java.util.ArrayList<>();
    /**
     * Keeps duplicates and any count; the game's builder rejects a stack added twice or a count
     * other than one.
     */
    public void m_246267_(net.minecraft.world.item.ItemStack a0, net.minecraft.world.item.CreativeModeTab.TabVisibility a1) { stacks.add(a0); }
    public void m_246326_(net.minecraft.world.level.ItemLike item) { m_246267_(new ItemStack(item), TabVisibility.PARENT_AND_SEARCH_TABS); }
    public void m_246342_(ItemStack stack) { m_246267_(stack, TabVisibility.PARENT_AND_SEARCH_TABS); }
    }
    public static enum TabVisibility { PARENT_AND_SEARCH_TABS, ;  }
}
