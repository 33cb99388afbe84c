/*
 * Shows a hotel booking's cancellation penalties as a vertical list, read from a JSON string
 * passed in the launching intent. onCreate parses that string. When its penalties array has
 * entries, it keeps the array in a field and attaches an adapter that reads the same array for its
 * item count and for every row. Otherwise it hides the list and shows the no-policy message. Each
 * row turns a penalty's window start, window end and calculated amount into one message whose tail
 * is bold. The toolbar's back image is click-throttled and closes the screen.
 */
package com.pelvovel.livapp.activities.accountmodule;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.pelvovel.livapp.R;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public class ActivityAccountHotelCancellationPolicy extends AccountBaseActivity {
    @BindView(R.id.activity_hotel_booking_cancellation_policy_recyclerview)
    RecyclerView mRecyclerViewCancellationPolicy;
    @BindView(R.id.activity_hotel_booking_cancellation_policy_textview_no_policy_found)
    TextView mTextViewNoCancellationPolicyFound;
    /**
     * Replaced by the intent extra in onCreate; the empty default stays only when the launching
     * intent carries no extras.
     */
    String mStringCancellationPolicy = "";
    /**
     * Shared with PenaltiesListAdapter, which reads it for every row; an adapter is only created
     * after this holds at least one entry, so getItemCount sees it non-null.
     */
    JSONArray mJsonArrayPolicies;
    /**
     * DateFormat.parse reads from the start of the text and ignores anything after the minutes,
     * such as seconds; the time is taken in the device's default time zone.
     */
    SimpleDateFormat mSimpleDateFormateFetch = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.getDefault());
    /**
     * Display pattern with a 12-hour clock and an AM/PM marker; month and marker names follow the
     * device locale.
     */
    SimpleDateFormat mSimpleDateFormatePrint = new SimpleDateFormat("dd MMM, yyyy hh:mm aa", Locale.getDefault());
    PenaltiesListAdapter mPenaltiesListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_booking_cancellation_policy);
        ButterKnife.bind(this);

        initToolbar();
        mTextViewTitle.setText(getResources().getString(R.string.title_cancellation_policy));

        // throttleFirst passes the first tap and drops further taps for the next 1000 ms, so a
        // quick double tap calls onBackPressed once.
        RxView.clicks(mImageViewLeft).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                onBackPressed();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

        // Without extras the list and the no-policy text keep the visibility set in the layout.
        if (getIntent().getExtras() != null) {
            mStringCancellationPolicy = getIntent().getStringExtra("cancellation_policy");
            try {
                // A missing extra or text that is not a JSON object throws here; the catch only
                // prints the stack trace, so neither view's visibility changes.
                JSONObject jsonObjectCancellationPolicy = new JSONObject(mStringCancellationPolicy);
                if (jsonObjectCancellationPolicy.has("penalties")) {
                    mJsonArrayPolicies = jsonObjectCancellationPolicy.optJSONArray("penalties");
                    // optJSONArray yields null when penalties is not an array, so a non-array
                    // value and an empty array both show the no-policy message.
                    if (mJsonArrayPolicies != null && mJsonArrayPolicies.length() > 0) {
                        mRecyclerViewCancellationPolicy.setVisibility(View.VISIBLE);
                        mTextViewNoCancellationPolicyFound.setVisibility(View.GONE);

                        mPenaltiesListAdapter = new PenaltiesListAdapter();
                        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                        mRecyclerViewCancellationPolicy.setLayoutManager(mLayoutManager);
                        mRecyclerViewCancellationPolicy.setAdapter(mPenaltiesListAdapter);
                    } else {
                        mRecyclerViewCancellationPolicy.setVisibility(View.GONE);
                        mTextViewNoCancellationPolicyFound.setVisibility(View.VISIBLE);
                    }

                } else {
                    mRecyclerViewCancellationPolicy.setVisibility(View.GONE);
                    mTextViewNoCancellationPolicyFound.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads mJsonArrayPolicies from the enclosing activity directly, so it is only created after
     * that field has been filled.
     */
    public class PenaltiesListAdapter extends RecyclerView.Adapter<PenaltiesListAdapter.ViewHolder> {

        @NonNull
        @Override
        public PenaltiesListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView attaches the row itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_hotel_booking_detail_penalties_list, parent, false);
            return new PenaltiesListAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull PenaltiesListAdapter.ViewHolder holder, int position) {
            // optString returns an empty string rather than null for a missing key, so these
            // checks in effect require only the entry and its window object; an empty start or end
            // then fails to parse below.
            if (mJsonArrayPolicies.optJSONObject(position) != null
                    && mJsonArrayPolicies.optJSONObject(position).optJSONObject("window") != null
                    && mJsonArrayPolicies.optJSONObject(position).optJSONObject("window").optString("start") != null
                    && mJsonArrayPolicies.optJSONObject(position).optJSONObject("window").optString("end") != null) {
                try {
                    // A parse failure jumps to the catch, so this row's text is not set for this
                    // position.
                    Date mDateStart = mSimpleDateFormateFetch.parse(mJsonArrayPolicies.optJSONObject(position).optJSONObject("window").optString("start"));
                    Date mDateEnd = mSimpleDateFormateFetch.parse(mJsonArrayPolicies.optJSONObject(position).optJSONObject("window").optString("end"));

                    String mStringStartDate = mSimpleDateFormatePrint.format(mDateStart);
                    String mStringEndDate = mSimpleDateFormatePrint.format(mDateEnd);

                    // calculatedAmount (in US dollars) is read as a double and then formatted with two
                    // decimals, so 150 prints as "USD 150.00" and 150.5 prints as "USD 150.50".
                    String mStringCancellationAmount = getResources().getString(R.string.text_select_passenger_us_doller_concat, "USD",
                            String.format(Locale.getDefault(), "%.2f", mJsonArrayPolicies.optJSONObject(position).optDouble("calculatedAmount", 0)));

                    // The amount was formatted with the default locale, so some locales print a
                    // decimal comma; the dates are upper-cased so the month abbreviation and AM/PM
                    // marker show in capitals.
                    String mStringCancellationPolicyMessage = getResources().getString(R.string.text_account_cancellation_policy_message, mStringStartDate.toUpperCase(), mStringEndDate.toUpperCase(), mStringCancellationAmount);
                    SpannableString spannableString = new SpannableString(mStringCancellationPolicyMessage);
                    // Bold runs from this offset to the end of the message; with two 21-character
                    // dates, for example in English, the last 21 + 21 - 6 = 36 characters are
                    // bold, and a message shorter than that throws into the catch.
                    spannableString.setSpan(new StyleSpan(Typeface.BOLD), mStringCancellationPolicyMessage.length() - (mStringStartDate.length() + mStringEndDate.length() - 6), mStringCancellationPolicyMessage.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.mTextViewPenalty.setText(spannableString);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public int getItemCount() {
            // One row per penalty entry, including entries that lack a window; onBindViewHolder
            // leaves those rows unfilled.
            return mJsonArrayPolicies.length();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.raw_hotel_booking_detail_penalties_list_textview)
            TextView mTextViewPenalty;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                // Fills mTextViewPenalty from the row layout; the binding throws if the row has no
                // view with that id.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
