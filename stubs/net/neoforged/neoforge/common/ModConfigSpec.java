// Stand-in for NeoForge's config spec: values read from the loaded file, or defaults.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.UnmodifiableConfig;
import net.neoforged.fml.config.IConfigSpec;

public class ModConfigSpec implements IConfigSpec {
    private UnmodifiableConfig config;

    public void acceptConfig(UnmodifiableConfig config) {
        this.config = config;
    }

    public static class Builder {
        private final ModConfigSpec spec = new ModConfigSpec();

        /**
         * Drops the comment, which NeoForge writes above the next value in the file.
         */
        public Builder comment(String comment) {
            return this;
        }

        public BooleanValue define(String path, boolean defaultValue) {
            return spec.new BooleanValue(path, defaultValue);
        }

        public ModConfigSpec build() {
            return spec;
        }
    }

    public class ConfigValue<T> {
        private final String path;
        private final T defaultValue;

        ConfigValue(String path, T defaultValue) {
            this.path = path;
            this.defaultValue = defaultValue;
        }

        /**
         * Gives the default before loading, where NeoForge throws.
         */
        public T get() {
            return config == null ? defaultValue : config.getOrElse(path, defaultValue);
        }
    }

    public class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(String path, boolean defaultValue) {
            super(path, defaultValue);
        }
    }
}
