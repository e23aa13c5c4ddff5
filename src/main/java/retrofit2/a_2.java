/*
 * Packs a call object, its callback and one result value into a Runnable whose run hands all three
 * to one of two static methods of DefaultCallAdapterFactory$ExecutorCallbackCall$1, picked by
 * kind; every field is final and set once in the constructor.
 */
package retrofit2;

public final class a_2 implements Runnable {
    // 0 delivers a response, anything else delivers a failure
    public final int kind;
    public final DefaultCallAdapterFactory$ExecutorCallbackCall$1 callbackCall;
    public final Callback callback;
    /**
     * Holds a Response when kind is 0 and a Throwable otherwise; run casts it without a check, so
     * a mismatched value throws ClassCastException.
     */
    public final Object value;

    public a_2(DefaultCallAdapterFactory$ExecutorCallbackCall$1 executorCallbackCall, Callback callback, Object value, int kind) {
        this.kind = kind;
        this.callbackCall = executorCallbackCall;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                DefaultCallAdapterFactory$ExecutorCallbackCall$1 executorCallbackCall = this.callbackCall;
                Callback callback = this.callback;
                Object response = this.value;
                DefaultCallAdapterFactory$ExecutorCallbackCall$1.b(executorCallbackCall, callback, (Response) response);
                return;
            // Any kind other than 0, such as 1 or -1, takes this branch.
            default:
                DefaultCallAdapterFactory$ExecutorCallbackCall$1 executorCallbackCall2 = this.callbackCall;
                Callback callback2 = this.callback;
                Object throwable = this.value;
                DefaultCallAdapterFactory$ExecutorCallbackCall$1.a(executorCallbackCall2, callback2, (Throwable) throwable);
                return;
        }
    }
}
