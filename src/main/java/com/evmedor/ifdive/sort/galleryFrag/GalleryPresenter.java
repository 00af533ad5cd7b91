/*
 * Presenter that registers itself with an optional action-callback holder when it is built, and
 * acts as that holder's action callback.
 */
package com.evmedor.ifdive.sort.galleryFrag;

public class GalleryPresenter implements GalleryDialogCallbacks.ActionCallback {

    private GalleryDialogCallbacks.ActionCallbackHolder holder;
    public GalleryPresenter(GalleryDialogCallbacks.ActionCallbackHolder holder){
        this.holder=holder;
        // A null holder is accepted, and the presenter is then simply not registered anywhere.
        if(holder!=null){
            holder.setPresenter(this);
        }
    }

    @Override
    public void execute() {

    }
}
