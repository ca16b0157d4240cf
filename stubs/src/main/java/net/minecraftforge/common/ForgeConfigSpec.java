// Stand-in for Forge's config spec: the builder records each key with its comment, default and
// check; correct() puts the default back where a value is missing or fails its check.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import com.electronwill.nightconfig.core.CommentedConfig;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;
    private CommentedConfig config;

    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
    }

    /** Writes defaults and comments into the config; returns how many entries were corrected. */
    public int correct(CommentedConfig target) {
        int fixed = 0;
        // Keys the spec does not define stay in place here; Forge's correct also removes them and
        // counts each removal.
        for (ConfigValue<?> value : values) {
            if (value.comment != null) target.setComment(value.path, value.comment);
            if (!value.test(target.get(value.path))) {
                target.set(value.path, value.defaultValue);
                fixed++;
            }
        }
        return fixed;
    }

    public void setConfig(CommentedConfig config) {
        this.config = config;
    }

    public boolean isLoaded() {
        return config != null;
    }

    public static class Builder {
        private final List<String> section = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private ForgeConfigSpec spec;
        private String comment;

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        /**
         * A pending comment stays for the next defined value here; Forge attaches it to the pushed
         * section and clears it.
         */
        public Builder push(String name) {
            section.add(name);
            return this;
        }

        public Builder pop() {
            section.remove(section.size() - 1);
            return this;
        }

        public <T> ConfigValue<T> define(String name, T defaultValue) {
            Class<?> type = defaultValue.getClass();
            return add(new ConfigValue<>(this, name, defaultValue, type::isInstance));
        }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            return add(new DoubleValue(this, name, defaultValue,
                    o -> o instanceof Number n && n.doubleValue() >= min && n.doubleValue() <= max));
        }

        public <T> ConfigValue<List<? extends T>> defineList(String name, List<? extends T> defaultValue, Predicate<Object> elementValidator) {
            return add(new ConfigValue<>(this, name, defaultValue,
                    o -> o instanceof List<?> list && list.stream().allMatch(elementValidator)));
        }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            comment = null;
            return value;
        }

        public ForgeConfigSpec build() {
            spec = new ForgeConfigSpec(List.copyOf(values));
            return spec;
        }
    }

    public static class ConfigValue<T> {
        private final Builder builder;
        private final List<String> path;
        private final T defaultValue;
        private final String comment;
        private final Predicate<Object> check;

        ConfigValue(Builder builder, String name, T defaultValue, Predicate<Object> check) {
            this.builder = builder;
            this.path = new ArrayList<>(builder.section);
            this.path.add(name);
            this.defaultValue = defaultValue;
            this.comment = builder.comment;
            this.check = check;
        }

        boolean test(Object raw) {
            return raw != null && check.test(raw);
        }

        @SuppressWarnings("unchecked")
        public T get() {
            if (builder.spec == null || !builder.spec.isLoaded())
                throw new IllegalStateException("Cannot get config value before config is loaded: " + String.join(".", path));
            // Read from the config on each call here; Forge caches the value until its cache is
            // cleared.
            return convert(builder.spec.config.get(path));
        }

        @SuppressWarnings("unchecked")
        T convert(Object raw) {
            return (T) raw;
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(Builder builder, String name, double defaultValue, Predicate<Object> check) {
            super(builder, name, defaultValue, check);
        }

        @Override
        Double convert(Object raw) {
            return ((Number) raw).doubleValue();
        }
    }
}
