/*
 * Keeps pixels as ARGB ints in a Java array and ignores useStb, whereas Minecraft's native image
 * keeps them in native memory and its colour getter and setter use ABGR.
 */
package net.minecraft;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import javax.imageio.ImageIO;

// Stand-in for Minecraft's native image: ARGB pixels, PNG files.
public final class class_1011 implements AutoCloseable {

    private final int width;
    private final int height;
    private int[] pixels;

    public class_1011(int width, int height, boolean useStb) {
        this.width = width;
        this.height = height;
        this.pixels = new int[width * height];
    }

    public static class_1011 read(File file) throws IOException {
        BufferedImage image = ImageIO.read(file);
        class_1011 result = new class_1011(image.getWidth(), image.getHeight(), false);
        image.getRGB(0, 0, result.width, result.height, result.pixels, 0, result.width);
        return result;
    }

    public void write(File file) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        image.setRGB(0, 0, width, height, pixels, 0, width);
        ImageIO.write(image, "png", file);
    }

    public int method_4307() {
        return width;
    }

    public int method_4323() {
        return height;
    }

    public int method_4315(int x, int y) {
        return pixels[y * width + x];
    }

    public void method_4305(int x, int y, int argb) {
        pixels[y * width + x] = argb;
    }

    /**
     * Copies a prefix of the flat array, so a source of another width lands shifted across rows,
     * whereas Minecraft copies row by row.
     */
    public void method_4317(class_1011 source) {
        System.arraycopy(source.pixels, 0, pixels, 0, Math.min(pixels.length, source.pixels.length));
    }

    public void method_4326(int x, int y, int w, int h, int argb) {
        for (int j = y; j < y + h; ++j)
            for (int i = x; i < x + w; ++i)
                method_4305(i, j, argb);
    }

    public void method_4304(int x, int y, int dx, int dy, int w, int h, boolean flipX, boolean flipY) {
        for (int j = 0; j < h; ++j)
            for (int i = 0; i < w; ++i)
                method_4305(x + dx + (flipX ? w - 1 - i : i), y + dy + (flipY ? h - 1 - j : j), method_4315(x + i, y + j));
    }

    @Override
    public void close() {
        pixels = null;
    }

}
