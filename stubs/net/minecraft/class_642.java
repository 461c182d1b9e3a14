// Stand-in for Minecraft's ServerInfo, which no registry here serves.
package net.minecraft;

public class class_642 {
    /** address */
    public String field_3761;

    public class_642(String address) {
        field_3761 = address;
    }
}
