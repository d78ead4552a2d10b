/* Stand-in for ProtocolLib's WrappedWatchableObject (a stand-in: ProtocolLib works only inside a Minecraft server): one entity metadata value. */
package com.comphenix.protocol.wrappers;

public class WrappedWatchableObject {
    private final int index;
    private Object value;

    public WrappedWatchableObject(int index, Object value) {
        this.index = index;
        this.value = value;
    }

    public int getIndex() {
        return index;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object newValue) {
        this.value = newValue;
    }
}
