/*
 * A fixed pool of four threads for service calls; its queue has no bound, so extra tasks wait
 * instead of being rejected.
 */
package com.soltezo.quest.tasks.executor;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The pool the service calls run on.
 */
public class TaskExecutor extends ThreadPoolExecutor {

    public TaskExecutor() {
        super(4, 4, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    }
}
