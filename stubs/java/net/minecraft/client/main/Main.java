/*
 * Reads options in pairs and ignores unknown ones; --skin has no counterpart in Minecraft, whose
 * default username adds a number after Player.
 */
package net.minecraft.client.main;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1046;
import net.minecraft.class_1134;
import net.minecraft.class_310;
import net.minecraft.class_320;
import net.minecraft.class_364;
import net.minecraft.class_4185;
import net.minecraft.class_433;
import net.minecraft.class_437;
import net.minecraft.class_442;
import net.minecraft.class_500;

// Stand-in for the game's start: prints the title, three screens' buttons and the LAN detector; remaps skins.
public class Main {

    public static void main(String[] args) throws IOException {
        String username = "Player";
        int width = 854;
        int height = 480;
        List<String> skins = new ArrayList<>();
        for (int i = 0; i + 1 < args.length; i += 2) {
            switch (args[i]) {
                case "--username" -> username = args[i + 1];
                case "--width" -> width = Integer.parseInt(args[i + 1]);
                case "--height" -> height = Integer.parseInt(args[i + 1]);
                case "--skin" -> skins.add(args[i + 1]);
            }
        }
        class_310 client = new class_310(new class_320(username), width, height);
        client.method_24288();
        class_500 multiplayer = new class_500();
        for (class_437 screen : List.of(new class_442(), multiplayer, new class_433())) {
            client.method_1507(screen);
            System.out.println("Screen " + screen.getClass().getSimpleName() + ":");
            for (class_364 child : screen.method_25396())
                if (child instanceof class_4185 button)
                    System.out.println("  " + button.method_25369().getString() + " x=" + button.method_46426()
                            + " y=" + button.method_46427() + " width=" + button.method_25368());
        }
        System.out.println("LAN detector stored: " + (multiplayer.field_3043 != null) + ", started: " + class_1134.class_1135.started);
        for (String skin : skins)
            new class_1046(new File(skin)).load();
    }

}
