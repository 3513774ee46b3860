// Stand-in for the TVBus P2P engine: its run loop only marks the engine running.
package com.tvbus.engine;

public class TVCore {
    public boolean running;

    // Runs the engine.
    public static void oOoOoOoOoOoOoO0o(TVCore core) {
        core.running = true;
    }
}
