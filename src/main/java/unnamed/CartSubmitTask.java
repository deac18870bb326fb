package unnamed;

/**
 * Starts the cart submission on a worker thread.
 */
final class CartSubmitTask implements Runnable {
    final CartSubmitClickListener listener;

    CartSubmitTask(CartSubmitClickListener clickListener) {
        listener = clickListener;
    }

    @Override
    public final void run() {
        // run only starts a new thread; the submission itself runs there.
        new Thread(new CartSubmitRunnable(this)).start();
    }
}
