package com.pelvovel.livapp.activities.flightmodule;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.helpers.Constant;
import com.pelvovel.livapp.models.VoFlightDataForBooking;
import com.pelvovel.livapp.models.VoResponseAirRevalidateExtraServiceData;
import com.pelvovel.livapp.models.VoResponseFetchPassengerData;
import com.pelvovel.livapp.models.VoResponseFetchPassengerList;
import com.pelvovel.livapp.models.VoSessionResponse;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Screen for picking adult, child and infant passengers for a flight booking, plus extra services
 * per passenger. Results from the add/edit passenger screen (request 1) and the extra services
 * screen (request 2) come back through onActivityResult.
 */
public class ActivityFlightSelectPassengers extends FlightBaseActivity
{

    @BindView(R.id.activity_flight_select_passenger_recyclerview_adults)
    RecyclerView mRecyclerViewAdultsList;

    @BindView(R.id.activity_flight_select_passenger_recyclerview_children)
    RecyclerView mRecyclerViewChildrenList;

    @BindView(R.id.activity_flight_select_passenger_recyclerview_infants)
    RecyclerView mRecyclerViewInfantsList;

    @BindView(R.id.activity_flight_select_passenger_relative_extra_service_price_main)
    RelativeLayout mRelativeLayoutExtraServices;

    @OnClick(R.id.activity_flight_select_passenger_btn_add_new_passenger)
    public void GoToAddNewPassenger()
    {
        // Started without a request code, so this screen's result never reaches onActivityResult.
        Intent intent = new Intent(ActivityFlightSelectPassengers.this,ActivityFlightAddCard.class);
        startActivity(intent);
    }


    VoFlightDataForBooking mVoFlightDataForBooking;

    AdultsListAdapter mAdultsListAdapter;
    ChildrenListAdapter mChildrenListAdapter;
    InfantsListAdapter mInfantsListAdapter;

