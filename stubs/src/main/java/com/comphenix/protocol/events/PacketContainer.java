/* Stand-in for ProtocolLib's PacketContainer (a stand-in: ProtocolLib works only inside a Minecraft server): a packet type and its watchable collection. */
package com.comphenix.protocol.events;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.reflect.StructureModifier;
import com.comphenix.protocol.wrappers.WrappedWatchableObject;

import java.util.ArrayList;
import java.util.List;

public class PacketContainer {
    private final PacketType type;
    private final StructureModifier<List<WrappedWatchableObject>> watchables = new StructureModifier<>(1);

    public PacketContainer(PacketType type) {
        this.type = type;
    }

    public PacketType getType() {
        return type;
    }

    public StructureModifier<List<WrappedWatchableObject>> getWatchableCollectionModifier() {
        return watchables;
    }

    /** A copy that shares no watchable object with this packet. */
    public PacketContainer deepClone() {
        PacketContainer copy = new PacketContainer(type);
        List<WrappedWatchableObject> values = new ArrayList<>();
        for (WrappedWatchableObject watchable : watchables.read(0)) {
            values.add(new WrappedWatchableObject(watchable.getIndex(), watchable.getValue()));
        }
        copy.watchables.write(0, values);
        return copy;
    }
}
