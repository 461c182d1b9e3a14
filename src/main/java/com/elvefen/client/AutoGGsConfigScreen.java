/*
 * Config screen for the client settings: an on/off toggle, a cooldown field, a field and Add
 * button for new server entries, and buttons to open the allowed-server list and to save the
 * cooldown. The toggle and Add write to the shared config and save at once. The cooldown is only
 * stored when Save is pressed.
 */
package com.elvefen.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class AutoGGsConfigScreen extends class_437 {

    private final class_437 parent;

    /**
     * These are kept as fields because the button handlers and saveCooldown read them after
     * method_25426 has returned.
     */
    private class_342 cooldownBox;
    private class_342 serverBox;
    private class_4185 enabledButton;

    public AutoGGsConfigScreen(class_437 parent) {
        super(class_2561.method_43470("AutoGGs Config"));
        this.parent = parent;
    }

    /**
     * Rows are 40 pixels apart from y=50: toggle at 50, cooldown field at 90 under its label, server
     * field at 130, and the list/Save row at 170.
     */
    @Override
    protected void method_25426() {
        int centerX = this.field_22789 / 2;
        int y = 50;

        // enabled toggle
        enabledButton = class_4185.method_46430(getEnabledText(), btn -> {
            // Flips the flag, relabels the same button from the new value, then saves.
            AutoGGsConfig.INSTANCE.enabled = !AutoGGsConfig.INSTANCE.enabled;
            btn.method_25355(getEnabledText());
            AutoGGsConfig.INSTANCE.save();
        }).method_46434(centerX - 100, y, 200, 20).method_46431();
        this.method_37063(enabledButton);
        y += 40;

        // COOLDOWN FIELD
        cooldownBox = new class_342(this.field_22793, centerX - 100, y, 200, 20, class_2561.method_43470("Cooldown"));
        // Shows the stored value, and edits stay in the box until Save is pressed.
        cooldownBox.method_1852(String.valueOf(AutoGGsConfig.INSTANCE.cooldownMs));
        this.method_37063(cooldownBox);
        y += 40;

        // ADD SERVER FIELD
        serverBox = new class_342(this.field_22793, centerX - 100, y, 140, 20, class_2561.method_43470("Server IP"));
        serverBox.method_47404(class_2561.method_43470("example: mc.example"));
        this.method_37063(serverBox);

        this.method_37063(class_4185.method_46430(class_2561.method_43470("Add"), btn -> {
            // Entries are trimmed and lowercased, so " Lobby " becomes "lobby". Empty input and
            // duplicates are ignored, and in that case the box keeps its text.
            String value = serverBox.method_1882().trim().toLowerCase();
            if (!value.isEmpty() && !AutoGGsConfig.INSTANCE.allowedServers.contains(value)) {
                AutoGGsConfig.INSTANCE.allowedServers.add(value);
                AutoGGsConfig.INSTANCE.save();
                serverBox.method_1852("");
            }
        }).method_46434(centerX + 45, y, 55, 20).method_46431());
        y += 40;
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Allowed Servers"), btn -> {
            // Passes this screen as parent, so the list screen's Back button returns here.
            this.field_22787.method_1507(new AutoGGsAllowedServersScreen(this));
        }).method_46434(centerX - 100, y, 95, 20).method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_43470("Save"), btn -> {
            saveCooldown();
        }).method_46434(centerX + 5, y, 95, 20).method_46431());
        y += 40;
    }

    private class_2561 getEnabledText() {
        return class_2561.method_43470("AutoGGs: " + (AutoGGsConfig.INSTANCE.enabled ? "ON" : "OFF"));
    }

    private void saveCooldown() {
        if (cooldownBox == null) return;
        try {
            // Parsing fails on non-numeric text or on values beyond int range, and the catch then
            // leaves the stored cooldown unchanged.
            int value = Integer.parseInt(cooldownBox.method_1882().trim());
            // Negative input clamps to zero: "-500" stores 0 and "2500" stores 2500.
            AutoGGsConfig.INSTANCE.cooldownMs = Math.max(0, value);
            AutoGGsConfig.INSTANCE.save();
        } catch (NumberFormatException ignored) {
        }
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        this.method_52752(context);
        int centerX = this.field_22789 / 2;
        context.method_27534(this.field_22793, this.field_22785, centerX, 20, 0xFFFFFF);

        // The labels are drawn at y 70 and 110, between the toggle, cooldown and server rows built
        // in method_25426.
        context.method_51439(this.field_22793, class_2561.method_43470("Cooldown (milliseconds between GG messages)"),
                centerX - 100, 70, 0xFFFFFF, false);

        context.method_51439(this.field_22793, class_2561.method_43470("Add Allowed Server"),
                centerX - 100, 110, 0xFFFFFF, false);

        super.method_25394(context, mouseX, mouseY, delta);
    }

    @Override
    public boolean method_25421() {
        return false;
    }
}
