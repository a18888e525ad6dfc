package net.minecraft;

// Stand-in for Minecraft's shared constants.
public class class_155 {

    public static class_6489 method_16673() {
        return () -> "1.20.1";
    }

}
