package su.selleria.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import javax.imageio.ImageIO;

import net.fabricmc.loader.launch.Knot;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Starts the mod as the README does, through Knot's main, and reads what it prints and writes.
class LaunchTest {

    @TempDir
    File dir;

    private static String launch(String... args) throws Exception {
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try {
            Knot.main(args);
        } finally {
            System.setOut(console);
        }
        return out.toString();
    }

    // The screens at 400x240 print these lines together, in this order.
    private static void assertScreens(String... lines) throws Exception {
        String out = launch("--width", "400", "--height", "240");
        assertTrue(out.contains(String.join("\n", lines) + "\n"), out);
    }

    @Test
    void windowTitleShowsThePlayer() throws Exception {
        assertTrue(launch("--username", "Steve").contains("Window title: Minecraft 1.20.1 | Frostline.example - Vanilla | Steve\n"));
    }

    @Test
    void titleScreenDropsTwoButtonsAndMovesTheRestUp() throws Exception {
        // The stand-in puts multiplayer at y=132, options and quit at 192 and the copyright at 230.
        assertScreens("Screen class_442:", "  menu.multiplayer x=100 y=108 width=200", "  menu.options x=100 y=144 width=98",
                "  menu.quit x=202 y=144 width=98", "  Copyright Mojang AB. x=300 y=182 width=98", "Screen class_500:");
    }

    @Test
    void multiplayerScreenKeepsThreeButtonsAroundTheCentre() throws Exception {
        assertScreens("Screen class_500:", "  selectServer.select x=46 y=188 width=308", "  selectServer.refresh x=46 y=212 width=150",
                "  gui.cancel x=204 y=212 width=150", "Screen class_433:");
    }

    @Test
    void multiplayerScreenNeitherStoresNorStartsTheLanDetector() throws Exception {
        assertScreens("LAN detector stored: false, started: false");
    }

    @Test
    void pauseScreenDropsFourButtonsAndWidensOptions() throws Exception {
        assertScreens("Screen class_433:", "  menu.returnToGame x=98 y=68 width=204", "  gui.advancements x=98 y=92 width=98",
                "  gui.stats x=204 y=92 width=98", "  menu.options x=98 y=140 width=204", "  menu.returnToMenu x=98 y=188 width=204");
    }

    private static int argb(int alpha, int x, int y) {
        return alpha << 24 | x << 16 | y << 8;
    }

    // Remaps a skin whose colours are their positions, with alpha set apart at (63, 31).
    private BufferedImage remap(int width, int height, int alpha, int alphaAt63x31) throws Exception {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        for (int x = 0; x < width; x++)
            for (int y = 0; y < height; y++)
                image.setRGB(x, y, argb(x == 63 && y == 31 ? alphaAt63x31 : alpha, x, y));
        File skin = new File(dir, "skin.png");
        ImageIO.write(image, "png", skin);
        launch("--skin", skin.getPath());
        return ImageIO.read(new File(dir, "skin.remapped.png"));
    }

    @Test
    void legacySkinBecomesSixtyFourTallWithMirroredLimbs() throws Exception {
        BufferedImage out = remap(64, 32, 128, 128);
        assertEquals(64, out.getHeight());
        assertEquals(argb(255, 7, 20), out.getRGB(20, 52)); // right leg mirrored onto the left
        assertEquals(argb(255, 47, 20), out.getRGB(36, 52)); // right arm mirrored onto the left
        assertEquals(0, out.getRGB(8, 40)); // the rest of the lower half cleared
        assertEquals(argb(255, 20, 20), out.getRGB(20, 20)); // body opaque
        assertEquals(argb(0, 40, 8), out.getRGB(40, 8)); // opaque hat cleared, colour kept
    }

    @Test
    void hatIsKeptWhenTranslucentOrNotLegacy() throws Exception {
        assertEquals(argb(255, 40, 8), remap(64, 32, 255, 127).getRGB(40, 8));
        BufferedImage modern = remap(64, 64, 128, 128);
        assertEquals(argb(128, 40, 8), modern.getRGB(40, 8));
        assertEquals(argb(128, 8, 52), modern.getRGB(8, 52)); // left leg overlay kept
    }

    @Test
    void hdSkinUsesScaleFactorTwo() throws Exception {
        BufferedImage out = remap(128, 128, 128, 128);
        assertEquals(128, out.getHeight());
        assertEquals(argb(255, 100, 40), out.getRGB(100, 40)); // body box doubled
        assertEquals(argb(255, 40, 100), out.getRGB(40, 100)); // left limbs box doubled
    }

}
