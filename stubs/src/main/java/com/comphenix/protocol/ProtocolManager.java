/*
 * Stand-in for ProtocolLib's ProtocolManager (a stand-in: ProtocolLib works only inside a Minecraft server): the
 * packet listeners, and a packet sent to a player through them; the player's client shows its text on the output.
 */
package com.comphenix.protocol;

import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketEvent;
import com.comphenix.protocol.events.PacketContainer;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class ProtocolManager {
    private final List<PacketAdapter> listeners = new ArrayList<>();

    /** The stand-in server makes one when it enables ProtocolLib. */
    public ProtocolManager() {
        ProtocolLibrary.protocolManager = this;
    }

    public void addPacketListener(PacketAdapter listener) {
        listeners.add(listener);
    }

    public void removePacketListeners(Plugin plugin) {
        listeners.removeIf(listener -> listener.getPlugin() == plugin);
    }

    public void sendServerPacket(Player receiver, PacketContainer packet) {
        PacketEvent event = new PacketEvent(packet, receiver);
        for (PacketAdapter listener : listeners) {
            if (listener.getSendingWhitelist().contains(packet.getType())) {
                listener.onPacketSending(event);
            }
        }
        Bukkit.getServer().out.println("[holo " + receiver.getName() + "] " + event.getPacket().getWatchableCollectionModifier().read(0).get(0).getValue());
    }
}
