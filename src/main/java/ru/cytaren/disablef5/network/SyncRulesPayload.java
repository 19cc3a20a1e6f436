/*
 * Carries the two effective flags from server to client as one packet type, named by the mod id
 * and "sync_rules". The codec writes disableThirdPerson and then restrictOps as one boolean each,
 * and reads them back in the same order into the record constructor, so both sides rely on that
 * field order.
 */
package ru.cytaren.disablef5.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

import ru.cytaren.disablef5.DisableF5;

public record SyncRulesPayload(boolean disableThirdPerson, boolean restrictOps) implements CustomPacketPayload {
    public static final Type<SyncRulesPayload> TYPE =
            new Type<>(ResourceLocation.fromNamespaceAndPath(DisableF5.MODID, "sync_rules"));

    public static final StreamCodec<RegistryFriendlyByteBuf, SyncRulesPayload> STREAM_CODEC =
            StreamCodec.composite(
                    ByteBufCodecs.BOOL, SyncRulesPayload::disableThirdPerson,
                    ByteBufCodecs.BOOL, SyncRulesPayload::restrictOps,
                    SyncRulesPayload::new
            );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        // Returning the shared TYPE lets the network layer match this payload to the handler that
        // DisableF5 registers for it.
        return TYPE;
    }
}
