/* Stand-in for ProtocolLib's PacketAdapter (a stand-in: ProtocolLib works only inside a Minecraft server), with its params builder. */
package com.comphenix.protocol.events;

import com.comphenix.protocol.PacketType;

import java.util.Arrays;
import java.util.List;

import org.bukkit.plugin.Plugin;

public abstract class PacketAdapter {
    protected Plugin plugin;
    private final List<PacketType> types;

    public PacketAdapter(AdapterParameteters params) {
        this.plugin = params.plugin;
        this.types = params.types;
    }

    public static AdapterParameteters params() {
        return new AdapterParameteters();
    }

    public void onPacketSending(PacketEvent event) {
    }

    public Plugin getPlugin() {
        return plugin;
    }

    /** The packet types it listens to; real ProtocolLib wraps them in a ListeningWhitelist. */
    public List<PacketType> getSendingWhitelist() {
        return types;
    }

    public static class AdapterParameteters {
        private Plugin plugin;
        private List<PacketType> types;

        public AdapterParameteters plugin(Plugin plugin) {
            this.plugin = plugin;
            return this;
        }

        public AdapterParameteters types(PacketType... packets) {
            this.types = Arrays.asList(packets);
            return this;
        }
    }
}
