/*
 * Places buttons at fixed offsets, whereas Minecraft's pause screen lays them out in a grid.
 */
package net.minecraft;

// Stand-in for Minecraft's pause screen.
public class class_433 extends class_437 {

    @Override
    protected void method_25426() {
        int x = field_22789 / 2 - 102;
        int y = field_22790 / 4 + 8;
        addButton("menu.returnToGame", x, y, 204);
        addButton("gui.advancements", x, y + 24, 98);
        addButton("gui.stats", x + 106, y + 24, 98);
        addButton("menu.sendFeedback", x, y + 48, 98);
        addButton("menu.reportBugs", x + 106, y + 48, 98);
        addButton("menu.options", x, y + 72, 98);
        addButton("menu.shareToLan", x + 106, y + 72, 98);
        addButton("menu.playerReporting", x, y + 96, 98);
        addButton("menu.returnToMenu", x, y + 120, 204);
    }

}
