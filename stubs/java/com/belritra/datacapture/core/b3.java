// Stand-in for the barcode capture SDK (not served): only the members the app calls.
package com.belritra.datacapture.core;

/** An event of the rule manager about one task and one rule. */
public final class b3 {
    public final String kind;
    public final G2 task;
    public final a3 rule;
    public final Object result;

    private b3(String kind, G2 task, a3 rule, Object result) {
        this.kind = kind;
        this.task = task;
        this.rule = rule;
        this.result = result;
    }

    public static final class a_2 {
        private a_2() {}

        /** The rule is about to look at the task. */
        public static b3 b_2(G2 task, a3 rule) {
            return new b3("disable", task, rule, null);
        }

        /** The rule answered. */
        public static b3 a_3(G2 task, a3 rule, Object result) {
            return new b3("handleUpdateResult", task, rule, result);
        }
    }
}
