/*
 * Has no height or press action, unlike Minecraft's button widget.
 */
package net.minecraft;

// Stand-in for Minecraft's button.
public class class_4185 implements class_4068, class_364 {

    private int x;
    private int y;
    private int width;
    private final class_2561 message;

    public class_4185(int x, int y, int width, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.message = message;
    }

    public int method_46426() {
        return x;
    }

    public void method_46421(int x) {
        this.x = x;
    }

    public int method_46427() {
        return y;
    }

    public void method_46419(int y) {
        this.y = y;
    }

    public int method_25368() {
        return width;
    }

    public void method_25358(int width) {
        this.width = width;
    }

    public class_2561 method_25369() {
        return message;
    }

}
