// Stand-in for an outside mod's API (sieve drop registry): only what this mod calls.
package exnihilo.registries;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.block.Block;
import net.minecraft.item.Item;

public class SieveRegistry {
    /** One sieve drop: sifting source/sourceMeta gives item/meta with a chance of 1 in rarity. */
    public static class SiftReward {
        public final Block source;
        public final int sourceMeta;
        public final Item item;
        public final int meta;
        public final int rarity;

        public SiftReward(Block source, int sourceMeta, Item item, int meta, int rarity) {
            this.source = source;
            this.sourceMeta = sourceMeta;
            this.item = item;
            this.meta = meta;
            this.rarity = rarity;
        }
    }

    public static final List<SiftReward> rewards = new ArrayList<SiftReward>();

    public static void register(Block source, int sourceMeta, Item output, int outputMeta, int rarity) {
        rewards.add(new SiftReward(source, sourceMeta, output, outputMeta, rarity));
    }

    public static List<SiftReward> getRewards(Block source, int sourceMeta) {
        List<SiftReward> found = new ArrayList<SiftReward>();
        for (SiftReward r : rewards)
            if (r.source == source && r.sourceMeta == sourceMeta) found.add(r);
        return found;
    }
}
