/*
 * Shows the activity categories from the application-wide filter object
 * CtsApplication.mVoFilterActivity as a checkable list, and lets the user toggle each category's
 * selected flag. The list and its flags live in that shared object, not in the adapter. Each bind,
 * tap and item count reads it directly, and every change stays there rather than in this screen.
 * Each toggle writes the flag first and then posts a full adapter refresh. The toolbar's left
 * image closes the screen.
 */
package com.pelvovel.livapp.activities.activitymodule;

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

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class ActivityActivityCategoryList extends ActivityBaseActivity {

    @BindView(R.id.activity_filter_flight_lists_recycler_view)
    RecyclerView mRecyclerViewCategory;
    /**
     * Created only when the shared list is non-null and has at least one entry. Otherwise it stays
     * null and the RecyclerView never gets an adapter.
     */
    CategoriesAdapter mCategoriesAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_flight_lists);
        // Binding has to follow setContentView, because the views are looked up in the window's
        // decor view, which holds only the inflated layout.
        ButterKnife.bind(this);
        initToolbar();
        mTextViewTitle.setVisibility(View.VISIBLE);
        mTextViewTitle.setText(getResources().getString(R.string.text_activity_filter_category));

        // throttleFirst lets the first tap through and drops any further taps within 1000 ms. For
        // example, taps at 0, 400 and 1200 ms call onBackPressed twice, at 0 and 1200. observeOn
        // keeps onBackPressed on the main thread.
        RxView.clicks(mImageViewLeft).
                throttleFirst(1000, TimeUnit.MILLISECONDS).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<Object>() {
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

        // A null or empty category list leaves the screen with no rows.
        if ((CtsApplication.mVoFilterActivity.getVoResponceActivityMatrices() != null &&
                CtsApplication.mVoFilterActivity.getVoResponceActivityMatrices().size() > 0)) {
            mCategoriesAdapter = new CategoriesAdapter();
            LinearLayoutManager mLayoutManagerflightResults = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            mRecyclerViewCategory.setLayoutManager(mLayoutManagerflightResults);
            mRecyclerViewCategory.setAdapter(mCategoriesAdapter);
        }
    }

    /**
     * Posts notifyDataSetChanged to the RecyclerView's message queue instead of calling it
     * directly. The full rebind then runs after the current check-change or click callback has
     * returned. Both toggle paths in the adapter call this.
     */
    public void refreshCarClass() {
        mRecyclerViewCategory.post(new Runnable() {
            public void run() {
                mCategoriesAdapter.notifyDataSetChanged();
            }
        });
    }


    public class CategoriesAdapter extends RecyclerView.Adapter<CategoriesAdapter.ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Passing parent with attachToRoot false gives the row the parent's layout params but
            // leaves attaching it to the RecyclerView.
            View view = LayoutInflater.from(ActivityActivityCategoryList.this).inflate(R.layout.row_flight_filter_list, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.mTextViewFlightName.setText(CtsApplication.mVoFilterActivity.getVoResponceActivityMatrices().get(position).getName());
            // The listener is cleared before setChecked, because a recycled holder still carries
            // the listener from its previous position. Without this, setting the checkbox would
            // write this row's state into the earlier row's item.
            holder.mAppCompatCheckBox.setOnCheckedChangeListener(null);
            if (CtsApplication.mVoFilterActivity.getVoResponceActivityMatrices().get(position).isSelected()) {
                holder.mAppCompatCheckBox.setChecked(true);
            } else {
                holder.mAppCompatCheckBox.setChecked(false);
            }

            // A checkbox change stores the new state in the shared list and then schedules a
            // refresh. During that refresh the listener is cleared again before setChecked, so
            // redrawing does not write the state a second time.
            holder.mAppCompatCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    CtsApplication.mVoFilterActivity.getVoResponceActivityMatrices().get(position).setSelected(b);
                    refreshCarClass();
                }
            });

            // A tap anywhere on the row flips the stored flag. For example, selected true becomes
            // false, and the posted refresh then rebinds the checkbox to unchecked. The checkbox
            // itself changes only through that rebind.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (CtsApplication.mVoFilterActivity.getVoResponceActivityMatrices().get(position).isSelected()) {
                        CtsApplication.mVoFilterActivity.getVoResponceActivityMatrices().get(position).setSelected(false);
                    } else {
                        CtsApplication.mVoFilterActivity.getVoResponceActivityMatrices().get(position).setSelected(true);
                    }
                    refreshCarClass();
                }
            });
        }

        @Override
        public int getItemCount() {
            // The count is read from the shared list on every call, so it follows any change made
            // to that list.
            return CtsApplication.mVoFilterActivity.getVoResponceActivityMatrices().size();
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
                ButterKnife.bind(this, itemView);
                // The row layout's price view is hidden in every holder, so each row shows only
                // the name and the checkbox.
                mTextViewFlightPrice.setVisibility(View.GONE);

            }
        }
    }


}
