/*
 * Uses the config screen through the stub client the way a player would: clicking buttons by their
 * label, typing into text fields by their position, and reading back the text a render draws. Each
 * test starts from a new config that allows a.net and b.net, with the screen opened through the
 * Mod Menu factory. saved() reloads the config from disk, so a check on it shows a change was
 * written to the file. A check on INSTANCE only shows the change was kept in memory.
 */
package com.elvefen.client;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class AutoGGsScreensTest {
    final class_310 client = class_310.method_1551();

    /** Opens the config screen as Mod Menu does, with the launcher's client. */
    @BeforeEach
    void openConfigScreen() {
        // Replacing INSTANCE throws away whatever earlier tests left in the shared config.
        AutoGGsConfig.INSTANCE = new AutoGGsConfig();
        AutoGGsConfig.INSTANCE.allowedServers.addAll(List.of("a.net", "b.net"));
        // method_1507 also runs the screen's init, so its widgets exist once this returns.
        client.method_1507(new AutoGGsModMenu().getModConfigScreenFactory().create(null));
    }

    <T extends class_339> List<T> widgets(Class<T> type) {
        // The list keeps the order of the screen's children, which is the order the screen added
        // them, so positions in the helpers below follow that order.
        return client.field_1755.method_25396().stream().filter(type::isInstance).map(type::cast).toList();
    }

    void click(String label, int n) {
        // n counts from 1 among buttons with the same label; orElseThrow fails the test if there
        // are fewer than n such buttons.
        widgets(class_4185.class).stream().filter(b -> b.method_25369().getString().equals(label)).skip(n - 1)
                .findFirst().orElseThrow().method_25306();
    }

    void type(int n, String text) {
        // As the tests use them, field 1 holds the cooldown and field 2 the server to add.
        widgets(class_342.class).get(n - 1).method_1852(text);
    }

    AutoGGsConfig saved() {
        return AutoGGsConfig.load();
    }

    List<String> drawn() {
        // A new context collects only the text from this one render.
        class_332 context = new class_332();
        client.field_1755.method_25394(context, 0, 0, 0f);
        return context.drawn.stream().map(class_332.Drawn::text).toList();
    }

    @Test
    void configScreenSavesEachChange() {
        // Toggling writes to disk straight away, with no Save needed.
        click("AutoGGs: ON", 1);
        assertFalse(saved().enabled);
        assertTrue(drawn().contains("AutoGGs: OFF"));
        type(1, "1500");
        click("Save", 1);
        assertEquals(1500, saved().cooldownMs);
        type(2, " MC.Example ");
        click("Add", 1);
        // The typed entry is trimmed, lower-cased and added after the existing ones.
        assertEquals(List.of("a.net", "b.net", "mc.example"), saved().allowedServers);
    }

    @Test
    void saveTakesNumbersOnly() {
        type(1, "abc");
        click("Save", 1);
        // Non-numeric input leaves the in-memory cooldown at the 3000 default.
        assertEquals(3000, AutoGGsConfig.INSTANCE.cooldownMs);
        type(1, "-5");
        click("Save", 1);
        // A negative number is stored as 0.
        assertEquals(0, saved().cooldownMs);
    }

    @Test
    void addSkipsEmptyAndDuplicates() {
        // " A.NET" becomes "a.net", which is already listed, so nothing is added; the blank input
        // below is skipped too.
        type(2, " A.NET");
        click("Add", 1);
        type(2, "  ");
        click("Add", 1);
        assertEquals(List.of("a.net", "b.net"), AutoGGsConfig.INSTANCE.allowedServers);
    }

    @Test
    void allowedServersRemoveAndBack() {
        click("Allowed Servers", 1);
        assertEquals(List.of("Allowed Servers", "a.net", "Remove", "b.net", "Remove", "Back"), drawn());
        // The second Remove button is the one beside b.net, so only a.net is left.
        click("Remove", 2);
        assertEquals(List.of("a.net"), saved().allowedServers);
        click("Remove", 1);
        assertEquals(List.of("Allowed Servers", "No allowed servers yet", "Back"), drawn());
        assertEquals(new ArrayList<>(), saved().allowedServers);
        click("Back", 1);
        // Back returns to the main config screen rather than closing the screen.
        assertInstanceOf(AutoGGsConfigScreen.class, client.field_1755);
    }
}
