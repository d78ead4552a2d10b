/* Stand-in for ProtocolLib's ProtocolLibrary (a stand-in: ProtocolLib works only inside a Minecraft server). */
package com.comphenix.protocol;

public class ProtocolLibrary {
    static ProtocolManager protocolManager;

    public static ProtocolManager getProtocolManager() {
        return protocolManager;
    }
}
