// Stand-in for Minecraft's Screen, which no registry here serves.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 {
    /** title */
    protected final class_2561 field_22785;
    /** client */
    protected class_310 field_22787;
    /** width, height */
    public int field_22789, field_22790;
    /** textRenderer */
    protected class_327 field_22793;
    private final List<class_339> children = new ArrayList<>();

    protected class_437(class_2561 title) {
        field_22785 = title;
    }

    /** init(client, width, height) */
    public void method_25423(class_310 client, int width, int height) {
        field_22787 = client;
        field_22793 = client.field_1772;
        field_22789 = width;
        field_22790 = height;
        method_37067();
        method_25426();
    }

    /** init */
    protected void method_25426() {
    }

    /** children */
    public List<class_339> method_25396() {
        return children;
    }

    /** addDrawableChild */
    protected <T extends class_339> T method_37063(T child) {
        children.add(child);
        return child;
    }

    /** clearChildren */
    protected void method_37067() {
        children.clear();
    }

    /** render: draws the children. */
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Minecraft's Screen renders a separate drawables list; this stub uses one list for both
        // children and drawables, so every added widget is drawn.
        for (class_339 child : children) child.method_25394(context, mouseX, mouseY, delta);
    }

    /** renderBackground */
    public void method_52752(class_332 context) {
    }

    /** shouldPause */
    public boolean method_25421() {
        return true;
    }
}
