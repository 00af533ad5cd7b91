package com.evmedor.ifdive.utils.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Parcelable;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;

import mvp.BaseView;
import mvp.MvpPresenter;

import mvpdelegate.MvpDelegate;
import mvpdelegate.MvpDelegateImpl;
import mvpdelegate.MvpDelegateOwner;

import annotations.NonNull;

/**
 * A ConstraintLayout that hands its attach, detach and saved-state callbacks to an MvpDelegate.
 * Subclasses supply the presenter through createPresenter.
 */
public abstract class MvpConstraintLayout<V extends BaseView, P extends MvpPresenter<V>>
    extends ConstraintLayout implements BaseView, MvpDelegateOwner<V, P> {

  public MvpDelegate<V, P> mvpDelegate;
  public P presenter;

  public MvpConstraintLayout(Context context) {
    super(context);
  }

  public MvpConstraintLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public MvpConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @NonNull
  public MvpDelegate<V, P> getMvpDelegate() {
    // The field stays null until first use. Every lifecycle path goes through this getter, so it
    // works whichever callback comes first.
    if (mvpDelegate == null) {
      mvpDelegate = new MvpDelegateImpl<>(this, this, true);
    }
    return mvpDelegate;
  }

  @Override
  public P getPresenter() {
    return presenter;
  }

  @Override
  public V getMvpView() {
    // Unchecked cast. A subclass must itself implement V.
    return (V) this;
  }

  @Override
  public void onAttachedToWindow() {
    // Runs before the superclass and before the delegate see the attach.
    onBeforeAttach();
    super.onAttachedToWindow();
    getMvpDelegate().onAttachedToWindow();
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    getMvpDelegate().onDetachedFromWindow();
  }

  public void onBeforeAttach() {
  }

  @Override
  public void setPresenter(P presenter) {
    this.presenter = presenter;
  }

  @SuppressLint("MissingSuperCall")
  @Override
  public void onRestoreInstanceState(Parcelable state) {
    // Restoring goes only through the delegate; the superclass is reached via restoreViewState.
    getMvpDelegate().onRestoreInstanceState(state);
  }

  @SuppressLint("MissingSuperCall")
  @Override
  public Parcelable onSaveInstanceState() {
    return getMvpDelegate().onSaveInstanceState();
  }

  @Override
  public final Parcelable saveViewState() {
    // Calls the superclass directly. Calling the override above would go back into the delegate.
    return super.onSaveInstanceState();
  }

  @Override
  public final void restoreViewState(Parcelable state) {
    super.onRestoreInstanceState(state);
  }

  @Override
  public abstract P createPresenter();
}
