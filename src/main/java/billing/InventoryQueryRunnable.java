/*
 * Bridges the inventory query from the worker thread to the handler's thread.
 */
package billing;

import android.os.Handler;

/** Queries the owned items on a worker thread and hands the result to the listener on the handler's thread. */
public class InventoryQueryRunnable implements Runnable
{
  private final BillingHelper helper;
  private final BillingHelper.QueryInventoryFinishedListener listener;
  private final Handler handler;

  public InventoryQueryRunnable(BillingHelper helper_, BillingHelper.QueryInventoryFinishedListener listener_, Handler handler_)
  {
    this.helper = helper_;
    this.listener = listener_;
    this.handler = handler_;
  }

  @Override
  public void run()
  {
    final Inventory inventory = new Inventory();
    // Blocks this thread on the service call, so the runnable must not run on the main thread.
    final BillingResult result = helper.queryPurchases(inventory);
    // Cleared before the result is posted and on failure too, so the listener can start the next
    // async operation.
    helper.flagEndAsync();
    handler.post(new Runnable()
    {
      @Override
      public void run()
      {
        // Checked when the post runs, not when it was queued, so a dispose in between drops the
        // result.
        if (!helper.disposed) {
          listener.onQueryInventoryFinished(result, inventory);
        }
      }
    });
  }
}
