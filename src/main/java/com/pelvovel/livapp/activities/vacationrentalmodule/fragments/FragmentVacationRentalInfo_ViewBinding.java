/*
 * Binds seventeen views of FragmentVacationRentalInfo (text views, relative layouts, two
 * ExpandableRelativeLayout sections and three card views) from a root view the caller passes in,
 * and unbind sets the same seventeen fields back to null. There is only the constructor that takes
 * an explicit source view, so the caller decides which inflated layout is searched. One instance
 * binds one target and can be unbound only once.
 */
package com.pelvovel.livapp.activities.vacationrentalmodule.fragments;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.pelvovel.livapp.R;

public class FragmentVacationRentalInfo_ViewBinding implements Unbinder {
  private FragmentVacationRentalInfo target;

  /**
   * Each id must be present under source with the named class, or findRequiredViewAsType throws
   * IllegalStateException quoting the field description. A view id renamed in the layout but not
   * here therefore fails at bind time rather than at first use.
   */
  @UiThread
  public FragmentVacationRentalInfo_ViewBinding(final FragmentVacationRentalInfo target, View source) {
    this.target = target;

    target.mTextViewImportantInfo = Utils.findRequiredViewAsType(source, R.id.fragment_resort_info_textview_important_info, "field 'mTextViewImportantInfo'", TextView.class);
    target.mTextViewDestinationHighLights = Utils.findRequiredViewAsType(source, R.id.fragment_resort_info_textview_destination_highlights, "field 'mTextViewDestinationHighLights'", TextView.class);
    target.mRelativeDescriptionText = Utils.findRequiredViewAsType(source, R.id.fragment_resort_relative_description_text, "field 'mRelativeDescriptionText'", RelativeLayout.class);
    target.mTextViewDescription = Utils.findRequiredViewAsType(source, R.id.fragment_resort_textview_description_text, "field 'mTextViewDescription'", TextView.class);
    target.mRelativeAreaInfoText = Utils.findRequiredViewAsType(source, R.id.fragment_resort_relative_area_info_text, "field 'mRelativeAreaInfoText'", RelativeLayout.class);
    target.mTextViewCheckInTime = Utils.findRequiredViewAsType(source, R.id.fragment_resort_info_textview_check_in_time, "field 'mTextViewCheckInTime'", TextView.class);
    target.mTextViewCheckInDay = Utils.findRequiredViewAsType(source, R.id.fragment_resort_info_textview_check_in_day, "field 'mTextViewCheckInDay'", TextView.class);
    target.mTextViewCheckOutTime = Utils.findRequiredViewAsType(source, R.id.fragment_resort_info_textview_check_out_time, "field 'mTextViewCheckOutTime'", TextView.class);
    target.mTextViewDirectionToResort = Utils.findRequiredViewAsType(source, R.id.fragment_resort_info_textview_direction_to_resort, "field 'mTextViewDirectionToResort'", TextView.class);
    target.mTextViewDistanceToResort = Utils.findRequiredViewAsType(source, R.id.fragment_resort_info_textview_distance_to_resort, "field 'mTextViewDistanceToResort'", TextView.class);
    // The ids mix the prefixes fragment_resort_, fragment_Info_ and fragment_vacation_rental_ as
    // they stand in R, and resource names are case-sensitive, so
    // fragment_Info_expandable_relativelayout must keep that exact capitalization in the layout.
    target.mRelativeExpandDescription = Utils.findRequiredViewAsType(source, R.id.fragment_Info_expandable_relativelayout, "field 'mRelativeExpandDescription'", ExpandableRelativeLayout.class);
    target.mTextViewAirportName = Utils.findRequiredViewAsType(source, R.id.fragment_resort_info_textview_airport_name, "field 'mTextViewAirportName'", TextView.class);
    target.mTextViewLegacyHighLights = Utils.findRequiredViewAsType(source, R.id.fragment_resort_info_textview_legacy_highlights, "field 'mTextViewLegacyHighLights'", TextView.class);
    target.mRelativeExpandAreaInfo = Utils.findRequiredViewAsType(source, R.id.fragment_Info_expandable_relativelayout_area_info, "field 'mRelativeExpandAreaInfo'", ExpandableRelativeLayout.class);
    // getMcardViewDestinationToResort is a field despite its getter-like name. Like every field
    // here it is assigned directly, so it must not be private in the fragment.
    target.getMcardViewDestinationToResort = Utils.findRequiredViewAsType(source, R.id.fragment_vacation_rental_cardview_destination_toResort, "field 'getMcardViewDestinationToResort'", CardView.class);
    target.mcardViewDestinationHighLights = Utils.findRequiredViewAsType(source, R.id.fragment_vacation_rental_cardview_destination_highlights, "field 'mcardViewDestinationHighLights'", CardView.class);
    target.mcardViewLegacyHighLights = Utils.findRequiredViewAsType(source, R.id.fragment_vacation_rental_cardview_legacy_highlights, "field 'mcardViewLegacyHighLights'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentVacationRentalInfo target = this.target;
    // Capturing target and then clearing this.target before the fields are nulled makes a repeated
    // unbind throw "Bindings already cleared." instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling drops this fragment's references to the bound views. Any fragment code that reads
    // these fields after unbind gets null.
    target.mTextViewImportantInfo = null;
    target.mTextViewDestinationHighLights = null;
    target.mRelativeDescriptionText = null;
    target.mTextViewDescription = null;
    target.mRelativeAreaInfoText = null;
    target.mTextViewCheckInTime = null;
    target.mTextViewCheckInDay = null;
    target.mTextViewCheckOutTime = null;
    target.mTextViewDirectionToResort = null;
    target.mTextViewDistanceToResort = null;
    target.mRelativeExpandDescription = null;
    target.mTextViewAirportName = null;
    target.mTextViewLegacyHighLights = null;
    target.mRelativeExpandAreaInfo = null;
    target.getMcardViewDestinationToResort = null;
    target.mcardViewDestinationHighLights = null;
    target.mcardViewLegacyHighLights = null;
  }
}
