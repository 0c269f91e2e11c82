/*
 * Starts the Python stub server once per JVM and offers an await that pumps the main looper. start
 * takes a lock file in the temp directory to order JVMs and waits for any older server on the port
 * to go away. It then launches server.py from the working directory with inherited output,
 * registers a shutdown hook that kills it, and waits for the port to accept connections.
 */
package com.cyberia.game;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.net.Socket;
import java.nio.channels.FileChannel;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Starts the stand-in server (stubs/server/server.py) of this checkout once per test JVM, on the port
 * R.string.api_server names. A file lock makes test JVMs of other checkouts on this machine wait their turn
 * instead of talking to each other's server.
 */
public final class StubServer {
    public static final int PORT = 18080;
    private static Process process;

    public static synchronized void start() {
        // process also serves as the started flag; synchronized keeps two threads from launching
        // the server twice.
        if (process != null) return;
        try {
            FileChannel lock = FileChannel.open(Paths.get(System.getProperty("java.io.tmpdir"), "stub-server-" + PORT + ".lock"),
                    StandardOpenOption.CREATE, StandardOpenOption.WRITE);
            lock.lock();
            // Waits up to 10 s (100 × 100 ms) for a server left by another JVM to free the port.
            for (int i = 0; i < 100 && reachable(); i++) Thread.sleep(100);
            process = new ProcessBuilder("python3", "stubs/server/server.py", String.valueOf(PORT))
                    .directory(new File(System.getProperty("user.dir"))).inheritIO().start();
            Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
            // Waits up to 10 s for the new process to listen; start returns after that whether or
            // not the port answered.
            for (int i = 0; i < 100 && !reachable(); i++) Thread.sleep(100);
        } catch (Exception e) {
            throw new IllegalStateException("stand-in server did not start", e);
        }
    }

    /** Runs the main looper (and its clock) until done: answers of the stand-in server arrive on it. */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 60000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("no answer");
            // idleFor advances the looper clock 20 ms each round, so delayed posts run as well as
            // ready ones.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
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
