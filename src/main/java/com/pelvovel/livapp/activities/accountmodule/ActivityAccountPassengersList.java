/*
 * Shows the signed-in user's saved passengers and lets the user add, edit or delete them. On each
 * resume the stored email and access token are posted to the passenger-list service. A successful,
 * non-empty reply gets a fresh adapter; any other reply hides the list and shows the empty-state
 * text. The adapter reads the activity's mVoResponseFetchPassengerList field directly when binding
 * and counting rows, so that field must be set before the adapter is attached. Deleting asks for
 * confirmation, calls the delete service and, on success, fetches the whole list again. Tapping a
 * row or the add button opens ActivityAccountAddNewPassenger.
 */
package com.pelvovel.livapp.activities.accountmodule;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.models.VoResponseAddNewPassenger;
import com.pelvovel.livapp.models.VoResponseFetchPassengerList;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ActivityAccountPassengersList extends AccountBaseActivity {

    private static final String CLASS_NAME = "ActivityAccountPassengersList";

    /**
     * Replaced by a new instance on each successful, non-empty fetch. Rows read the shared
     * response field rather than keeping their own copy of the data.
     */
    PassengerListAdapter mPassengerListAdapter;

    @BindView(R.id.activity_account_passengers_list_recyclerview_passengers)
    RecyclerView mRecyclerViewPassengerList;
    @BindView(R.id.activity_account_passengers_list_textview_no_result_found)
    TextView mTextViewNoResultFound;
    @BindView(R.id.activity_account_passengers_list_textview_add_passenger)
    TextView mTextViewAddNewPasseneger;
    /**
     * Latest reply from the list service, shared with the adapter. It stays null until the first
     * reply arrives. It is then overwritten by every non-null reply, including failed ones.
     */
    VoResponseFetchPassengerList mVoResponseFetchPassengerList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_passengers_list);
        // Binding must come after setContentView, because the lookups search the layout that was
        // just inflated.
        ButterKnife.bind(this);
        initToolbar();
        mTextViewTitle.setText(getResources().getString(R.string.title_account_passengers));

        // Back button click
        RxView.clicks(mImageViewLeft)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        // The throttleFirst above lets only the first click in each one-second
                        // window through, so a quick double tap calls onBackPressed once.
                        onBackPressed();

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

