/*
 * Holds the enabled flag, cooldown and allowed-server list as pretty-printed JSON in autoggs.json.
 * INSTANCE is loaded once when the class initializes, and isServerAllowed checks a server name
 * against the list.
 */
package com.elvefen;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.FileReader;
import java.io.FileWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;

public class AutoGGsConfig {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve("autoggs.json");

    public boolean enabled = true;
    public int cooldownMs = 3000;
    public List<String> allowedServers = new ArrayList<>();

    /**
     * This must stay below GSON and FILE, because static fields initialize in order and load uses
     * both.
     */
    public static AutoGGsConfig INSTANCE = load();

    public static AutoGGsConfig load() {
        try {
            if (FILE.toFile().exists()) {
                try (Reader r = new FileReader(FILE.toFile())) {
                    // Gson builds the object through the no-argument constructor, so keys absent
                    // from the file keep the field defaults.
                    AutoGGsConfig c = GSON.fromJson(r, AutoGGsConfig.class);
                    // an empty file yields no object
                    if (c == null) c = new AutoGGsConfig();
                    return c;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when the file is missing or reading threw, and the defaults are then written
        // out.
        AutoGGsConfig c = new AutoGGsConfig();
        c.save();
        return c;
    }

    public void save() {
        try {
            Writer w = new FileWriter(FILE.toFile());
            GSON.toJson(this, w);
            w.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isServerAllowed(String current) {
        if (!enabled) return false;
        if (allowedServers.isEmpty()) return false;

        // Matching is a case-insensitive substring test: entry "lob" allows a server named "Main
        // LOBBY".
        String currentLower = current.toLowerCase();
        for (String server : allowedServers)
            if (currentLower.contains(server.toLowerCase()))
                return true;

        return false;
    }
}
