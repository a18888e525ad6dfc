package net.minecraft;

// Stand-in for Minecraft's text; a translatable one shows its key, as no language is loaded.
public interface class_2561 {

    class_7417 method_10851();

    String getString();

    static class_2561 method_43470(String string) {
        return new class_5250(new class_2585(string), string);
    }

    static class_2561 method_43471(String key) {
        return new class_5250(new class_2588(key), key);
    }

}
