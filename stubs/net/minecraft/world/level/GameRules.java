// Stand-in for Minecraft's game rules: registered keys, and one server's values.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Supplier;

import net.minecraft.server.MinecraftServer;

public class GameRules {
    private final Map<Key<?>, Object> rules = new HashMap<>();

    /**
     * Ignores the category and keeps no registry, so duplicate names pass where Minecraft throws.
     */
    public static <T> Key<T> register(String name, Category category, Type<T> type) {
        return new Key<>(name, type);
    }

    @SuppressWarnings("unchecked")
    public <T> T getRule(Key<T> key) {
        return (T) rules.computeIfAbsent(key, k -> key.type().get());
    }

    public boolean getBoolean(Key<BooleanValue> key) {
        return getRule(key).get();
    }

    public enum Category {
        PLAYER
    }

    public record Key<T>(String id, Type<T> type) {
    }

    public interface Type<T> extends Supplier<T> {
    }

    public static class BooleanValue {
        private final BiConsumer<MinecraftServer, BooleanValue> changeListener;
        private boolean value;

        public static Type<BooleanValue> create(boolean value, BiConsumer<MinecraftServer, BooleanValue> changeListener) {
            return () -> new BooleanValue(value, changeListener);
        }

        private BooleanValue(boolean value, BiConsumer<MinecraftServer, BooleanValue> changeListener) {
            this.value = value;
            this.changeListener = changeListener;
        }

        public boolean get() {
            return value;
        }

        /**
         * Calls the listener even with a null server, which Minecraft skips.
         */
        public void set(boolean value, MinecraftServer server) {
            this.value = value;
            changeListener.accept(server, this);
        }
    }
}
