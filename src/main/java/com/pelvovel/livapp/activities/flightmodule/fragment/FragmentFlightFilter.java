/*
 * Builds the flight filter screen: sliders for price, duration, departure and arrival, checkboxes
 * for stops and refund type, and a short airline list, all read from and written back to the
 * shared static mVoFilterFlight. onCreate copies each airline's applied flag into its working
 * flag. onCreateView sets slider ranges and defaults, and then setData moves thumbs and boxes to
 * the last stored choices. Apply and reset both copy the widget state into mVoFilterFlight, turn
 * working airline flags into applied ones, close through the host's onBackPressed and call
 * CustomModel.changeState(true). Toggling airline rows only changes working flags until one of
 * those two runs.
 */
package com.pelvovel.livapp.activities.flightmodule.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvovel.livapp.R;
import com.pelvovel.livapp.activities.flightmodule.ActivityFilterFlightList;
import com.pelvovel.livapp.activities.flightmodule.ActivityFlightFilter;
import com.pelvovel.livapp.helpers.CustomModel;
import com.pelvovel.livapp.helpers.Utility;

import io.apptik.widget.MultiSlider;

import java.util.Calendar;

import static com.pelvovel.livapp.application.CtsApplication.mVoFilterFlight;

/**
 * Hosted by ActivityFlightFilter, whose mCurrency and mSimpleDateFormatDepartureTime fields it
 * reads for the price and time labels.
 */
public class FragmentFlightFilter extends Fragment {

    @BindView(R.id.fragment_flight_filter_txt_reset)
    TextView mTextViewReset;
    @BindView(R.id.fragment_flight_filter_txt_price_min)
    TextView mTextViewPriceMin;
    @BindView(R.id.fragment_flight_filter_txt_price_max)
    TextView mTextViewPriceMax;
    @BindView(R.id.fragment_flight_filter_txt_duration_min)
    TextView mTextViewDurationMin;
    @BindView(R.id.fragment_flight_filter_txt_duration_max)
    TextView mTextViewDurationMax;
    @BindView(R.id.fragment_flight_filter_txt_departure_min)
    TextView mTextViewDepartureMin;
    @BindView(R.id.fragment_flight_filter_txt_departure_max)
    TextView mTextViewDepartureMax;
    @BindView(R.id.fragment_flight_filter_txt_arrival_min)
    TextView mTextViewArrivalMin;
    @BindView(R.id.fragment_flight_filter_txt_arrival_max)
    TextView mTextViewArrivalMax;
    @BindView(R.id.fragment_flight_filter_checkbox_non_stop)
    AppCompatCheckBox mCompatCheckBoxNonStop;
    @BindView(R.id.fragment_flight_filter_checkbox_one_stop)
    AppCompatCheckBox mCompatCheckBoxOneStop;
    @BindView(R.id.fragment_flight_filter_checkbox_two_stop)
    AppCompatCheckBox mCompatCheckBoxTwoStop;
    @BindView(R.id.fragment_flight_filter_checkbox_non_refund)
    AppCompatCheckBox mCompatCheckBoxNonRefund;
    @BindView(R.id.fragment_flight_filter_checkbox_partially_refund)
    AppCompatCheckBox mCompatCheckBoxPartiallyRefund;
    @BindView(R.id.fragment_flight_filter_seekbar_price)
    MultiSlider mRangeBarPrice;
    @BindView(R.id.fragment_flight_filter_seekbar_duration)
    MultiSlider mRangeBarDuration;
    @BindView(R.id.fragment_flight_filter_seekbar_departure)
    MultiSlider mRangeBarDeparture;
    @BindView(R.id.fragment_flight_filter_seekbar_arrival)
    MultiSlider mRangeBarArrival;
    @BindView(R.id.fragment_flight_filter_txt_title_departure)
    TextView mTextViewTitleDeparture;
    @BindView(R.id.fragment_flight_filter_txt_title_arrival)
    TextView mTextViewTitleArrival;
    @BindView(R.id.fragment_flight_filter_txt_apply)
    TextView mTextViewApply;
    @BindView(R.id.fragment_flight_filter_recycler_airlines)
    RecyclerView mRecyclerViewAirLines;
    @BindView(R.id.fragment_flight_filter_txt_airlines_show_all)
    TextView mTextViewShowAll;
    @BindView(R.id.fragment_flight_filter_txt_title_airlines)
    TextView mTextViewTitleAirlines;
    Utility mUtility;
    /**
     * Root view inflated in onCreateView and returned to the framework.
     */
    View createView;
    ActivityFlightFilter mActivityFlightFilter;
    /**
     * Created in onCreateView and created again on every onResume; it stays null when the shared
     * flight list is null or empty, which is why onClickReset checks it before notifying.
     */
    AirLinesAdapter mAirLinesAdapter;

