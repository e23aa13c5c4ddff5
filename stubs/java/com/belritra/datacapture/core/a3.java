// Stand-in for the barcode capture SDK (not served): only the members the app calls.
package com.belritra.datacapture.core;

/** A rule: looks at a task and answers what to do with it. */
public interface a3 {
    Object a(G2 task);

    final class a_2 {
        private a_2() {}

        /** The answer "start the task with this command". */
        public static final class b_2 {
            public final Object a;

            public b_2(Object command) {
                this.a = command;
            }
        }
    }
}
