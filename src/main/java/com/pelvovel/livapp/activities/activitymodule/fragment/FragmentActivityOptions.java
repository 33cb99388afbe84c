/*
 * Shows the bookable options of one activity as a vertical list, one row per VoTourGrade. Each row
 * offers a date picker, per-age-band passenger counters and a running total. onCreate reads three
 * serialized objects from the arguments, and onCreateView loads the options and date strings from
 * the detail response and builds one shared date adapter and the row adapter. While a row is
 * bound, its age-band sections are filled. Its plus and minus handlers read the counts back from
 * the count TextViews, check them against getMinCount and getMaxCount, and call setTotal to
 * rewrite the total text. Book Now parses that total, writes counts, date and grade code into the
 * booking object, and opens ActivityActivitySelectPassengers.
 */
package com.pelvovel.livapp.activities.activitymodule.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvovel.livapp.R;
import com.pelvovel.livapp.activities.activitymodule.ActivityActivityDetails;
import com.pelvovel.livapp.activities.activitymodule.ActivityActivitySelectPassengers;
import com.pelvovel.livapp.helpers.Constant;
import com.pelvovel.livapp.helpers.Utility;
import com.pelvovel.livapp.models.VoActivityDetailRespose;
import com.pelvovel.livapp.models.VoAgeBands;
import com.pelvovel.livapp.models.VoResponseActivityDataForBooking;
import com.pelvovel.livapp.models.VoResponseActivitySearchData;
import com.pelvovel.livapp.models.VoTourGrade;
import com.pelvovel.livapp.views.ButtonRegular;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The host must be an ActivityActivityDetails: onCreate casts getActivity() to it, and the rows
 * use its mUtility, adjustAlpha and getAttributeColor.
 */
public class FragmentActivityOptions extends Fragment {
    private static final String TAG = "FragmentActivityOptions";
    private ActivityBookingListAdapter mActivityListAdapter;
    /**
     * The three objects below come only from the arguments written by newInstance and are passed
     * on unchanged, except the booking object, which Book Now fills before navigating.
     */
    private VoActivityDetailRespose mVoActivityDetailRespose;
    private VoResponseActivityDataForBooking mVoResponseActivityDataForBooking;
    private VoResponseActivitySearchData mVoResponseActivitySearchData;
    /**
     * A single date adapter is set on every row's spinner, so all rows list the same dates.
     */
    private CustomAdapterForDate dateAdapter;
    /**
     * After SetDefaultDates runs, this field and mCalendarSelectedFromDate refer to the same
     * Calendar object.
     */
    Calendar mCalendarCurrent = Calendar.getInstance();
    Calendar mCalendarSelectedFromDate = Calendar.getInstance();
    String mStringDateFormatPrintNormal = "dd MMM, yyyy";
    String mStringDateFormatPrintDATE = "yyyy-MM-dd";
    /**
     * Parses stored date entries, which must be in yyyy-MM-dd form.
     */
    SimpleDateFormat mSimpleDateFormatPrintDate = new SimpleDateFormat(mStringDateFormatPrintDATE, Locale.getDefault());
    /**
     * Formats parsed dates as dd MMM, yyyy for display; month names follow the device's default
     * locale.
     */
    SimpleDateFormat mSimpleDateFormatPrintNormal = new SimpleDateFormat(mStringDateFormatPrintNormal, Locale.getDefault());
    private View createView;
    /**
     * Created in onCreateView from the host activity and used only to read the saved currency
     * preference.
     */
    private Utility mUtility;

    private ActivityActivityDetails mActivityActivityDetails;
    /**
     * Currency code put into price and total texts; it falls back to USD when the preference is
     * null or empty.
     */
    private String mCurrency;
    /**
     * Both lists start empty, so if loading from the detail response throws, the list shows no
     * rows and the spinners show no dates.
     */
    private ArrayList<String> mArrayListDateData = new ArrayList<>();
    private ArrayList<VoTourGrade> mArrayListOptions = new ArrayList<>();
    /**
     * Filled by ButterKnife.bind in onCreateView; it is null until then.
     */
    @BindView(R.id.fragment_activity_options_recyclerview)
    RecyclerView mRecyclerViewOptionsList;

    public FragmentActivityOptions() {
        // Required empty public constructor
    }

