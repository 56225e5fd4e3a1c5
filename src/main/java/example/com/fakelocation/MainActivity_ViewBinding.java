/*
 * Binds five views from an activity layout to handler methods on that activity and releases them
 * again. For each id, the constructor looks the view up in source, keeps it and sets a click
 * listener that calls the matching method on target. unbind clears every listener and field, then
 * target, so a later call throws.
 */
package example.com.fakelocation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; the listeners read it when a click fires.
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
    // Fails with an exception if source has no view with this id; the quoted method name appears
    // in the message.
    view = Utils.findRequiredView(source, R.id.startImageView, "method 'onStartMock'");
    startImageView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so one burst of
    // taps starts the mock only once.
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
    // Null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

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

    // Cleared last so the guard above catches any repeated unbind.
    this.target = null;
  }
}
