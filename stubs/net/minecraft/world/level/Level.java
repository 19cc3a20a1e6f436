// Stand-in for Minecraft's level: it holds the game rules.
package net.minecraft.world.level;

public abstract class Level {
    private final GameRules gameRules = new GameRules();

    public GameRules getGameRules() {
        return gameRules;
    }
}
