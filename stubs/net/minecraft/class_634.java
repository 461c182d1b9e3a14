// Stand-in for Minecraft's ClientPlayNetworkHandler, which no registry here serves:
// a chat message "sent" is kept and printed instead of going to a server.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_634 {
    public final List<String> sent = new ArrayList<>();

    /** sendChatMessage */
    public void method_45729(String message) {
        sent.add(message);
        System.out.println("sent: " + message);
    }
}
