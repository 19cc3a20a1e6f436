// Stand-in for Minecraft's camera types: first person, and third person from behind (F5).
package net.minecraft.client;

public enum CameraType {
    /**
     * Minecraft also has THIRD_PERSON_FRONT, which this stub lacks.
     */
    FIRST_PERSON, THIRD_PERSON_BACK
}
