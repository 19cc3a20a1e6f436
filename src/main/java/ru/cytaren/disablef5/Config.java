/*
 * Defines two server config booleans, both defaulting to false, and copies their current values
 * into plain static fields whenever a config event reaches onLoad. DisableF5 registers SPEC as a
 * SERVER config and adds onLoad as a listener, and its sync methods then combine these cached
 * fields with the matching game rules.
 */
package ru.cytaren.disablef5;

import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.ModConfigSpec;

public class Config {
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    public static final ModConfigSpec.BooleanValue DISABLE_THIRD_PERSON = BUILDER
            .comment("\u0420\u045f\u0420\u0455\u0420\u00bb\u0420\u0405\u0420\u0455\u0421\u0403\u0421\u201a\u0421\u040a\u0421\u040b \u0420\u0455\u0421\u201a\u0420\u0454\u0420\u00bb\u0421\u040b\u0421\u2021\u0420\u0451\u0421\u201a\u0421\u040a \u0420\u0406\u0420\u0451\u0420\u0491 \u0420\u0455\u0421\u201a \u0421\u201a\u0421\u0402\u0420\u00b5\u0421\u201a\u0421\u040a\u0420\u00b5\u0420\u0456\u0420\u0455 \u0420\u00bb\u0420\u0451\u0421\u2020\u0420\u00b0 (F5)")
            .define("disableThirdPersonView", false);

    public static final ModConfigSpec.BooleanValue RESTRICT_OPS = BUILDER
            .comment("\u0420\u045b\u0420\u0456\u0421\u0402\u0420\u00b0\u0420\u0405\u0420\u0451\u0421\u2021\u0420\u0451\u0421\u201a\u0421\u040a \u0420\u0451\u0421\u0403\u0420\u0457\u0420\u0455\u0420\u00bb\u0421\u040a\u0420\u00b7\u0420\u0455\u0420\u0406\u0420\u00b0\u0420\u0405\u0420\u0451\u0420\u00b5 F5 \u0420\u0491\u0420\u00b0\u0420\u00b6\u0420\u00b5 \u0420\u0491\u0420\u00bb\u0421\u040f \u0420\u0455\u0420\u0457\u0420\u00b5\u0421\u0402\u0420\u00b0\u0421\u201a\u0420\u0455\u0421\u0402\u0420\u0455\u0420\u0406 (OP)")
            .define("restrictOpsThirdPersonView", false);

    /**
     * Built after both define calls so that the spec holds both entries; a value defined below
     * this line would not be part of SPEC.
     */
    static final ModConfigSpec SPEC = BUILDER.build();

    /**
     * Cached copies that the sync methods read instead of going through the spec; they stay false
     * until onLoad has run once.
     */
    public static boolean disableThirdPerson;
    public static boolean restrictOps;

    static void onLoad(final ModConfigEvent event) {
        disableThirdPerson = DISABLE_THIRD_PERSON.get();
        restrictOps = RESTRICT_OPS.get();
    }
}
