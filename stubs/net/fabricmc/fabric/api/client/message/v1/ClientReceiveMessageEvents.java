// Stand-in for Fabric API, which no registry here serves.
package net.fabricmc.fabric.api.client.message.v1;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import net.minecraft.class_2561;

public final class ClientReceiveMessageEvents {
    public static final Event<Game> GAME = new Event<>(listeners -> (message, overlay) ->
            listeners.forEach(l -> l.onReceiveGameMessage(message, overlay)));
    public static final Event<Chat> CHAT = new Event<>(listeners -> (message, signedMessage, sender, params, timestamp) ->
            listeners.forEach(l -> l.onReceiveChatMessage(message, signedMessage, sender, params, timestamp)));

    public interface Game {
        void onReceiveGameMessage(class_2561 message, boolean overlay);
    }

    /** The signed message, sender profile and message type are not modelled here. */
    public interface Chat {
        void onReceiveChatMessage(class_2561 message, Object signedMessage, Object sender, Object params, Instant timestamp);
    }

    public static final class Event<T> {
        private final List<T> listeners = new ArrayList<>();
        private final T invoker;

        Event(Function<List<T>, T> invokerOf) {
            invoker = invokerOf.apply(listeners);
        }

        /**
         * Fabric API's Event also has a register overload that takes a phase identifier; this stub
         * has only the plain form.
         */
        public void register(T listener) {
            listeners.add(listener);
        }

        /** Calls every registered listener. */
        public T invoker() {
            return invoker;
        }
    }
}
