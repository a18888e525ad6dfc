/*
 * Creates and starts a new detector on every init, whereas Minecraft does so only on the first.
 */
package net.minecraft;

// Stand-in for Minecraft's multiplayer screen.
public class class_500 extends class_437 {

    public class_1134.class_1135 field_3043;

    @Override
    protected void method_25426() {
        field_3043 = new class_1134.class_1135();
        field_3043.start();
        int x = field_22789 / 2;
        int y = field_22790 - 52;
        addButton("selectServer.select", x - 154, y, 100);
        addButton("selectServer.direct", x - 50, y, 100);
        addButton("selectServer.add", x + 54, y, 100);
        addButton("selectServer.edit", x - 154, y + 24, 70);
        addButton("selectServer.delete", x - 74, y + 24, 70);
        addButton("selectServer.refresh", x + 4, y + 24, 72);
        addButton("gui.cancel", x + 80, y + 24, 74);
    }

}
