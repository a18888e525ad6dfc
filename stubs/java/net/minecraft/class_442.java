/*
 * Lays out the title buttons like Minecraft's, but leaves out its language and accessibility icon
 * buttons.
 */
package net.minecraft;

// Stand-in for Minecraft's title screen.
public class class_442 extends class_437 {

    @Override
    protected void method_25426() {
        int x = field_22789 / 2 - 100;
        int y = field_22790 / 4 + 48;
        addButton("menu.singleplayer", x, y, 200);
        addButton("menu.multiplayer", x, y + 24, 200);
        addButton("menu.online", x, y + 48, 200);
        addButton("menu.options", x, y + 84, 98);
        addButton("menu.quit", x + 102, y + 84, 98);
        method_37063(new class_4185(field_22789 - 100, field_22790 - 10, 98, class_2561.method_43470("Copyright Mojang AB.")));
    }

}
