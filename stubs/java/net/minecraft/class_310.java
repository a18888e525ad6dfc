package net.minecraft;

// Stand-in for Minecraft's client: the window title goes to the console.
public class class_310 {

    private final class_320 field_1726;
    private final int width;
    private final int height;

    public class_310(class_320 session, int width, int height) {
        this.field_1726 = session;
        this.width = width;
        this.height = height;
    }

    /**
     * Minecraft also adds an asterisk when modded and a connection suffix.
     */
    private String method_24287() {
        return "Minecraft " + class_155.method_16673().method_48019();
    }

    public void method_24288() {
        System.out.println("Window title: " + method_24287());
    }

    public void method_1507(class_437 screen) {
        screen.method_25423(this, width, height);
    }

}