    /**
     * These values are filled from the arguments bundle in onCreate, using the keys written by
     * newInstance.
     */
    boolean isOneWaySearch = false;
    String strFromDeparture = "", strToDeparture = "";

    /**
     * Currency code from the pref_currency preference, set to USD in onCreateView when the
     * preference is missing. The airline title and the row prices use it, while the price slider
     * labels use the activity's own mCurrency field.
     */
    String mCurrency = "";

    /**
     * Packs the search kind and the two departure strings into the arguments. onCreate reads them
     * back under the same key strings, so those keys must stay in step.
     */
    public static FragmentFlightFilter newInstance(boolean isOneWaySearch, String strFromDeparture,
                                                   String strToDeparture) {
        FragmentFlightFilter mFragmentFlightFilter = new FragmentFlightFilter();
        Bundle mBundle = new Bundle();
        mBundle.putBoolean("isOneWaySearch", isOneWaySearch);
        mBundle.putString("strFromDeparture", strFromDeparture);
        mBundle.putString("strToDeparture", strToDeparture);
        mFragmentFlightFilter.setArguments(mBundle);
        return mFragmentFlightFilter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the host to be ActivityFlightFilter; any other host makes it throw
        // ClassCastException.
        mActivityFlightFilter = (ActivityFlightFilter) getActivity();
        // Assumes the fragment was made through newInstance; without arguments getArguments()
        // returns null and these reads would throw.
        isOneWaySearch = getArguments().getBoolean("isOneWaySearch", false);
        strFromDeparture = getArguments().getString("strFromDeparture", "");
        strToDeparture = getArguments().getString("strToDeparture", "");

        // Restore the working airline selection from the last applied one
        if (mVoFilterFlight.getFlightListData() != null) {
            if (mVoFilterFlight.getFlightListData().size() > 0) {
                if (mVoFilterFlight.getFlightListData() != null) {
                    for (int i = 0; i < mVoFilterFlight.getFlightListData().size(); i++) {
                        if (mVoFilterFlight.getFlightListData().get(i).isFinalSelected()) {
                            mVoFilterFlight.getFlightListData().get(i).setSelected(true);
                        } else {
                            mVoFilterFlight.getFlightListData().get(i).setSelected(false);
                        }
                    }
                }

            }

        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife.bind must follow inflation so that every @BindView field is filled before
        // the sliders and labels below are configured.
        createView = inflater.inflate(R.layout.fragment_flight_filter, container, false);
        ButterKnife.bind(this, createView);
        mUtility = new Utility(getActivity());

        mCurrency = mUtility.getAppPrefString("pref_currency");

        // An unset or empty preference falls back to USD, so the title format string always
        // receives a code.
        if (mCurrency == null || mCurrency.equalsIgnoreCase("")) {
            mCurrency = "USD";
        }
        mTextViewTitleAirlines.setText(getResources().getString(R.string.text_airline_price_lbl, mCurrency));

        // When no max price is stored (0), the slider spans a placeholder range of 0 to 500.
        // Otherwise it spans the stored min and max, with the thumbs at both ends. For example,
        // min 120 and max 860 give the labels "<currency> $ 120" and "<currency> $ 860".
        mRangeBarPrice.setStep(1);
        if (mVoFilterFlight.getIntMaxPrice() == 0) {
            mRangeBarPrice.setMin(0);
            mTextViewPriceMin.setText(mActivityFlightFilter.mCurrency + " $ " + 0);
            mRangeBarPrice.getThumb(0).setValue(0);
            mRangeBarPrice.setMax(500);
            mTextViewPriceMax.setText(mActivityFlightFilter.mCurrency + " $ " + 500);
            mRangeBarPrice.getThumb(1).setValue(500);
        } else {
            mRangeBarPrice.setMax(mVoFilterFlight.getIntMaxPrice());
            mTextViewPriceMax.setText(mActivityFlightFilter.mCurrency + " $ " + mVoFilterFlight.getIntMaxPrice());
            mRangeBarPrice.getThumb(1).setValue(mVoFilterFlight.getIntMaxPrice());
            mRangeBarPrice.setMin(mVoFilterFlight.getIntMinPrice());
            mTextViewPriceMin.setText(mActivityFlightFilter.mCurrency + " $ " + mVoFilterFlight.getIntMinPrice());
            mRangeBarPrice.getThumb(0).setValue(mVoFilterFlight.getIntMinPrice());
        }

        // For round trips the two time titles become the departure-city and return-city texts;
        // one-way searches keep the layout's titles.
        if (!isOneWaySearch) {
            mTextViewTitleDeparture.setText(getResources().getString(R.string.text_filter_departure_city));
            mTextViewTitleArrival.setText(getResources().getString(R.string.text_filter_return_city));
        }
        // Each slider listener updates only the label of the thumb that moved: index 0 is the
        // lower thumb and any other index is the upper one.
        mRangeBarPrice.setOnThumbValueChangeListener(new MultiSlider.OnThumbValueChangeListener() {
            @Override
            public void onValueChanged(MultiSlider multiSlider, MultiSlider.Thumb thumb, int thumbIndex, int value) {
                if (thumbIndex == 0)
                    mTextViewPriceMin.setText(mActivityFlightFilter.mCurrency + " $ " + value);
                else
                    mTextViewPriceMax.setText(mActivityFlightFilter.mCurrency + " $ " + value);
            }
        });


        // Duration spans 0 to 4320 minutes in 15-minute steps. getTimeFromMin shows 4320 as "72h
        // 00m" (4320 / 60 = 72, remainder 0).
        mRangeBarDuration.setMin(0);
        mRangeBarDuration.setMax(4320);
        mRangeBarDuration.setStep(15);
        mTextViewDurationMin.setText(getTimeFromMin(0));
        mTextViewDurationMax.setText(getTimeFromMin(4320));
        mRangeBarDuration.getThumb(0).setValue(0);
        mRangeBarDuration.getThumb(1).setValue(4320);
        mRangeBarDuration.setOnThumbValueChangeListener(new MultiSlider.OnThumbValueChangeListener() {
            @Override
            public void onValueChanged(MultiSlider multiSlider, MultiSlider.Thumb thumb, int thumbIndex, int value) {

                if (thumbIndex == 0) {
                    mTextViewDurationMin.setText(getTimeFromMin(value));
                } else {
                    mTextViewDurationMax.setText(getTimeFromMin(value));
                }
            }
        });

        // Departure time spans the minutes of a day, 0 to 1439 (hour 23, minute 59), in 15-minute
        // steps. Its labels go through getTimeWithFormat, so they follow the activity's time
        // format.
        mRangeBarDeparture.setMin(0);
        mRangeBarDeparture.setMax(1439);
        mRangeBarDeparture.setStep(15);
        mTextViewDepartureMin.setText(getTimeWithFormat(0));
        mTextViewDepartureMax.setText(getTimeWithFormat(1439));
        mRangeBarDeparture.getThumb(0).setValue(0);
        mRangeBarDeparture.getThumb(1).setValue(1439);
        mRangeBarDeparture.setOnThumbValueChangeListener(new MultiSlider.OnThumbValueChangeListener() {
            @Override
            public void onValueChanged(MultiSlider multiSlider, MultiSlider.Thumb thumb, int thumbIndex, int value) {

                if (thumbIndex == 0) {
                    mTextViewDepartureMin.setText(getTimeWithFormat(value));
                } else {
                    mTextViewDepartureMax.setText(getTimeWithFormat(value));
                }
            }
        });

        // Arrival uses the same 0 to 1439 minute range and 15-minute step as departure.
        mTextViewArrivalMin.setText(getTimeWithFormat(0));
        mTextViewArrivalMax.setText(getTimeWithFormat(1439));

        mRangeBarArrival.setMin(0);
        mRangeBarArrival.setMax(1439);
        mRangeBarArrival.setStep(15);
        mRangeBarArrival.getThumb(0).setValue(0);
        mRangeBarArrival.getThumb(1).setValue(1439);
        mRangeBarArrival.setOnThumbValueChangeListener(new MultiSlider.OnThumbValueChangeListener() {
            @Override
            public void onValueChanged(MultiSlider multiSlider, MultiSlider.Thumb thumb, int thumbIndex, int value) {
                if (thumbIndex == 0) {
                    mTextViewArrivalMin.setText(getTimeWithFormat(value));
                } else {
                    mTextViewArrivalMax.setText(getTimeWithFormat(value));
                }
            }
        });

        // The airline list is attached only when the shared list has entries. "Show all" appears
        // only when there are more than three, because the adapter caps its rows at three.
        if (mVoFilterFlight.getFlightListData() != null) {
            if (mVoFilterFlight.getFlightListData().size() > 0) {
                mAirLinesAdapter = new AirLinesAdapter();
                final LinearLayoutManager mLayoutManager = new LinearLayoutManager(mActivityFlightFilter,
                        LinearLayoutManager.VERTICAL, false);
                mRecyclerViewAirLines.setLayoutManager(mLayoutManager);
                mRecyclerViewAirLines.setAdapter(mAirLinesAdapter);

                if (mVoFilterFlight.getFlightListData().size() > 3) {
                    mTextViewShowAll.setVisibility(View.VISIBLE);
                } else {
                    mTextViewShowAll.setVisibility(View.GONE);
                }
            } else {
                mTextViewShowAll.setVisibility(View.GONE);
            }
        } else {
            mTextViewShowAll.setVisibility(View.GONE);
        }

        // setData must run after the defaults above so that the stored selections overwrite the
        // default thumbs.
        setData();
        return createView;
    }

    /**
     * Moves the widgets to the selections last stored in mVoFilterFlight. For each slider, a
     * stored max of 0 counts as no stored range: only the lower thumb moves, and the upper thumb
     * keeps its full-range value from onCreateView (duration stays at 4320, for example).
     * Checkboxes are only checked here, never cleared.
     */
    public void setData() {
        if (mVoFilterFlight.getIntSelectedMaxPrice() == 0) {
            mRangeBarPrice.getThumb(0).setValue(mVoFilterFlight.getIntSelectedMinPrice());
        } else {
            mRangeBarPrice.getThumb(0).setValue(mVoFilterFlight.getIntSelectedMinPrice());
            mRangeBarPrice.getThumb(1).setValue(mVoFilterFlight.getIntSelectedMaxPrice());
        }

        if (mVoFilterFlight.getIntSelectedMaxRangeDuration() == 0) {
            mRangeBarDuration.getThumb(0).setValue(mVoFilterFlight.getIntSelectedMinRangeDuration());
        } else {
            mRangeBarDuration.getThumb(0).setValue(mVoFilterFlight.getIntSelectedMinRangeDuration());
            mRangeBarDuration.getThumb(1).setValue(mVoFilterFlight.getIntSelectedMaxRangeDuration());
        }

        if (mVoFilterFlight.getIntSelectedMaxRangeDeparture() == 0) {
            mRangeBarDeparture.getThumb(0).setValue(mVoFilterFlight.getIntSelectedMinRangeDeparture());
        } else {
            mRangeBarDeparture.getThumb(0).setValue(mVoFilterFlight.getIntSelectedMinRangeDeparture());
            mRangeBarDeparture.getThumb(1).setValue(mVoFilterFlight.getIntSelectedMaxRangeDeparture());
        }

        if (mVoFilterFlight.getIntSelectedMaxRangeArrival() == 0) {
            mRangeBarArrival.getThumb(0).setValue(mVoFilterFlight.getIntSelectedMinRangeArrival());
        } else {
            mRangeBarArrival.getThumb(0).setValue(mVoFilterFlight.getIntSelectedMinRangeArrival());
            mRangeBarArrival.getThumb(1).setValue(mVoFilterFlight.getIntSelectedMaxRangeArrival());
        }

        // The stop string is a comma list of "0", "1" and "2" as built by onClickApply. For
        // example, "0,2" checks non-stop and two-stop and colours their text with the theme's
        // colorAccent. Tokens not in the switch are ignored.
        String strSelectedStop = mVoFilterFlight.getStrSelectedStop();
        if (!strSelectedStop.equalsIgnoreCase("")) {
            String array[] = strSelectedStop.split(",");
            for (int i = 0; i < array.length; i++) {
                switch (array[i]) {
                    case "0":
                        mCompatCheckBoxNonStop.setChecked(true);
                        mCompatCheckBoxNonStop.setTextColor(ActivityFlightFilter
                                .getAttributeColor(mActivityFlightFilter.getApplicationContext(),
                                        android.R.attr.colorAccent));
                        break;
                    case "1":
                        mCompatCheckBoxOneStop.setChecked(true);
                        mCompatCheckBoxOneStop.setTextColor(ActivityFlightFilter
                                .getAttributeColor(mActivityFlightFilter.getApplicationContext(),
                                        android.R.attr.colorAccent));
                        break;
                    case "2":
                        mCompatCheckBoxTwoStop.setChecked(true);
                        mCompatCheckBoxTwoStop.setTextColor(ActivityFlightFilter
                                .getAttributeColor(mActivityFlightFilter.getApplicationContext(),
                                        android.R.attr.colorAccent));
                        break;
                }
            }
        }

        // "Yes" stands for the partially refundable box and "No" for the non-refundable one, so
        // "Yes,No" checks both. The match is case-sensitive.
        String strSelectedFairType = mVoFilterFlight.getStrSelectedFairType();
        if (!strSelectedFairType.equalsIgnoreCase("")) {
            String array[] = strSelectedFairType.split(",");
            for (int i = 0; i < array.length; i++) {
                switch (array[i]) {
                    case "Yes":
                        mCompatCheckBoxPartiallyRefund.setChecked(true);
                        break;
                    case "No":
                        mCompatCheckBoxNonRefund.setChecked(true);
                        break;
                }
            }
        }
    }


    /**
     * Rebuilds the adapter and the "show all" visibility on every resume, so rows are bound again
     * from the shared list's current selected flags when the user returns, such as from the screen
     * opened by onClickShowAll. On first display this repeats the setup already done in
     * onCreateView.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mVoFilterFlight.getFlightListData() != null) {
            if (mVoFilterFlight.getFlightListData().size() > 0) {
                mAirLinesAdapter = new AirLinesAdapter();
                final LinearLayoutManager mLayoutManager = new LinearLayoutManager(mActivityFlightFilter,
                        LinearLayoutManager.VERTICAL, false);
                mRecyclerViewAirLines.setLayoutManager(mLayoutManager);
                mRecyclerViewAirLines.setAdapter(mAirLinesAdapter);


                if (mVoFilterFlight.getFlightListData().size() > 3) {
                    mTextViewShowAll.setVisibility(View.VISIBLE);
                } else {
                    mTextViewShowAll.setVisibility(View.GONE);
                }

            } else {
                mTextViewShowAll.setVisibility(View.GONE);
            }
        } else {
            mTextViewShowAll.setVisibility(View.GONE);
        }
    }

    /**
     * Clears every choice and stores the cleared state at once. Checkboxes go off, all airline
     * working flags become false, and the sliders return to their full ranges. The same save steps
     * as onClickApply then write those defaults into mVoFilterFlight and the screen closes. With
     * every box unchecked the stop and fare strings come out empty, and with no airline selected
     * every applied flag and the flight-selected flag end false.
     */
    @OnClick(R.id.fragment_flight_filter_txt_reset)
    public void onClickReset() {
        mCompatCheckBoxNonStop.setChecked(false);
        mCompatCheckBoxOneStop.setChecked(false);
        mCompatCheckBoxTwoStop.setChecked(false);

        mCompatCheckBoxNonRefund.setChecked(false);
        mCompatCheckBoxPartiallyRefund.setChecked(false);

        // Only working flags are cleared here; the save loop further down copies them to the
        // applied flags. The adapter, if one exists, is notified so visible checkboxes clear at
        // once.
        if (mVoFilterFlight.getFlightListData() != null) {
            for (int i = 0; i < mVoFilterFlight.getFlightListData().size(); i++) {
                mVoFilterFlight.getFlightListData().get(i).setSelected(false);
            }
            mVoFilterFlight.setFlightselected(false);
            if (mAirLinesAdapter != null) {
                mAirLinesAdapter.notifyDataSetChanged();
            }
        }

        // Price uses the same range rule as onCreateView: 0 to 500 when no max price is stored,
        // otherwise the stored min and max. For example, 100 and 900 end up stored below as
        // selected 100 and 900.
        if (mVoFilterFlight.getIntMaxPrice() == 0) {
            mTextViewPriceMax.setText(mActivityFlightFilter.mCurrency + " $ " + 500);
            mRangeBarPrice.getThumb(1).setValue(500);
            mRangeBarPrice.setMax(500);
            mRangeBarPrice.setMin(0);
            mTextViewPriceMin.setText(mActivityFlightFilter.mCurrency + " $ " + 0);
            mRangeBarPrice.getThumb(0).setValue(0);
        } else {
            mRangeBarPrice.setMin(mVoFilterFlight.getIntMinPrice());
            mTextViewPriceMin.setText(mActivityFlightFilter.mCurrency + " $ " + mVoFilterFlight.getIntMinPrice());
            mRangeBarPrice.getThumb(0).setValue(mVoFilterFlight.getIntMinPrice());

            mTextViewPriceMax.setText(mActivityFlightFilter.mCurrency + " $ " + mVoFilterFlight.getIntMaxPrice());
            mRangeBarPrice.setMax(mVoFilterFlight.getIntMaxPrice());
            mRangeBarPrice.getThumb(1).setValue(mVoFilterFlight.getIntMaxPrice());
        }


        mTextViewDepartureMin.setText(getTimeWithFormat(0));
        mTextViewDepartureMax.setText(getTimeWithFormat(1439));
        mRangeBarDeparture.getThumb(0).setValue(0);
        mRangeBarDeparture.getThumb(1).setValue(1439);

        mTextViewArrivalMin.setText(getTimeWithFormat(0));
        mTextViewArrivalMax.setText(getTimeWithFormat(1439));
        mRangeBarArrival.getThumb(0).setValue(0);
        mRangeBarArrival.getThumb(1).setValue(1439);

        mTextViewDurationMin.setText(getTimeFromMin(0));
        mTextViewDurationMax.setText(getTimeFromMin(4320));
        mRangeBarDuration.getThumb(0).setValue(0);
        mRangeBarDuration.getThumb(1).setValue(4320);

        // From here the steps match onClickApply and read back the thumb values just set.
        mVoFilterFlight.setIntSelectedMinPrice(mRangeBarPrice.getThumb(0).getValue());
        mVoFilterFlight.setIntSelectedMaxPrice(mRangeBarPrice.getThumb(1).getValue());

        mVoFilterFlight.setIntSelectedMinRangeDuration(mRangeBarDuration.getThumb(0).getValue());
        mVoFilterFlight.setIntSelectedMaxRangeDuration(mRangeBarDuration.getThumb(1).getValue());

        mVoFilterFlight.setIntSelectedMinRangeDeparture(mRangeBarDeparture.getThumb(0).getValue());
        mVoFilterFlight.setIntSelectedMaxRangeDeparture(mRangeBarDeparture.getThumb(1).getValue());

        mVoFilterFlight.setIntSelectedMinRangeArrival(mRangeBarArrival.getThumb(0).getValue());
        mVoFilterFlight.setIntSelectedMaxRangeArrival(mRangeBarArrival.getThumb(1).getValue());

        String strSelectedFairType = "";
        if (mCompatCheckBoxPartiallyRefund.isChecked())
            strSelectedFairType = "Yes";

        if (mCompatCheckBoxNonRefund.isChecked()) {
            if (strSelectedFairType.equalsIgnoreCase(""))
                strSelectedFairType = "No";
            else
                strSelectedFairType = strSelectedFairType + "," + "No";
        }
        mVoFilterFlight.setStrSelectedFairType(strSelectedFairType);

        String strSelectedStop = "";

        if (mCompatCheckBoxNonStop.isChecked()) {
            strSelectedStop = "0";
        }

        if (mCompatCheckBoxOneStop.isChecked()) {
            if (strSelectedStop.equalsIgnoreCase(""))
                strSelectedStop = "1";
            else
                strSelectedStop = strSelectedStop + "," + "1";
        }

        if (mCompatCheckBoxTwoStop.isChecked()) {
            if (strSelectedStop.equalsIgnoreCase(""))
                strSelectedStop = "2";
            else
                strSelectedStop = strSelectedStop + "," + "2";
        }

        mVoFilterFlight.setStrSelectedStop(strSelectedStop);
        boolean isFlightSelected = false;


        if (mVoFilterFlight.getFlightListData() != null) {
            if (mVoFilterFlight.getFlightListData().size() > 0) {
                if (mVoFilterFlight.getFlightListData() != null) {
                    for (int i = 0; i < mVoFilterFlight.getFlightListData().size(); i++) {
                        if (mVoFilterFlight.getFlightListData().get(i).isSelected()) {
                            isFlightSelected = true;
                            mVoFilterFlight.getFlightListData().get(i).setFinalSelected(true);
                        }else
                            mVoFilterFlight.getFlightListData().get(i).setFinalSelected(false);
                    }
                    mVoFilterFlight.setFlightselected(isFlightSelected);
                }

            }
        }
        // The screen closes through the host's back handling, and changeState(true) on the shared
        // CustomModel is called only after every filter value has been stored.
        mActivityFlightFilter.onBackPressed();
        CustomModel.getInstance().changeState(true);
    }

    /**
     * Starts ActivityFilterFlightList with no extras.
     */
    @OnClick(R.id.fragment_flight_filter_txt_airlines_show_all)
    public void onClickShowAll() {
        Intent mIntent = new Intent(mActivityFlightFilter, ActivityFilterFlightList.class);
        mActivityFlightFilter.startActivity(mIntent);
    }

    /**
     * Copies the current widget state into mVoFilterFlight. Each slider's lower and upper thumb go
     * into its selected min and max, and the checkboxes become comma lists in a fixed order. Each
     * airline's working selected flag then becomes its applied flag, which onCreate restores next
     * time.
     */
    @OnClick(R.id.fragment_flight_filter_txt_apply)
    public void onClickApply() {
        mVoFilterFlight.setIntSelectedMinPrice(mRangeBarPrice.getThumb(0).getValue());
        mVoFilterFlight.setIntSelectedMaxPrice(mRangeBarPrice.getThumb(1).getValue());

        mVoFilterFlight.setIntSelectedMinRangeDuration(mRangeBarDuration.getThumb(0).getValue());
        mVoFilterFlight.setIntSelectedMaxRangeDuration(mRangeBarDuration.getThumb(1).getValue());

        mVoFilterFlight.setIntSelectedMinRangeDeparture(mRangeBarDeparture.getThumb(0).getValue());
        mVoFilterFlight.setIntSelectedMaxRangeDeparture(mRangeBarDeparture.getThumb(1).getValue());

        mVoFilterFlight.setIntSelectedMinRangeArrival(mRangeBarArrival.getThumb(0).getValue());
        mVoFilterFlight.setIntSelectedMaxRangeArrival(mRangeBarArrival.getThumb(1).getValue());

        // The partially refundable box is added first, so checking both gives "Yes,No", the tokens
        // setData reads back.
        String strSelectedFairType = "";
        if (mCompatCheckBoxPartiallyRefund.isChecked())
            strSelectedFairType = "Yes";

        if (mCompatCheckBoxNonRefund.isChecked()) {
            if (strSelectedFairType.equalsIgnoreCase(""))
                strSelectedFairType = "No";
            else
                strSelectedFairType = strSelectedFairType + "," + "No";
        }
        mVoFilterFlight.setStrSelectedFairType(strSelectedFairType);

        // Stops are appended in the order 0, 1, 2, with a comma only between entries. For example,
        // one-stop plus two-stop gives "1,2", and no box checked gives an empty string, which
        // setData skips.
        String strSelectedStop = "";

        if (mCompatCheckBoxNonStop.isChecked()) {
            strSelectedStop = "0";
        }

        if (mCompatCheckBoxOneStop.isChecked()) {
            if (strSelectedStop.equalsIgnoreCase(""))
                strSelectedStop = "1";
            else
                strSelectedStop = strSelectedStop + "," + "1";
        }

        if (mCompatCheckBoxTwoStop.isChecked()) {
            if (strSelectedStop.equalsIgnoreCase(""))
                strSelectedStop = "2";
            else
                strSelectedStop = strSelectedStop + "," + "2";
        }

        mVoFilterFlight.setStrSelectedStop(strSelectedStop);

        // After the loop each airline's applied flag equals its working flag, and isFlightSelected
        // is true if at least one airline is selected. When the list is null or empty, the stored
        // flight-selected flag is left as it was.
        boolean isFlightSelected = false;

        if (mVoFilterFlight.getFlightListData() != null) {
            if (mVoFilterFlight.getFlightListData().size() > 0) {
                if (mVoFilterFlight.getFlightListData() != null) {
                    for (int i = 0; i < mVoFilterFlight.getFlightListData().size(); i++) {
                        if (mVoFilterFlight.getFlightListData().get(i).isSelected()) {
                            isFlightSelected = true;
                            mVoFilterFlight.getFlightListData().get(i).setFinalSelected(true);
                        }else
                            mVoFilterFlight.getFlightListData().get(i).setFinalSelected(false);
                    }
                    mVoFilterFlight.setFlightselected(isFlightSelected);
                }

            }
        }
        mActivityFlightFilter.onBackPressed();
        CustomModel.getInstance().changeState(true);
    }

    // Formats a duration in minutes as "HHh MMm"
    public String getTimeFromMin(int minute) {
        String strTime = "";

        String strHourText = "", strMinuteText = "";
        // Hours are not capped at 24 and get a leading zero only below 10. For example, 95 gives
        // "01h 35m" (95 / 60 = 1, 95 % 60 = 35) and 4320 gives "72h 00m".
        int rHour = minute / 60;
        int rMinute = minute % 60;

        if (rHour < 10) {
            strHourText = "0" + rHour + "h";
        } else {
            strHourText = rHour + "h";
        }

        if (rMinute < 10) {
            strMinuteText = "0" + rMinute + "m";
        } else {
            strMinuteText = rMinute + "m";
        }

        strTime = strHourText + " " + strMinuteText;
        return strTime;
    }

    // Formats minutes since midnight with the activity's departure time format
    public String getTimeWithFormat(int minute) {
        String strTime = "";


        int rHour = minute / 60;
        int rMinute = minute % 60;
        // Only the hour and minute are set on a Calendar for the current moment; the other fields
        // keep their current values. For example, 1439 sets hour 23 and minute 59 (1439 / 60 = 23,
        // 1439 % 60 = 59) before formatting.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, rHour);
        calendar.set(Calendar.MINUTE, rMinute);

        strTime = mActivityFlightFilter.mSimpleDateFormatDepartureTime.format(calendar.getTime());
        return strTime;
    }

    /**
     * Reads rows directly from the static mVoFilterFlight list, holding no copy of its own, so
     * changes to that list show on the next notify or rebind. It also uses the fragment's
     * mCurrency and resources.
     */
    public class AirLinesAdapter extends RecyclerView.Adapter<AirLinesAdapter.ViewHolder> {

        @NonNull
        @Override
        public AirLinesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mActivityFlightFilter).inflate(R.layout.row_flight_filter_list, parent, false);
            return new AirLinesAdapter.ViewHolder(view);
        }

