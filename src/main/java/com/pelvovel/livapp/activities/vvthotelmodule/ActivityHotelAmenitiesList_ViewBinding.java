/*
 * Binds the single list view of ActivityHotelAmenitiesList from the activity window and clears it
 * again on unbind.
 */
package com.pelvovel.livapp.activities.vvthotelmodule;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.pelvovel.livapp.R;

public class ActivityHotelAmenitiesList_ViewBinding implements Unbinder {
  private ActivityHotelAmenitiesList target;

  @UiThread
  public ActivityHotelAmenitiesList_ViewBinding(ActivityHotelAmenitiesList target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityHotelAmenitiesList_ViewBinding(final ActivityHotelAmenitiesList target, View source) {
    this.target = target;

    // The id used is activity_filter_flight_lists_recycler_view, so the activity's layout must
    // contain a RecyclerView with that id or binding throws.
    target.mRecyclerViewAmenities = Utils.findRequiredViewAsType(source, R.id.activity_filter_flight_lists_recycler_view, "field 'mRecyclerViewAmenities'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityHotelAmenitiesList target = this.target;
    // Throws when unbind is called a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewAmenities = null;
  }
}