    ArrayList<VoResponseAirRevalidateExtraServiceData> mArrayListSelectedServices;



    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // 1: a passenger was added or edited
        if(requestCode == 1)
        {
            if(data!=null)
            {
                if(data.getBooleanExtra("is_success",false))
                {
                    // "addingPassenger" picks the list: "1" adults, "2" children, "3" infants. An
                    // empty or missing value, or any other value, leaves every list unchanged.
                    if(data.getStringExtra("addingPassenger") != null && !data.getStringExtra("addingPassenger").equalsIgnoreCase(""))
                    {
                        VoResponseFetchPassengerData voResponseFetchPassengerData = (VoResponseFetchPassengerData) data.getSerializableExtra(Constant.File);

                        if (data.getStringExtra("addingPassenger").equalsIgnoreCase("1"))
                        {
                            // An adult result with no adapter yet is dropped. Only the children
                            // and infants branches create their adapter on demand.
                            if (mAdultsListAdapter != null)
                            {
                                // "isAlreadyAvailable" means the passenger is already in the list,
                                // so its entry is edited in place rather than appended.
                                if(data.getBooleanExtra("isAlreadyAvailable", false))
                                {
                                    mAdultsListAdapter.searchAndEditInformation(voResponseFetchPassengerData);
                                }
                                else
                                {
                                    // A new passenger starts selected only while the selected
                                    // count is below the booked count. For example, with total
                                    // adults "2" and 2 already selected, the new adult is added
                                    // unselected. getTotalAdults must parse as an integer or this
                                    // throws.
                                    if(Integer.parseInt(mVoFlightDataForBooking.getTotalAdults()) == mAdultsListAdapter.fetchNumberOfSelectedAdults())
                                    {
                                        voResponseFetchPassengerData.setSelected(false);
                                    }
                                    else
                                    {
                                        voResponseFetchPassengerData.setSelected(true);
                                    }
                                    mAdultsListAdapter.addPassengerData(voResponseFetchPassengerData);
                                    mAdultsListAdapter.notifyDataSetChanged();

                                }
                            }
                        }
                        else if(data.getStringExtra("addingPassenger").equalsIgnoreCase("2"))
                        {
                            if(mChildrenListAdapter != null)
                            {
                                if(data.getBooleanExtra("isAlreadyAvailable", false))
                                {
                                    mChildrenListAdapter.searchAndEditInformation(voResponseFetchPassengerData);
                                }
                                else
                                {
                                    if(Integer.parseInt(mVoFlightDataForBooking.getTotalChildren()) == mChildrenListAdapter.fetchNumberOfSelectedChildren())
                                    {
                                        voResponseFetchPassengerData.setSelected(false);
                                    }
                                    else
                                    {
                                        voResponseFetchPassengerData.setSelected(true);
                                    }
                                    mChildrenListAdapter.addPassengerData(voResponseFetchPassengerData);
                                    mChildrenListAdapter.notifyDataSetChanged();

                                }
                            }
                            else
                            {
                                // With no children adapter yet, one is built around the single new
                                // child. That child is always selected and no count check is made,
                                // unlike the branch above.
                                ArrayList<VoResponseFetchPassengerData> voResponseFetchPassengerDataArrayList = new ArrayList<>();
                                voResponseFetchPassengerData.setSelected(true);
                                voResponseFetchPassengerDataArrayList.add(voResponseFetchPassengerData);

                                mChildrenListAdapter = new ChildrenListAdapter();

                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ActivityFlightSelectPassengers.this, LinearLayoutManager.VERTICAL,false);
                                mChildrenListAdapter.setPassengerList(voResponseFetchPassengerDataArrayList);
                                mRecyclerViewChildrenList.setLayoutManager(linearLayoutManager);
                                mRecyclerViewChildrenList.setAdapter(mChildrenListAdapter);

                                ChangeChildrenIconsSelection();
                            }
                        }
                        else if(data.getStringExtra("addingPassenger").equalsIgnoreCase("3"))
                        {
                            if(mInfantsListAdapter!= null)
                            {
                                if(data.getBooleanExtra("isAlreadyAvailable", false))
                                {
                                    mInfantsListAdapter.searchAndEditInformation(voResponseFetchPassengerData);
                                }
                                else
                                {
                                    if(Integer.parseInt(mVoFlightDataForBooking.getTotalInfant()) == mInfantsListAdapter.fetchNumberOfSelectedInfants())
                                    {
                                        voResponseFetchPassengerData.setSelected(false);
                                    }
                                    else
                                    {
                                        voResponseFetchPassengerData.setSelected(true);
                                    }
                                    mInfantsListAdapter.addPassengerData(voResponseFetchPassengerData);
                                    mInfantsListAdapter.notifyDataSetChanged();

                                }
                            }
                            else
                            {
                                // Same as the children case: the first infant creates the adapter
                                // and is always selected, without checking the booked infant
                                // count.
                                ArrayList<VoResponseFetchPassengerData> voResponseFetchPassengerDataArrayList = new ArrayList<>();
                                voResponseFetchPassengerData.setSelected(true);
                                voResponseFetchPassengerDataArrayList.add(voResponseFetchPassengerData);

                                mInfantsListAdapter = new InfantsListAdapter();

                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ActivityFlightSelectPassengers.this, LinearLayoutManager.VERTICAL,false);
                                mInfantsListAdapter.setPassengerList(voResponseFetchPassengerDataArrayList);
                                mRecyclerViewInfantsList.setLayoutManager(linearLayoutManager);
                                mRecyclerViewInfantsList.setAdapter(mInfantsListAdapter);

                                ChangeInfantsIconsSelection();
                            }
                        }
                    }
                }
            }
        }
        // 2: extra services were chosen for a passenger
        else if(requestCode ==2)
        {
            if(data != null)
            {
                if(data.getBooleanExtra("is_success",false))
                {
                    mArrayListSelectedServices = (ArrayList<VoResponseAirRevalidateExtraServiceData>)data.getSerializableExtra(Constant.File);
                    String pID = data.getStringExtra("passenger_id");
                    String serviceId = "";
                    float finalPrice = 0;
                    // The ids are joined with a trailing comma, and the prices are summed after
                    // removing thousands separators. For example, services 4 at "1,250.50" and 7
                    // at "300" give "4,7," and 1550.5. Every price must parse as a float, or this
                    // throws.
                    for(int i = 0; i < mArrayListSelectedServices.size(); i++)
                    {
                        serviceId += mArrayListSelectedServices.get(i).getService_id()+",";
                        float price = Float.parseFloat(mArrayListSelectedServices.get(i).getPrice().replaceAll(",",""));
                        finalPrice = finalPrice + price;
                    }

                    // for remove last comma from string
                    if(serviceId != null && !serviceId.equalsIgnoreCase(""))
                    {
                        StringBuilder sb = new StringBuilder(serviceId);
                        sb.deleteCharAt(serviceId.length()-1);//delete last character
                        serviceId = sb.toString();
                        mRelativeLayoutExtraServices.setVisibility(View.VISIBLE);

                    }
                    else
                    {
                        mRelativeLayoutExtraServices.setVisibility(View.GONE);

                    }

                    // Extras are applied only through the adults adapter, matched by passenger_id.
                    // With no adults adapter, the computed ids and price are discarded.
                    if(mAdultsListAdapter != null)
                    {
                        mAdultsListAdapter.searchAndEditExtrasInformation(pID,serviceId,finalPrice);
                    }
                }
            }
        }
    }

    @Override
    public void setFlightSessionResponse(VoSessionResponse voSessionResponse)
    {
        super.setFlightSessionResponse(voSessionResponse);

        if(voSessionResponse!=null)
        {
            // Without internet, or with a null session, no revalidation is started.
            if(mUtility.haveInternet())
            {
                // isFlightType true selects the one-way revalidation. Otherwise the return-flight
                // revalidation runs.
                if(mVoFlightDataForBooking.isFlightType())
                {
                    FlightAirRevalidateForOneWayFlight();
                }
                else
                {
                    FlightAirRevalidateForReturnFlight();
                }
            }
        }
    }

    public void FetchPassengerList()
    {
        mUtility.ShowProgress(true);
        Map<String,String> params = new HashMap<String, String>();
        params.put("email",mUtility.getAppPrefString("pref_user_email"));
        params.put("club_id","51");
        params.put("access_token",mUtility.getAppPrefString("pref_user_access_token"));

        // The request is cut off after one minute by takeUntil. onErrorResumeNext turns a request
        // error into an empty, completed stream, so such failures end in onComplete rather than
        // onError. Either way the progress indicator is hidden and prices are recalculated.
        mUtility.mApiServicemTripSmart.fetchPassengerList(params).takeUntil(Observable.timer(1, TimeUnit.MINUTES)).onErrorResumeNext(Observable.<VoResponseFetchPassengerList>empty()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<VoResponseFetchPassengerList>() {
                    @Override
                    public boolean test(VoResponseFetchPassengerList voResponseFetchPassengerList) throws Exception {
                        return voResponseFetchPassengerList != null;
                    }
                })
                .flatMap(new Function<VoResponseFetchPassengerList, ObservableSource<VoResponseFetchPassengerList>>() {
                    @Override
                    public ObservableSource<VoResponseFetchPassengerList> apply(VoResponseFetchPassengerList voResponseFetchPassengerList) throws Exception
                    {
                        return Observable.just(voResponseFetchPassengerList);
                    }
                })
                .subscribe(new Observer<VoResponseFetchPassengerList>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(VoResponseFetchPassengerList voResponseFetchPassengerList)
                    {

                        if(voResponseFetchPassengerList != null)
                        {
                            if(voResponseFetchPassengerList.getSuccess() != null && voResponseFetchPassengerList.getSuccess().equalsIgnoreCase("1"))
                            {
                                // A successful response with an empty or null data list changes
                                // nothing. No fallback passenger is added in that case.
                                if(voResponseFetchPassengerList.getData() != null && voResponseFetchPassengerList.getData().size() > 0)
                                {

                                    // A later fetch replaces the adults list wholesale. Selections
                                    // held by the previous list are not carried over.
                                    if(mAdultsListAdapter != null)
                                    {
                                        mAdultsListAdapter.setPassengerList(voResponseFetchPassengerList.getData());
                                        mAdultsListAdapter.notifyDataSetChanged();
                                    }
                                    else
                                    {
                                        mAdultsListAdapter = new AdultsListAdapter();

                                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ActivityFlightSelectPassengers.this, LinearLayoutManager.VERTICAL,false);
                                        mAdultsListAdapter.setPassengerList(voResponseFetchPassengerList.getData());
                                        mRecyclerViewAdultsList.setLayoutManager(linearLayoutManager);
                                        mRecyclerViewAdultsList.setAdapter(mAdultsListAdapter);
                                    }
                                }
                            }
                            else
                            {
                                // Any status other than success "1" falls back to the logged-in
                                // user. On "E003" the server message is shown and clearAllData
                                // runs first, but the fallback adult is still added afterwards. A
                                // null status code here throws.
                                if(voResponseFetchPassengerList.getStatus_code().equalsIgnoreCase("E003"))
                                {
                                    mUtility.ShowToast(getApplicationContext(),voResponseFetchPassengerList.getMessage());
                                    clearAllData(ActivityFlightSelectPassengers.this);
                                }
                                // fall back to the logged-in user as the only adult passenger
                                VoResponseFetchPassengerData voResponseFetchPassengerData = new VoResponseFetchPassengerData();
                                voResponseFetchPassengerData.setSelected(true);
                                voResponseFetchPassengerData.setPassenger_id("00");
                                voResponseFetchPassengerData.setEmail(mUtility.getAppPrefString("pref_user_email"));
                                voResponseFetchPassengerData.setFirst_name(mUtility.getAppPrefString("pref_user_first_name"));
                                voResponseFetchPassengerData.setLast_name(mUtility.getAppPrefString("pref_user_last_name"));
                                // An existing adapter gets the fallback appended to whatever it
                                // already holds, so repeated failures can add it more than once.
                                if(mAdultsListAdapter != null)
                                {
                                    mAdultsListAdapter.addPassengerData(voResponseFetchPassengerData);
                                    mAdultsListAdapter.notifyDataSetChanged();
                                }
                                else
                                {
                                    mAdultsListAdapter = new AdultsListAdapter();

                                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ActivityFlightSelectPassengers.this, LinearLayoutManager.VERTICAL,false);
                                    mAdultsListAdapter.addPassengerData(voResponseFetchPassengerData);
                                    mRecyclerViewAdultsList.setLayoutManager(linearLayoutManager);
                                    mRecyclerViewAdultsList.setAdapter(mAdultsListAdapter);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        mUtility.HideProgress();
                    }

                    @Override
                    public void onComplete()
                    {
                        mUtility.HideProgress();

                        // Runs after every completion, including a timed-out or failed request, so
                        // prices always refresh once the fetch ends.
                        calculateAndUpdatePrices("2");
                    }
                });
    }
}
