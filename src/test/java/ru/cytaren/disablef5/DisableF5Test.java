/*
 * Drives the mod end to end through one shared ExampleHost: each test starts a fresh server, joins
 * players at a chosen permission level, changes the game rules or the server config file, and then
 * checks ClientRules or the camera left in the client options. The client and bus state outlive a
 * test, so setup resets the player and the camera first.
 */
package ru.cytaren.disablef5;

import static net.minecraft.client.CameraType.FIRST_PERSON;
import static net.minecraft.client.CameraType.THIRD_PERSON_BACK;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import io.netty.buffer.ByteBufUtil;
import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import ru.cytaren.disablef5.network.SyncRulesPayload;

class DisableF5Test {
    static ExampleHost host;
    final Options options = Minecraft.getInstance().options;
    @TempDir
    Path serverConfig;

    @BeforeEach
    void startServer() throws ReflectiveOperationException {
        // Built once because its constructor adds listeners and injectors to static lists, so a
        // second host would register them all again.
        if (host == null) {
            host = new ExampleHost();
        }
        // Clears the previous test's player, because the F5 test's first press expects no player.
        Minecraft.getInstance().player = null;
        options.setCameraType(FIRST_PERSON);
        host.startServer(serverConfig);
    }

    void setRules(boolean disable, boolean restrictOps) {
        host.gamerule(DisableF5.RULE_DISABLE_THIRD_PERSON, disable);
        host.gamerule(DisableF5.RULE_RESTRICT_OPS_THIRD_PERSON, restrictOps);
    }

    @Test
    void gameRulesReachClientOnJoinAndChange() {
        setRules(false, true);
        host.join(0);
        assertFalse(ClientRules.disableThirdPerson);
        assertTrue(ClientRules.restrictOps);
        setRules(true, false);
        assertTrue(ClientRules.disableThirdPerson);
        assertFalse(ClientRules.restrictOps);
    }

    @Test
    void serverConfigReachesClientOnJoinAndReload() throws Exception {
        Path file = serverConfig.resolve("disablef5-server.toml");
        Files.writeString(file, "disableThirdPersonView = true\n");
        // Restarted so the file written above is read, since setup loaded the directory while it
        // was still empty.
        host.startServer(serverConfig);
        host.join(0);
        assertTrue(ClientRules.disableThirdPerson);
        // Replaces the whole file, which leaves only the restrict key set.
        Files.writeString(file, "restrictOpsThirdPersonView = true\n");
        host.container.loadConfigs(serverConfig, true);
        assertTrue(ClientRules.restrictOps);
    }

    @Test
    void codecWritesDisableThenRestrictOps() {
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf();
        SyncRulesPayload.STREAM_CODEC.encode(buf, new SyncRulesPayload(false, true));
        // Each boolean is one byte, in encode order: false, then true.
        assertArrayEquals(new byte[] {0, 1}, ByteBufUtil.getBytes(buf));
    }

    @Test
    void mixinBlocksF5ForWhomTheRulesApply() {
        setRules(true, true);
        assertEquals(THIRD_PERSON_BACK, host.pressF5(), "no player joined");
        host.join(2);
        // Undoes the allowed press above, and checks that the switch back to first person goes
        // through.
        options.setCameraType(FIRST_PERSON);
        assertEquals(FIRST_PERSON, options.getCameraType(), "first person");
        assertEquals(FIRST_PERSON, host.pressF5(), "operator under restrictOps");
        setRules(true, false);
        assertEquals(THIRD_PERSON_BACK, host.pressF5(), "operator");
        // The client player becomes level 0, while the operator stays in the server's list.
        host.join(0);
        options.setCameraType(FIRST_PERSON);
        assertEquals(FIRST_PERSON, host.pressF5(), "below operator level");
        setRules(false, false);
        assertEquals(THIRD_PERSON_BACK, host.pressF5(), "rules off");
    }

    @Test
    void clientTickPutsCameraBackInFirstPerson() {
        host.join(2);
        host.pressF5();
        // The press comes before the rules apply, so the tick starts from third person.
        setRules(true, false);
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
        assertEquals(THIRD_PERSON_BACK, options.getCameraType(), "operator");
        host.join(0);
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
        assertEquals(FIRST_PERSON, options.getCameraType());
    }
}
