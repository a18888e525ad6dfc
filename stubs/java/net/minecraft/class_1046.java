package net.minecraft;

import java.io.File;
import java.io.IOException;

// Stand-in for Minecraft's skin texture: PNG files in place of the download and the GPU upload.
public class class_1046 {

    private final File file;

    public class_1046(File file) {
        this.file = file;
    }

    public void load() throws IOException {
        class_1011 image = class_1011.read(file);
        String size = image.method_4307() + "x" + image.method_4323();
        image = method_22798(image);
        File out = new File(file.getPath().replaceFirst("\\.png$", "") + ".remapped.png");
        image.write(out);
        System.out.println("Skin " + file + " " + size + " -> " + out + " " + image.method_4307() + "x" + image.method_4323());
    }

    private class_1011 method_22798(class_1011 image) {
        return image;
    }

}
