/*
 * Checks, through the mod's Fabric entrypoints and the stub client, which chat lines make the mod
 * send "ggs". loadMod reads fabric.mod.json once and runs the main and then the client
 * initializer, so whatever listeners they register stay in place for every test. Before each test,
 * playOnAllowedServer sets up a player named Steve on an allowed server with no cooldown. game()
 * fires GAME events and returns that player's sent list, which keeps growing across calls within
 * one test. As a result, each assertion sees the running total, not just the latest call.
 */
package com.elvefen.client;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.Gson;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.InputStreamReader;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.message.v1.ClientReceiveMessageEvents;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_642;
import net.minecraft.class_746;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class AutoGGsClientTest {
    /**
     * Gson binds only the entrypoints map from fabric.mod.json and skips every other key in the
     * manifest.
     */
    record Manifest(Map<String, List<String>> entrypoints) {
    }

    static Map<String, List<String>> entrypoints;
    final class_310 client = class_310.method_1551();

    /** Runs the entrypoints that fabric.mod.json names, as the host does: main, then client. */
    @BeforeAll
    static void loadMod() throws Exception {
        // Runs once for the whole class, and the client singleton is shared, so the per-test setup
        // below has to reset everything a test may change.
        entrypoints = new Gson().fromJson(new InputStreamReader(AutoGGsClientTest.class.getResourceAsStream("/fabric.mod.json")),
                Manifest.class).entrypoints();
        ((ModInitializer) create("main")).onInitialize();
        ((ClientModInitializer) create("client")).onInitializeClient();
    }

    static Object create(String entrypoint) throws Exception {
        // Builds the first class listed under that entrypoint key with its no-argument
        // constructor; a key absent from the manifest makes get return null, and the following
        // get(0) then throws.
        return Class.forName(entrypoints.get(entrypoint).get(0)).getDeclaredConstructor().newInstance();
    }

    @BeforeEach
    void playOnAllowedServer() {
        // A new player brings a new network handler with an empty sent list, so each test counts
        // its "ggs" from zero.
        client.field_1724 = new class_746("Steve");
        // The address is in mixed case with a port, while the allow-list entry below is lower case
        // with no port; the kill tests expect this pair to match anyway.
        client.currentServerEntry = new class_642("PLAY.example.net:25565");
        AutoGGsConfig.INSTANCE.enabled = true;
        // A zero cooldown lets every qualifying line in a test send; the cooldown tests raise it
        // partway through.
        AutoGGsConfig.INSTANCE.cooldownMs = 0;
        AutoGGsConfig.INSTANCE.allowedServers = new ArrayList<>(List.of("play.example.net"));
    }

    List<String> game(String... messages) {
        // overlay is false, so each line is delivered as ordinary game chat rather than an
        // action-bar message.
        for (String m : messages) ClientReceiveMessageEvents.GAME.invoker().onReceiveGameMessage(class_2561.method_43470(m), false);
        // With no player there is no list to read, so an empty one is returned, which the last
        // check of sendsNothingWithoutPlayerServerOrAllowList relies on.
        return client.field_1724 == null ? List.of() : client.field_1724.field_3944.sent;
    }

    @Test
    void modLoads() throws Exception {
        assertInstanceOf(ModInitializer.class, create("main"));
        assertInstanceOf(ClientModInitializer.class, create("client"));
        assertInstanceOf(AutoGGsConfigScreen.class, ((ModMenuApi) create("modmenu")).getModConfigScreenFactory().create(null));
    }

    @Test
    void sendsGgsOnKillOnAllowedServerOnly() {
        // Neither line counts: Bob is another player, and Steve2 only begins with the player's
        // name.
        assertEquals(List.of(), game("Alex was slain by Bob", "Alex was slain by Steve2 using [Sword]"));
        // Lower-case "steve" is still taken as the player, so the name comparison ignores case.
        assertEquals(List.of("ggs"), game("Alex was slain by steve"));
        AutoGGsConfig.INSTANCE.cooldownMs = 60_000;
        // The list still holds one entry, the earlier one, so this kill, which came inside the
        // 60-second cooldown, sent nothing.
        assertEquals(List.of("ggs"), game("Alex was shot by Steve"));
    }

    @Test
    void killerVictimAndBystander() {
        // One CHAT line plus four GAME lines must give exactly three "ggs", so two of these five
        // messages send nothing.
        ClientReceiveMessageEvents.CHAT.invoker().onReceiveChatMessage(class_2561.method_43470("Alex was killed by Steve"), null, null, null, Instant.now());
        assertEquals(List.of("ggs", "ggs", "ggs"), game("STEVE was slain by Alex", "Steve fell from a high place",
                "Bob was knocked into the void by Alex", "Alex was eliminated by Steve"));
    }

    @Test
    void cooldownDropsASecondKill() {
        assertEquals(2, game("Alex was slain by Steve", "Bob was slain by Steve").size());
        AutoGGsConfig.INSTANCE.cooldownMs = 60_000;
        // With the cooldown raised to 60 s, Carl's kill is dropped and the total stays at the two
        // from before.
        assertEquals(2, game("Carl was slain by Steve").size());
    }

    @Test
    void sendsNothingWithoutPlayerServerOrAllowList() {
        // Each step below removes one condition in turn: no server, a server not on the list, the
        // mod disabled, an empty allow-list, and finally no player.
        client.currentServerEntry = null;
        assertEquals(List.of(), game("Alex was slain by Steve"));
        client.currentServerEntry = new class_642("other.net");
        assertEquals(List.of(), game("Alex was slain by Steve"));
        client.currentServerEntry = new class_642("play.example.net");
        AutoGGsConfig.INSTANCE.enabled = false;
        assertEquals(List.of(), game("Alex was slain by Steve"));
        AutoGGsConfig.INSTANCE.enabled = true;
        AutoGGsConfig.INSTANCE.allowedServers.clear();
        assertEquals(List.of(), game("Alex was slain by Steve"));
        client.field_1724 = null;
        assertEquals(List.of(), game("Alex was slain by Steve"));
    }
}
