/*
 * Client-side config holding the enabled flag, the GG cooldown in milliseconds and the
 * allowed-server entries, kept as pretty-printed JSON. INSTANCE is loaded once at class
 * initialization. The screens in this package change its public fields and call save, and
 * isServerAllowed compares the current server address to the entries.
 */
package com.elvefen.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;

/**
 * This client copy shares the file name with com.elvefen.AutoGGsConfig, so both read and write the
 * same autoggs.json.
 */
@Environment(EnvType.CLIENT)
public class AutoGGsConfig {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path PATH = FabricLoader.getInstance().getConfigDir().resolve("autoggs.json");

    public boolean enabled = true;
    public int cooldownMs = 3000;
    public List<String> allowedServers = new ArrayList<>();

    /**
     * Declared after GSON and PATH because static initializers run in order and load needs both.
     */
    public static AutoGGsConfig INSTANCE = load();

    public static AutoGGsConfig load() {
        if (Files.exists(PATH)) {
            try (Reader reader = Files.newBufferedReader(PATH)) {
                // Gson fills a fresh instance built by the no-argument constructor, so missing
                // keys keep their defaults. A list written as null is replaced just below.
                AutoGGsConfig config = GSON.fromJson(reader, AutoGGsConfig.class);
                if (config == null) config = new AutoGGsConfig();
                if (config.allowedServers == null) config.allowedServers = new ArrayList<>();
                return config;
            } catch (IOException | JsonParseException e) {
                e.printStackTrace();
            }
        }

        // Reached when the file is missing, unreadable or malformed, and writes defaults over
        // any existing file.
        AutoGGsConfig config = new AutoGGsConfig();
        config.save();
        return config;
    }

    public void save() {
        try {
            // createDirectories does nothing if the directory already exists. newBufferedWriter
            // then truncates and overwrites the file.
            Files.createDirectories(PATH.getParent());
            try (Writer writer = Files.newBufferedWriter(PATH)) {
                GSON.toJson(this, writer);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public boolean isServerAllowed(String currentAddress) {
        if (!enabled) return false;
        // Null or blank addresses never match, even when entries exist.
        if (currentAddress == null || currentAddress.isBlank()) return false;
        // If no servers are allowed, the mod should do nothing on any server.
        if (allowedServers.isEmpty()) return false;

        String normalizedCurrent = normalizeAddress(currentAddress);

        for (String entry : allowedServers) {
            if (entry == null || entry.isBlank()) continue;

            String normalizedEntry = normalizeAddress(entry);

            // match full host (example: play.example.net:25565 == play.example.net:25565)
            if (normalizedCurrent.equals(normalizedEntry)) return true;

            // also match host only (example: play.example.net == play.example.net:25565)
            String currentHost = hostOnly(normalizedCurrent);
            String entryHost = hostOnly(normalizedEntry);
            // Both sides drop any port here. Entry "Host" and current "host:25565" normalize to
            // "host" and "host:25565", fail the full comparison, and then match as "host".
            if (currentHost.equals(entryHost)) return true;
        }

        return false;
    }

    private String normalizeAddress(String address) {
        return address.trim().toLowerCase();
    }

    private String hostOnly(String address) {
        // Cuts at the first colon, so a value with no colon comes back whole.
        int colon = address.indexOf(':');
        return colon >= 0 ? address.substring(0, colon) : address;
    }
}
