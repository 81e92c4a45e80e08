/*
 * Registers two client-to-server payload types with NeoForge under one protocol version and sends
 * outgoing payloads through PacketDistributor. registerAll must be called with the
 * RegisterPayloadHandlersEvent. Each handler passes the decoded payload and the sending player to
 * that packet class's static handle method.
 */
package com.torrinix.filtpick;

import com.torrinix.filtpick.network.NetworkHandler;
import com.torrinix.filtpick.network.OpenFiltPickScreenC2SPacket;
import com.torrinix.filtpick.network.SynMenuFieldC2SPacket;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class NetworkHandlerNeoImpl implements NetworkHandler {
    /**
     * Both payload registrations share this version string, so changing it changes the protocol
     * version both sides negotiate.
     */
    private static final String PROTOCOL_VERSION = "1";

    public static void registerAll(RegisterPayloadHandlersEvent event) {
        PayloadRegistrar registrar = event.registrar(PROTOCOL_VERSION);
        // Handlers run on the main thread via enqueueWork
        registrar.playToServer(SynMenuFieldC2SPacket.TYPE, SynMenuFieldC2SPacket.STREAM_CODEC, (payload, context) -> {
            context.enqueueWork(() -> SynMenuFieldC2SPacket.handle(payload, context.player()));
        }).playToServer(OpenFiltPickScreenC2SPacket.TYPE, OpenFiltPickScreenC2SPacket.STREAM_CODEC, (payload, context) -> {
            context.enqueueWork(() -> {
                OpenFiltPickScreenC2SPacket.handle(payload, context.player());
            });
        });
    }

    @Override
    public void sendToServer(CustomPacketPayload packetPayload) {
        // The empty array means no extra payloads travel with this one.
        PacketDistributor.sendToServer(packetPayload, new CustomPacketPayload[0]);
    }

    @Override
    public void sendToPlayer(CustomPacketPayload packetPayload, ServerPlayer player) {
        // PacketDistributor takes the target player first, unlike this method's own parameter
        // order.
        PacketDistributor.sendToPlayer(player, packetPayload, new CustomPacketPayload[0]);
    }
}
