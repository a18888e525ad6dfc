package net.minecraft;

// Stand-in for Minecraft's mutable text.
public record class_5250(class_7417 method_10851, String getString) implements class_2561 {
}
