// Stand-in for Minecraft's registry holder; is(tag) answers from the tag data files.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import standin.Tags;

public interface Holder<T> {
    T value();

    boolean is(TagKey<T> tag);

    record Reference<T>(ResourceKey<T> key, T value) implements Holder<T> {
        @Override
        public boolean is(TagKey<T> tag) {
            return tag.registry().location().equals(key.registryName()) && Tags.contains(tag, key.location());
        }
    }
}
