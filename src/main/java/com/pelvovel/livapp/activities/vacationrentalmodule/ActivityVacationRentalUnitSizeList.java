/*
 * Shows the unit sizes from the shared vacation-rental filter as a list of checkable rows and
 * keeps each row's selected flag in step with its checkbox. onCreate binds views, sets the title,
 * wires the back button and attaches the adapter only when the list is non-empty. The adapter
 * reads CtsApplication.mVoFilterVacationRental directly on every bind and click, and writes
 * selection back there. There is no local copy, so changes persist in the shared filter after this
 * screen closes.
 */
package com.pelvovel.livapp.activities.vacationrentalmodule;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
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
import com.pelvovel.livapp.models.VoResponseSearchResortBedRoom;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.text.WordUtils;

public class ActivityVacationRentalUnitSizeList extends VacationRentalBaseActivity {
  /**
   * Reuses the flight filter list layout's RecyclerView id for the unit-size list.
   */
  @BindView(R.id.activity_filter_flight_lists_recycler_view) RecyclerView mRecyclerViewUnitSize;
  /**
   * Stays null when the unit-size list is null or empty, because it is only created inside the
   * check in onCreate.
   */
  UnitSizeAdapter mUnitSizeAdapter;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_filter_flight_lists);
    ButterKnife.bind(this);
    initToolbar();
    mTextViewTitle.setVisibility(View.VISIBLE);
    mTextViewTitle.setText(getResources().getString(R.string.title_unit_sizes));
    /* back button click */
    RxView.clicks(mImageViewLeft).throttleFirst(1000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
      @Override public void onSubscribe(Disposable d) {

      }

      // throttleFirst lets only the first tap in each one-second window through, so a double tap
      // triggers a single onBackPressed.
      @Override public void onNext(Object o) {
        onBackPressed();
      }

      @Override public void onError(Throwable e) {

      }

      @Override public void onComplete() {

      }
    });

    // The null and size checks keep getItemCount() from running on a missing list. With no units,
    // no adapter is attached and the list stays empty.
    if (CtsApplication.mVoFilterVacationRental.getmArrayListUnitSize() != null && CtsApplication.mVoFilterVacationRental.getmArrayListUnitSize().size() > 0) {
      mUnitSizeAdapter = new UnitSizeAdapter();
      LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ActivityVacationRentalUnitSizeList.this, RecyclerView.VERTICAL, false);
      mRecyclerViewUnitSize.setLayoutManager(linearLayoutManager);
      mRecyclerViewUnitSize.setAdapter(mUnitSizeAdapter);
    }
  }


  /* set refresh the recyclerview of ammenities */
  public void refreshAmenitiesClass() {
    // notifyDataSetChanged is posted to the RecyclerView's message queue, so the rebind runs after
    // the current click handling returns rather than inside it.
    mRecyclerViewUnitSize.post(new Runnable() {
      @Override public void run() {
        mUnitSizeAdapter.notifyDataSetChanged();
      }
    });
  }

  public class UnitSizeAdapter extends RecyclerView.Adapter<UnitSizeAdapter.ViewHolder> {
    /**
     * Rows are matched to list entries by adapter position, and each entry is cast to
     * VoResponseSearchResortBedRoom.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
      @BindView(R.id.row_flight_filter_list_txt_name) TextView mTextViewFlightName;
      @BindView(R.id.row_flight_filter_list_txt_price) TextView mTextViewFlightPrice;
      @BindView(R.id.row_flight_filter_list_checkbox) AppCompatCheckBox mAppCompatCheckBox;

      public ViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
      }
    }

    @NonNull @Override public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(ActivityVacationRentalUnitSizeList.this).inflate(R.layout.row_flight_filter_list, parent, false);
      ViewHolder viewHolder = new ViewHolder(view);
      return viewHolder;
    }

    @Override public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
      // The unit name goes through WordUtils.capitalize, which upper-cases the first letter of
      // each whitespace-separated word, so "two bedroom" is shown as "Two Bedroom". The price text
      // is always blanked.
      holder.mTextViewFlightName.setText(WordUtils.capitalize(((VoResponseSearchResortBedRoom) CtsApplication.mVoFilterVacationRental.getmArrayListUnitSize().get(position)).getUnitName()));
      holder.mTextViewFlightPrice.setText("");
      // The listener from the row's previous binding is removed before setChecked. Otherwise
      // setting the recycled checkbox's state would fire the old listener and write that state
      // into the wrong entry.
      holder.mAppCompatCheckBox.setOnCheckedChangeListener(null);
      if (((VoResponseSearchResortBedRoom) CtsApplication.mVoFilterVacationRental.getmArrayListUnitSize().get(position)).isSelected()) {
        holder.mAppCompatCheckBox.setChecked(true);
      } else {
        holder.mAppCompatCheckBox.setChecked(false);
      }
      // The listener is attached only after the checkbox shows the stored flag, so later toggles
      // by the user write isChecked straight into the shared entry.
      holder.mAppCompatCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
          ((VoResponseSearchResortBedRoom) CtsApplication.mVoFilterVacationRental.getmArrayListUnitSize().get(position)).setSelected(isChecked);
        }
      });
      // A tap anywhere on the row flips the entry's selected flag, from true to false or false to
      // true. Unlike the checkbox path, this changes the data first and relies on the refresh to
      // update the checkbox.
      holder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          if (((VoResponseSearchResortBedRoom) CtsApplication.mVoFilterVacationRental.getmArrayListUnitSize().get(position)).isSelected()) {
            ((VoResponseSearchResortBedRoom) CtsApplication.mVoFilterVacationRental.getmArrayListUnitSize().get(position)).setSelected(false);
          } else {
            ((VoResponseSearchResortBedRoom) CtsApplication.mVoFilterVacationRental.getmArrayListUnitSize().get(position)).setSelected(true);
          }
          // The refresh rebinds the rows, which sets the checkbox to match the flag that was just
          // flipped.
          refreshAmenitiesClass();
        }
      });
    }


    @Override public int getItemCount() {
      // The count is read from the shared list on every call, so it always reflects that list's
      // current size.
      return CtsApplication.mVoFilterVacationRental.getmArrayListUnitSize().size();
    }
  }
}
