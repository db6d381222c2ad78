/*
 * Connects an AboutUsFragment to its inflated view. The constructor looks up each required view by
 * id, assigns the two view fields, and attaches debouncing click listeners that call the
 * fragment's handlers. It keeps the clickable views so that unbind can detach their listeners and
 * clear every reference.
 */
package pdf.pdftool.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pdf.pdftool.R;

public class AboutUsFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind. unbind uses this to detect a second call.
   */
  private AboutUsFragment target;

  private View tsSwitchIvView;

  private View yszcLayoutView;

  private View yhxyLayoutView;

  private View wtfkLayoutView;

  public AboutUsFragment_ViewBinding(final AboutUsFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.ts_switch_iv, "field 'ts_switch_iv' and method 'tuiSongClick'");
    target.ts_switch_iv = Utils.castView(view, R.id.ts_switch_iv, "field 'ts_switch_iv'", ImageView.class);
    tsSwitchIvView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before doClick reaches the
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tuiSongClick();
      }
    });
    // version_value has no click handler, so only the field is assigned.
    target.version_value = Utils.findRequiredViewAsType(source, R.id.version_value, "field 'version_value'", TextView.class);
    view = Utils.findRequiredView(source, R.id.yszc_layout, "method 'yszcClick'");
    yszcLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yszcClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.yhxy_layout, "method 'yhxyClick'");
    yhxyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yhxyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.wtfk_layout, "method 'wtfkClick'");
    wtfkLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wtfkClick();
      }
    });
  }

  @Override
  public void unbind() {
    AboutUsFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ts_switch_iv = null;
    target.version_value = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // anonymous listeners.
    tsSwitchIvView.setOnClickListener(null);
    tsSwitchIvView = null;
    yszcLayoutView.setOnClickListener(null);
    yszcLayoutView = null;
    yhxyLayoutView.setOnClickListener(null);
    yhxyLayoutView = null;
    wtfkLayoutView.setOnClickListener(null);
    wtfkLayoutView = null;
  }
}
