package com.syriza.clientfaruk;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.rules.ExternalResource;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import stubserver.StandInServer;

/** Runs the stand-in server for each test, on the hosts and certificate that the pom sets up; nobody signed in. */
public class StandInServerRule extends ExternalResource {

    public StandInServer server;

    @Override
    protected void before() throws Exception {
        start(Paths.get(System.getProperty("stub.dir")));
    }

    /** Starts a server on the data in dir; a test that swaps the data stops the running one first. */
    public void start(Path dir) throws Exception {
        server = new StandInServer(dir);
        server.start(443, Paths.get(System.getProperty("stub.keystore")), System.getProperty("stub.storepass"));
    }

    @Override
    protected void after() {
        server.stop();
        FirebaseAuth.getInstance().signIn(null);
    }

    /** Runs the main looper until the condition holds, for ten seconds at most. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
