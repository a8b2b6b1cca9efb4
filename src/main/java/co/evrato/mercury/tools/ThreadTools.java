package co.evrato.mercury.tools;

import java.util.Random;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Background threads for blocking work (network, disk).
 */
public class ThreadTools {

    private static final ScheduledExecutorService WORKER = Executors.newScheduledThreadPool(4, runnable -> {
        Thread thread = new Thread(runnable, "mercury-worker");
        thread.setDaemon(true);
        return thread;
    });

    private static final Random RANDOM = new Random();

    public static Executor getWorker() {
        return WORKER;
    }

    /**
     * Runs the task on the worker after a random delay between 0 and maxDelaySeconds seconds, so
     * that many devices reacting to the same event do not call the server at once.
     */
    public static void runWithRandomDelay(Runnable runnable, int maxDelaySeconds) {
        long delayMillis = maxDelaySeconds > 0 ? (long) RANDOM.nextInt(maxDelaySeconds * 1000) : 0L;
        WORKER.schedule(runnable, delayMillis, TimeUnit.MILLISECONDS);
    }
}
