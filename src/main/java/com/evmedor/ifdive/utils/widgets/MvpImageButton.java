/*
 * An AppCompat image button base for Mosby MVP views that routes all presenter handling through
 * one delegate, built the first time getMvpDelegate is called. Attach runs the onBeforeAttach
 * hook, then the framework, then the delegate; detach goes the other way, framework first and
 * delegate second. Saved state goes only through the delegate. The final super* methods expose the
 * framework's own state handling so the delegate can still include it. Subclasses must implement V
 * and provide createPresenter.
 */
package com.evmedor.ifdive.utils.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Parcelable;
import android.support.v7.widget.AppCompatImageButton;
import android.util.AttributeSet;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import com.hannesdorfmann.mosby3.mvp.delegate.ViewGroupDelegateCallback;
import com.hannesdorfmann.mosby3.mvp.delegate.ViewGroupMvpDelegate;
import com.hannesdorfmann.mosby3.mvp.delegate.ViewGroupMvpDelegateImpl;

import android.support.annotation.NonNull;

/**
 * An image button that hands its attach, detach and saved-state callbacks to a ViewGroupMvpDelegate.
 * Subclasses supply the presenter through createPresenter.
 */
public abstract class MvpImageButton<V extends MvpView, P extends MvpPresenter<V>>
        extends AppCompatImageButton implements MvpView,ViewGroupDelegateCallback<V, P> {
    /**
     * Null after construction; every lifecycle method reaches it through getMvpDelegate.
     */
    public ViewGroupMvpDelegate<V, P> mvpDelegate;
    public P presenter;

    public MvpImageButton(Context context) {
        super(context);
    }

    public MvpImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MvpImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @NonNull
    public ViewGroupMvpDelegate<V, P> getMvpDelegate() {
        if (mvpDelegate == null) {
            // The delegate gets this button as both the view it wraps and its callback.
            mvpDelegate = new ViewGroupMvpDelegateImpl<>(this, this, true);
        }
        return mvpDelegate;
    }

    @Override
    public P getPresenter() {
        return presenter;
    }

    @Override
    public V getMvpView() {
        // An unchecked cast that holds only when the subclass implements V.
        return (V) this;
    }

    @Override
    public void onAttachedToWindow() {
        // Runs the subclass hook before either the framework or the delegate sees the attach.
        onBeforeAttach();
        super.onAttachedToWindow();
        getMvpDelegate().onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The delegate is notified after the framework detach.
        getMvpDelegate().onDetachedFromWindow();
    }

    /**
     * Empty by default; subclasses override it to run code before attach.
     */
    public void onBeforeAttach() {
    }

    @Override
    public void setPresenter(P presenter) {
        // Stores the presenter returned by getPresenter; any value is accepted.
        this.presenter = presenter;
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Restoring goes only through the delegate; the superclass is reached via
        // superOnRestoreInstanceState.
        getMvpDelegate().onRestoreInstanceState(state);
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public Parcelable onSaveInstanceState() {
        // The state comes from the delegate rather than straight from the framework.
        return getMvpDelegate().onSaveInstanceState();
    }

    @Override
    public final Parcelable superOnSaveInstanceState() {
        // Final so the framework's saved state cannot be overridden away from the delegate.
        return super.onSaveInstanceState();
    }

    @Override
    public final void superOnRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
    }

    /**
     * Subclasses must build the presenter here.
     */
    @Override
    public abstract P createPresenter();
}
