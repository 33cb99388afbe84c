/*
 * Lets the user pick extra services for one passenger and returns the picks to the calling screen.
 * initView reads the offered services and the already chosen service ids from the intent, flags
 * the chosen items, and splits them by type into two adapter lists and a single group radio. The
 * adapters hold the same item objects as the full list, so a selected flag set in one place is
 * seen in all of them. Row clicks and radio changes call isValid, which enables the save text only
 * while something is chosen. Clear unsets every flag, and save gathers the flagged items, plus the
 * group items when the radio is checked, into the result intent and then finishes.
 */
package com.pelvovel.livapp.activities.flightmodule;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.helpers.Constant;
import com.pelvovel.livapp.models.VoResponseAirRevalidateExtraServiceData;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

//===================================================================================================================//
public class ActivityFlightSelectExtraServices extends FlightBaseActivity {
    /**
     * Log tag passed to ShowLog when save reports how many services were gathered.
     */
    private static final String CLASS_NAME = "ActivityFlightSelectExtraServices";
    /**
     * Passed to setResult as the result code when saving, so a caller that checks the result code
     * sees 2.
     */
    public static final int ACTIVITY_REQUEST_FOR_ADDING_EXTRA_SERVICES = 2;

    /**
     * Passenger id read from the intent and sent back under "passenger_id", so the result names
     * the same passenger the screen was opened for.
     */
    String mStringExtraServiceForPassengerId = "";
    /**
     * Already chosen service ids from "no_of_selected_services", holding either one id or several
     * joined by commas, such as "7" or "7,9". initView compares them with getService_id, ignoring
     * case.
     */
    String mStringNoOfSelectedServices = "";

    /**
     * Title and card of the first section, shown only when the first list has items.
     */
    @BindView(R.id.activity_flight_select_extra_services_textview_title_1)
    TextView mTextViewExtraServicesTitle1;
    @BindView(R.id.activity_flight_select_extra_services_cardview_service_1)
    CardView mCardViewExtraServicesTitle1;
    @BindView(R.id.activity_flight_select_extra_services_recyclerview_services_1)
    RecyclerView mRecyclerViewExtraServices1;

    /**
     * Title and card of the second section, shown only when the second list has items.
     */
    @BindView(R.id.activity_flight_select_extra_services_textview_title_2)
    TextView mTextViewExtraServicesTitle2;
    @BindView(R.id.activity_flight_select_extra_services_cardview_service_2)
    CardView mCardViewExtraServicesTitle2;
    @BindView(R.id.activity_flight_select_extra_services_recyclerview_services_2)
    RecyclerView mRecyclerViewExtraServices2;

    /**
     * Row of the group section. Tapping it flags the group service and checks the radio below.
     */
    @BindView(R.id.activity_flight_select_extra_services_relative_group_pax_main)
    RelativeLayout mRelativeLayoutGroupPaxMain;
    /**
     * Title and card of the group section, shown only when some offered service has the type
     * GROUP_PAX.
     */
    @BindView(R.id.activity_flight_select_extra_services_textview_title_3)
    TextView mTextViewExtraServicesTitle3;
    @BindView(R.id.activity_flight_select_extra_services_cardview_service_3)
    CardView mCardViewExtraServicesTitle3;
    /**
     * Shows the description of the GROUP_PAX service. When several such services are offered, the
     * last one read wins.
     */
    @BindView(R.id.activity_flight_select_extra_services_textview_service_name)
    TextView mTextViewGroupPaxServiceName;
    /**
     * The checked state of this radio, not any item's flag, decides whether group services are
     * saved and whether isValid counts them.
     */
    @BindView(R.id.activity_flight_select_extra_services_radiobutton)
    RadioButton mRadioButtonGroupPaxExtraService;

    /**
     * Save action. isValid greys it out and disables it while nothing is chosen.
     */
    @BindView(R.id.activity_flight_select_extra_services_textview_save)
    TextView mTextViewSaveExtraService;

