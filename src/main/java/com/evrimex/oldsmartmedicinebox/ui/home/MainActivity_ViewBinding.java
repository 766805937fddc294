/*
 * Butter Knife binding for MainActivity. The constructor looks up views in source, fills the
 * activity's @BindView fields and gives each of the eleven @OnClick views a debouncing listener
 * that calls MainActivity.onClick. unbind clears the fields and the listeners, and it can run only
 * once. Lookups with findRequiredView fail the binding when a view is missing, while the optional
 * lookups leave the field null. The private view fields keep each clickable view so unbind can
 * still detach its listener after the activity's fields are nulled.
 */
package com.evrimex.oldsmartmedicinebox.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrimex.oldsmartmedicinebox.R;
import com.evrimex.oldsmartmedicinebox.ui.home.view.CoordinatorMenu;
import com.evrimex.oldsmartmedicinebox.ui.widget.CircleImageView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind. That null is how a second unbind is detected.
   */
  private MainActivity target;

  private View avatarView;

  private View button4View;

  private View button2View;

  private View button3View;

  private View buttonView;

  private View item1View;

  private View item2View;

  private View item3View;

  private View item4View;

  private View item5View;

  private View swDelView;

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Optional lookup: the field gets null if R.id.menu is absent, and otherwise the view is cast
    // to CoordinatorMenu.
    target.mCoordinatorMenu = Utils.findOptionalViewAsType(source, R.id.menu, "field 'mCoordinatorMenu'", CoordinatorMenu.class);
    // Required lookup: a missing view throws, and the description names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'iv_avatar' and method 'onClick'");
    // The view is cast to CircleImageView, and a view of another type throws with the same kind of
    // description.
    target.iv_avatar = Utils.castView(view, R.id.iv_avatar, "field 'iv_avatar'", CircleImageView.class);
    avatarView = view;
    // The debouncing base ignores a click that comes before the previous one has been re-enabled.
    // A double tap therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.image_bg = Utils.findOptionalViewAsType(source, R.id.image_bg, "field 'image_bg'", ImageView.class);
    target.medicine_name = Utils.findOptionalViewAsType(source, R.id.medicine_name, "field 'medicine_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button4, "field 'button4' and method 'onClick'");
    target.button4 = Utils.castView(view, R.id.button4, "field 'button4'", ImageView.class);
    button4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.box_type = Utils.findOptionalViewAsType(source, R.id.box_type, "field 'box_type'", LinearLayout.class);
    target.box_type_iv = Utils.findOptionalViewAsType(source, R.id.box_type_iv, "field 'box_type_iv'", ImageView.class);
    target.box_type_tv = Utils.findOptionalViewAsType(source, R.id.box_type_tv, "field 'box_type_tv'", TextView.class);
    // button2 has no field in the activity. It is looked up only for its click and kept so unbind
    // can detach the listener.
    view = Utils.findRequiredView(source, R.id.button2, "method 'onClick'");
    button2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button3, "method 'onClick'");
    button3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button, "method 'onClick'");
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_1, "method 'onClick'");
    item1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_2, "method 'onClick'");
    item2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_3, "method 'onClick'");
    item3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_4, "method 'onClick'");
    item4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_5, "method 'onClick'");
    item5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sw_del, "method 'onClick'");
    swDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so it no longer references the views.
    target.mCoordinatorMenu = null;
    target.iv_avatar = null;
    target.image_bg = null;
    target.medicine_name = null;
    target.button4 = null;
    target.box_type = null;
    target.box_type_iv = null;
    target.box_type_tv = null;

    // Each anonymous listener captures target, so it is detached to stop the views from keeping
    // the activity reachable.
    avatarView.setOnClickListener(null);
    avatarView = null;
    button4View.setOnClickListener(null);
    button4View = null;
    button2View.setOnClickListener(null);
    button2View = null;
    button3View.setOnClickListener(null);
    button3View = null;
    buttonView.setOnClickListener(null);
    buttonView = null;
    item1View.setOnClickListener(null);
    item1View = null;
    item2View.setOnClickListener(null);
    item2View = null;
    item3View.setOnClickListener(null);
    item3View = null;
    item4View.setOnClickListener(null);
    item4View = null;
    item5View.setOnClickListener(null);
    item5View = null;
    swDelView.setOnClickListener(null);
    swDelView = null;
  }
}
