/*
 * ButterKnife binding for the hotel description fragment. The constructor looks up six TextViews
 * by id in the inflated view and writes them into the fragment's fields. unbind clears those
 * fields and its own reference, so a second call fails.
 */
package com.pelvovel.livapp.activities.vvthotelmodule.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

public class FragmentHotelDescription_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are written; set to null by unbind to mark the binding as cleared.
   */
  private FragmentHotelDescription target;

  @UiThread
  public FragmentHotelDescription_ViewBinding(FragmentHotelDescription target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception that names the field when the id is missing
    // from the layout or the view is not a TextView.
    target.mTextViewHotelDescriptionAboutHotelCountryData = Utils.findRequiredViewAsType(source, R.id.fragment_hotel_description_textview_about_hotel_country_data, "field 'mTextViewHotelDescriptionAboutHotelCountryData'", TextView.class);
    target.mTextViewHotelDescriptionAboutHotelCityData = Utils.findRequiredViewAsType(source, R.id.fragment_hotel_description_textview_about_hotel_city_data, "field 'mTextViewHotelDescriptionAboutHotelCityData'", TextView.class);
    target.mTextViewHotelDescriptionAboutHotelAddressData = Utils.findRequiredViewAsType(source, R.id.fragment_hotel_description_textview_about_hotel_address_data, "field 'mTextViewHotelDescriptionAboutHotelAddressData'", TextView.class);
    target.mTextViewHotelDescriptionAboutHotelPhoneNoData = Utils.findRequiredViewAsType(source, R.id.fragment_hotel_description_textview_about_hotel_phone_no_data, "field 'mTextViewHotelDescriptionAboutHotelPhoneNoData'", TextView.class);
    target.mTextViewHotelDescriptionAboutHotelTitle = Utils.findRequiredViewAsType(source, R.id.fragment_hotel_description_textview_about_hotel_title, "field 'mTextViewHotelDescriptionAboutHotelTitle'", TextView.class);
    target.mTextViewHotelDescriptionAboutHotelDescription = Utils.findRequiredViewAsType(source, R.id.fragment_hotel_description_textview_about_hotel_description, "field 'mTextViewHotelDescriptionAboutHotelDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentHotelDescription target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call is rejected.
    this.target = null;

    target.mTextViewHotelDescriptionAboutHotelCountryData = null;
    target.mTextViewHotelDescriptionAboutHotelCityData = null;
    target.mTextViewHotelDescriptionAboutHotelAddressData = null;
    target.mTextViewHotelDescriptionAboutHotelPhoneNoData = null;
    target.mTextViewHotelDescriptionAboutHotelTitle = null;
    target.mTextViewHotelDescriptionAboutHotelDescription = null;
  }
}
