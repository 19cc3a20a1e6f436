// Stand-in for the Minecraft server: its overworld, its players; the last one created runs.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.GameRules;

public class MinecraftServer {
    public static MinecraftServer running;
    private final ServerLevel overworld = new ServerLevel();
    public final List<ServerPlayer> players = new ArrayList<>();

    public MinecraftServer() {
        running = this;
    }

    public GameRules getGameRules() {
        return overworld.getGameRules();
    }

    public ServerLevel overworld() {
        return overworld;
    }
}
