// Stand-in for Minecraft's TextFieldWidget, which no registry here serves.
package net.minecraft;

public class class_342 extends class_339 {
    private String text = "";
    private class_2561 placeholder;

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 text) {
        super(x, y, text);
    }

    /** setPlaceholder */
    public void method_47404(class_2561 placeholder) {
        this.placeholder = placeholder;
    }

    /** getText */
    public String method_1882() {
        return text;
    }

    /** setText */
    public void method_1852(String text) {
        // No 32-character cap or text check here, unlike Minecraft's setText.
        this.text = text;
    }

    /** render: the text, or the placeholder while the field is empty. */
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        class_2561 shown = text.isEmpty() && placeholder != null ? placeholder : class_2561.method_43470(text);
        context.method_51439(null, shown, x, y, 0xFFFFFF, false);
    }
}
