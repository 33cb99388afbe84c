/*
 * Shows a searchable, checkable list of the amenities held in the shared vacation-rental filter on
 * CtsApplication. onCreate binds the views, wires the back, clear and search handlers, and builds
 * the adapter only when the shared list is non-empty. Typing rebuilds mArrayListAmenitiesTemp as a
 * filtered list holding the same amenity objects as the shared list, and the adapter always reads
 * from that list. Ticking or tapping a row sets the item's selected flag, then
 * refreshAmenitiesClass sets the same flag on every shared amenity with that name, so the choice
 * is kept in the shared filter object.
 */
package com.pelvovel.livapp.activities.vacationrentalmodule;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.application.CtsApplication;
import com.pelvovel.livapp.models.VoResponseSearchResortAmenities;
import com.pelvovel.livapp.views.EditTextRegular;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.text.WordUtils;

public class ActivityVacationRentalAmenitiesList extends VacationRentalBaseActivity {


    @BindView(R.id.activity_vacation_rental_location_list_imageview_back)
    ImageView mImageViewBack;
    @BindView(R.id.activity_vacation_rental_location_list_edittext_search)
    EditTextRegular mEditTextRegularSearch;
    @BindView(R.id.activity_vacation_rental_location_list_textview_clear)
    TextView mTextViewClear;
    @BindView(R.id.activity_vacation_rental_location_list_recyclerview_suggestion)
    RecyclerView mRecyclerViewAmenities;

    /**
     * Items shown by the adapter. addAll copies references rather than objects, so setting
     * selected on an item here also changes it in the shared list.
     */
    ArrayList<VoResponseSearchResortAmenities> mArrayListAmenitiesTemp=new ArrayList<>();

