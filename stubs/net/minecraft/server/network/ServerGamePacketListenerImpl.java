// Stand-in for a player's connection: a loopback through the registered codec to the client's handler.
package net.minecraft.server.network;

import java.util.concurrent.CompletableFuture;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class ServerGamePacketListenerImpl {
    @SuppressWarnings("unchecked")
    public void send(CustomPacketPayload payload) {
        var bound = (PayloadRegistrar.ClientBound<CustomPacketPayload>) PayloadRegistrar.CLIENT_BOUND.get(payload.type().id());
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf();
        bound.codec().encode(buf, payload);
        // Decodes and handles at once on the caller's thread, unlike a real network send.
        bound.handler().handle(bound.codec().decode(buf), work -> CompletableFuture.runAsync(work, Runnable::run));
    }
}
