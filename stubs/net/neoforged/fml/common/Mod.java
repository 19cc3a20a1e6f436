// Stand-in for NeoForge's mark of a mod's entry class.
package net.neoforged.fml.common;

public @interface Mod {
    String value();
}
