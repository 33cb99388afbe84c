/*
 * Shows a searchable list of activity entries, each with a checkbox, taken from the shared
 * vacation rental filter in CtsApplication. The adapter always draws from mArrayListActivityTemp,
 * and the search field's watcher rebuilds that list from the shared one on every text change.
 * Because the temp list holds the same objects as the shared list, toggling a row changes the
 * shared item's selected flag directly. refreshActivitiesClass then copies the flag to every
 * shared item with the same name, ignoring case, and posts a full redraw.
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
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.application.CtsApplication;
import com.pelvovel.livapp.models.VoResponseSearchResortActivities;
import com.pelvovel.livapp.views.EditTextRegular;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.text.WordUtils;

public class ActivityVacationRentalActivitiesList extends VacationRentalBaseActivity {

  @BindView(R.id.activity_vacation_rental_location_list_imageview_back)
  ImageView mImageViewBack;

  @BindView(R.id.activity_vacation_rental_location_list_edittext_search)
  EditTextRegular mEditTextRegularSearch;

  @BindView(R.id.activity_vacation_rental_location_list_textview_clear)
  TextView mTextViewClear;

  @BindView(R.id.activity_vacation_rental_location_list_recyclerview_suggestion)
  RecyclerView mRecyclerViewActivities;

  /**
   * Created only when the shared list was non-empty in onCreate; otherwise it stays null, which is
   * why the watcher checks it before notifying.
   */
  ActivitiesAdapter mActivitiesAdapter;
  /**
   * Holds references to the shared list's own items, not copies, so a selected flag set through
   * this list is seen in the shared filter.
   */
  ArrayList<VoResponseSearchResortActivities> mArrayListActivityTemp = new ArrayList<>();

  /// --------------------------------- inherited method starts --------------------------------- ///
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_vacation_rental_location_list);
    ButterKnife.bind(this);
    initToolbar();

    // The base class's toolbar is hidden; this layout's own back icon and search bar stand in its
    // place.
    mToolbar.setVisibility(View.GONE);

    mUtility.setCursorColor(mEditTextRegularSearch, getAttributeColor(getApplicationContext(), R.attr.colorAccent));

    // throttleFirst passes the first click and drops any further ones within 1000 ms, so a double
    // tap calls onBackPressed once rather than twice.
    RxView.clicks(mImageViewLeft)
        .throttleFirst(1000L, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<Object>() {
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

    // Same one-second throttle for this screen's own back icon; both icons simply go back.
    RxView.clicks(mImageViewBack)
        .throttleFirst(1000L, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<Object>() {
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

    mTextViewClear.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Clearing the text fires onTextChanged with an empty sequence, which refills the list
        // with every shared item.
        mEditTextRegularSearch.setText("");
      }
    });

    mEditTextRegularSearch.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // A fresh list is assigned on each change; the adapter reads this field at bind time, so
        // the new reference is what notifyDataSetChanged shows.
        mArrayListActivityTemp = new ArrayList<>();
        if (CtsApplication.mVoFilterVacationRental.getmArrayListActivity() == null) {
          return;
        }
        // Only the query is trimmed and both sides are lowercased; for example, typing "  Ski"
        // gives "ski", which keeps "Jet Ski Tour" and drops "Skydiving".
        if (s.length() > 0) {
          for (int i = 0; i < CtsApplication.mVoFilterVacationRental.getmArrayListActivity().size(); i++) {
            if (CtsApplication.mVoFilterVacationRental.getmArrayListActivity().get(i).getActivityName().toLowerCase().contains(s.toString().toLowerCase().trim())) {
              mArrayListActivityTemp.add(CtsApplication.mVoFilterVacationRental.getmArrayListActivity().get(i));
            }
          }
        } else {
          mArrayListActivityTemp.addAll(CtsApplication.mVoFilterVacationRental.getmArrayListActivity());
        }
        // The adapter is null when the shared list was empty at startup, so there is nothing to
        // redraw.
        if (mActivitiesAdapter != null) {
          mActivitiesAdapter.notifyDataSetChanged();
        }
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });

    mEditTextRegularSearch.setHint(getResources().getString(R.string.hint_enter_activity));

    // The adapter and layout manager are attached only when the shared list has items; if it is
    // empty here, the list shows nothing even after typing.
    if (CtsApplication.mVoFilterVacationRental.getmArrayListActivity() != null && CtsApplication.mVoFilterVacationRental.getmArrayListActivity().size() > 0) {
      mArrayListActivityTemp = new ArrayList<>();
      mArrayListActivityTemp.addAll(CtsApplication.mVoFilterVacationRental.getmArrayListActivity());
      mActivitiesAdapter = new ActivitiesAdapter();
      LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, OrientationHelper.VERTICAL, false);
      mRecyclerViewActivities.setLayoutManager(linearLayoutManager);
      mRecyclerViewActivities.setAdapter(mActivitiesAdapter);
    }

  }
  /// --------------------------------- inherited method ends --------------------------------- ///

  public class ActivitiesAdapter extends RecyclerView.Adapter<ActivitiesAdapter.ViewHolder> {

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

      // attachToRoot is false because RecyclerView adds the row itself, while passing the parent
      // still applies its layout parameters.
      View view = LayoutInflater.from(ActivityVacationRentalActivitiesList.this).inflate(R.layout.row_flight_filter_list, parent, false);
      ViewHolder viewHolder = new ViewHolder(view);
      return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

      // A final copy of the position, captured by the listeners below, so they act on the item
      // that was at this position when the row was bound.
      final int i = position;

      holder.mTextViewFlightName.setText(WordUtils.capitalize(mArrayListActivityTemp.get(position).getActivityName()));
      // Every activity row leaves the price slot empty.
      holder.mTextViewFlightPrice.setText("");
      // A recycled holder still carries the previous row's listener, and setChecked would fire it,
      // writing this state into the wrong item, so it is removed first.
      holder.mAppCompatCheckBox.setOnCheckedChangeListener(null);
      if (mArrayListActivityTemp.get(i).isSelected()) {
        holder.mAppCompatCheckBox.setChecked(true);

      } else {
        holder.mAppCompatCheckBox.setChecked(false);
      }
      holder.mAppCompatCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
          mArrayListActivityTemp.get(i).setSelected(isChecked);
          refreshActivitiesClass(mArrayListActivityTemp.get(i).getActivityName(), mArrayListActivityTemp.get(i).isSelected());
        }
      });

      // Tapping the row flips the flag without touching the checkbox; the redraw posted by
      // refreshActivitiesClass rebinds the row and sets the checkbox from the flag.
      holder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (mArrayListActivityTemp.get(i).isSelected()) {
            mArrayListActivityTemp.get(i).setSelected(false);

          } else {
            mArrayListActivityTemp.get(i).setSelected(true);
          }

          refreshActivitiesClass(mArrayListActivityTemp.get(i).getActivityName(), mArrayListActivityTemp.get(i).isSelected());
        }
      });

    }

    @Override
    public int getItemCount() {
      return mArrayListActivityTemp.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

      @BindView(R.id.row_flight_filter_list_txt_name)
      TextView mTextViewFlightName;

      @BindView(R.id.row_flight_filter_list_txt_price)
      TextView mTextViewFlightPrice;

      @BindView(R.id.row_flight_filter_list_checkbox)
      AppCompatCheckBox mAppCompatCheckBox;

      public ViewHolder(@NonNull View itemView) {
        super(itemView);
        // Fills the three fields through
        // ActivityVacationRentalActivitiesList$ActivitiesAdapter$ViewHolder_ViewBinding, using
        // this row's view as the search root.
        ButterKnife.bind(this, itemView);
      }
    }
  }

  /**
   * Copies the selection to every shared item whose name equals className, ignoring case.
   */
  public void refreshActivitiesClass(String className, boolean isChecked) {
    // Assumes the shared list is non-null, which holds because rows exist only when it was
    // non-empty in onCreate. Names such as "Snorkeling" and "snorkeling" both take the flag.
    for (int i = 0; i < CtsApplication.mVoFilterVacationRental.getmArrayListActivity().size(); i++) {
      if (CtsApplication.mVoFilterVacationRental.getmArrayListActivity().get(i).getActivityName().equalsIgnoreCase(className)) {
        CtsApplication.mVoFilterVacationRental.getmArrayListActivity().get(i).setSelected(isChecked);
      }
    }

    // The redraw is posted so it runs on a later pass of the main loop, after the current click or
    // check callback returns, rather than rebuilding rows from inside that callback.
    mRecyclerViewActivities.post(new Runnable() {
      @Override
      public void run() {
        mActivitiesAdapter.notifyDataSetChanged();
      }
    });
  }
}
