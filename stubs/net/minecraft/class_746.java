// Stand-in for Minecraft's ClientPlayerEntity, which no registry here serves.
package net.minecraft;

public class class_746 {
    private final class_2561 name;
    /** networkHandler */
    public final class_634 field_3944 = new class_634();

    public class_746(String name) {
        this.name = class_2561.method_43470(name);
    }

    /** getName */
    public class_2561 method_5477() {
        return name;
    }
}
