package net.minecraft;

// Stand-in for Minecraft's LAN server query manager.
public class class_1134 {

    // Stand-in for its LAN detector: a thread that opens no socket.
    public static class class_1135 extends Thread {

        public static boolean started;

        @Override
        public synchronized void start() {
            started = true;
            super.start();
        }

    }

}
