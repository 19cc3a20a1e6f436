// Stand-in for NeoForge's mod container: the mod's bus and configs, which the host loads.
package net.neoforged.fml;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlFormat;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.config.IConfigSpec;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.config.ModConfigEvent;

public class ModContainer {
    private final String modId;
    private final IEventBus modBus;
    private final List<ModConfig> configs = new ArrayList<>();

    public ModContainer(String modId, IEventBus modBus) {
        this.modId = modId;
        this.modBus = modBus;
    }

    public void registerConfig(ModConfig.Type type, IConfigSpec spec) {
        configs.add(new ModConfig(type, spec, modId));
    }

    /** As a server starts, or once a file has changed; a missing file reads as empty. */
    public void loadConfigs(Path serverConfig, boolean changed) {
        for (ModConfig config : configs) {
            Path file = serverConfig.resolve(modId + "-" + config.type().name().toLowerCase() + ".toml");
            config.spec().acceptConfig(TomlFormat.instance().createParser().parse(file, FileNotFoundAction.READ_NOTHING));
            modBus.post(changed ? new ModConfigEvent.Reloading(config) : new ModConfigEvent.Loading(config));
        }
    }
}
