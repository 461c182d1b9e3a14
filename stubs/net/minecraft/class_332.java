// Stand-in for Minecraft's DrawContext, which no registry here serves: records each text drawn.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public record Drawn(int x, int y, String text) {
    }

    public final List<Drawn> drawn = new ArrayList<>();

    /** drawCenteredTextWithShadow; x is the centre. */
    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        drawn.add(new Drawn(centerX, y, text.getString()));
    }

    /** drawText */
    public int method_51439(class_327 textRenderer, class_2561 text, int x, int y, int color, boolean shadow) {
        drawn.add(new Drawn(x, y, text.getString()));
        // Returns x; Minecraft returns where the text ends.
        return x;
    }
}