    /**
     * An adapter is created only when its list has items, so every use checks it for null.
     */
    SelectExtraServices1 mSelectExtraServices1;
    SelectExtraServices2 mSelectExtraServices2;
    /**
     * Full offered list from the intent. Both adapter lists hold the same objects, so setSelected
     * on an item here also changes what the adapters count and show.
     */
    ArrayList<VoResponseAirRevalidateExtraServiceData> mArrayListAvailableServices;
    /**
     * PER_PAX and PER_PAX_INBOUND items, shown in the first section.
     */
    ArrayList<VoResponseAirRevalidateExtraServiceData> mArrayListAvailableServices1;
    /**
     * PER_PAX_OUTBOUND items, shown in the second section.
     */
    ArrayList<VoResponseAirRevalidateExtraServiceData> mArrayListAvailableServices2;


    /**
     * Set while initView splits the list if any GROUP_PAX item is offered; it decides whether the
     * group section is visible.
     */
    boolean isGroupPaxServiceAvailable = false;
    /**
     * Raised by the clear handler so that the radio's listener skips isValid while the radio is
     * being unchecked.
     */
    boolean isClearButtonClicked = false;
    //===================================================================================================================//


    /****************************************************************************************
     * Overridden methods
     ****************************************************************************************/

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_select_extra_services);
        // ButterKnife.bind must follow setContentView, because it looks up the @BindView ids in
        // the layout just set, and initView then uses those fields.
        ButterKnife.bind(this);

        initToolbar();

        mTextViewTitle.setText(getResources().getString(R.string.title_flight_extra_services));

        // initView runs before the radio listener is attached further down, so checking the radio
        // there for a preselected group service does not call isValid. initView calls isValid once
        // itself at its end.
        initView();


        /********************** [onclick : left_image_view] *******************************/
        RxView.clicks(mImageViewLeft)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    // throttleFirst passes only the first click in each 1000 ms window, so a quick
                    // double tap runs the action once. The same guard is used on all four click
                    // streams in this method.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @SuppressLint("LongLogTag")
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



        /********************** [onclick : confirm_action_text_view ] *******************************/
        RxView.clicks(mTextViewSaveExtraService)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @SuppressLint("LongLogTag")
                    @Override
                    public void onNext(Object o) {

                        // The result starts with the adapters' flagged items and then adds group
                        // items. An adapter that was never created adds nothing.
                        ArrayList<VoResponseAirRevalidateExtraServiceData> arrayListSelectedServices = new ArrayList<>();
                        if (mSelectExtraServices1 != null && mSelectExtraServices1.fetchNumberOfSelectedExtraServices() > 0){
                            arrayListSelectedServices.addAll(mSelectExtraServices1.fetchSelectedExtraServices());
                        }
                        if (mSelectExtraServices2 != null && mSelectExtraServices2.fetchNumberOfSelectedExtraServices() > 0){
                            arrayListSelectedServices.addAll(mSelectExtraServices2.fetchSelectedExtraServices());
                        }
                        // When the radio is checked, every GROUP_PAX item in the full list is
                        // added, whether or not its own flag is set. For example, two offered
                        // group services both go into the result.
                        if (mRadioButtonGroupPaxExtraService.isChecked()){
                            for (int i = 0; i < mArrayListAvailableServices.size(); i++) {
                                if (mArrayListAvailableServices.get(i).getType().equalsIgnoreCase("GROUP_PAX")){
                                    arrayListSelectedServices.add(mArrayListAvailableServices.get(i));
                                }
                            }
                        }
                        ShowLog(CLASS_NAME, "No. Of Selected Sevices", String.valueOf(arrayListSelectedServices.size()));

                        Intent intentExtraServices = new Intent();
                        // is_success is true on every save. The list is put as a Serializable
                        // ArrayList under Constant.File, the same key initView reads the offered
                        // list from.
                        intentExtraServices.putExtra("is_success", true);
                        intentExtraServices.putExtra("passenger_id", mStringExtraServiceForPassengerId);
                        intentExtraServices.putExtra(Constant.File, arrayListSelectedServices);
                        // setResult followed by finish delivers this intent with result code 2 to
                        // the caller's onActivityResult.
                        setResult(ACTIVITY_REQUEST_FOR_ADDING_EXTRA_SERVICES, intentExtraServices);
                        finish();
                    }
                    @Override
                    public void onError(Throwable e) {
                    }
                    @Override
                    public void onComplete() {
                    }
                });


        /********************** [onclick : right text ] *******************************/
        RxView.clicks(mTextViewRight)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                    @SuppressLint("LongLogTag")
                    @Override
                    public void onNext(Object o) {
                        // The clear handler resets the adapters, the full list and the radio, then
                        // lowers the flag. Save keeps its state, so an emptied selection can still
                        // be saved to remove the passenger's services.
                        isClearButtonClicked = true;
                        if (mSelectExtraServices1 != null){
                            // clearSelections only unsets flags. notifyDataSetChanged is needed so
                            // that rows already on screen rebind and uncheck their radios.
                            mSelectExtraServices1.clearSelections();
                            mSelectExtraServices1.notifyDataSetChanged();
                        }

                        if (mSelectExtraServices2 != null){
                            mSelectExtraServices2.clearSelections();
                            mSelectExtraServices2.notifyDataSetChanged();
                        }

                        // Unsetting flags on the full list also reaches the group items, which no
                        // adapter holds. The radio is unchecked only when the full list is
                        // non-empty.
                        if (mArrayListAvailableServices != null && mArrayListAvailableServices.size() > 0){
                            for (int i = 0; i < mArrayListAvailableServices.size(); i++) {
                                mArrayListAvailableServices.get(i).setSelected(false);
                            }
                            mRadioButtonGroupPaxExtraService.setChecked(false);
                        }
                        isClearButtonClicked = false;
                    }
                    @Override
                    public void onError(Throwable e) {

                    }
                    @Override
                    public void onComplete() {

                    }
                });


        /********************** [onclick : group pax main layout ] *******************************/
        RxView.clicks(mRelativeLayoutGroupPaxMain)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                    @SuppressLint("LongLogTag")
                    @Override
                    public void onNext(Object o) {
                        // Flags only the first GROUP_PAX item and returns. Another tap leaves it
                        // flagged, since nothing here unsets it. If the radio was unchecked,
                        // checking it fires its listener, which runs isValid.
                        if (mArrayListAvailableServices != null){
                            for (int i = 0; i < mArrayListAvailableServices.size(); i++) {
                                if (mArrayListAvailableServices.get(i).getType().equalsIgnoreCase("GROUP_PAX")){
                                    mArrayListAvailableServices.get(i).setSelected(true);
                                    mRadioButtonGroupPaxExtraService.setChecked(true);
                                    return;
                                }
                            }
                        }
                    }
                    @Override
                    public void onError(Throwable e) {

                    }
                    @Override
                    public void onComplete() {

                    }
                });


        /********************** [onCheckChange : radio button for groupPax ] *******************************/
        mRadioButtonGroupPaxExtraService.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The clear handler raises isClearButtonClicked and then unchecks the radio, so
                // the resulting callback skips validation and lowers the flag. The clear handler
                // also lowers the flag afterwards, so it does not stay raised when no change fires.
                if (!isClearButtonClicked) {
                    // Runs for every check change made outside clearing, whether it comes from the
                    // group row tap or from the user tapping the radio itself.
                    isValid();
                }
                isClearButtonClicked = false;
            }
        });
    }


    //===================================================================================================================//
    /**
     * This method initializes default screen layout
     */
    private void initView() {

        /********************** [ Get extra Services Data ] ****************************/
        mTextViewRight.setVisibility(View.VISIBLE);
        mTextViewRight.setText(getResources().getString(R.string.text_select_passenger_extra_clear));

        // Nothing below runs unless the intent carries Constant.File. In that case the adapters
        // stay null, the sections keep the visibility set in the layout, and isValid is never
        // called.
        if (getIntent().getExtras() != null) {
            if (getIntent().hasExtra(Constant.File)) {
                mStringExtraServiceForPassengerId = getIntent().getStringExtra("passenger_id");
                mStringNoOfSelectedServices = getIntent().getStringExtra("no_of_selected_services");

                mArrayListAvailableServices = (ArrayList<VoResponseAirRevalidateExtraServiceData>) getIntent().getSerializableExtra(Constant.File);
                // Without a comma, the whole string is one id and only the first matching item is
                // flagged. For example, "7" flags the first item whose id equals 7, ignoring case.
                if (!mStringNoOfSelectedServices.contains(",")){
                    for (int i = 0; i < mArrayListAvailableServices.size(); i++) {
                        if (mArrayListAvailableServices.get(i).getService_id().equalsIgnoreCase(mStringNoOfSelectedServices)){
                            mArrayListAvailableServices.get(i).setSelected(true);
                            break;
                        }
                    }
                }else{
                    // With commas, each part is an id and every item that matches any part is
                    // flagged, so "7,9" flags all items with id 7 or 9. The parts are not trimmed,
                    // so a space after a comma becomes part of the id.
                    String[] strings = mStringNoOfSelectedServices.split(",");
                    for (int i = 0; i < mArrayListAvailableServices.size(); i++) {
                        for (String strServiceId: strings){
                            if (mArrayListAvailableServices.get(i).getService_id().equalsIgnoreCase(strServiceId)){
                                mArrayListAvailableServices.get(i).setSelected(true);
                            }
                        }
                    }
                }

                if (mArrayListAvailableServices != null){

                    mArrayListAvailableServices1 = new ArrayList<>();
                    mArrayListAvailableServices2 = new ArrayList<>();
                    for (int i = 0; i < mArrayListAvailableServices.size(); i++) {
                        // A switch on a String compares with exact equals, so case matters here,
                        // unlike the case-insensitive checks elsewhere. A type outside these four
                        // cases lands in no section and is never shown or saved.
                        switch (mArrayListAvailableServices.get(i).getType()){

                            // Inbound and plain per-passenger items share the first section. A row
                            // tap keeps at most one flagged item per type, so one item of each
                            // type can be chosen together.
                            case "PER_PAX_INBOUND":
                                mArrayListAvailableServices1.add(mArrayListAvailableServices.get(i));
                                break;

                            case "PER_PAX":
                                mArrayListAvailableServices1.add(mArrayListAvailableServices.get(i));
                                break;

                            case "PER_PAX_OUTBOUND":
                                mArrayListAvailableServices2.add(mArrayListAvailableServices.get(i));
                                break;

                            // Group items stay only in the full list. If one was preselected, the
                            // radio starts checked, and both save and isValid read that state.
                            case "GROUP_PAX":
                                isGroupPaxServiceAvailable = true;
                                if (mArrayListAvailableServices.get(i).isSelected()){
                                    mRadioButtonGroupPaxExtraService.setChecked(true);
                                }
                                mTextViewGroupPaxServiceName.setText(mArrayListAvailableServices.get(i).getDescription());
                                break;
                        }
                    }


                    /***************************** [SetDadta For Group Pax ] *********************************/
                    if (isGroupPaxServiceAvailable){
                        mTextViewExtraServicesTitle3.setVisibility(View.VISIBLE);
                        mCardViewExtraServicesTitle3.setVisibility(View.VISIBLE);
                    }else {
                        mTextViewExtraServicesTitle3.setVisibility(View.GONE);
                        mCardViewExtraServicesTitle3.setVisibility(View.GONE);
                    }


                    /***************************** [SetData For List 1 ] *********************************/
                    if (mArrayListAvailableServices1 != null && mArrayListAvailableServices1.size() > 0){
                        mTextViewExtraServicesTitle1.setVisibility(View.VISIBLE);
                        mCardViewExtraServicesTitle1.setVisibility(View.VISIBLE);
                        mSelectExtraServices1 = new SelectExtraServices1();
                        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                        mRecyclerViewExtraServices1.setLayoutManager(linearLayoutManager1);
                        // The adapter copies the item references into its own list. Later changes
                        // to this list's membership do not reach the adapter, while flag changes
                        // on the items do.
                        mSelectExtraServices1.setServicesArray(mArrayListAvailableServices1);
                        mRecyclerViewExtraServices1.setAdapter(mSelectExtraServices1);
                    }else {
                        mTextViewExtraServicesTitle1.setVisibility(View.GONE);
                        mCardViewExtraServicesTitle1.setVisibility(View.GONE);
                    }


                    /***************************** [SetData For List 2 ] *********************************/
                    if (mArrayListAvailableServices2 != null && mArrayListAvailableServices2.size() > 0){
                        mTextViewExtraServicesTitle2.setVisibility(View.VISIBLE);
                        mCardViewExtraServicesTitle2.setVisibility(View.VISIBLE);
                        mSelectExtraServices2 = new SelectExtraServices2();
                        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                        mRecyclerViewExtraServices2.setLayoutManager(linearLayoutManager2);
                        mSelectExtraServices2.setServicesArray(mArrayListAvailableServices2);
                        mRecyclerViewExtraServices2.setAdapter(mSelectExtraServices2);
                    }else {
                        mTextViewExtraServicesTitle2.setVisibility(View.GONE);
                        mCardViewExtraServicesTitle2.setVisibility(View.GONE);
                    }
                }

                // Sets the save action's state from the preselected flags and the radio. For
                // example, an intent that preselects one PER_PAX service enables save at once.
                isValid();
            }
        }
    }


    //===================================================================================================================//
    public void isValid(){

        // Any flagged item in either adapter, or a checked radio, enables save. For example, one
        // flagged PER_PAX item gives list 1 a count of 1 and makes this true.
        boolean isValid = false;

        /*************************** Check If New Extra Service is Selected ************************************/
        if (mSelectExtraServices1 != null && mSelectExtraServices1.fetchNumberOfSelectedExtraServices() > 0) {
            isValid = true;
        }
        if (mSelectExtraServices2 != null && mSelectExtraServices2.fetchNumberOfSelectedExtraServices() > 0) {
            isValid = true;
        }
        if (mRadioButtonGroupPaxExtraService.isChecked()) {
            isValid = true;
        }


        /*************************** Check If New Extra Service is Selected  And de-selected all option ************************************/
        if (mSelectExtraServices1 != null && mSelectExtraServices1.fetchNumberOfSelectedExtraServices() == 0
                && mSelectExtraServices2 != null && mSelectExtraServices2.fetchNumberOfSelectedExtraServices() == 0
                && !mRadioButtonGroupPaxExtraService.isChecked()) {
            isValid = false;
        }


        /*************************** If the value is valid, button should be enabled, otherwise disabled ************************************/
        if (isValid) {
            // The enabled state takes the theme's colorAccent through getAttributeColor. The
            // disabled state uses a fixed color and also turns off clicks, so taps do not reach
            // the throttled save stream.
            mTextViewSaveExtraService.setBackgroundColor(getAttributeColor(this, android.R.attr.colorAccent));
            mTextViewSaveExtraService.setClickable(true);
            mTextViewSaveExtraService.setEnabled(true);
        } else {
            mTextViewSaveExtraService.setBackgroundColor(ContextCompat.getColor(this, R.color.color_select_passenger_detail));
            mTextViewSaveExtraService.setClickable(false);
            mTextViewSaveExtraService.setEnabled(false);
        }
    }



    //===================================================================================================================//
    public class SelectExtraServices1 extends RecyclerView.Adapter<SelectExtraServices1.ViewHolder> {

        /**
         * The adapter's own list of item references. The objects are shared with the activity's
         * lists, so flags set here are read by save, clear and isValid.
         */
        ArrayList<VoResponseAirRevalidateExtraServiceData> mArrayListExtraServices = new ArrayList<>();
        /**
         * Replaces the contents rather than the list reference, so calling it again does not pile
         * up items.
         */
        void setServicesArray(ArrayList<VoResponseAirRevalidateExtraServiceData> arrayExtraServices){
            mArrayListExtraServices.clear();
            mArrayListExtraServices.addAll(arrayExtraServices);
        }

        /**
         * Counts flagged items. isValid and save use the count to decide whether this section has
         * anything chosen.
         */
        int fetchNumberOfSelectedExtraServices(){
            int intCount = 0;
            for (int i = 0; i < mArrayListExtraServices.size(); i++) {
                if (mArrayListExtraServices.get(i).isSelected()){
                    intCount++;
                }
            }
            return intCount;
        }

        /**
         * Only unsets flags. The caller must call notifyDataSetChanged so that rows redraw.
         */
        void clearSelections(){
            if (mArrayListExtraServices != null && mArrayListExtraServices.size() > 0){
                for (int i = 0; i < mArrayListExtraServices.size(); i++) {
                    mArrayListExtraServices.get(i).setSelected(false);
                }
            }
        }

        /**
         * Returns a new list, in adapter order, holding the flagged items themselves rather than
         * copies.
         */
        ArrayList<VoResponseAirRevalidateExtraServiceData> fetchSelectedExtraServices(){
            ArrayList<VoResponseAirRevalidateExtraServiceData> arrayListSelectedExtraServices = new ArrayList<>();
            for (int i = 0; i < mArrayListExtraServices.size(); i++) {
                if (mArrayListExtraServices.get(i).isSelected()){
                    arrayListSelectedExtraServices.add(mArrayListExtraServices.get(i));
                }
            }
            return arrayListSelectedExtraServices;
        }

        @NonNull
        @Override
        public SelectExtraServices1.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Both adapters inflate the same row layout, whose three ids the ViewHolder binds.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_flight_add_extra_services, parent, false);
            return new SelectExtraServices1.ViewHolder(view);
        }
        @SuppressLint("LongLogTag")
        @Override
        public void onBindViewHolder(@NonNull SelectExtraServices1.ViewHolder holder, @SuppressLint("RecyclerView") int position) {

            // A null or empty description leaves whatever text the recycled row showed before.
            if (mArrayListExtraServices.get(position) != null ){
                if (mArrayListExtraServices.get(position).getDescription() != null && !mArrayListExtraServices.get(position).getDescription().equalsIgnoreCase("")) {
                    holder.mTextViewExtraServiceName.setText(mArrayListExtraServices.get(position).getDescription());
                }


                // Both branches set the radio, because a recycled row may still show the previous
                // item's check.
                if (mArrayListExtraServices.get(position).isSelected()){
                    holder.mRadioButtonSelectedService.setChecked(true);
                }else {
                    holder.mRadioButtonSelectedService.setChecked(false);
                }

                holder.mRelativeLayoutMain.setOnClickListener(new View.OnClickListener() {
                    @SuppressLint("LongLogTag")
                    @Override
                    public void onClick(View v) {
                        // Unsets every item of the tapped item's type, then sets the tapped one,
                        // which gives a single choice per type. Example: A and B are PER_PAX with
                        // A set, and C is PER_PAX_INBOUND and set. Tapping B leaves B and C set,
                        // so the count is 2. Tapping B again keeps it set, since nothing here
                        // unsets a tapped item.
                        String strType = mArrayListExtraServices.get(position).getType();
                        for (int i = 0; i < mArrayListExtraServices.size(); i++) {
                            if (mArrayListExtraServices.get(i).getType().equalsIgnoreCase(strType)){
                                mArrayListExtraServices.get(i).setSelected(false);
                            }
                        }
                        mArrayListExtraServices.get(position).setSelected(true);
                        // isValid runs after the flags change so that save reflects them.
                        // notifyDataSetChanged then redraws every radio, including the one just
                        // unset.
                        isValid();
                        notifyDataSetChanged();
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // One row per item copied in by setServicesArray.
            return mArrayListExtraServices.size();
        }

        /**
         * Row holder. ButterKnife.bind finds the matching _ViewBinding class, which fills the
         * three fields from the row view.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.raw_flight_select_extra_services_relative_main)
            RelativeLayout mRelativeLayoutMain;
            @BindView(R.id.raw_flight_select_extra_services_radiobutton)
            RadioButton mRadioButtonSelectedService;
            @BindView(R.id.raw_flight_select_extra_services_textview_service_name)
            TextView mTextViewExtraServiceName;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }


    //===================================================================================================================//
    public class SelectExtraServices2 extends RecyclerView.Adapter<SelectExtraServices2.ViewHolder> {

        /**
         * Holds the PER_PAX_OUTBOUND items. They are the same objects as in the full list, so
         * flags set here show up in save and clear.
         */
        ArrayList<VoResponseAirRevalidateExtraServiceData> mArrayListExtraServices = new ArrayList<>();
        void setServicesArray(ArrayList<VoResponseAirRevalidateExtraServiceData> arrayExtraServices){
            mArrayListExtraServices.clear();
            mArrayListExtraServices.addAll(arrayExtraServices);
        }

        /**
         * Since one tap leaves a single item flagged in this section, the count here is 0 or 1
         * after any tap.
         */
        int fetchNumberOfSelectedExtraServices(){
            int intCount = 0;
            for (int i = 0; i < mArrayListExtraServices.size(); i++) {
                if (mArrayListExtraServices.get(i).isSelected()){
                    intCount++;
                }
            }
            return intCount;
        }

        /**
         * Unsets flags only. The clear handler calls notifyDataSetChanged afterwards.
         */
        void clearSelections(){
            if (mArrayListExtraServices != null && mArrayListExtraServices.size() > 0){
                for (int i = 0; i < mArrayListExtraServices.size(); i++) {
                    mArrayListExtraServices.get(i).setSelected(false);
                }
            }
        }

        /**
         * Returns the flagged items themselves, in adapter order, in a new list.
         */
        ArrayList<VoResponseAirRevalidateExtraServiceData> fetchSelectedExtraServices(){
            ArrayList<VoResponseAirRevalidateExtraServiceData> arrayListSelectedExtraServices = new ArrayList<>();
            for (int i = 0; i < mArrayListExtraServices.size(); i++) {
                if (mArrayListExtraServices.get(i).isSelected()){
                    arrayListSelectedExtraServices.add(mArrayListExtraServices.get(i));
                }
            }
            return arrayListSelectedExtraServices;
        }

        @NonNull
        @Override
        public SelectExtraServices2.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_flight_add_extra_services, parent, false);
            return new SelectExtraServices2.ViewHolder(view);
        }
        @SuppressLint("LongLogTag")
        @Override
        public void onBindViewHolder(@NonNull SelectExtraServices2.ViewHolder holder, @SuppressLint("RecyclerView") int position) {

            // A null or empty description keeps the recycled row's earlier text, and the radio is
            // set on both branches for the same reason.
            if (mArrayListExtraServices.get(position) != null ){
                if (mArrayListExtraServices.get(position).getDescription() != null && !mArrayListExtraServices.get(position).getDescription().equalsIgnoreCase("")) {
                    holder.mTextViewExtraServiceName.setText(mArrayListExtraServices.get(position).getDescription());
                }


                if (mArrayListExtraServices.get(position).isSelected()){
                    holder.mRadioButtonSelectedService.setChecked(true);
                }else {
                    holder.mRadioButtonSelectedService.setChecked(false);
                }

                holder.mRelativeLayoutMain.setOnClickListener(new View.OnClickListener() {
                    @SuppressLint("LongLogTag")
                    @Override
                    public void onClick(View v) {
                        // Only PER_PAX_OUTBOUND items reach this adapter, so unsetting by type
                        // clears the whole section before the tapped item is set.
                        String strType = mArrayListExtraServices.get(position).getType();
                        for (int i = 0; i < mArrayListExtraServices.size(); i++) {
                            if (mArrayListExtraServices.get(i).getType().equalsIgnoreCase(strType)){
                                mArrayListExtraServices.get(i).setSelected(false);
                            }
                        }
                        mArrayListExtraServices.get(position).setSelected(true);
                        // isValid must run after the flags change, and the full redraw unchecks
                        // the previously chosen row.
                        isValid();
                        notifyDataSetChanged();
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return mArrayListExtraServices.size();
        }

        /**
         * Bound by the second _ViewBinding class through ButterKnife.bind, using the same ids as
         * the first list's holder.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.raw_flight_select_extra_services_relative_main)
            RelativeLayout mRelativeLayoutMain;
            @BindView(R.id.raw_flight_select_extra_services_radiobutton)
            RadioButton mRadioButtonSelectedService;
            @BindView(R.id.raw_flight_select_extra_services_textview_service_name)
            TextView mTextViewExtraServiceName;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }



    //=================================  END OF CLASS =================================//
}