    /**
     * Stays null unless onCreate finds at least one shared amenity; the search watcher checks for
     * null before notifying.
     */
    AmenitiesAdapter mAmenitiesAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vacation_rental_location_list);
        // Binding must follow setContentView, because the views are looked up in the layout that
        // call inflates.
        ButterKnife.bind(this);

        //Title Bar Initialization
        initToolbar();
        // The layout carries its own back image and search bar, so the common toolbar from the
        // base activity is hidden.
        mToolbar.setVisibility(View.GONE);

        mUtility.setCursorColor(mEditTextRegularSearch, getAttributeColor(getApplicationContext(), R.attr.colorAccent));
        // throttleFirst passes the first click and drops any further clicks in the next second, so
        // a double tap calls onBackPressed only once.
        RxView.clicks(mImageViewLeft)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object object) {
                        onBackPressed();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });


        // Same one-second throttle for the back image inside the layout.
        RxView.clicks(mImageViewBack)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object object) {
                        onBackPressed();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

        mTextViewClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires onTextChanged, which refills the list with every shared
                // amenity.
                mEditTextRegularSearch.setText("");
            }
        });

        mEditTextRegularSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A new list object is made on each change; the adapter reads the outer field on
                // every call, so after notifyDataSetChanged it sees the new list.
                mArrayListAmenitiesTemp = new ArrayList<>();
                // With no shared list the temporary list is left empty, and the adapter is not
                // notified.
                if (CtsApplication.mVoFilterVacationRental.getmArrayListAmenities() == null) {
                    return;
                }
                // Matching is a case-insensitive substring test on the trimmed query; for example
                // "  Po" becomes "po" and matches both "Pool" and "Sports". A query of only spaces
                // has length above zero but trims to "", which every name contains, so all
                // amenities are shown.
                if (s.length() > 0) {
                    for (int i = 0; i < CtsApplication.mVoFilterVacationRental.getmArrayListAmenities().size(); i++) {
                        if (CtsApplication.mVoFilterVacationRental.getmArrayListAmenities().get(i).getAmenityName().toLowerCase()
                                .contains(s.toString().toLowerCase().trim())) {
                            mArrayListAmenitiesTemp.add(CtsApplication.mVoFilterVacationRental.getmArrayListAmenities().get(i));
                        }
                    }
                } else {
                    // Empty text shows every amenity in the shared list's order.
                    mArrayListAmenitiesTemp.addAll(CtsApplication.mVoFilterVacationRental.getmArrayListAmenities());
                }
                if (mAmenitiesAdapter != null) {
                    mAmenitiesAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


           // The layout's search field gets the amenity hint instead of whatever hint it declares.
           mEditTextRegularSearch.setHint(getResources().getString(R.string.hint_enter_amenity));


            // If the shared list is null or empty, no layout manager or adapter is set, so the
            // RecyclerView shows nothing and later searches only refill the temporary list.
            if (CtsApplication.mVoFilterVacationRental.getmArrayListAmenities() != null &&
                    CtsApplication.mVoFilterVacationRental.getmArrayListAmenities().size() > 0) {
                mArrayListAmenitiesTemp = new ArrayList<>();
                mArrayListAmenitiesTemp.addAll(CtsApplication.mVoFilterVacationRental.getmArrayListAmenities());
                mAmenitiesAdapter = new AmenitiesAdapter();
                // Vertical list in normal, not reversed, order.
                LinearLayoutManager flightListLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,
                        false);
                mRecyclerViewAmenities.setLayoutManager(flightListLayoutManager);
                mRecyclerViewAmenities.setAdapter(mAmenitiesAdapter);
            }

    }

    /**
     * Applies a selection to every shared amenity whose name equals strValue, ignoring case.
     */
    public void refreshAmenitiesClass(String strValue, boolean isSelected) {
        // The shared amenity list must be non-null here, since the loop reads its size directly.
        // Every entry whose name matches is updated, so "Wifi" and "WIFI" would both get the same
        // flag.
        for (int i = 0; i < CtsApplication.mVoFilterVacationRental.getmArrayListAmenities().size(); i++) {
            if (CtsApplication.mVoFilterVacationRental.getmArrayListAmenities().get(i).getAmenityName()
                    .equalsIgnoreCase(strValue)) {
                CtsApplication.mVoFilterVacationRental.getmArrayListAmenities().get(i).setSelected(isSelected);

            }
        }

        // Posting defers the refresh until the current check or click callback has returned; every
        // visible row is then rebound from its item's selected flag.
        mRecyclerViewAmenities.post(new Runnable() {
            @Override
            public void run() {
                mAmenitiesAdapter.notifyDataSetChanged();
            }
        });


    }

    /**
     * Renders mArrayListAmenitiesTemp with one row per amenity, reusing the flight filter row
     * layout.
     */
    public class AmenitiesAdapter extends RecyclerView.Adapter<AmenitiesAdapter.ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(ActivityVacationRentalAmenitiesList.this)
                    .inflate(R.layout.row_flight_filter_list, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
            // WordUtils.capitalize upper-cases the first letter of each whitespace-separated word,
            // so "swimming pool" shows as "Swimming Pool"; the stored name is unchanged.
            holder.mTextViewFlightName.setText(WordUtils.capitalize(mArrayListAmenitiesTemp.get(position)
                    .getAmenityName()));
            holder.mTextViewFlightPrice.setText("");
            // The old listener is removed before setChecked, so restoring a recycled row's state
            // does not fire the listener of the item that row showed before and change that item's
            // selection.
            holder.mAppCompatCheckBox.setOnCheckedChangeListener(null);
            if (mArrayListAmenitiesTemp.get(position)
                    .isSelected()) {
                holder.mAppCompatCheckBox.setChecked(true);
            } else {
                holder.mAppCompatCheckBox.setChecked(false);
            }

            // Checking the box stores the new state on the item and then copies it to all shared
            // amenities with the same name.
            holder.mAppCompatCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    mArrayListAmenitiesTemp.get(position).setSelected(isChecked);

                    refreshAmenitiesClass(mArrayListAmenitiesTemp.get(position).getAmenityName(),
                            mArrayListAmenitiesTemp.get(position).isSelected());

                }
            });

            // A tap anywhere on the row flips the item's flag directly instead of toggling the
            // checkbox; the checkbox shows the new state once the posted refresh rebinds the row.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mArrayListAmenitiesTemp.get(position).isSelected()) {
                        mArrayListAmenitiesTemp.get(position).setSelected(false);
                    } else {
                        mArrayListAmenitiesTemp.get(position).setSelected(true);
                    }

                    refreshAmenitiesClass(mArrayListAmenitiesTemp.get(position).getAmenityName(),
                            mArrayListAmenitiesTemp.get(position).isSelected());

                }
            });

        }

        @Override
        public int getItemCount() {
            // The count follows the current filtered list, so it changes with each search.
            return mArrayListAmenitiesTemp.size();
        }


        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.row_flight_filter_list_txt_name)
            TextView mTextViewFlightName;
            @BindView(R.id.row_flight_filter_list_txt_price)
            TextView mTextViewFlightPrice;


            @BindView(R.id.row_flight_filter_list_checkbox)
            AppCompatCheckBox mAppCompatCheckBox;

            public ViewHolder(@NonNull View view) {
                super(view);
                // Resolves the three row views through the generated view holder binding, which
                // throws if the row layout lacks any of their ids.
                ButterKnife.bind(this, view);
            }
        }
    }


}