    /**
     * Use this factory instead of the constructor. The three objects are stored as Serializable
     * arguments under the same keys that onCreate reads and that goToAddPassenger puts on its
     * intent. Arguments are kept by the framework when it recreates the fragment.
     */
    public static FragmentActivityOptions newInstance(VoActivityDetailRespose voActivityDetailRespose, VoResponseActivitySearchData voResponseActivitySearchData, VoResponseActivityDataForBooking voResponseActivityDataForBooking) {
        FragmentActivityOptions instance = new FragmentActivityOptions();
        Bundle args = new Bundle();
        args.putSerializable(Constant.VORESPONSESEACTIVITYDATA, voActivityDetailRespose);
        args.putSerializable(Constant.VORESPONSESEARCHCARDATA, voResponseActivitySearchData);
        args.putSerializable("vobookingdataforactivity", voResponseActivityDataForBooking);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws ClassCastException if the fragment is attached to any other activity type.
        mActivityActivityDetails = (ActivityActivityDetails) getActivity();
        // Without arguments all three fields stay null, and SetDefaultDates in onCreateView then
        // fails on the booking object, so newInstance is required.
        if (getArguments() != null) {
            mVoActivityDetailRespose = (VoActivityDetailRespose) getArguments().getSerializable(Constant.VORESPONSESEACTIVITYDATA);
            mVoResponseActivityDataForBooking = (VoResponseActivityDataForBooking) getArguments().getSerializable("vobookingdataforactivity");
            mVoResponseActivitySearchData = (VoResponseActivitySearchData) getArguments().getSerializable(Constant.VORESPONSESEARCHCARDATA);
        }


    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        createView = inflater.inflate(R.layout.fragment_activity_options, container, false);
        ButterKnife.bind(this, createView);

        mUtility = new Utility(getActivity());
        mCurrency = mUtility.getAppPrefString("pref_currency");
        // A stored empty string is treated like a missing preference.
        if (mCurrency == null || mCurrency.equalsIgnoreCase("")) {
            mCurrency = "USD";
        }
        // Needs mVoResponseActivityDataForBooking from the arguments; it copies the booking's
        // start time into the from-date calendar.
        SetDefaultDates();
        // Any exception here, for example a null detail response or lists that are not ArrayList
        // instances, is only printed. Whatever was assigned before the failure is kept: if the
        // options load but the dates fail, the rows appear with an empty date spinner.
        try {
            mArrayListOptions = (ArrayList<VoTourGrade>) mVoActivityDetailRespose.getTour_grade();
            mArrayListDateData = (ArrayList<String>) mVoActivityDetailRespose.getDate_data();


        } catch (Exception ex) {

            ex.printStackTrace();
        }
        // The adapter keeps the mArrayListDateData list it is given here, so it must be built
        // after the lists are loaded above.
        dateAdapter = new CustomAdapterForDate(mActivityActivityDetails, mArrayListDateData);
        mActivityListAdapter = new ActivityBookingListAdapter();
        // Rows are laid out top to bottom and not reversed.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivityActivityDetails, LinearLayoutManager.VERTICAL, false);
        mRecyclerViewOptionsList.setLayoutManager(linearLayoutManager);
        mRecyclerViewOptionsList.setAdapter(mActivityListAdapter);
        mActivityListAdapter.notifyDataSetChanged();
        return createView;
    }

    /**
     * The from-date calendar takes the booking's date_from_long value as epoch milliseconds.
     */
    public void SetDefaultDates() {
        mCalendarSelectedFromDate.setTimeInMillis(mVoResponseActivityDataForBooking.getDate_from_long());
        // This assigns a reference, not a copy: from here on, changing either calendar field
        // changes both.
        mCalendarCurrent = mCalendarSelectedFromDate;
    }

    /**
     * Called only from a row's Book Now handler, after that handler has written counts, date and
     * grade code into the booking object. The three objects go out under the same keys used for
     * the fragment arguments.
     */
    private void goToAddPassenger() {
        Intent intent = new Intent(mActivityActivityDetails, ActivityActivitySelectPassengers.class);
        intent.putExtra("vobookingdataforactivity", mVoResponseActivityDataForBooking);
        intent.putExtra(Constant.VORESPONSESEARCHCARDATA, mVoResponseActivitySearchData);
        intent.putExtra(Constant.VORESPONSESEACTIVITYDATA, mVoActivityDetailRespose);
        startActivity(intent);
    }

