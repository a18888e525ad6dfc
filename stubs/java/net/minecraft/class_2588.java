package net.minecraft;

// Stand-in for Minecraft's translatable text content.
public record class_2588(String method_11022) implements class_7417 {
}
