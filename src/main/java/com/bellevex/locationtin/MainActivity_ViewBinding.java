/*
 * Wires five views of an activity layout to no-argument handler methods on the activity, and later
 * detaches them. The constructor finds each view by id inside source, stores it in a field and
 * installs a debounced click listener that calls one method on target. unbind undoes this and may
 * run only once per constructed binding.
 */
package com.bellevex.locationtin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  /**
   * Read by every listener at click time; unbind sets it to null, which also marks the bindings as
   * cleared.
   */
  protected T target;

  private View startImageView;

  private View stopImageView;

  private View searchToolbarButton;

  private View mapToolbarButton;

  private View favoriteToolbarButton;

  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from source, naming the quoted handler in the error.
    view = Utils.findRequiredView(source, R.id.startImageView, "method 'onStartMock'");
    startImageView = view;
    // Debouncing ignores a rapid second tap, so a double tap calls onStartMock once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartMock();
      }
    });
    view = Utils.findRequiredView(source, R.id.stopImageView, "method 'onStopMock'");
    stopImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStopMock();
      }
    });
    view = Utils.findRequiredView(source, R.id.searchToolbarButton, "method 'onSearchToolbarButtonClicked'");
    searchToolbarButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchToolbarButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mapToolbarButton, "method 'onMapToolbarButtonClicked'");
    mapToolbarButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMapToolbarButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.favoriteToolbarButton, "method 'onFavoriteToolbarButtonClicked'");
    favoriteToolbarButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFavoriteToolbarButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, before touching view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Removing each listener drops its hidden reference to target, so the views stop holding the
    // activity.
    startImageView.setOnClickListener(null);
    startImageView = null;
    stopImageView.setOnClickListener(null);
    stopImageView = null;
    searchToolbarButton.setOnClickListener(null);
    searchToolbarButton = null;
    mapToolbarButton.setOnClickListener(null);
    mapToolbarButton = null;
    favoriteToolbarButton.setOnClickListener(null);
    favoriteToolbarButton = null;

    this.target = null;
  }
}
