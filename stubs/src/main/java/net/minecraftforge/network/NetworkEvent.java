// Stand-in for Forge's network event context: enqueueWork runs the task on the receiving side's
// main thread (here: right after the handler returns).
package net.minecraftforge.network;

import standin.WorkQueue;

public class NetworkEvent {
    public static class Context extends WorkQueue {
        private boolean packetHandled;

        public void setPacketHandled(boolean packetHandled) {
            this.packetHandled = packetHandled;
        }

        public boolean getPacketHandled() {
            return packetHandled;
        }
    }
}