        /**
         * The fields are filled by ButterKnife.bind in the constructor, through
         * FragmentFlightFilter$AirLinesAdapter$ViewHolder_ViewBinding.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.row_flight_filter_list_txt_name)
            TextView mTextViewFlightName;
            @BindView(R.id.row_flight_filter_list_txt_price)
            TextView mTextViewFlightPrice;
            @BindView(R.id.row_flight_filter_list_checkbox)
            AppCompatCheckBox mAppCompatCheckBox;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull final AirLinesAdapter.ViewHolder holder, final int position) {
            holder.mTextViewFlightName.setText(mVoFilterFlight.getFlightListData().get(position).getAirline_name());
            // The price text joins the preference currency and the airline's air price through a
            // format string resource.
            holder.mTextViewFlightPrice.setText(getResources().getString(R.string.text_select_passenger_us_doller_concat, mCurrency, mVoFilterFlight.getFlightListData().get(position).getAir_price()));


            // The listener is removed before setChecked so that restoring a recycled row's state
            // does not fire the previous listener and write into another airline's flag.
            holder.mAppCompatCheckBox.setOnCheckedChangeListener(null);
            if (mVoFilterFlight.getFlightListData().get(position).isSelected()) {
                holder.mAppCompatCheckBox.setChecked(true);
            } else {
                holder.mAppCompatCheckBox.setChecked(false);
            }
            holder.mAppCompatCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Writes only the working selected flag; onClickApply or onClickReset later
                    // copy it to the applied flag.
                    mVoFilterFlight.getFlightListData().get(position).setSelected(isChecked);
                }
            });

            // Tapping the row outside the checkbox flips the working flag and rebinds every row so
            // the checkbox shows the new state. The listener detached during rebinding keeps the
            // flag from flipping back.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mVoFilterFlight.getFlightListData().get(position).isSelected()) {
                        mVoFilterFlight.getFlightListData().get(position).setSelected(false);
                    } else {
                        mVoFilterFlight.getFlightListData().get(position).setSelected(true);
                    }
                    notifyDataSetChanged();
                }
            });
        }

        // At most three airlines are listed here; the full list opens via "show all"
        @Override
        public int getItemCount() {
            // A null shared list yields zero rows. Otherwise at most positions 0 to 2 are shown,
            // matching the "show all" threshold of more than three in onCreateView and onResume.
            if (mVoFilterFlight.getFlightListData() == null) {
                return 0;
            } else if (mVoFilterFlight.getFlightListData().size() > 3) {
                return 3;
            } else {
                return mVoFilterFlight.getFlightListData().size();
            }
        }
    }
}
