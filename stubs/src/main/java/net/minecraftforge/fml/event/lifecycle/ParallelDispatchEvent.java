// Stand-in for Forge's setup event base: work queued with enqueueWork runs after dispatch.
package net.minecraftforge.fml.event.lifecycle;

import java.util.concurrent.CompletableFuture;

import net.minecraftforge.eventbus.api.Event;
import standin.WorkQueue;

public class ParallelDispatchEvent extends Event {
    private final WorkQueue work = new WorkQueue();

    public CompletableFuture<Void> enqueueWork(Runnable runnable) {
        return work.enqueueWork(runnable);
    }

    /** Runs the queued work on the calling (main) thread, as the loader does after dispatch. */
    public void runQueuedWork() {
        work.runQueuedWork();
    }
}