    /**
     * Shows one row per entry of mArrayListOptions. As an inner class it reads the fragment's
     * lists, currency, date adapter and host activity directly.
     */
    public class ActivityBookingListAdapter extends RecyclerView.Adapter<ActivityBookingListAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflating with attachToRoot false lets RecyclerView add the row itself while still
            // using the parent's layout params.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_activity_options_list, parent, false);

            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // A null option leaves the row unbound: no texts, no sections and no listeners.
            if (mArrayListOptions.get(position) != null) {
                // A one-element array lets the click listeners below, which may only capture
                // effectively final locals, store the limit they compare against.
                final int[] maxLimit = {0};
                // ORs the anti-alias flag into the existing paint flags so other flags already on
                // the text, such as underline, are kept.
                holder.mTextViewCancellationPolicy.setPaintFlags(holder.mTextViewCancellationPolicy.getPaintFlags() | Paint.ANTI_ALIAS_FLAG);
                holder.mTextViewDayPlan.setText(mArrayListOptions.get(position).getTitle());

                // Every row gets the same adapter instance, and each bind calls
                // notifyDataSetChanged on it, which refreshes the spinners of all rows.
                holder.mTextViewDateOfActivity.setAdapter(dateAdapter);
                dateAdapter.notifyDataSetChanged();
                String initalTotalPrice = "$" + mArrayListOptions.get(position).getPrice();
                holder.mTextViewTotalPriceAmount.setText(initalTotalPrice);
                if (mArrayListOptions.get(position).getAgeBands() != null && mArrayListOptions.get(position).getAgeBands().size() > 0) {
                    for (int i = 0; i < mArrayListOptions.get(position).getAgeBands().size(); i++) {
                        // The adult band is matched against the text_adults string resource. The
                        // other bands in this loop are matched against the literals seniors,
                        // youths, children and infants, while setTotal uses string resources for
                        // all five.
                        if (mArrayListOptions.get(position).getAgeBands().get(i).getType().equalsIgnoreCase(getResources().getString(R.string.text_adults))) {
                            holder.mConstraintLayoutAdultHolder.setVisibility(View.VISIBLE);
                            holder.mTextViewAdultPrice.setText(getResources().getString(R.string.text_adult_price_range, mCurrency, mArrayListOptions.get(position).getAgeBands().get(i).getPrice()));

                            holder.mTextViewAdultAgeRange.setText(getResources().getString(R.string.text_adult_age_range, mArrayListOptions.get(position).getAgeBands().get(i).getAge_from(), mArrayListOptions.get(position).getAgeBands().get(i).getAge_to()));
                            // parseInt needs plain integer text; a count such as "1,000" or an
                            // empty string throws NumberFormatException and stops the bind.
                            int maxc = Integer.parseInt(mArrayListOptions.get(position).getAgeBands().get(i).getMaxcount());
                            int minc = Integer.parseInt(mArrayListOptions.get(position).getAgeBands().get(i).getMincount());


                            if (maxc > 0) {
                                if (minc > 0) {
                                    float priceMin = Float.parseFloat(mArrayListOptions.get(position).getAgeBands().get(i).getMincount().replaceAll(",", ""));
                                    float priceActualCount = Float.parseFloat(mArrayListOptions.get(position).getAgeBands().get(i).getPrice().replaceAll(",", ""));
                                    // Example: mincount "2" and price "1,250.50" become 2.0 ×
                                    // 1250.5, so setmincountPrice is "2501.0" before it is
                                    // formatted with text_dollors.
                                    String setmincountPrice = String.valueOf(priceMin * priceActualCount);
                                    String totalPriceFinal = getResources().getString(R.string.text_dollors, setmincountPrice);
                                    holder.mTextViewTotalPriceAmount.setText(totalPriceFinal);

                                    holder.mTextViewAdultCount.setText(mArrayListOptions.get(position).getAgeBands().get(i).getMincount());


                                } else {
                                    String totalPriceFinal = getResources().getString(R.string.text_dollors, mArrayListOptions.get(position).getAgeBands().get(i).getPrice());
                                    holder.mTextViewTotalPriceAmount.setText(totalPriceFinal);
                                    holder.mTextViewAdultCount.setText("1");
                                }
                            } else {
                                holder.mTextViewAdultCount.setText(mArrayListOptions.get(position).getAgeBands().get(i).getMincount());
                            }

                        } else if (mArrayListOptions.get(position).getAgeBands().get(i).getType().equalsIgnoreCase("seniors")) {
                            holder.mConstraintLayoutSeniorHolder.setVisibility(View.VISIBLE);
                            holder.mTextViewSeniorAgeRange.setText(getResources().getString(R.string.text_adult_age_range, mArrayListOptions.get(position).getAgeBands().get(i).getAge_from(), mArrayListOptions.get(position).getAgeBands().get(i).getAge_to()));

                            holder.mTextViewSeniorsPrice.setText(getResources().getString(R.string.text_adult_price_range, mCurrency, mArrayListOptions.get(position).getAgeBands().get(i).getPrice()));
                            holder.mTextViewSeniorsCount.setText(mArrayListOptions.get(position).getAgeBands().get(i).getMincount());
                        } else if (mArrayListOptions.get(position).getAgeBands().get(i).getType().equalsIgnoreCase("youths")) {
                            holder.mConstraintLayoutYouthHolder.setVisibility(View.VISIBLE);
                            holder.mTextViewYouthAgeRange.setText(getResources().getString(R.string.text_adult_age_range, mArrayListOptions.get(position).getAgeBands().get(i).getAge_from(), mArrayListOptions.get(position).getAgeBands().get(i).getAge_to()));
                            holder.mTextViewYouthPrice.setText(getResources().getString(R.string.text_adult_price_range, mCurrency, mArrayListOptions.get(position).getAgeBands().get(i).getPrice()));
                            holder.mTextViewYouthCount.setText(mArrayListOptions.get(position).getAgeBands().get(i).getMincount());
                        } else if (mArrayListOptions.get(position).getAgeBands().get(i).getType().equalsIgnoreCase("children")) {
                            holder.mConstraintLayoutChildrenHolder.setVisibility(View.VISIBLE);
                            holder.mTextViewChildrenAgeRange.setText(getResources().getString(R.string.text_adult_age_range, mArrayListOptions.get(position).getAgeBands().get(i).getAge_from(), mArrayListOptions.get(position).getAgeBands().get(i).getAge_to()));
                            holder.mTextViewChildrenPrice.setText(getResources().getString(R.string.text_adult_price_range, mCurrency, mArrayListOptions.get(position).getAgeBands().get(i).getPrice()));
                            holder.mTextViewChildrenCount.setText(mArrayListOptions.get(position).getAgeBands().get(i).getMincount());

                        } else if (mArrayListOptions.get(position).getAgeBands().get(i).getType().equalsIgnoreCase("infants")) {
                            holder.mConstraintLayoutInfantHolder.setVisibility(View.VISIBLE);
                            holder.mTextViewInfantAgeRange.setText(getResources().getString(R.string.text_adult_age_range, mArrayListOptions.get(position).getAgeBands().get(i).getAge_from(), mArrayListOptions.get(position).getAgeBands().get(i).getAge_to()));
                            holder.mTextViewInfantPrice.setText(getResources().getString(R.string.text_adult_price_range, mCurrency, mArrayListOptions.get(position).getAgeBands().get(i).getPrice()));
                            holder.mTextViewInfantCount.setText(mArrayListOptions.get(position).getAgeBands().get(i).getMincount());
                        }

                    }
                    // Counts are read back from all five count views, including those of bands the
                    // option does not offer. Each view must already hold integer text, or parseInt
                    // throws.
                    int infantCount = Integer.parseInt(holder.mTextViewInfantCount.getText().toString().trim());
                    int childCount = Integer.parseInt(holder.mTextViewChildrenCount.getText().toString().trim());
                    int adultCount = Integer.parseInt(holder.mTextViewAdultCount.getText().toString().trim());
                    int youthCount = Integer.parseInt(holder.mTextViewYouthCount.getText().toString().trim());
                    int seniorCount = Integer.parseInt(holder.mTextViewSeniorsCount.getText().toString().trim());
                    // Recomputes the total from the starting counts, replacing both the
                    // placeholder and the adult-branch total set above.
                    setTotal(adultCount, childCount, infantCount, seniorCount, youthCount, holder, position);
                holder.mTextViewCancellationPolicy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Shows a dialog titled with the cancellation-policy label, with the
                        // policy text from the activity detail data; it is the same text for every
                        // row.
                        mActivityActivityDetails.mUtility.errorDialogWithTitle(mActivityActivityDetails.getResources().getString(R.string.text_hotel_search_detail_description_cancellation_policy), mVoActivityDetailRespose.getActivity_data().getDetail_data().getCancel_policy());

                    }
                });
                // Writes this row's choices into the fragment's single booking object and moves
                // on. If several rows are used, the last successful Book Now decides what is sent.
                holder.mButtonBookNow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The total text is the currency and the amount as setTotal writes them.
                        // That prefix is replaced with a space and commas are removed before
                        // parsing. If the text has any other shape, parseFloat throws.
                        String strPrice = getResources().getString(R.string.text_select_passenger_us_doller_concat, mCurrency, "");
                        float total = Float.parseFloat(holder.mTextViewTotalPriceAmount.getText().toString().replace(strPrice, " ").replaceAll(",", ""));
                        // A total of exactly zero does nothing and shows no message, leaving the
                        // booking object unchanged.
                        if (total != 0) {
                            // Counts are copied as the strings the views show, so hidden bands
                            // pass on whatever text their count views hold.
                            mVoResponseActivityDataForBooking.setAdults(holder.mTextViewAdultCount.getText().toString());
                            mVoResponseActivityDataForBooking.setChildren(holder.mTextViewChildrenCount.getText().toString());
                            mVoResponseActivityDataForBooking.setYouths(holder.mTextViewYouthCount.getText().toString());
                            mVoResponseActivityDataForBooking.setSeniors(holder.mTextViewSeniorsCount.getText().toString());
                            mVoResponseActivityDataForBooking.setInfants(holder.mTextViewInfantCount.getText().toString());
                            // The spinner's selected item is the raw yyyy-MM-dd string from
                            // getItem, not the displayed text. String.valueOf turns a missing
                            // selection into the text "null".
                            mVoResponseActivityDataForBooking.setSelectedDate(String.valueOf(holder.mTextViewDateOfActivity.getSelectedItem()));
                            // position is captured when the row is bound; it matches the current
                            // row because each position has its own view type.
                            mVoResponseActivityDataForBooking.setGrade_code(mArrayListOptions.get(position).getGrade_code());
                            goToAddPassenger();
                        }
                    }
                });


                // The adult plus button checks two limits. The adult count must be below the adult
                // band's max, and the sum of all five counts must also be below that same adult
                // max. Example: max 9, adults 2, children 3 gives total 5, so adults becomes 3;
                // with adults 2 and children 7 the total is 9 and the limit toast shows.
                holder.mImageViewAddAdult.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int infantCount = Integer.parseInt(holder.mTextViewInfantCount.getText().toString().trim());
                        int childCount = Integer.parseInt(holder.mTextViewChildrenCount.getText().toString().trim());
                        int adultCount = Integer.parseInt(holder.mTextViewAdultCount.getText().toString().trim());
                        int youthCount = Integer.parseInt(holder.mTextViewYouthCount.getText().toString().trim());
                        int seniorCount = Integer.parseInt(holder.mTextViewSeniorsCount.getText().toString().trim());
                        int totalPeople = adultCount + childCount + infantCount + seniorCount + youthCount;
                        // getMaxCount returns 0 for a band with price "0" or no adult band, so the
                        // plus button then always shows the maximum toast.
                        if (adultCount < getMaxCount("adults", position)) {
                            maxLimit[0] = getMaxCount("adults", position);
                            if (totalPeople < maxLimit[0]) {
                                adultCount += 1;
                                holder.mTextViewAdultCount.setText(String.valueOf(adultCount));

                                setTotal(adultCount, childCount, infantCount, seniorCount, youthCount, holder, position);
                            } else {
                                mActivityActivityDetails.mUtility.ShowToast(mActivityActivityDetails.getApplicationContext(), getResources().getString(R.string.passenger_activty_limit_msg));
                            }
                        } else {
                            // Only the adult plus button reports reaching the band's own maximum;
                            // the other plus buttons do nothing silently in that case.
                            Toast.makeText(mActivityActivityDetails, "Maximum adults selected", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                // The adult count can go down only while it is above getMinCount. Example:
                // mincount "1" and price "45" allow 2 → 1, and at 1 the minimum toast appears. A
                // band priced "0" has minimum 0.
                holder.mImageViewMinusAdult.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int infantCount = Integer.parseInt(holder.mTextViewInfantCount.getText().toString().trim());
                        int childCount = Integer.parseInt(holder.mTextViewChildrenCount.getText().toString().trim());
                        int adultCount = Integer.parseInt(holder.mTextViewAdultCount.getText().toString().trim());
                        int youthCount = Integer.parseInt(holder.mTextViewYouthCount.getText().toString().trim());
                        int seniorCount = Integer.parseInt(holder.mTextViewSeniorsCount.getText().toString().trim());
                        if (adultCount > getMinCount("adults", position)) {
                            adultCount -= 1;
                            holder.mTextViewAdultCount.setText(String.valueOf(adultCount));
                            setTotal(adultCount, childCount, infantCount, seniorCount, youthCount, holder, position);
                        } else {
                            Toast.makeText(mActivityActivityDetails, "Minimum adults required", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                // Seniors follow the adult rules, with the same two limits taken from the seniors
                // band's max, but show nothing when the seniors count is already at that max.
                holder.mImageViewAddSeniors.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int infantCount = Integer.parseInt(holder.mTextViewInfantCount.getText().toString().trim());
                        int childCount = Integer.parseInt(holder.mTextViewChildrenCount.getText().toString().trim());
                        int adultCount = Integer.parseInt(holder.mTextViewAdultCount.getText().toString().trim());
                        int youthCount = Integer.parseInt(holder.mTextViewYouthCount.getText().toString().trim());
                        int seniorCount = Integer.parseInt(holder.mTextViewSeniorsCount.getText().toString().trim());
                        int totalPeople = adultCount + childCount + infantCount + seniorCount + youthCount;
                        if (seniorCount < getMaxCount("seniors", position)) {
                            maxLimit[0] = getMaxCount("seniors", position);
                            if (totalPeople < maxLimit[0]) {
                                seniorCount += 1;
                                holder.mTextViewSeniorsCount.setText(String.valueOf(seniorCount));
                                setTotal(adultCount, childCount, infantCount, seniorCount, youthCount, holder, position);
                            } else {
                                mActivityActivityDetails.mUtility.ShowToast(mActivityActivityDetails.getApplicationContext(), getResources().getString(R.string.passenger_activty_limit_msg));
                            }
                        }
                    }
                });
                // Decrements seniors down to getMinCount for the seniors band; at the minimum the
                // tap does nothing.
                holder.mImageViewMinusSeniors.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int infantCount = Integer.parseInt(holder.mTextViewInfantCount.getText().toString().trim());
                        int childCount = Integer.parseInt(holder.mTextViewChildrenCount.getText().toString().trim());
                        int adultCount = Integer.parseInt(holder.mTextViewAdultCount.getText().toString().trim());
                        int youthCount = Integer.parseInt(holder.mTextViewYouthCount.getText().toString().trim());
                        int seniorCount = Integer.parseInt(holder.mTextViewSeniorsCount.getText().toString().trim());
                        if (seniorCount > getMinCount("seniors", position)) {
                            seniorCount -= 1;
                            holder.mTextViewSeniorsCount.setText(String.valueOf(seniorCount));
                            setTotal(adultCount, childCount, infantCount, seniorCount, youthCount, holder, position);
                        }
                    }
                });

                // Same two-limit check using the children band's max; the total includes every
                // band, so the other bands' counts also use up this limit.
                holder.mImageViewAddChildren.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int infantCount = Integer.parseInt(holder.mTextViewInfantCount.getText().toString().trim());
                        int childCount = Integer.parseInt(holder.mTextViewChildrenCount.getText().toString().trim());
                        int adultCount = Integer.parseInt(holder.mTextViewAdultCount.getText().toString().trim());
                        int youthCount = Integer.parseInt(holder.mTextViewYouthCount.getText().toString().trim());
                        int seniorCount = Integer.parseInt(holder.mTextViewSeniorsCount.getText().toString().trim());
                        int totalPeople = adultCount + childCount + infantCount + seniorCount + youthCount;
                        if (childCount < getMaxCount("children", position)) {
                            maxLimit[0] = getMaxCount("children", position);
                            if (totalPeople < maxLimit[0]) {
                                childCount += 1;
                                holder.mTextViewChildrenCount.setText(String.valueOf(childCount));
                                setTotal(adultCount, childCount, infantCount, seniorCount, youthCount, holder, position);
                            } else {
                                mActivityActivityDetails.mUtility.ShowToast(mActivityActivityDetails.getApplicationContext(), getResources().getString(R.string.passenger_activty_limit_msg));
                            }
                        }
                    }
                });
                // Decrements children while above the children band's minimum, otherwise does
                // nothing.
                holder.mImageViewMinusChildren.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int infantCount = Integer.parseInt(holder.mTextViewInfantCount.getText().toString().trim());
                        int childCount = Integer.parseInt(holder.mTextViewChildrenCount.getText().toString().trim());
                        int adultCount = Integer.parseInt(holder.mTextViewAdultCount.getText().toString().trim());
                        int youthCount = Integer.parseInt(holder.mTextViewYouthCount.getText().toString().trim());
                        int seniorCount = Integer.parseInt(holder.mTextViewSeniorsCount.getText().toString().trim());
                        if (childCount > getMinCount("children", position)) {
                            childCount -= 1;
                            holder.mTextViewChildrenCount.setText(String.valueOf(childCount));
                            setTotal(adultCount, childCount, infantCount, seniorCount, youthCount, holder, position);
                        }
                    }
                });
                // Same two-limit check using the youths band's max.
                holder.mImageViewAddYouth.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int infantCount = Integer.parseInt(holder.mTextViewInfantCount.getText().toString().trim());
                        int childCount = Integer.parseInt(holder.mTextViewChildrenCount.getText().toString().trim());
                        int adultCount = Integer.parseInt(holder.mTextViewAdultCount.getText().toString().trim());
                        int youthCount = Integer.parseInt(holder.mTextViewYouthCount.getText().toString().trim());
                        int seniorCount = Integer.parseInt(holder.mTextViewSeniorsCount.getText().toString().trim());
                        int totalPeople = adultCount + childCount + infantCount + seniorCount + youthCount;
                        if (youthCount < getMaxCount("youths", position)) {
                            maxLimit[0] = getMaxCount("youths", position);
                            if (totalPeople < maxLimit[0]) {
                                youthCount += 1;
                                holder.mTextViewYouthCount.setText(String.valueOf(youthCount));
                                setTotal(adultCount, childCount, infantCount, seniorCount, youthCount, holder, position);
                            } else {
                                mActivityActivityDetails.mUtility.ShowToast(mActivityActivityDetails.getApplicationContext(), getResources().getString(R.string.passenger_activty_limit_msg));
                            }
                        }
                    }
                });
                // Decrements youths while above the youths band's minimum, otherwise does nothing.
                holder.mImageViewMinusYouth.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int infantCount = Integer.parseInt(holder.mTextViewInfantCount.getText().toString().trim());
                        int childCount = Integer.parseInt(holder.mTextViewChildrenCount.getText().toString().trim());
                        int adultCount = Integer.parseInt(holder.mTextViewAdultCount.getText().toString().trim());
                        int youthCount = Integer.parseInt(holder.mTextViewYouthCount.getText().toString().trim());
                        int seniorCount = Integer.parseInt(holder.mTextViewSeniorsCount.getText().toString().trim());
                        if (youthCount > getMinCount("youths", position)) {
                            youthCount -= 1;
                            holder.mTextViewYouthCount.setText(String.valueOf(youthCount));
                            setTotal(adultCount, childCount, infantCount, seniorCount, youthCount, holder, position);
                        }
                    }
                });

                // Same two-limit check using the infants band's max; infants count toward the
                // total people like every other band.
                holder.mImageViewAddInfant.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int infantCount = Integer.parseInt(holder.mTextViewInfantCount.getText().toString().trim());
                        int childCount = Integer.parseInt(holder.mTextViewChildrenCount.getText().toString().trim());
                        int adultCount = Integer.parseInt(holder.mTextViewAdultCount.getText().toString().trim());
                        int youthCount = Integer.parseInt(holder.mTextViewYouthCount.getText().toString().trim());
                        int seniorCount = Integer.parseInt(holder.mTextViewSeniorsCount.getText().toString().trim());
                        int totalPeople = adultCount + childCount + infantCount + seniorCount + youthCount;
                        if (infantCount < getMaxCount("infants", position)) {
                            maxLimit[0] = getMaxCount("infants", position);
                            if (totalPeople < maxLimit[0]) {
                                infantCount += 1;
                                holder.mTextViewInfantCount.setText(String.valueOf(infantCount));
                                setTotal(adultCount, childCount, infantCount, seniorCount, youthCount, holder, position);
                            } else {
                                mActivityActivityDetails.mUtility.ShowToast(mActivityActivityDetails.getApplicationContext(), getResources().getString(R.string.passenger_activty_limit_msg));
                            }
                        }
                    }
                });
                // Decrements infants while above the infants band's minimum, otherwise does
                // nothing.
                holder.mImageViewMinusInfant.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int infantCount = Integer.parseInt(holder.mTextViewInfantCount.getText().toString().trim());
                        int childCount = Integer.parseInt(holder.mTextViewChildrenCount.getText().toString().trim());
                        int adultCount = Integer.parseInt(holder.mTextViewAdultCount.getText().toString().trim());
                        int youthCount = Integer.parseInt(holder.mTextViewYouthCount.getText().toString().trim());
                        int seniorCount = Integer.parseInt(holder.mTextViewSeniorsCount.getText().toString().trim());

                        if (infantCount > getMinCount("infants", position)) {
                            infantCount -= 1;
                            holder.mTextViewInfantCount.setText(String.valueOf(infantCount));
                            setTotal(adultCount, childCount, infantCount, seniorCount, youthCount, holder, position);
                        }
                    }
                });


                //set primary colors
                int alpha = mActivityActivityDetails.adjustAlpha(ActivityActivityDetails.getAttributeColor(mActivityActivityDetails, android.R.attr.colorAccent), 0.1f);
                // The price section uses the theme accent color passed through the host's
                // adjustAlpha with 0.1, and the button uses the plain accent color; both are
                // looked up again on every bind.
                holder.mConstraintLayoutPriceHolder.setBackgroundColor(alpha);
                holder.mButtonBookNow.setBackgroundColor(ActivityActivityDetails.getAttributeColor(mActivityActivityDetails, android.R.attr.colorAccent));
                }
            }

        }

        /**
         * One row per option, including null entries, which bind to nothing.
         */
        @Override
        public int getItemCount() {
            return mArrayListOptions.size();
        }

        /**
         * Needs the option at position to have a non-null age band list. Each band's unit price is
         * parsed with commas removed, then multiplied by the matching count and summed. A band
         * type that matches none of the five string resources adds nothing, and if a type appears
         * twice, the later band's price wins.
         */
        private void setTotal(int adultCount, int childCount, int infantCount, int seniorCount, int youthCount, @NonNull ViewHolder holder, int position) {
            float priceAdults = 0f, priceSenior = 0f, priceChildren = 0f, priceInfants = 0f, priceYouth = 0f;
            for (int i = 0; i < mArrayListOptions.get(position).getAgeBands().size(); i++) {
                if (mArrayListOptions.get(position).getAgeBands().get(i).getType().equalsIgnoreCase(getResources().getString(R.string.text_adults))) {
                    // parseFloat throws NumberFormatException for a price that is empty or still
                    // not numeric after commas are removed.
                    priceAdults = Float.parseFloat(mArrayListOptions.get(position).getAgeBands().get(i).getPrice().replaceAll(",", ""));
                } else if (mArrayListOptions.get(position).getAgeBands().get(i).getType().equalsIgnoreCase(getResources().getString(R.string.text_seniors))) {
                    priceSenior = Float.parseFloat(mArrayListOptions.get(position).getAgeBands().get(i).getPrice().replaceAll(",", ""));

                } else if (mArrayListOptions.get(position).getAgeBands().get(i).getType().equalsIgnoreCase(getResources().getString(R.string.text_youths))) {
                    priceYouth = Float.parseFloat(mArrayListOptions.get(position).getAgeBands().get(i).getPrice().replaceAll(",", ""));

                } else if (mArrayListOptions.get(position).getAgeBands().get(i).getType().equalsIgnoreCase(getResources().getString(R.string.text_childrens))) {
                    priceChildren = Float.parseFloat(mArrayListOptions.get(position).getAgeBands().get(i).getPrice().replaceAll(",", ""));
                } else if (mArrayListOptions.get(position).getAgeBands().get(i).getType().equalsIgnoreCase(getResources().getString(R.string.text_infants))) {
                    priceInfants = Float.parseFloat(mArrayListOptions.get(position).getAgeBands().get(i).getPrice().replaceAll(",", ""));

                }
            }
            // Example: adults 2 at "1,200.50" and children 1 at "300" give 2 × 1200.5 + 1 × 300 =
            // 2701.0, shown as 2701.00 next to the currency.
            float totalPrice = (adultCount * priceAdults) + (childCount * priceChildren) + (infantCount * priceInfants) + (seniorCount * priceSenior) + (youthCount * priceYouth);
            // The total always has two decimals and is formatted in Locale.US. Its text
            // has to stay parseable by the Book Now handler.
            holder.mTextViewTotalPriceAmount.setText(getResources().getString(R.string.text_select_passenger_us_doller_concat, mCurrency, String.format(Locale.US, "%1$.2f", totalPrice)));

            // The fade-in animation is loaded again and restarted on the total view for each
            // recomputation, including the one during bind.
            Animation animFadein = AnimationUtils.loadAnimation(mActivityActivityDetails.getApplicationContext(), R.anim.fscv_fade_in);
            holder.mTextViewTotalPriceAmount.startAnimation(animFadein);
        }

        /**
         * Holds the views of one row; the plus and minus handlers treat the count TextViews as the
         * only store of the current counts.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.row_activity_options_list_textview_day_n_plan)
            TextView mTextViewDayPlan;

            @BindView(R.id.row_activity_options_list_textview_cancellation_policy)
            TextView mTextViewCancellationPolicy;

            /**
             * A spinner despite its name; its selected item is what Book Now records as the date.
             */
            @BindView(R.id.row_activity_options_list_textview_select_date_value)
            AppCompatSpinner mTextViewDateOfActivity;


            @BindView(R.id.row_activity_option_adult_holder)
            ConstraintLayout mConstraintLayoutAdultHolder;
            @BindView(R.id.row_activity_options_list_textview_adult_price)
            TextView mTextViewAdultPrice;
            @BindView(R.id.row_activity_options_list_textview_adult_value)
            TextView mTextViewAdultCount;
            @BindView(R.id.row_activity_options_list_textview_adult_age_range)
            TextView mTextViewAdultAgeRange;
            @BindView(R.id.row_activity_options_list_textview_adult_value_minus)
            ImageView mImageViewMinusAdult;
            @BindView(R.id.row_activity_options_list_textview_adult_value_add)
            ImageView mImageViewAddAdult;

            @BindView(R.id.row_activity_option_seniors_holder)
            ConstraintLayout mConstraintLayoutSeniorHolder;
            @BindView(R.id.row_activity_options_list_textview_senior_price)
            TextView mTextViewSeniorsPrice;
            @BindView(R.id.row_activity_options_list_textview_senior_value)
            TextView mTextViewSeniorsCount;
            @BindView(R.id.row_activity_options_list_textview_senior_age_range)
            TextView mTextViewSeniorAgeRange;
            @BindView(R.id.row_activity_options_list_textview_senior_value_minus)
            ImageView mImageViewMinusSeniors;
            @BindView(R.id.row_activity_options_list_textview_senior_value_add)
            ImageView mImageViewAddSeniors;


            @BindView(R.id.row_activity_option_youth_holder)
            ConstraintLayout mConstraintLayoutYouthHolder;
            @BindView(R.id.row_activity_options_list_textview_youths_price)
            TextView mTextViewYouthPrice;
            @BindView(R.id.row_activity_options_list_textview_youths_value)
            TextView mTextViewYouthCount;
            @BindView(R.id.row_activity_options_list_textview_youths_age_range)
            TextView mTextViewYouthAgeRange;
            @BindView(R.id.row_activity_options_list_textview_youths_value_minus)
            ImageView mImageViewMinusYouth;
            @BindView(R.id.row_activity_options_list_textview_youths_value_add)
            ImageView mImageViewAddYouth;


            @BindView(R.id.row_activity_option_children_holder)
            ConstraintLayout mConstraintLayoutChildrenHolder;
            @BindView(R.id.row_activity_options_list_textview_children_age_range)
            TextView mTextViewChildrenAgeRange;
            @BindView(R.id.row_activity_options_list_textview_children_price)
            TextView mTextViewChildrenPrice;
            @BindView(R.id.row_activity_options_list_textview_children_value)
            TextView mTextViewChildrenCount;
            @BindView(R.id.row_activity_options_list_textview_children_value_minus)
            ImageView mImageViewMinusChildren;
            @BindView(R.id.row_activity_options_list_textview_children_value_add)
            ImageView mImageViewAddChildren;

            @BindView(R.id.row_activity_option_infant_holder)
            ConstraintLayout mConstraintLayoutInfantHolder;
            @BindView(R.id.row_activity_options_list_textview_infants_age_range)
            TextView mTextViewInfantAgeRange;
            @BindView(R.id.row_activity_options_list_textview_infants_price)
            TextView mTextViewInfantPrice;
            @BindView(R.id.row_activity_options_list_textview_infants_value)
            TextView mTextViewInfantCount;
            @BindView(R.id.row_activity_options_list_textview_infants_value_minus)
            ImageView mImageViewMinusInfant;
            @BindView(R.id.row_activity_options_list_textview_infants_value_add)
            ImageView mImageViewAddInfant;
            @BindView(R.id.row_activity_option_price_holder)
            ConstraintLayout mConstraintLayoutPriceHolder;
            @BindView(R.id.row_activity_option_price_value)
            TextView mTextViewTotalPriceAmount;
            @BindView(R.id.row_activity_option_price_booknow)
            ButtonRegular mButtonBookNow;

            /**
             * ButterKnife.bind fills every annotated field from itemView through the matching
             * _ViewBinding class, and throws if a required id is missing.
             */
            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);

            }
        }

        /**
         * Returns the lowest allowed count for a band type, matched without regard to case. It
         * returns 0 when the option has no such band or when the band's price is exactly the
         * string "0"; a price like "0.00" still counts as priced.
         */
        public int getMinCount(String type, int position) {
            int minCount = 0;

            for (int i = 0; i < mArrayListOptions.get(position).getAgeBands().size(); i++) {
                if (type.equalsIgnoreCase(mArrayListOptions.get(position).getAgeBands().get(i).getType())) {
                    if (!mArrayListOptions.get(position).getAgeBands().get(i).getPrice().equalsIgnoreCase("0")) {
                        minCount = Integer.parseInt(mArrayListOptions.get(position).getAgeBands().get(i).getMincount());
                    }
                    // Only the first band with a matching type is considered.
                    break;
                }

            }


            return minCount;
        }

        /**
         * Returns the highest allowed count for a band type under the same matching rules as
         * getMinCount. It returns 0 for a missing or "0"-priced band, which makes that band's plus
         * button do nothing.
         */
        public int getMaxCount(String type, int position) {
            int maxCount = 0;

            for (int i = 0; i < mArrayListOptions.get(position).getAgeBands().size(); i++) {
                if (type.equalsIgnoreCase(mArrayListOptions.get(position).getAgeBands().get(i).getType())) {
                    if (!mArrayListOptions.get(position).getAgeBands().get(i).getPrice().equalsIgnoreCase("0")) {
                        maxCount = Integer.parseInt(mArrayListOptions.get(position).getAgeBands().get(i).getMaxcount());
                    }
                    break;
                }

            }


            return maxCount;
        }
        /**
         * Each position is its own view type, so RecyclerView reuses a holder only for the same
         * position and never moves one row's listeners and counts to another option.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }
    }
    /**
     * Spinner adapter over the raw date strings: it stores yyyy-MM-dd values and shows them as dd
     * MMM, yyyy.
     */
    public class CustomAdapterForDate extends BaseAdapter {
        ArrayList<String> mStringsItemNames;
        Context mContext;
        LayoutInflater mLayoutInflater;


        CustomAdapterForDate(Context context, ArrayList<String> itemNames) {
            mContext = context;
            // The list is kept by reference, not copied; changes to the fragment's list appear
            // after notifyDataSetChanged.
            mStringsItemNames = itemNames;
            mLayoutInflater = LayoutInflater.from(context);

        }

        @Override
        public int getCount() {
            return mStringsItemNames.size();
        }

        @Override
        public String getItem(int i) {
            // Returns the stored string unformatted, which is why a spinner's getSelectedItem
            // yields the yyyy-MM-dd form.
            return mStringsItemNames.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Every item reports id 0, so ids cannot tell dates apart.
            return 0;
        }

        /**
         * BaseAdapter's default drop-down view also comes from this method, so the closed spinner
         * and its list look the same.
         */
        @SuppressLint({"InflateParams", "ViewHolder"})
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row view is inflated on every call, without reusing convertView and with no
            // parent, so layout params from the spinner are not applied.
            View view = mLayoutInflater.inflate(R.layout.raw_spinner_item, null);
            TextView mTextViewItemName = view.findViewById(R.id.raw_spinner_item_textview_name);

            try {
                // Surrounding spaces are trimmed before parsing; the parse must match the
                // yyyy-MM-dd pattern.
                Date date = mSimpleDateFormatPrintDate.parse(mStringsItemNames.get(position).trim());
                mTextViewItemName.setText(String.valueOf(mSimpleDateFormatPrintNormal.format(date)));

            } catch (ParseException e) {
                // When an entry does not parse, the stack trace is printed and the row keeps the
                // text that raw_spinner_item gives it.
                e.printStackTrace();
            }
            return view;
        }
    }
}
