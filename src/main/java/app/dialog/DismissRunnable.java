/*
 * Runnable that, when run, passes its DeferredTask to DeferredTask.execute.
 */
package app.dialog;

public class DismissRunnable implements Runnable {
    public final DeferredTask holder;

    public DismissRunnable(DeferredTask holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        DeferredTask.execute(this.holder);
    }
}
