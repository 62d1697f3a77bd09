/*
 * Runs queued IRequest tasks on three long-lived worker threads, taking the highest-priority task
 * first. addTask and removeTask change the shared PriorityBlockingQueue while holding its monitor,
 * then wake waiting workers. Each worker polls under that same monitor, takes one task and runs
 * execute() outside the lock, so the other workers can run tasks at the same time. destroy() tells
 * the workers to stop and empties the queue.
 */
package com.melrirex.mianchongsleep.utils.download;

import java.util.concurrent.PriorityBlockingQueue;

/**
 * 网络访问线程池
 */

public class DownloadThreadPool {

    /**
     * 线程个数
     */
    private static final int WORKER_NUM = 3;

    /**
     * Created lazily by getInstance() with double-checked locking; the first call starts the
     * worker threads.
     */
    private static DownloadThreadPool instance = null;

    private final PriorityBlockingQueue<IRequest> mNetworkQueue;

    private final PoolWorker[] mWorkThread;

    private DownloadThreadPool() {
        mNetworkQueue = new PriorityBlockingQueue<>();
        mWorkThread = new PoolWorker[WORKER_NUM];
        for (int i = 0; i < mWorkThread.length; i++) {
            mWorkThread[i] = new PoolWorker();
        }
    }

    public static DownloadThreadPool getInstance() {
        if (instance == null) {
            synchronized (DownloadThreadPool.class) {
                if (instance == null) {
                    instance = new DownloadThreadPool();
                }
            }
        }

        return instance;
    }

    public void addTask(IRequest task) {
        synchronized (mNetworkQueue) {
            mNetworkQueue.add(task);
            mNetworkQueue.notifyAll();
        }
    }

    public void removeTask(IRequest task) {
        synchronized (mNetworkQueue) {
            mNetworkQueue.remove(task);
            mNetworkQueue.notifyAll();
        }
    }

    /**
     * A worker in the middle of execute() finishes that task first; idle workers see the flag
     * within one 30 ms wait.
     */
    public synchronized void destroy() {
        for (int i = 0; i < WORKER_NUM; i++) {
            mWorkThread[i].stopWorker();
            mWorkThread[i] = null;
        }
        mNetworkQueue.clear();
    }

    private class PoolWorker extends Thread {
        private volatile boolean isRunning = true;

        PoolWorker() {
            start();
        }

        /**
         * 停止线程
         */
        private void stopWorker() {
            isRunning = false;
        }

        @Override
        public void run() {
            while (isRunning) {
                IRequest r = null;
                try {
                    synchronized (mNetworkQueue) {
                        while (isRunning && mNetworkQueue.isEmpty()) {
                            try {
                                // The timed wait rechecks isRunning every 30 ms, so a stopped
                                // worker exits even if no notifyAll arrives.
                                mNetworkQueue.wait(30L);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (!isRunning) {
                            break;
                        }
                        // Under the held lock the queue is known to be non-empty, so take()
                        // returns without blocking.
                        r = mNetworkQueue.take();
                    }
                    if (r != null) {
                        r.execute();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
