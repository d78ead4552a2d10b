package me.quanorio.holodisplayextension.checks;

import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;
import com.comphenix.protocol.wrappers.WrappedWatchableObject;

import me.clip.placeholderapi.PlaceholderAPI;

/**
 * Fills PlaceholderAPI placeholders into the hologram text of each metadata packet for the player who receives it.
 */
public class PacketEditor extends PacketAdapter {

    public PacketEditor(AdapterParameteters adapterParameteters) {
        super(adapterParameteters);
    }

    @Override
    public void onPacketSending(PacketEvent event) {
        // The same packet goes to every viewer, so the text is filled in on a copy.
        PacketContainer packet = event.getPacket().deepClone();
        for(WrappedWatchableObject watchable : packet.getWatchableCollectionModifier().read(0)) {
            if(watchable.getValue() instanceof String) {
                watchable.setValue(PlaceholderAPI.setPlaceholders(event.getPlayer(), (String) watchable.getValue()));
            }
        }
        event.setPacket(packet);
    }
}
