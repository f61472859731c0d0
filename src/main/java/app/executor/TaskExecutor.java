/*
 * Runs submitted Runnables off the calling thread on one of two thread pools held by a lazily
 * created singleton. The constructor fills both static pools, so executeBackground and
 * executeSerial need an instance from getInstance first. Threads of both pools take their names
 * from one shared counter.
 */
package app.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 任务执行器，负责管理后台线程执行任务
 */
public class TaskExecutor {

    /**
     * volatile so the double-checked lock in getInstance never hands out a partly built instance.
     */
    private static volatile TaskExecutor instance;

    private static ExecutorService serialExecutor;
    private static ExecutorService backgroundExecutor;

    // 主线程Handler
    private static Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Shared by both pools' thread factories, so the first three threads created get suffixes 0, 1
     * and 2, whichever pool asks.
     */
    private AtomicInteger threadCounter = new AtomicInteger(0);

    private TaskExecutor() {
        backgroundExecutor = createExecutor();
        serialExecutor = createExecutor();
    }

    public static TaskExecutor getInstance() {
        if (instance == null) {
            synchronized (TaskExecutor.class) {
                if (instance == null) {
                    instance = new TaskExecutor();
                }
            }
        }
        return instance;
    }

    public static String threadName(TaskExecutor taskExecutor) {
        return taskExecutor.nextThreadName();
    }

    private ThreadPoolExecutor createExecutor() {
        // With a core size of 0 and an unbounded queue, tasks are queued rather than spread over
        // five threads, because ThreadPoolExecutor mainly adds a worker when none is alive. Idle
        // workers stop after 30 seconds.
        return new ThreadPoolExecutor(0, 5, 30, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(),
                new ThreadFactory() {
                    @Override
                    public Thread newThread(Runnable r) {
                        return new Thread(r, TaskExecutor.threadName(TaskExecutor.this));
                    }
                });
    }

    private String nextThreadName() {
        return "Shiply_Upgrade_" + threadCounter.getAndIncrement();
    }

    /**
     * 执行后台任务
     */
    public void executeBackground(Runnable command) {
        backgroundExecutor.execute(command);
    }

    /**
     * 执行串行任务
     */
    public void executeSerial(Runnable command) {
        serialExecutor.execute(command);
    }
}
