/*
 * Whatever thread runs this task, the send goes to a new thread running CartSubmitRunnable, which
 * receives this task and, through it, the listener.
 */
package unnamed;

/** Posted by the order's submit: sends it on a thread of its own. */
final class CartSubmitTask implements Runnable {
    final CartSubmitClickListener listener;

    CartSubmitTask(CartSubmitClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        new Thread(new CartSubmitRunnable(this)).start();
    }
}
