/* Stand-in for ProtocolLib's StructureModifier (a stand-in: ProtocolLib works only inside a Minecraft server): the fields of one type in a packet. */
package com.comphenix.protocol.reflect;

public class StructureModifier<T> {
    private final Object[] fields;

    public StructureModifier(int size) {
        this.fields = new Object[size];
    }

    public T read(int fieldIndex) {
        return (T) fields[fieldIndex];
    }

    public StructureModifier<T> write(int fieldIndex, T value) {
        fields[fieldIndex] = value;
        return this;
    }
}
