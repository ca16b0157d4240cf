// Stand-in for Forge's network event context: enqueueWork runs the task on the receiving side's
// main thread (here: right after the handler returns).
package net.minecraftforge.network;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

public class NetworkEvent {
    public static class Context {
        private final List<Runnable> work = new ArrayList<>();
        private boolean packetHandled;

        public CompletableFuture<Void> enqueueWork(Runnable runnable) {
            CompletableFuture<Void> done = new CompletableFuture<>();
            work.add(() -> {
                runnable.run();
                done.complete(null);
            });
            return done;
        }

        public void setPacketHandled(boolean packetHandled) {
            this.packetHandled = packetHandled;
        }

        public boolean getPacketHandled() {
            return packetHandled;
        }

        public void runQueuedWork() {
            work.forEach(Runnable::run);
            work.clear();
        }
    }
}
