// Stand-in for the game and Fabric Loader: a console start that does the host's part and no more.
// It runs the entrypoints that fabric.mod.json names, then reads one command a line (see README.md).
package host;

import com.google.gson.Gson;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.message.v1.ClientReceiveMessageEvents;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_642;
import net.minecraft.class_746;

public class Launcher {
    record Manifest(Map<String, List<String>> entrypoints) {
    }

    public static void main(String[] args) throws Exception {
        String name = "Player";
        for (int i = 0; i + 1 < args.length; i++) if (args[i].equals("--username")) name = args[i + 1];

        Map<String, List<String>> entrypoints;
        try (Reader reader = new InputStreamReader(Launcher.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            // Real fabric.mod.json entrypoint entries may also be objects naming an adapter and a
            // value; this stub reads only plain class-name strings, and only from this one mod's
            // file.
            entrypoints = new Gson().fromJson(reader, Manifest.class).entrypoints();
        }
        for (String c : entrypoints.getOrDefault("main", List.of())) ((ModInitializer) create(c)).onInitialize();
        for (String c : entrypoints.getOrDefault("client", List.of())) ((ClientModInitializer) create(c)).onInitializeClient();

        class_310 client = class_310.method_1551();
        client.field_1724 = new class_746(name);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null && !line.equals("quit"); ) {
            String[] command = line.split(" ", 2);
            String rest = command.length > 1 ? command[1] : "";
            switch (command[0]) {
                case "join" -> client.currentServerEntry = rest.isEmpty() ? null : new class_642(rest);
                case "game" -> ClientReceiveMessageEvents.GAME.invoker().onReceiveGameMessage(class_2561.method_43470(rest), false);
                case "chat" -> ClientReceiveMessageEvents.CHAT.invoker()
                        .onReceiveChatMessage(class_2561.method_43470(rest), null, null, null, Instant.now());
                case "modmenu" -> {
                    for (String c : entrypoints.getOrDefault("modmenu", List.of()))
                        client.method_1507(((ModMenuApi) create(c)).getModConfigScreenFactory().create(client.field_1755));
                }
                case "click" -> {
                    Matcher m = Pattern.compile("(.*?)(?: (\\d+))?").matcher(rest);
                    m.matches();
                    class_4185 button = nth(client, class_4185.class, m.group(2) == null ? 1 : Integer.parseInt(m.group(2)), m.group(1));
                    if (button != null) button.method_25306();
                }
                case "type" -> {
                    String[] parts = rest.split(" ", 2);
                    class_342 field = nth(client, class_342.class, Integer.parseInt(parts[0]), null);
                    if (field != null) field.method_1852(parts.length > 1 ? parts[1] : "");
                }
                default -> System.out.println("unknown command: " + line);
            }
            if (client.field_1755 != null) {
                class_332 context = new class_332();
                client.field_1755.method_25394(context, 0, 0, 0f);
                context.drawn.sort(Comparator.comparingInt(class_332.Drawn::y).thenComparingInt(class_332.Drawn::x));
                for (class_332.Drawn d : context.drawn) System.out.println("  (" + d.x() + ", " + d.y() + ") " + d.text());
            }
        }
    }

    /** The n-th widget of that type on the open screen, with that label unless label is null. */
    private static <T extends class_339> T nth(class_310 client, Class<T> type, int n, String label) {
        if (client.field_1755 != null) for (class_339 widget : client.field_1755.method_25396())
            if (type.isInstance(widget) && (label == null || label.equals(widget.method_25369().getString())) && --n == 0) return type.cast(widget);
        System.out.println("no such widget on the open screen");
        return null;
    }

    private static Object create(String className) throws Exception {
        return Class.forName(className).getDeclaredConstructor().newInstance();
    }
}
