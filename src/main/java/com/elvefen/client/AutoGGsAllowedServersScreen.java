/*
 * Lists each allowed-server entry as a row with a label button and a Remove button, plus a Back
 * button that returns to the screen this one was opened from. Removing an entry updates the shared
 * client config, saves it to disk and rebuilds every widget from the new list.
 */
package com.elvefen.client;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class AutoGGsAllowedServersScreen extends class_437 {

    private final class_437 parent;

    public AutoGGsAllowedServersScreen(class_437 parent) {
        super(class_2561.method_43470("Allowed Servers"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        rebuildButtons();
    }

    private void rebuildButtons() {
        // rebuildButtons runs from method_25426 and again after every Remove, so each pass starts
        // with method_37067 before re-adding widgets.
        this.method_37067();

        int centerX = this.field_22789 / 2;
        int startY = 50;

        // Rows are built from a copy of the list. Each Remove handler captures its row's string
        // and removes that value from the live list.
        List<String> servers = new ArrayList<>(AutoGGsConfig.INSTANCE.allowedServers);

        for (int i = 0; i < servers.size(); i++) {
            String server = servers.get(i);
            // Rows sit 25 pixels apart, so the third row (i = 2) is at y 100. Its label spans
            // centerX-100 to centerX+60, and its Remove button spans centerX+65 to centerX+135.
            int y = startY + i * 25;

            // server name button
            this.method_37063(class_4185.method_46430(
                    class_2561.method_43470(server),
                    btn -> {}
            ).method_46434(centerX - 100, y, 160, 20).method_46431());

            // remove button
            this.method_37063(class_4185.method_46430(
                    class_2561.method_43470("Remove"),
                    btn -> {
                        // remove(Object) drops the first entry equal to this string, so the
                        // handler does not need the row index.
                        AutoGGsConfig.INSTANCE.allowedServers.remove(server);
                        AutoGGsConfig.INSTANCE.save();
                        rebuildButtons();
                    }
            ).method_46434(centerX + 65, y, 70, 20).method_46431());
        }

        // back button
        this.method_37063(class_4185.method_46430(
                class_2561.method_43470("Back"),
                btn -> {
                    if (this.field_22787 != null) this.field_22787.method_1507(parent);
                }
        ).method_46434(centerX - 100, this.field_22790 - 35, 200, 20).method_46431());
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        this.method_52752(context);
        int centerX = this.field_22789 / 2;
        context.method_27534(this.field_22793, this.field_22785, centerX, 20, 0xFFFFFF);

        // With no rows to show, the placeholder sits at y 55, in the space the first row would
        // take.
        if (AutoGGsConfig.INSTANCE.allowedServers.isEmpty()) {
            context.method_27534(this.field_22793,
                    class_2561.method_43470("No allowed servers yet"),
                    centerX,
                    55,
                    0xAAAAAA
            );
        }

        super.method_25394(context, mouseX, mouseY, delta);
    }
}
