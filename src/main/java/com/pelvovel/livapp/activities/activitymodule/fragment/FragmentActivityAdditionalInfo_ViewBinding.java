/*
 * Connects the fragment's text-view fields to the views of an inflated layout, and later
 * disconnects them. The constructor looks up each id in the given root view and assigns the result
 * to the matching field of the target. unbind clears the stored target and sets every one of those
 * fields back to null. The two steps must run in that order, and unbind may run only once per
 * instance.
 */
package com.pelvovel.livapp.activities.activitymodule.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

public class FragmentActivityAdditionalInfo_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are assigned; it is non-null from construction until unbind, which uses
   * null to mark the bindings as cleared.
   */
  private FragmentActivityAdditionalInfo target;

  /**
   * Must run on the main thread, as annotated. source is the root view to search, and each id must
   * resolve to a TextView or findRequiredViewAsType throws; the quoted field name is used in that
   * error message.
   */
  @UiThread
  public FragmentActivityAdditionalInfo_ViewBinding(FragmentActivityAdditionalInfo target,
      View source) {
    this.target = target;

    target.mTextViewLocationInfo = Utils.findRequiredViewAsType(source, R.id.fragment_additional_info_textview_location_info, "field 'mTextViewLocationInfo'", TextView.class);
    target.mTextViewDepartureTimeInfo = Utils.findRequiredViewAsType(source, R.id.fragment_additional_info_textview_departure_time_info, "field 'mTextViewDepartureTimeInfo'", TextView.class);
    target.mTextViewReturnDetailsInfo = Utils.findRequiredViewAsType(source, R.id.fragment_additional_info_textview_return_details_info, "field 'mTextViewReturnDetailsInfo'", TextView.class);
    target.mTextViewReturnInrineraryInfo = Utils.findRequiredViewAsType(source, R.id.fragment_additional_info_textview_intinerary_info, "field 'mTextViewReturnInrineraryInfo'", TextView.class);
    target.mTextViewVoucherInfoText = Utils.findRequiredViewAsType(source, R.id.fragment_additional_info_textview_voucher_info_info, "field 'mTextViewVoucherInfoText'", TextView.class);
    target.mTextViewVoucherOptionsText = Utils.findRequiredViewAsType(source, R.id.fragment_additional_info_textview_voucher_option_info, "field 'mTextViewVoucherOptionsText'", TextView.class);
    target.mTextViewDurationInfo = Utils.findRequiredViewAsType(source, R.id.fragment_additional_info_textview_text_duration_info, "field 'mTextViewDurationInfo'", TextView.class);
    target.mTextViewDescriptionInfo = Utils.findRequiredViewAsType(source, R.id.fragment_additional_info_textview_text_description_info, "field 'mTextViewDescriptionInfo'", TextView.class);
    target.mTextViewGeneralInfoText = Utils.findRequiredViewAsType(source, R.id.fragment_additional_info_textview_text_general_info_info, "field 'mTextViewGeneralInfoText'", TextView.class);
    target.mTextViewInclusionText = Utils.findRequiredViewAsType(source, R.id.fragment_additional_info_textview_text_inclusions_info, "field 'mTextViewInclusionText'", TextView.class);
    target.mTextViewInclusionTLabel = Utils.findRequiredViewAsType(source, R.id.fragment_additional_info_textview_inclusions_label, "field 'mTextViewInclusionTLabel'", TextView.class);
    target.mTextViewExclusionText = Utils.findRequiredViewAsType(source, R.id.fragment_additional_info_textview_text_exclusions_info, "field 'mTextViewExclusionText'", TextView.class);
    target.mTextViewExclusionTextLabel = Utils.findRequiredViewAsType(source, R.id.fragment_additional_info_textview_exclusions_label, "field 'mTextViewExclusionTextLabel'", TextView.class);
  }

  /**
   * Subclasses that override this must call it, as CallSuper requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    FragmentActivityAdditionalInfo target = this.target;
    // A second call finds the target already null and throws, so each set of bindings can be
    // cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views, so the fragment no longer
    // holds the released layout.
    target.mTextViewLocationInfo = null;
    target.mTextViewDepartureTimeInfo = null;
    target.mTextViewReturnDetailsInfo = null;
    target.mTextViewReturnInrineraryInfo = null;
    target.mTextViewVoucherInfoText = null;
    target.mTextViewVoucherOptionsText = null;
    target.mTextViewDurationInfo = null;
    target.mTextViewDescriptionInfo = null;
    target.mTextViewGeneralInfoText = null;
    target.mTextViewInclusionText = null;
    target.mTextViewInclusionTLabel = null;
    target.mTextViewExclusionText = null;
    target.mTextViewExclusionTextLabel = null;
  }
}
