// Stand-in for Minecraft's ClickableWidget, which no registry here serves.
package net.minecraft;

public class class_339 {
    protected final int x, y;
    private class_2561 message;

    protected class_339(int x, int y, class_2561 message) {
        this.x = x;
        this.y = y;
        this.message = message;
    }

    /** getMessage */
    public class_2561 method_25369() {
        return message;
    }

    /** setMessage */
    public void method_25355(class_2561 message) {
        this.message = message;
    }

    /** render: draws the widget's label at its place. */
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // No visibility check here, unlike Minecraft's render.
        context.method_51439(null, method_25369(), x, y, 0xFFFFFF, false);
    }
}
