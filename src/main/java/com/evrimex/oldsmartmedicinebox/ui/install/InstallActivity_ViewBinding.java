/*
 * Connects InstallActivity to its layout for ButterKnife. The constructor fills the two TextView
 * fields and routes clicks on four rows to InstallActivity.onClick, and unbind undoes all of it.
 * The View fields are kept only so unbind can detach their listeners. DebouncingOnClickListener
 * ignores rapid repeated clicks, so a double tap does not open two screens or start two version
 * checks.
 */
package com.evrimex.oldsmartmedicinebox.ui.install;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrimex.oldsmartmedicinebox.R;

public class InstallActivity_ViewBinding implements Unbinder {
  private InstallActivity target;

  private View aboutUsView;

  private View cacheView;

  private View protocolsView;

  private View editionView;

  public InstallActivity_ViewBinding(final InstallActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or holds another view
    // type, so a layout mismatch shows up at bind time.
    target.cache_txt = Utils.findRequiredViewAsType(source, R.id.cache_txt, "field 'cache_txt'", TextView.class);
    target.edition_txt = Utils.findRequiredViewAsType(source, R.id.edition_txt, "field 'edition_txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.about_us, "method 'onClick'");
    aboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cache, "method 'onClick'");
    cacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.protocols, "method 'onClick'");
    protocolsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edition, "method 'onClick'");
    editionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    InstallActivity target = this.target;
    // A second unbind is rejected; target is cleared first so that any later call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cache_txt = null;
    target.edition_txt = null;

    // Removing the listeners means the views no longer hold a reference to the activity.
    aboutUsView.setOnClickListener(null);
    aboutUsView = null;
    cacheView.setOnClickListener(null);
    cacheView = null;
    protocolsView.setOnClickListener(null);
    protocolsView = null;
    editionView.setOnClickListener(null);
    editionView = null;
  }
}
