// Stand-in for Minecraft's player: its level and its permission level (2 is an operator).
package net.minecraft.world.entity.player;

import net.minecraft.world.level.Level;

public abstract class Player {
    private final Level level;
    private final int permissionLevel;

    protected Player(Level level, int permissionLevel) {
        this.level = level;
        this.permissionLevel = permissionLevel;
    }

    public Level level() {
        return level;
    }

    public boolean hasPermissions(int level) {
        return permissionLevel >= level;
    }
}
