/*
 * Reshapes class_433, class_500 and class_442 screens once each has been initialised. For each
 * one, removeButtons first drops widgets whose name is in a set, then the remaining class_4185
 * widgets are matched by getButtonName and moved or resized. Widgets are reached through
 * drawableField, which is looked up by reflection once at class load. If that lookup fails,
 * getDrawables yields an empty list and the handler changes nothing.
 */
package su.selleria.core.client;

import com.google.common.collect.Sets;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.minecraft.class_2588;
import net.minecraft.class_4068;
import net.minecraft.class_4185;
import net.minecraft.class_433;
import net.minecraft.class_437;
import net.minecraft.class_442;
import net.minecraft.class_500;

import su.selleria.core.Refs;

@Environment(EnvType.CLIENT)
public class CoreClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        // The callback runs after every screen's init, so the changes are applied again whenever a
        // matching screen is rebuilt. Other screen types fall through all three checks.
        ScreenEvents.AFTER_INIT.register((client, screen, scaledWidth, scaledHeight) -> {
            // Убираем ненужные кнопки
            if (screen instanceof class_433) {
                removeButtons(screen, Sets.newHashSet("menu.sendFeedback", "menu.reportBugs", "menu.playerReporting", "menu.shareToLan"));
                for (class_4068 drawable : getDrawables(screen)) {
                    if (drawable instanceof class_4185 buttonWidget) {
                        String buttonName = getButtonName(buttonWidget);
                        if (buttonName.equals("menu.options"))
                            buttonWidget.method_25358(204);
                    }
                }
            }

            if (screen instanceof class_500) {
                removeButtons(screen, Sets.newHashSet("selectServer.direct", "selectServer.add", "selectServer.edit", "selectServer.delete"));
                // Column value shared by the cases below. With field_22789 = 400 the left column
                // starts at (200 - 4) - 150 = 46 and the right one at 204, leaving an 8-unit gap
                // centred on 200.
                int newButtonWidth = 150;
                for (class_4068 drawable : getDrawables(screen)) {
                    if (drawable instanceof class_4185 buttonWidget) {
                        String buttonName = getButtonName(buttonWidget);
                        switch (buttonName) {
                            case "selectServer.select" -> {
                                buttonWidget.method_46421((screen.field_22789 / 2 - 4) - newButtonWidth);
                                // Passing 150 * 2 + 8 = 308 makes select span both columns: it
                                // starts at 46 and 46 + 308 = 354, which is where the right column
                                // ends (204 + 150).
                                buttonWidget.method_25358(newButtonWidth * 2 + 8);
                            }
                            case "selectServer.refresh" -> {
                                buttonWidget.method_46421((screen.field_22789 / 2 - 4) - newButtonWidth);
                                buttonWidget.method_25358(newButtonWidth);
                            }
                            case "gui.cancel" -> {
                                buttonWidget.method_46421((screen.field_22789 / 2 + 4));
                                buttonWidget.method_25358(newButtonWidth);
                            }
                        }
                    }
                }
            }

            if (screen instanceof class_442) {
                removeButtons(screen, Sets.newHashSet("menu.online", "menu.singleplayer"));

                for (class_4068 drawable : getDrawables(screen)) {
                    if (drawable instanceof class_4185 buttonWidget) {
                        String buttonName = getButtonName(buttonWidget);
                        if (buttonName.equals(Refs.COPYRIGHT) || buttonName.equals(Refs.BRANDING))
                            continue;
                        if (buttonName.equals("menu.multiplayer")) {
                            // menu.multiplayer moves by 24 and every other remaining button by 48.
                            // Each value is read via method_46427 and written back with
                            // method_46419.
                            buttonWidget.method_46419(buttonWidget.method_46427() - 24);
                            continue;
                        }
                        buttonWidget.method_46419(buttonWidget.method_46427() - 48);
                    }
                }
            }
        });
    }

    /**
     * The same widget is checked in two collections, the reflected drawables and the one from
     * method_25396, and is removed from both so that no copy is left in either.
     */
    private static void removeButtons(class_437 screen, HashSet<String> buttonNames) {
        // getButtonName gives null for non-buttons, and HashSet.contains(null) is false unless
        // null was added, so those are kept.
        getDrawables(screen).removeIf(drawable -> buttonNames.contains(getButtonName(drawable)));
        screen.method_25396().removeIf(drawable -> drawable instanceof class_4068 && buttonNames.contains(getButtonName((class_4068) drawable)));
    }

    /**
     * Yields the translation key when the label's content is class_2588, and otherwise the
     * rendered label string. This lets names match keys such as menu.options or the literal Refs
     * text.
     */
    private static String getButtonName(class_4068 drawable) {
        if (drawable instanceof class_4185 buttonWidget) {
            if (buttonWidget.method_25369().method_10851() instanceof class_2588 translatableText) {
                return translatableText.method_11022();
            }
            else
                return buttonWidget.method_25369().getString();
        }
        return null;
    }

    /**
     * Resolved once when the class loads; null here turns every getDrawables call into an empty
     * result.
     */
    private static final Field drawableField = getDrawableField();

    /**
     * Tries the name drawables first and falls back to field_33816. Only when both lookups fail
     * are both stack traces printed and null returned.
     */
    private static Field getDrawableField() {
        Field f;
        try {
            f = class_437.class.getDeclaredField("drawables");
        } catch (NoSuchFieldException e) {
            try {
                f = class_437.class.getDeclaredField("field_33816"); // Intermediary name
            } catch (NoSuchFieldException ex) {
                e.printStackTrace();
                ex.printStackTrace();
                return null;
            }
        }
        f.setAccessible(true);
        return f;
    }

    /**
     * Field.get returns the screen's own collection object, so removeIf in removeButtons changes
     * the screen itself.
     */
    private static Collection<class_4068> getDrawables(class_437 screen) {
        if (drawableField == null) // Если поле ничего не нашло, то пропускаем
            return Collections.emptyList();
        try {
            //noinspection unchecked
            return (Collection<class_4068>) drawableField.get(screen);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return Collections.emptyList();
        }
    }
}
