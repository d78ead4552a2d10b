/* Stand-in for ProtocolLib's PacketType (a stand-in: ProtocolLib works only inside a Minecraft server): the one packet type that is used. */
package com.comphenix.protocol;

public class PacketType {
    public static class Play {
        public static class Server {
            public static final PacketType ENTITY_METADATA = new PacketType();
        }
    }
}