//        Add new passenger
        RxView.clicks(mTextViewAddNewPasseneger)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        // The same one-second throttle keeps a double tap from opening the add
                        // screen twice.
                        Intent mIntent = new Intent(ActivityAccountPassengersList.this, ActivityAccountAddNewPassenger.class);
                        startActivity(mIntent);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here refreshes the list after returning from the add or edit screen. Without a
        // connection no request is made, and the screen keeps whatever it last showed.
        if (mUtility.haveInternet()) {
            FetchPassengerList();
        }
    }


    /**
     * Shows the progress indicator, sends the request on the io scheduler and updates the views on
     * the main thread. If no answer comes within one minute, the takeUntil timer ends the stream
     * with no items. onErrorResumeNext turns a network error into an empty completion. In both
     * cases onComplete hides the progress indicator and the list is left as it was.
     */
    public void FetchPassengerList() {

        mUtility.ShowProgress(false);
        Map<String, String> mFetchPassengerListParams = new HashMap<>();
        mFetchPassengerListParams.put("email", mUtility.getAppPrefString("pref_user_email"));
        mFetchPassengerListParams.put("club_id", "51");
        mFetchPassengerListParams.put("access_token", mUtility.getAppPrefString("pref_user_access_token"));
        Observable<VoResponseFetchPassengerList> mApiServiceFetchPassengerList = mUtility.mApiServicemTripSmart.fetchPassengerList(mFetchPassengerListParams);

        mApiServiceFetchPassengerList
                .takeUntil(Observable.timer(1L, TimeUnit.MINUTES))
                .onErrorResumeNext(Observable.empty())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<VoResponseFetchPassengerList>() {
                    @Override
                    public boolean test(VoResponseFetchPassengerList mFetchPassengerList) throws Exception {
                        return mFetchPassengerList != null;
                    }
                })
                .flatMap(new Function<VoResponseFetchPassengerList, ObservableSource<VoResponseFetchPassengerList>>() {
                    @Override
                    public ObservableSource<VoResponseFetchPassengerList> apply(VoResponseFetchPassengerList mFetchPassengerList) throws Exception {
                        return Observable.just(mFetchPassengerList);
                    }
                })
                .subscribe(new Observer<VoResponseFetchPassengerList>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(VoResponseFetchPassengerList mFetchPassengerList) {
                        if (mFetchPassengerList != null) {
                            mVoResponseFetchPassengerList = mFetchPassengerList;
                            // A reply counts as success only when getSuccess is "1", compared
                            // ignoring case. A null success flag goes to the failure branch.
                            if (mVoResponseFetchPassengerList.getSuccess() != null && mVoResponseFetchPassengerList.getSuccess().equalsIgnoreCase("1")) {
                                // Example: data holding 3 passengers makes the list visible with 3
                                // rows. Null or empty data hides the list and shows the
                                // empty-state text instead.
                                if(mVoResponseFetchPassengerList.getData()!=null && mVoResponseFetchPassengerList.getData().size()>0){
                                    mRecyclerViewPassengerList.setVisibility(View.VISIBLE);
                                    mTextViewNoResultFound.setVisibility(View.GONE);
                                    // A new adapter makes the recycler rebuild every row from the
                                    // newly stored response.
                                    mPassengerListAdapter = new PassengerListAdapter();

                                    LinearLayoutManager llm = new LinearLayoutManager(ActivityAccountPassengersList.this, LinearLayoutManager.VERTICAL, false);
                                    // Add the divider only once, this list is reloaded on every resume
                                    if (mRecyclerViewPassengerList.getItemDecorationCount() == 0) {
                                        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mRecyclerViewPassengerList.getContext(),
                                                llm.getOrientation());
                                        mRecyclerViewPassengerList.addItemDecoration(dividerItemDecoration);
                                    }

                                    // The layout manager and adapter are set again on every
                                    // successful fetch. Only the divider is guarded against being
                                    // added more than once.
                                    mRecyclerViewPassengerList.setLayoutManager(llm);
                                    mRecyclerViewPassengerList.setAdapter(mPassengerListAdapter);
                                }else{
                                    mRecyclerViewPassengerList.setVisibility(View.GONE);
                                    mTextViewNoResultFound.setVisibility(View.VISIBLE);
                                }

                            } else {
                                // In the failure branch, status code E003 is passed to the
                                // inherited clearAllData. Any other code replaces the empty-state
                                // text with a fixed message. Either way the list is hidden
                                // afterwards.
                                if (mFetchPassengerList.getStatus_code().equalsIgnoreCase("E003")) {
                                    clearAllData(ActivityAccountPassengersList.this);
                                } else {
                                    mTextViewNoResultFound.setText("No passengers found");
                                }
                                mRecyclerViewPassengerList.setVisibility(View.GONE);
                                mTextViewNoResultFound.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mUtility.HideProgress();
                    }

                    @Override
                    public void onComplete() {
                        mUtility.HideProgress();
                    }
                });
    }

    /**
     * Deletes one passenger by id. On success it shows the server's message and fetches the list
     * again, so the removed row disappears; the local list is never edited. It uses the same
     * one-minute timeout and error-to-empty handling as FetchPassengerList, so onComplete hides
     * the progress indicator in every case.
     */
    private void deletePassengerAPI(String mPassenger_ID) {
        mUtility.ShowProgress(false);


        Map<String, String> mFetchSignInData = new HashMap<>();
        mFetchSignInData.put("email", mUtility.getAppPrefString("pref_user_email"));
        mFetchSignInData.put("passgenger_id", mPassenger_ID);
        mFetchSignInData.put("access_token", mUtility.getAppPrefString("pref_user_access_token"));

        Observable<VoResponseAddNewPassenger> apiDeletePassenger = mUtility.mApiServicemTripSmart.deletePassenger(mFetchSignInData);

        apiDeletePassenger.takeUntil(Observable.timer(1L, TimeUnit.MINUTES))
                .onErrorResumeNext(Observable.empty())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<VoResponseAddNewPassenger>() {
                    @Override
                    public boolean test(VoResponseAddNewPassenger mVoResponseUserData) throws Exception {
                        return mVoResponseUserData != null;
                    }
                })
                .flatMap(new Function<VoResponseAddNewPassenger, ObservableSource<VoResponseAddNewPassenger>>() {
                    @Override
                    public ObservableSource<VoResponseAddNewPassenger> apply(VoResponseAddNewPassenger mVoResponseAddNewPassenger) throws Exception {
                        return Observable.just(mVoResponseAddNewPassenger);
                    }
                })
                .subscribe(new Observer<VoResponseAddNewPassenger>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(VoResponseAddNewPassenger passenger) {


                        // On failure, E003 is handed to clearAllData, E002 shows the server's own
                        // message, and any other code shows the generic something_went_wrong text.
                        if (passenger.getSuccess()!=null && passenger.getSuccess().equalsIgnoreCase("1")) {

                            mUtility.ShowToast(getApplicationContext(), passenger.getMessage());
                            if (mUtility.haveInternet()) {
                                FetchPassengerList();
                            }
                        } else {
                            if (passenger.getStatus_code().equalsIgnoreCase("E003")) {
                                clearAllData(ActivityAccountPassengersList.this);
                            } else if (passenger.getStatus_code().equalsIgnoreCase("E002")) {
                                mUtility.ShowToast(getApplicationContext(), passenger.getMessage());
                            } else {
                                mUtility.ShowToast(getApplicationContext(), getResources().getString(R.string.something_went_wrong));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mUtility.HideProgress();
                    }

                    @Override
                    public void onComplete() {
                        mUtility.HideProgress();
                    }
                });

    }

    // Adapter class for PassengerListAdapter
    public class PassengerListAdapter extends RecyclerView.Adapter<PassengerListAdapter.ViewHolder> {

        // Create new views (invoked by the layout manager)
        @NonNull
        @Override
        public PassengerListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
            // attachToRoot is false because the RecyclerView adds the row to itself. The parent is
            // still passed so the row's layout parameters are resolved against it.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_account_passenger_item, parent, false);
            return new ViewHolder(view);
        }


        @Override
        public void onBindViewHolder(@NonNull PassengerListAdapter.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            // A null entry leaves the holder as it is: no text and no listeners are set for that
            // position.
            if (mVoResponseFetchPassengerList.getData().get(position) != null) {
                // A name is set only when first name is non-empty; otherwise the name and initial
                // are cleared so a recycled holder shows no text from a previous row.
                if (mVoResponseFetchPassengerList.getData().get(position).getFirst_name() != null && !mVoResponseFetchPassengerList.getData().get(position).getFirst_name().equalsIgnoreCase("")) {
                    // substring(0, 1) below cannot fail, since this branch has already ensured the
                    // first name is non-empty. Example: first name "Anna" with last name "Lee"
                    // gives the text_liv_username format filled with both names and the initial
                    // "A". A null or empty last name gives just "Anna", still with initial "A".
                    if (mVoResponseFetchPassengerList.getData().get(position).getLast_name() != null && !mVoResponseFetchPassengerList.getData().get(position).getLast_name().equalsIgnoreCase("")) {
                        holder.mTextViewPassengerName.setText(getResources().getString(R.string.text_liv_username, mVoResponseFetchPassengerList.getData().get(position).getFirst_name(), mVoResponseFetchPassengerList.getData().get(position).getLast_name()));
                    } else {
                        holder.mTextViewPassengerName.setText(mVoResponseFetchPassengerList.getData().get(position).getFirst_name());

                    }
                    // The initial is taken from the first name whenever it is present.
                    String mStringCharcterName = mVoResponseFetchPassengerList.getData().get(position).getFirst_name().substring(0, 1);
                    holder.mTextViewPassengerFirstCharcter.setText(mStringCharcterName);
                } else {
                    holder.mTextViewPassengerName.setText("");
                    holder.mTextViewPassengerFirstCharcter.setText("");
                }

                // The delete icon only opens a confirmation dialog. deletePassengerAPI is called
                // from the dialog's confirm callback, and only when online. The passenger id is
                // read from the current response at confirm time, using the position captured when
                // this row was bound.
                holder.mImageViewDeletePassenger.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mUtility.errorDialogWithTitleandClick(getResources().getString(R.string.text_delete_passenger), getResources().getString(R.string.text_delete_passenger_msg), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                if (mUtility.haveInternet()) {
                                    deletePassengerAPI(mVoResponseFetchPassengerList.getData().get(position).getPassenger_id());
                                }
                            }
                        }, false);

                    }
                });

                // A row tap opens the add screen in edit mode, passing isEdit as true and the
                // passenger id. The size check ignores the tap when the captured position lies
                // past the end of the current list.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(position < mVoResponseFetchPassengerList.getData().size()) {
                            Intent mIntentEditPassenger = new Intent(ActivityAccountPassengersList.this, ActivityAccountAddNewPassenger.class);
                            mIntentEditPassenger.putExtra("isEdit", true);
                            mIntentEditPassenger.putExtra("mStrPassenger_ID", mVoResponseFetchPassengerList.getData().get(position).getPassenger_id());
                            startActivity(mIntentEditPassenger);
                        }
                    }
                });

            }
        }

        @Override
        public int getItemCount() {
            // The count comes straight from the shared response. The adapter is attached only
            // after a fetch whose data was non-null and non-empty, so data is present when this is
            // first called.
            return mVoResponseFetchPassengerList.getData().size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.raw_account_passenger_item_textview_passenger_name)
            TextView mTextViewPassengerName;
            @BindView(R.id.raw_account_passenger_item_textview_First_character)
            TextView mTextViewPassengerFirstCharcter;
            @BindView(R.id.raw_account_passenger_item_imageview_edit_passenger_details)
            ImageView mImageViewDeletePassenger;


            /**
             * ButterKnife.bind fills the three annotated fields from the row view through the
             * matching ViewBinding class. Field names and ids here must stay in step with that
             * class.
             */
            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);

            }
        }
    }

}
