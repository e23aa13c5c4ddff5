// Stand-in for the barcode capture SDK (not served): only the members the app calls.
package com.belritra.datacapture.core;

import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

/** Runs a task past its rules, with a timeout for the cleanup. */
public class D2 {
    /** The timeout for a task's update, in milliseconds. */
    public interface Timeouts {
        long a();
    }

    public final Timeouts a;
    public final Timer d;
    public final Set<a3> g;
    public final C2 h;

    public D2(Timeouts timeouts, Timer timer, Set<a3> rules, C2 events) {
        this.a = timeouts;
        this.d = timer;
        this.g = rules;
        this.h = events;
    }

    /** The command that cleans the task up when it overruns its timeout. */
    public static TimerTask a(G2 task) {
        return new TimerTask() {
            @Override
            public void run() {
                task.a("cleanup");
            }
        };
    }
}
