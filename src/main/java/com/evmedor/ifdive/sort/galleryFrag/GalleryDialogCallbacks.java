/*
 * Groups a no-argument action callback with a holder type for it.
 */
package com.evmedor.ifdive.sort.galleryFrag;

import com.evmedor.ifdive.base.BaseCallback;

public interface GalleryDialogCallbacks {
  interface ActionCallback {
    void execute();
  }

  interface ActionCallbackHolder extends BaseCallback<ActionCallback> {
  }
}
