/*
 * Stores no client and keeps no selectables list; in the real game Fabric API's own mixin fires
 * AFTER_INIT, not Minecraft's screen.
 */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;

// Stand-in for Minecraft's screen; init ends with Fabric API's AFTER_INIT.
public class class_437 {

    public int field_22789;
    public int field_22790;
    private final List<class_4068> field_33816 = new ArrayList<>();
    private final List<class_364> field_22786 = new ArrayList<>();

    public List<? extends class_364> method_25396() {
        return field_22786;
    }

    protected <T extends class_364 & class_4068> T method_37063(T child) {
        field_33816.add(child);
        field_22786.add(child);
        return child;
    }

    protected void addButton(String key, int x, int y, int width) {
        method_37063(new class_4185(x, y, width, class_2561.method_43471(key)));
    }

    public void method_25423(class_310 client, int width, int height) {
        field_22789 = width;
        field_22790 = height;
        field_33816.clear();
        field_22786.clear();
        method_25426();
        ScreenEvents.AFTER_INIT.invoker().afterInit(client, this, width, height);
    }

    protected void method_25426() {
    }

}
