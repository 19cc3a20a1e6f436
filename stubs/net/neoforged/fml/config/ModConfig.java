// Stand-in for NeoForge's mod config: a spec of one mod, of one type.
package net.neoforged.fml.config;

public record ModConfig(Type type, IConfigSpec spec, String modId) {
    public String getModId() {
        return modId;
    }

    public enum Type {
        SERVER
    }
}
