// Stand-in for Minecraft's MinecraftClient, which no registry here serves.
package net.minecraft;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    /** player */
    public class_746 field_1724;
    /** currentScreen */
    public class_437 field_1755;
    /** textRenderer */
    public final class_327 field_1772 = new class_327();
    /** The server being played on; null in singleplayer. */
    public class_642 currentServerEntry;
    /** The window's scaled size. */
    public int width = 400, height = 240;

    /** getInstance */
    public static class_310 method_1551() {
        return INSTANCE;
    }

    /** getCurrentServerEntry */
    public class_642 method_1558() {
        return currentServerEntry;
    }

    /** setScreen: inits the new screen with this client and the window's size. */
    public void method_1507(class_437 screen) {
        // Unlike Minecraft, the old screen's removed() is never called.
        field_1755 = screen;
        if (screen != null) screen.method_25423(this, width, height);
    }
}
