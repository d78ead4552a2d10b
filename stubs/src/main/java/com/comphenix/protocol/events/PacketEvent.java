/* Stand-in for ProtocolLib's PacketEvent (a stand-in: ProtocolLib works only inside a Minecraft server): a packet on its way to a player. */
package com.comphenix.protocol.events;

import org.bukkit.entity.Player;

public class PacketEvent {
    private PacketContainer packet;
    private final Player player;

    public PacketEvent(PacketContainer packet, Player player) {
        this.packet = packet;
        this.player = player;
    }

    public PacketContainer getPacket() {
        return packet;
    }

    public void setPacket(PacketContainer packet) {
        this.packet = packet;
    }

    public Player getPlayer() {
        return player;
    }
}
