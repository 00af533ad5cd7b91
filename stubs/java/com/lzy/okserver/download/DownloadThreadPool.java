// Stand-in for OkServer (com.lzy.net:okserver, not served by Maven Central): the threads downloads run on.
package com.lzy.okserver.download;

import com.lzy.okserver.task.XExecutor;

public class DownloadThreadPool {

    private static final int MAX_POOL_SIZE = 5;

    private final XExecutor executor = new XExecutor(3);

    public XExecutor getExecutor() {
        return executor;
    }

    /** Sets how many downloads run at once, from 1 to 5. */
    public void setCorePoolSize(int corePoolSize) {
        int size = Math.max(1, Math.min(MAX_POOL_SIZE, corePoolSize));
        if (size > executor.getMaximumPoolSize()) {
            executor.setMaximumPoolSize(size);
            executor.setCorePoolSize(size);
        } else {
            executor.setCorePoolSize(size);
            executor.setMaximumPoolSize(size);
        }
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    public void remove(Runnable runnable) {
        executor.remove(runnable);
    }
}
