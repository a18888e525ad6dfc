package net.minecraft;

// Stand-in for Minecraft's game version.
public interface class_6489 {

    String method_48019();

}
