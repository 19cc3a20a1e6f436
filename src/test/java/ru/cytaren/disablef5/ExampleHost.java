/*
 * Plays the loader's and the game's part: it builds the mod bus and container, constructs the mod,
 * registers the camera handler on the game bus, wires the mixin's injectors into the client
 * options, and collects the payload handlers. Callers then run startServer before join, gamerule
 * or pressF5, since those use the server it creates.
 */
package ru.cytaren.disablef5;

import java.lang.invoke.MethodHandleProxies;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Method;
import java.nio.file.Path;
import java.util.function.BiConsumer;

import net.minecraft.client.CameraType;
import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.GameRules;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.server.ServerStartedEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

import org.spongepowered.asm.mixin.injection.Inject;

import ru.cytaren.disablef5.mixin.OptionsMixin;

/** Does the loader's and the game's part; the tests start the mod through it too. */
public class ExampleHost {
    final ModContainer container;
    MinecraftServer server;

    @SuppressWarnings("unchecked")
    ExampleHost() throws ReflectiveOperationException {
        IEventBus modBus = BusBuilder.builder().build();
        container = new ModContainer(DisableF5.MODID, modBus);
        new DisableF5(modBus, container);
        NeoForge.EVENT_BUS.register(CameraHandler.class);
        Options options = Minecraft.getInstance().options;
        // Fills in getCameraType from the live client options, so the injected handlers read the
        // current camera.
        OptionsMixin mixin = new OptionsMixin() {
            public CameraType getCameraType() {
                return options.getCameraType();
            }
        };
        // Each @Inject method is bound to that instance, which leaves the two arguments that
        // setCameraType passes. It is wrapped as a BiConsumer that runs before the type is stored.
        for (Method handler : OptionsMixin.class.getDeclaredMethods()) {
            if (handler.isAnnotationPresent(Inject.class)) {
                handler.setAccessible(true);
                Options.SET_CAMERA_TYPE_HEAD.add(MethodHandleProxies.asInterfaceInstance(BiConsumer.class,
                        MethodHandles.lookup().unreflect(handler).bindTo(mixin)));
            }
        }
        // Posted after the mod has subscribed, so its codec and handler reach the registrar map
        // that every loopback send looks up.
        modBus.post(new RegisterPayloadHandlersEvent());
    }

    void startServer(Path serverConfig) {
        // The new server becomes MinecraftServer.running, which PacketDistributor broadcasts
        // through, and it comes with fresh game rules and no players.
        server = new MinecraftServer();
        // Configs load as a Loading event before ServerStartedEvent is posted.
        container.loadConfigs(serverConfig, false);
        NeoForge.EVENT_BUS.post(new ServerStartedEvent(server));
    }

    void join(int permissionLevel) {
        ServerPlayer player = new ServerPlayer(server.overworld(), permissionLevel);
        // Listing the player lets rule broadcasts reach it, and players from earlier joins stay
        // listed.
        server.players.add(player);
        Minecraft.getInstance().player = new LocalPlayer(server.overworld(), permissionLevel);
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    CameraType pressF5() {
        // Injectors may cancel this, so the returned type shows whether F5 got through.
        Minecraft.getInstance().options.setCameraType(CameraType.THIRD_PERSON_BACK);
        return Minecraft.getInstance().options.getCameraType();
    }

    void gamerule(GameRules.Key<GameRules.BooleanValue> rule, boolean value) {
        // The first lookup creates the rule from its key's default, and set then calls its change
        // listener with this server.
        server.getGameRules().getRule(rule).set(value, server);
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        ExampleHost host = new ExampleHost();
        host.startServer(Path.of(args.length > 0 ? args[0] : "run/serverconfig"));
        host.join(0);
        System.out.println("F5: camera " + host.pressF5());
        host.gamerule(DisableF5.RULE_DISABLE_THIRD_PERSON, true);
        System.out.println("/gamerule disableThirdPersonView true: client rule " + ClientRules.disableThirdPerson);
        System.out.println("F5 again: camera " + host.pressF5());
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
        System.out.println("client tick: camera " + Minecraft.getInstance().options.getCameraType());
    }
}
