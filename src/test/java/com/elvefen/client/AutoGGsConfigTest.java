/*
 * Checks both config classes, the client one in this package and com.elvefen.AutoGGsConfig,
 * against the same file, config/autoggs.json, resolved against the working directory. Loading must
 * give the defaults when the file is missing, empty or cut short, and a missing file must be
 * written out. The two classes differ in how they match a server address. The client class matches
 * a whole address or its host part, ignoring case and surrounding spaces. The common class matches
 * any case-insensitive substring.
 */
package com.elvefen.client;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/** Tests run in target/, so the config file is target/config/autoggs.json. */
class AutoGGsConfigTest {
    final Path file = Path.of("config", "autoggs.json");

    /**
     * The defaults are: enabled, a 3000 ms cooldown, and no allowed servers; they are wrapped in
     * one list so a single assertEquals checks all three.
     */
    final List<Object> defaults = List.of(true, 3000, List.of());

    @Test
    void clientConfigLoadsDefaultsAndSaves() throws Exception {
        Files.deleteIfExists(file);
        AutoGGsConfig c = AutoGGsConfig.load();
        assertEquals(defaults, List.of(c.enabled, c.cooldownMs, c.allowedServers));
        // The space after the colon shows the file is written in spaced, pretty-printed JSON, not
        // the compact form.
        assertTrue(Files.readString(file).contains("\"cooldownMs\": 3000"));
        Files.writeString(file, "");
        c = AutoGGsConfig.load();
        assertEquals(defaults, List.of(c.enabled, c.cooldownMs, c.allowedServers));
        // Truncated JSON must also fall back to the defaults instead of making load throw.
        Files.writeString(file, "{\"enabled\":");
        c = AutoGGsConfig.load();
        assertEquals(defaults, List.of(c.enabled, c.cooldownMs, c.allowedServers));
        Files.writeString(file, "{\"enabled\":false,\"cooldownMs\":0}");
        c = AutoGGsConfig.load();
        // A file with no allowedServers key must still give an empty list rather than null,
        // because the next line adds to it.
        assertEquals(List.of(false, 0, List.of()), List.of(c.enabled, c.cooldownMs, c.allowedServers));
        c.allowedServers.add("mc.example");
        c.save();
        assertEquals(List.of("mc.example"), AutoGGsConfig.load().allowedServers);
    }

    @Test
    void clientConfigMatchesFullAddressOrHost() {
        AutoGGsConfig c = new AutoGGsConfig();
        assertFalse(c.isServerAllowed("play.example.net"));
        // The entries include a blank one, one with mixed case and padding, and one with a port;
        // the loops below expect the blank entry to match nothing and the other two to be trimmed
        // and lower-cased before comparing.
        c.allowedServers = new ArrayList<>(List.of(" ", " Play.Example.NET ", "other.net:25566"));
        for (String address : List.of("play.example.net", "PLAY.example.net:25565 ", "other.net", "other.net:25566"))
            assertTrue(c.isServerAllowed(address), address);
        // "play.example.net.evil" must fail: a host that only starts with an allowed one is not a
        // match, and neither is a parent domain such as "example.net".
        for (String address : new String[] {null, " ", "example.net", "play.example.net.evil"})
            assertFalse(c.isServerAllowed(address), address);
        c.enabled = false;
        // Turning the mod off makes every address disallowed, even one on the list.
        assertFalse(c.isServerAllowed("play.example.net"));
    }

    @Test
    void commonConfigLoadsDefaultsAndMatchesSubstring() throws Exception {
        Files.deleteIfExists(file);
        com.elvefen.AutoGGsConfig c = com.elvefen.AutoGGsConfig.load();
        assertEquals(defaults, List.of(c.enabled, c.cooldownMs, c.allowedServers));
        assertTrue(Files.exists(file));
        Files.writeString(file, "");
        c = com.elvefen.AutoGGsConfig.load();
        assertEquals(defaults, List.of(c.enabled, c.cooldownMs, c.allowedServers));
        assertFalse(c.isServerAllowed("mc.example.net"));
        c.allowedServers.add("Example");
        // "Example" matches inside "MC.EXAMPLE.net:25565", so the common class compares
        // lower-cased substrings, not hosts.
        assertTrue(c.isServerAllowed("MC.EXAMPLE.net:25565"));
        assertFalse(c.isServerAllowed("other.net"));
        c.enabled = false;
        assertFalse(c.isServerAllowed("mc.example.net"));
    }
}
