// The stand-in host's main-thread work queue: tasks handed to enqueueWork run, in order, when
// the host drains the queue (after a setup event's dispatch, after a packet's handler).
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

public class WorkQueue {
    private final List<Runnable> work = new ArrayList<>();

    public CompletableFuture<Void> enqueueWork(Runnable runnable) {
        CompletableFuture<Void> done = new CompletableFuture<>();
        work.add(() -> {
            runnable.run();
            done.complete(null);
        });
        return done;
    }

    public void runQueuedWork() {
        work.forEach(Runnable::run);
        work.clear();
    }
}
