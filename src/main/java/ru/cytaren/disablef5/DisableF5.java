/*
 * Server side of a rule that keeps players in first-person view: a game rule and a config flag can
 * each switch the ban on, and another pair extends it to operators, with each effective value
 * being the OR of its rule and its flag. The results travel as a SyncRulesPayload, sent to one
 * player when they log in and to all players when either game rule changes or when a config event
 * fires after the server has started. On the client, the registered handler copies the payload
 * into ClientRules, which the camera code reads.
 */
package ru.cytaren.disablef5;

import com.mojang.logging.LogUtils;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.server.ServerStartedEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

import org.slf4j.Logger;

import ru.cytaren.disablef5.network.SyncRulesPayload;

@Mod(DisableF5.MODID)
public class DisableF5 {
    public static final String MODID = "disablef5";
    private static final Logger LOGGER = LogUtils.getLogger();
    /**
     * Set when the server finishes starting and null before that; onConfigReload needs it for the
     * game rules and does nothing while it is null.
     */
    private static MinecraftServer currentServer;

    // Кастомный GameRule: запрет F5 для всех кроме OP
    public static final GameRules.Key<GameRules.BooleanValue> RULE_DISABLE_THIRD_PERSON =
            GameRules.register(
                    "disableThirdPersonView",
                    GameRules.Category.PLAYER,
                    GameRules.BooleanValue.create(false, (server, value) -> {
                        // При изменении правила на сервере синхронизируем клиентам
                        syncToAll(server.getGameRules(), server.overworld());
                    })
            );

    // Кастомный GameRule: распространить запрет F5 также на OP
    public static final GameRules.Key<GameRules.BooleanValue> RULE_RESTRICT_OPS_THIRD_PERSON =
            GameRules.register(
                    "restrictOpsThirdPersonView",
                    GameRules.Category.PLAYER,
                    GameRules.BooleanValue.create(false, (server, value) -> {
                        // При изменении правила на сервере синхронизируем клиентам
                        syncToAll(server.getGameRules(), server.overworld());
                    })
            );

    /**
     * Config::onLoad is added before onConfigReload, so on a config event the cached config fields
     * are refreshed before the resync reads them.
     */
    public DisableF5(IEventBus modEventBus, ModContainer modContainer) {
        // Register configuration
        modContainer.registerConfig(ModConfig.Type.SERVER, Config.SPEC);

        // Register the payload registration
        modEventBus.addListener(this::registerNetworking);

        // Config listeners
        modEventBus.addListener(Config::onLoad);
        modEventBus.addListener(this::onConfigReload);

        // Puts this instance on the game bus, so that onServerStarted and onPlayerLoggedIn receive
        // server events.
        NeoForge.EVENT_BUS.register(this);
        LOGGER.info("Disable F5 mod initialized");
    }

    private void onConfigReload(ModConfigEvent event) {
        // Resyncs only for this mod's config and only once a server exists.
        if (event.getConfig().getModId().equals(MODID) && currentServer != null) {
            // Пересинхронизируем всем клиентам при изменении конфига
            syncToAll(currentServer.getGameRules(), currentServer.overworld());
        }
    }

    private void registerNetworking(RegisterPayloadHandlersEvent event) {
        // Payload types registered here share the mod id as their namespace; playToClient lets the
        // server send this type and makes the client handle it.
        final PayloadRegistrar registrar = event.registrar(MODID);
        registrar.playToClient(
                SyncRulesPayload.TYPE,
                SyncRulesPayload.STREAM_CODEC,
                (payload, context) -> {
                    // The handler may run off the main thread, and enqueueWork moves the writes
                    // onto the client's main thread, where the tick and camera code read
                    // ClientRules.
                    context.enqueueWork(() -> {
                        // Сохраняем правила в класс клиента
                        ClientRules.disableThirdPerson = payload.disableThirdPerson();
                        ClientRules.restrictOps = payload.restrictOps();
                    });
                }
        );
    }

    @SubscribeEvent
    public void onServerStarted(ServerStartedEvent event) {
        currentServer = event.getServer();
    }

    @SubscribeEvent
    public void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        // The pattern match narrows the entity to ServerPlayer, which syncRulesToPlayer needs for
        // its connection.
        if (event.getEntity() instanceof ServerPlayer player) {
            // Отправляем правила новому игроку
            syncRulesToPlayer(player);
        }
    }

    // Логика проверки прав: учитываем Config или кастомное GameRule
    public static void syncRulesToPlayer(ServerPlayer player) {
        // Reads the rules of the player's own level. Example: rule disableThirdPersonView true and
        // config false gives disable=true; a flag is sent as false only when both sources are
        // false.
        final GameRules rules = player.level().getGameRules();
        final boolean disable = rules.getBoolean(RULE_DISABLE_THIRD_PERSON) || Config.disableThirdPerson;
        final boolean restrict = rules.getBoolean(RULE_RESTRICT_OPS_THIRD_PERSON) || Config.restrictOps;

        player.connection.send(new SyncRulesPayload(disable, restrict));
    }

    public static void syncToAll(GameRules rules, Level level) {
        // Same OR as syncRulesToPlayer, computed once from the given rules and broadcast to every
        // connected player; the game rule callbacks pass the server's own rules.
        final boolean disable = rules.getBoolean(RULE_DISABLE_THIRD_PERSON) || Config.disableThirdPerson;
        final boolean restrict = rules.getBoolean(RULE_RESTRICT_OPS_THIRD_PERSON) || Config.restrictOps;
        PacketDistributor.sendToAllPlayers(new SyncRulesPayload(disable, restrict));
    }
}
