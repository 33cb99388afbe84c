/*
 * Shows the activity filter screen: a two-thumb price slider, up to three category rows with
 * checkboxes, and Show All, Apply and Reset buttons. All state lives in the shared
 * CtsApplication.mVoFilterActivity object, where each category has a pending selected flag edited
 * on screen and a finalSelected flag holding the applied choice. onCreate copies finalSelected
 * into selected, onCreateView sets slider defaults and then lets setData lay the saved prices over
 * them, and onResume builds the category list. Apply and Reset copy the thumb values and pending
 * flags into the saved fields, close the host through onBackPressed and call
 * CustomModel.getInstance().changeState(true). Leaving any other way keeps finalSelected as it
 * was, so the next onCreate discards pending edits.
 */
package com.pelvovel.livapp.activities.activitymodule.fragment;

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

import com.jakewharton.rxbinding2.view.RxView;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.activities.activitymodule.ActivityActivityCategoryList;
import com.pelvovel.livapp.activities.activitymodule.ActivityActivityFilter;
import com.pelvovel.livapp.application.CtsApplication;
import com.pelvovel.livapp.helpers.CustomModel;
import com.pelvovel.livapp.helpers.Utility;
import com.pelvovel.livapp.models.VoResponceActivityMatrix;

import io.apptik.widget.MultiSlider;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class FragmentActivityFilter extends Fragment {
    @BindView(R.id.fragment_activity_filter_seekbar_price)
    MultiSlider mRangeBarPrice;
    @BindView(R.id.fragment_activity_filter_txt_price_min)
    TextView mTextViewPriceMin;
    @BindView(R.id.fragment_activity_filter_txt_price_max)
    TextView mTextViewPriceMax;
    @BindView(R.id.fragment_activity_filter_recycler_category)
    RecyclerView mRecyclerViewCategory;
    @BindView(R.id.fragment_activity_filter_txt_category_show_all)
    TextView mTextViewCategoryShowAll;
    @BindView(R.id.fragment_activity_filter_txt_apply)
    TextView mTextViewApply;
    @BindView(R.id.fragment_activity_filter_txt_reset)
    TextView mTextViewReset;
    /**
     * Root view inflated in onCreateView and returned to the framework.
     */
    View createView;
    /**
     * Host activity, cast in onCreate. It supplies the currency prefix for every price label,
     * starts the category list screen and is closed by Apply and Reset.
     */
    ActivityActivityFilter mActivityActivityFilter;
    /**
     * Stays null until onResume finds at least one category, which is why Reset checks it before
     * notifying.
     */
    CategoriesAdapter mCategoriesAdapter;
    public Utility mUtility;

    /**
     * The arguments bundle is empty; everything the screen shows is read from the shared filter
     * object.
     */
    public static FragmentActivityFilter newInstance() {
        final FragmentActivityFilter fragment = new FragmentActivityFilter();
        fragment.setArguments(new Bundle());
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUtility = new Utility(getActivity());
        mActivityActivityFilter = (ActivityActivityFilter) getActivity();
        // Pending selections are reset to the last applied ones, so a box ticked and then
        // abandoned without Apply does not come back. Example: a category with finalSelected true
        // and selected false leaves here with selected true.
        if (CtsApplication.mVoFilterActivity.getVoResponceActivityMatrices() != null && CtsApplication.mVoFilterActivity.getVoResponceActivityMatrices().size() > 0) {
            for (int index = 0; index < CtsApplication.mVoFilterActivity.getVoResponceActivityMatrices().size(); index++) {
                if (CtsApplication.mVoFilterActivity.getVoResponceActivityMatrices().get(index).isFinalSelected()) {
                    CtsApplication.mVoFilterActivity.getVoResponceActivityMatrices().get(index).setSelected(true);
                } else {
                    CtsApplication.mVoFilterActivity.getVoResponceActivityMatrices().get(index).setSelected(false);
                }
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        createView = inflater.inflate(R.layout.fragment_activity_filter, container, false);
        // Binding must come before any @BindView field is touched below, or those fields are still
        // null.
        ButterKnife.bind(this, createView);
        // The range always starts at 0 with step 1. The top comes from getIntMaxPrice, and 0 there
        // means no maximum is known, so 500 is used instead. Example: a stored max of 120 gives a
        // 0 to 120 range, the right thumb at 120 and a label built from text_dollor with "120".
        mRangeBarPrice.setMin(0);
        mTextViewPriceMin.setText(((ActivityActivityFilter) mActivityActivityFilter).mCurrency + " $" + 0);
        mRangeBarPrice.setStep(1);
        mRangeBarPrice.getThumb(0).setValue(0);
        if (CtsApplication.mVoFilterActivity.getIntMaxPrice() == 0) {
            mRangeBarPrice.setMax(500);
            mTextViewPriceMax.setText(((ActivityActivityFilter) mActivityActivityFilter).mCurrency + " " + getResources().getString(R.string.text_dollor_500));
            mRangeBarPrice.getThumb(1).setValue(500);
        } else {
            mRangeBarPrice.setMax(CtsApplication.mVoFilterActivity.getIntMaxPrice());
            String _s = String.valueOf(CtsApplication.mVoFilterActivity.getIntMaxPrice());
            mTextViewPriceMax.setText(((ActivityActivityFilter) mActivityActivityFilter).mCurrency + " " + getResources().getString(R.string.text_dollor, _s));
            mRangeBarPrice.getThumb(1).setValue(CtsApplication.mVoFilterActivity.getIntMaxPrice());
        }
        // Labels follow the thumbs while dragging. Thumb 0 drives the min label and any other
        // index drives the max label. Nothing is saved here; thumb values reach the shared object
        // only on Apply or Reset.
        mRangeBarPrice.setOnThumbValueChangeListener(new MultiSlider.OnThumbValueChangeListener() {
            @Override
            public void onValueChanged(MultiSlider multiSlider, MultiSlider.Thumb thumb, int thumbIndex, int value) {
                String s = String.valueOf(value);
                if (thumbIndex == 0) {
                    mTextViewPriceMin.setText(((ActivityActivityFilter) mActivityActivityFilter).mCurrency + " " + getResources().getString(R.string.text_dollor, s));
                } else {
                    mTextViewPriceMax.setText(((ActivityActivityFilter) mActivityActivityFilter).mCurrency + " " + getResources().getString(R.string.text_dollor, s));
                }
            }
        });
        // throttleFirst lets the first click through and drops any others within the next 1000 ms,
        // so a double tap opens one screen rather than two. The same throttle guards Apply and
        // Reset below, and errors and completion are ignored.
        RxView.clicks(mTextViewCategoryShowAll)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object o) {
                        // No result is read back from the category list screen; any change it
                        // makes to the shared list shows here only when onResume rebuilds the
                        // adapter.
                        Intent intent = new Intent(mActivityActivityFilter, ActivityActivityCategoryList.class);
                        mActivityActivityFilter.startActivity(intent);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        RxView.clicks(mTextViewApply)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object o) {
                        // Both thumb values are saved first. Then each pending selected flag is
                        // copied into finalSelected, and categorySelected becomes true only when
                        // at least one category is checked. Example: three categories with only
                        // the second checked end with finalSelected false, true, false and
                        // categorySelected true. With a null or empty list, the flags and
                        // categorySelected keep their old values.
                        CtsApplication.mVoFilterActivity.setIntSelectedMinPrice(mRangeBarPrice.getThumb(0).getValue());
                        CtsApplication.mVoFilterActivity.setIntSelectedMaxPrice(mRangeBarPrice.getThumb(1).getValue());
                        boolean isAnySelectedCategory = false;
                        if (CtsApplication.mVoFilterActivity.getVoResponceActivityMatrices() != null && CtsApplication.mVoFilterActivity.getVoResponceActivityMatrices().size() > 0 && CtsApplication.mVoFilterActivity.getVoResponceActivityMatrices() != null) {
                            for (int index = 0; index < CtsApplication.mVoFilterActivity.getVoResponceActivityMatrices().size(); index++) {
                                if (CtsApplication.mVoFilterActivity.getVoResponceActivityMatrices().get(index).isSelected()) {
                                    isAnySelectedCategory = true;
                                    CtsApplication.mVoFilterActivity.getVoResponceActivityMatrices().get(index).setFinalSelected(true);
                                } else {
                                    CtsApplication.mVoFilterActivity.getVoResponceActivityMatrices().get(index).setFinalSelected(false);
                                }
                            }
                            CtsApplication.mVoFilterActivity.setCategorySelected(isAnySelectedCategory);
                        }
                        mActivityActivityFilter.onBackPressed();
                        CustomModel.getInstance().changeState(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        // Unlike Apply, Reset first clears every pending flag, so the save step that follows
        // leaves no category with finalSelected true.
        RxView.clicks(mTextViewReset)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object o) {
                        // Thumbs and labels go back to the defaults set in onCreateView first: 0 to
                        // the stored max, or 0 to 500 when no max exists.
                        mRangeBarPrice.setMin(0);
                        mTextViewPriceMin.setText(((ActivityActivityFilter) mActivityActivityFilter).mCurrency + " " + getResources().getString(R.string.text_dollor_0));
                        mRangeBarPrice.getThumb(0).setValue(0);
                        if (CtsApplication.mVoFilterActivity.getIntMaxPrice() == 0) {
                            mTextViewPriceMax.setText(((ActivityActivityFilter) mActivityActivityFilter).mCurrency + " " + getResources().getString(R.string.text_dollor_500));
                            mRangeBarPrice.getThumb(1).setValue(500);
                        } else {
                            String max = String.valueOf(CtsApplication.mVoFilterActivity.getIntMaxPrice());
                            mTextViewPriceMax.setText(((ActivityActivityFilter) mActivityActivityFilter).mCurrency + " " + getResources().getString(R.string.text_dollor, max));
                            mRangeBarPrice.getThumb(1).setValue(CtsApplication.mVoFilterActivity.getIntMaxPrice());
                        }
                        // The pending flags are cleared; the save below clears finalSelected too.
                        if (CtsApplication.mVoFilterActivity.getVoResponceActivityMatrices() != null) {
                            for (int index = 0; index < CtsApplication.mVoFilterActivity.getVoResponceActivityMatrices().size(); index++) {
                                CtsApplication.mVoFilterActivity.getVoResponceActivityMatrices().get(index).setSelected(false);
                            }
                            CtsApplication.mVoFilterActivity.setCategorySelected(false);
                            // the adapter is only created in onResume when there are categories
                            if (mCategoriesAdapter != null) {
                                mCategoriesAdapter.notifyDataSetChanged();
                            }
                        }
                        // Reset then saves the cleared thumbs and selections as Apply does and
                        // closes the screen.
                        CtsApplication.mVoFilterActivity.setIntSelectedMinPrice(mRangeBarPrice.getThumb(0).getValue());
                        CtsApplication.mVoFilterActivity.setIntSelectedMaxPrice(mRangeBarPrice.getThumb(1).getValue());
                        boolean isAnySelectedCategory = false;
                        if (CtsApplication.mVoFilterActivity.getVoResponceActivityMatrices() != null && CtsApplication.mVoFilterActivity.getVoResponceActivityMatrices().size() > 0 && CtsApplication.mVoFilterActivity.getVoResponceActivityMatrices() != null) {
                            for (int index = 0; index < CtsApplication.mVoFilterActivity.getVoResponceActivityMatrices().size(); index++) {
                                if (CtsApplication.mVoFilterActivity.getVoResponceActivityMatrices().get(index).isSelected()) {
                                    isAnySelectedCategory = true;
                                    CtsApplication.mVoFilterActivity.getVoResponceActivityMatrices().get(index).setFinalSelected(true);
                                } else {
                                    CtsApplication.mVoFilterActivity.getVoResponceActivityMatrices().get(index).setFinalSelected(false);
                                }
                            }
                            CtsApplication.mVoFilterActivity.setCategorySelected(isAnySelectedCategory);
                        }
                        mActivityActivityFilter.onBackPressed();
                        CustomModel.getInstance().changeState(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        // setData runs last so the saved price selection overrides the defaults placed above.
        setData();
        return createView;
    }

    /**
     * Moves the thumbs to the saved selection. A saved max of 0 means nothing has been applied
     * yet, so only the min thumb moves and the max thumb keeps the default from onCreateView.
     * Example: a saved min of 40 with a max of 0 leaves the thumbs at 40 and at the default top.
     */
    public void setData() {
        if (CtsApplication.mVoFilterActivity != null) {
            if (CtsApplication.mVoFilterActivity.getIntSelectedMaxPrice() == 0) {
                mRangeBarPrice.getThumb(0).setValue(CtsApplication.mVoFilterActivity.getIntSelectedMinPrice());
            } else {
                mRangeBarPrice.getThumb(0).setValue(CtsApplication.mVoFilterActivity.getIntSelectedMinPrice());
                mRangeBarPrice.getThumb(1).setValue(CtsApplication.mVoFilterActivity.getIntSelectedMaxPrice());
            }
        }
    }

    /**
     * Posts notifyDataSetChanged onto the RecyclerView's message queue, so the refresh runs after
     * the current checkbox or click callback returns rather than inside it. mCategoriesAdapter
     * must already exist, which holds when the adapter's own listeners make this call.
     */
    public void refreshCarClass() {
        mRecyclerViewCategory.post(new Runnable() {
            @Override
            public void run() {
                mCategoriesAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (CtsApplication.mVoFilterActivity.getVoResponceActivityMatrices() != null && CtsApplication.mVoFilterActivity.getVoResponceActivityMatrices().size() > 0) {
            mCategoriesAdapter = new CategoriesAdapter();
            LinearLayoutManager layoutManager = new LinearLayoutManager(mActivityActivityFilter, LinearLayoutManager.VERTICAL, false);
            mRecyclerViewCategory.setLayoutManager(layoutManager);
            mRecyclerViewCategory.setAdapter(mCategoriesAdapter);
            if (CtsApplication.mVoFilterActivity.getVoResponceActivityMatrices().size() > 3) {
                mTextViewCategoryShowAll.setVisibility(View.VISIBLE);
            } else {
                mTextViewCategoryShowAll.setVisibility(View.GONE);
            }
        } else {
            mTextViewCategoryShowAll.setVisibility(View.GONE);
        }
    }


    /**
     * Rows are read straight from the shared category list by position, and checks are written
     * back into each category's selected flag. The adapter keeps no copy of the data.
     */
    public class CategoriesAdapter extends RecyclerView.Adapter<CategoriesAdapter.ViewHolder> {
        public CategoriesAdapter() {
        }

        @NonNull
        @Override
        public CategoriesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // The row layout is inflated with the host activity as its context.
            View view = LayoutInflater.from(mActivityActivityFilter).inflate(R.layout.row_flight_filter_list, viewGroup, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull CategoriesAdapter.ViewHolder viewHolder, int position) {
            viewHolder.mTextViewFlightName.setText(CtsApplication.mVoFilterActivity.getVoResponceActivityMatrices().get(position).getName());
            // The old listener is removed before setChecked, so that setting the state of a
            // recycled row does not fire the listener left from the row it showed before and flip
            // that category's flag.
            viewHolder.mAppCompatCheckBox.setOnCheckedChangeListener(null);
            if (CtsApplication.mVoFilterActivity.getVoResponceActivityMatrices().get(position).isSelected()) {
                viewHolder.mAppCompatCheckBox.setChecked(true);
            } else {
                viewHolder.mAppCompatCheckBox.setChecked(false);
            }
            // Ticking the box and tapping anywhere on the row both toggle the same selected flag
            // and then schedule a full refresh, which rebinds the checkbox to match.
            viewHolder.mAppCompatCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    CtsApplication.mVoFilterActivity.getVoResponceActivityMatrices().get(position).setSelected(isChecked);
                    refreshCarClass();
                }
            });
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
            if (CtsApplication.mVoFilterActivity.getVoResponceActivityMatrices() == null) {
                return 0;
            } else if (CtsApplication.mVoFilterActivity.getVoResponceActivityMatrices().size() > 3) {
                return 3;
            } else {
                return CtsApplication.mVoFilterActivity.getVoResponceActivityMatrices().size();
            }
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.row_flight_filter_list_txt_name)
            TextView mTextViewFlightName;
            @BindView(R.id.row_flight_filter_list_txt_price)
            TextView mTextViewFlightPrice;
            @BindView(R.id.row_flight_filter_list_checkbox)
            AppCompatCheckBox mAppCompatCheckBox;

            /**
             * After binding, the price text is hidden, so each category row shows only a name and
             * a checkbox.
             */
            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                mTextViewFlightPrice.setVisibility(View.GONE);
            }
        }

    }
}
