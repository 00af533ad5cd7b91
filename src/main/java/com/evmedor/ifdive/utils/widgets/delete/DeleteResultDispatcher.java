/*
 * Wraps Handler.post in an Executor so delete results reach the listener on that Handler's thread.
 */
package com.evmedor.ifdive.utils.widgets.delete;

import android.os.Handler;

import java.util.List;
import java.util.concurrent.Executor;

public class DeleteResultDispatcher {

  private final Executor executor;
  private DeleteController.OnDeleteListener listener;

  public DeleteResultDispatcher(final Handler handler, DeleteController.OnDeleteListener onDeleteListener) {
    executor = new Executor() {
      @Override
      public void execute(Runnable command) {
        handler.post(command);
      }
    };
    listener = onDeleteListener;
  }

  public void dispatchResult(final List<String> deletedItems) {
    // A null listener makes the posted task do nothing.
    executor.execute(new Runnable() {
      public void run() {
        if (listener != null) {
          listener.onDeleted(deletedItems);
        }
      }
    });
  }
}
