// Stand-in for NeoForge's packet distributor.
package net.neoforged.neoforge.network;

import java.util.Arrays;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class PacketDistributor {
    public static void sendToAllPlayers(CustomPacketPayload payload, CustomPacketPayload... payloads) {
        for (ServerPlayer player : MinecraftServer.running.players) {
            player.connection.send(payload);
            Arrays.stream(payloads).forEach(player.connection::send);
        }
    }
}
