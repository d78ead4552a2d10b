/*
 * Attaches and detaches a PacketEditor with ProtocolLib so that it receives outgoing entity
 * metadata packets for this plugin; hook registers it and unHook removes it.
 */
package me.quanorio.holodisplayextension.utils;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.events.PacketAdapter;

import me.quanorio.holodisplayextension.HoloDisplaysExtension;
import me.quanorio.holodisplayextension.checks.PacketEditor;

public class ProtocolHook {

    public static void hook(HoloDisplaysExtension holoDisplaysExtension) {
        // Only server-to-client ENTITY_METADATA packets are routed to the editor.
        PacketAdapter.AdapterParameteters adapterParameteters = PacketAdapter.params().plugin(holoDisplaysExtension).types(PacketType.Play.Server.ENTITY_METADATA);
        ProtocolLibrary.getProtocolManager().addPacketListener(new PacketEditor(adapterParameteters));
    }

    public static void unHook(HoloDisplaysExtension holoDisplaysExtension) {
        // Removes every listener registered under this plugin, not only the one hook added.
        ProtocolLibrary.getProtocolManager().removePacketListeners(holoDisplaysExtension);

    }
}
