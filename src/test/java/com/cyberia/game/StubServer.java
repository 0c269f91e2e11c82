package com.cyberia.game;

import java.io.File;
import java.net.Socket;

/** Starts the stand-in server (stubs/server/server.py) once per test JVM, on the port R.string.api_server names. */
public final class StubServer {
    public static final int PORT = 18080;
    private static Process process;

    public static synchronized void start() {
        if (process != null || reachable()) return;
        try {
            process = new ProcessBuilder("python3", "stubs/server/server.py", String.valueOf(PORT))
                    .directory(new File(System.getProperty("user.dir"))).inheritIO().start();
            Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
            for (int i = 0; i < 100 && !reachable(); i++) Thread.sleep(100);
        } catch (Exception e) {
            throw new IllegalStateException("stand-in server did not start", e);
        }
    }

    private static boolean reachable() {
        try (Socket ignored = new Socket("127.0.0.1", PORT)) {
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
