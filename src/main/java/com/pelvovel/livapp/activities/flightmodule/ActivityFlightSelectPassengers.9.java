package com.pelvovel.livapp.activities.flightmodule;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.activities.BaseActivity;
import com.pelvovel.livapp.helpers.Constant;
import com.pelvovel.livapp.models.VoFlightDataForBooking;
import com.pelvovel.livapp.models.VoResponseAirRevalidateOneWay;
import com.pelvovel.livapp.models.VoResponseAirRevalidateReturn;
import com.pelvovel.livapp.models.VoResponseFetchPassengerData;
import java.util.ArrayList;

public class ActivityFlightSelectPassengers extends FlightBaseActivity {

    @BindView(R.id.activity_flight_select_passenger_relative_main_layout)
    RelativeLayout mRelativeLayoutMain;
    VoResponseAirRevalidateOneWay mVoResponseAirRevalidateOneWay;
    VoResponseAirRevalidateReturn mVoResponseAirRevalidateReturn;
    VoFlightDataForBooking mVoFlightDataForBooking;

    /**
     * Decides whether passport number and expiry count as required fields when validating and
     * selecting passengers.
     */
    boolean isPassportRequired = false;



    /**
     * Shows the adult passengers available for this booking and lets the user pick up to the
     * booked adult count. Selection state lives on the passenger objects themselves.
     */
    public class AdultsListAdapter extends RecyclerView.Adapter<AdultsListAdapter.ViewHolder> {

        ArrayList<VoResponseFetchPassengerData> mArrayListPassengerList = new ArrayList<>();

        /**
         * Counts only entries flagged selected; this is the number compared with the booking's
         * adult total.
         */
        int fetchNumberOfSelectedAdults() {
            int totalSelectedAdults = 0;
            for (int i = 0; i < mArrayListPassengerList.size(); i++) {
                if (mArrayListPassengerList.get(i).isSelected()) {
                    totalSelectedAdults++;
                }
            }
            return totalSelectedAdults;
        }

        /**
         * Returns the selected passengers in list order; the list is empty when none are selected.
         */
        ArrayList<VoResponseFetchPassengerData> fetchSelectedPassengers() {
            ArrayList<VoResponseFetchPassengerData> arrayListSelectedPassengers = new ArrayList<>();
            for (int i = 0; i < mArrayListPassengerList.size(); i++) {
                if (mArrayListPassengerList.get(i).isSelected()) {
                    arrayListSelectedPassengers.add(mArrayListPassengerList.get(i));
                }
            }
            return arrayListSelectedPassengers;
        }

        /**
         * Updates only the first passenger whose id matches, ignoring case, then stops. Even when
         * no id matches, the list is still redrawn and the totals recalculated.
         */
        void searchAndEditExtrasInformation(String passenger_Id, String selectedServicesIds, float selectedServicesPrice) {
            for (int i = 0; i < mArrayListPassengerList.size(); i++) {
                if (mArrayListPassengerList.get(i).getPassenger_id().equalsIgnoreCase(passenger_Id)) {
                    mArrayListPassengerList.get(i).setNo_of_selected_services(selectedServicesIds);
                    mArrayListPassengerList.get(i).setPrice_of_selected_services(selectedServicesPrice);
                    mArrayListPassengerList.get(i).setExtraServicesAdded(true);
                    break;
                }
            }
            notifyDataSetChanged();
            UpdateExtrasPriceAndTotalPrice();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_selected_passengers_name, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            // A null entry produces a row with no data bound and no listeners attached.
            if (mArrayListPassengerList.get(position) != null) {

                // Only the first row is re-validated on bind: if it lacks any required field it is
                // deselected here, before its icons are drawn, so an incomplete first passenger
                // never shows as selected. Other rows keep whatever selection they arrived with.
                if (position == 0) {
                    // The required set depends on isPassportRequired: title, first and last name,
                    // birth date, nationality and gender always, plus passport number and expiry
                    // when passports are required. These getters are compared without a null
                    // check, so each must return a non-null string (empty when unset).
                    if (isPassportRequired) {
                        if (mArrayListPassengerList.get(position).getTitle().equalsIgnoreCase("") ||
                                mArrayListPassengerList.get(position).getFirst_name().equalsIgnoreCase("") ||
                                mArrayListPassengerList.get(position).getLast_name().equalsIgnoreCase("") ||
                                mArrayListPassengerList.get(position).getBirth_date().equalsIgnoreCase("") ||
                                mArrayListPassengerList.get(position).getNationality().equalsIgnoreCase("") ||
                                mArrayListPassengerList.get(position).getGender().equalsIgnoreCase("") ||
                                mArrayListPassengerList.get(position).getPassport_no().equalsIgnoreCase("") ||
                                mArrayListPassengerList.get(position).getPassport_expiry().equalsIgnoreCase("")) {
                            mArrayListPassengerList.get(position).setSelected(false);
                        }
                    } else {
                        if (mArrayListPassengerList.get(position).getTitle().equalsIgnoreCase("") ||
                                mArrayListPassengerList.get(position).getFirst_name().equalsIgnoreCase("") ||
                                mArrayListPassengerList.get(position).getLast_name().equalsIgnoreCase("") ||
                                mArrayListPassengerList.get(position).getBirth_date().equalsIgnoreCase("") ||
                                mArrayListPassengerList.get(position).getGender().equalsIgnoreCase("") ||
                                mArrayListPassengerList.get(position).getNationality().equalsIgnoreCase("")) {
                            mArrayListPassengerList.get(position).setSelected(false);
                        }
                    }
                }

                // The name label is set only when the first name is non-null and non-empty. A
                // recycled row with no first name keeps the text from its previous binding.
                if (mArrayListPassengerList.get(position).getFirst_name() != null) {
                    if (!mArrayListPassengerList.get(position).getFirst_name().equalsIgnoreCase("")) {
                        if (mArrayListPassengerList.get(position).getLast_name() != null
                                && !mArrayListPassengerList.get(position).getLast_name().equalsIgnoreCase("")) {
                            holder.mTextViewPassengerName.setText(mArrayListPassengerList
                                    .get(position).getFirst_name() + " " + mArrayListPassengerList.get(position).getLast_name());
                        } else holder.mTextViewPassengerName.setText(mArrayListPassengerList
                                .get(position).getFirst_name());
                    }
                }

                // The extras button is shown only for a selected passenger and only when the
                // revalidation response for the current trip type has a non-empty primary extras
                // list. Unselected rows always hide it.
                if (mArrayListPassengerList.get(position).isSelected()) {
                    holder.mImageViewSelectPassenger.setImageResource(R.drawable.ic_select_passenger_selected);
                    holder.mImageViewSelectPassenger.setBackgroundColor(BaseActivity.getAttributeColor
                            (ActivityFlightSelectPassengers.this, android.R.attr.colorAccent));
                    // isFlightType() true picks the one-way response; false picks the return
                    // response. The same choice drives the extras lists passed on click.
                    if (mVoFlightDataForBooking.isFlightType()) {
                        if (mVoResponseAirRevalidateOneWay != null &&
                                mVoResponseAirRevalidateOneWay.getData() != null &&
                                mVoResponseAirRevalidateOneWay.getData().getExtraServicesPrimary() != null &&
                                mVoResponseAirRevalidateOneWay.getData().getExtraServicesPrimary().size() > 0) {

                            holder.mImageViewAddExtraServices.setVisibility(View.VISIBLE);
                        } else {
                            holder.mImageViewAddExtraServices.setVisibility(View.GONE);
                        }
                    } else {
                        if (mVoResponseAirRevalidateReturn != null &&
                                mVoResponseAirRevalidateReturn.getData() != null &&
                                mVoResponseAirRevalidateReturn.getData().getExtraServicesPrimary() != null &&
                                mVoResponseAirRevalidateReturn.getData().getExtraServicesPrimary().size() > 0) {

                            holder.mImageViewAddExtraServices.setVisibility(View.VISIBLE);
                        } else {
                            holder.mImageViewAddExtraServices.setVisibility(View.GONE);
                        }
                    }
                } else {
                    holder.mImageViewSelectPassenger.setImageResource(R.drawable.ic_select_passenger_unselected);
                    holder.mImageViewSelectPassenger.setBackgroundColor(Color.TRANSPARENT);
                    holder.mImageViewAddExtraServices.setVisibility(View.GONE);
                }

                // The services count is taken from the comma-separated id string; for example
                // "4,9,12" shows 3 services and "4" shows the singular text with "1". Nothing is
                // shown unless extras were marked added and the id string is non-empty.
                if (mArrayListPassengerList.get(position).isExtraServicesAdded() &&
                        mArrayListPassengerList.get(position).getNo_of_selected_services() != null &&
                        !mArrayListPassengerList.get(position).getNo_of_selected_services().equalsIgnoreCase("")) {
                    holder.mTextViewServicesAdded.setVisibility(View.VISIBLE);
                    if (mArrayListPassengerList.get(position).getNo_of_selected_services().contains(",")) {
                        String[] servicesArray = mArrayListPassengerList.get(position).getNo_of_selected_services().split(",");
                        holder.mTextViewServicesAdded.setText(getResources().getString(R.string.text_select_passenger_services_added
                                , String.valueOf(servicesArray.length)));
                    } else
                        holder.mTextViewServicesAdded.setText(getResources().getString(R.string.text_select_passenger_service_added
                                , "1"));
                } else holder.mTextViewServicesAdded.setVisibility(View.GONE);

                // Called on every bind, so its work runs once per visible row each time the list
                // is redrawn.
                ChangeAdultsIconsSelection();


                // Listeners are re-attached on every bind and capture this binding's position, so
                // they act on whatever item is at that index when clicked.
                holder.mImageViewEditPassengerDetails.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ActivityFlightSelectPassengers.this,
                                ActivityFlightAddNewPassenger.class);
                        // The edit screen receives the passenger object and these flags; its
                        // result comes back under request code 1.
                        intent.putExtra(Constant.File, mArrayListPassengerList.get(position));
                        intent.putExtra("isPassportRequired", isPassportRequired);
                        intent.putExtra("isAlreadyAvailable", true);
                        intent.putExtra("isFromBooking", true);
                        intent.putExtra("addingPassenger", "1");
                        startActivityForResult(intent, 1);
                    }
                });

                // Position 0 is given the primary extras list and every other row the normal list.
                // Unlike the visibility check, this reads the response data without null checks,
                // so it relies on the button only being visible when that data exists.
                holder.mImageViewAddExtraServices.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent addServiceIntent = new Intent(ActivityFlightSelectPassengers.this, ActivityFlightSelectExtraServices.class);
                        addServiceIntent.putExtra("passenger_id", mArrayListPassengerList.get(position).getPassenger_id());
                        addServiceIntent.putExtra("no_of_selected_services", mArrayListPassengerList.get(position).getNo_of_selected_services());
                        if (mVoFlightDataForBooking.isFlightType()) {
                            if (position == 0) {
                                addServiceIntent.putExtra(Constant.File, mVoResponseAirRevalidateOneWay.getData().getExtraServicesPrimary());
                            } else
                                addServiceIntent.putExtra(Constant.File, mVoResponseAirRevalidateOneWay.getData().getExtraServicesNormal());
                        } else {
                            if (position == 0) {
                                addServiceIntent.putExtra(Constant.File, mVoResponseAirRevalidateReturn.getData().getExtraServicesPrimary());
                            } else
                                addServiceIntent.putExtra(Constant.File, mVoResponseAirRevalidateReturn.getData().getExtraServicesNormal());
                        }
                        // Results for extras come back under request code 2, separate from the
                        // passenger editor's code 1.
                        startActivityForResult(addServiceIntent, 2);
                    }
                });

                // Tapping a row toggles selection. Deselecting is always allowed; selecting is
                // limited by the adult count and by the passenger having every required field.
                holder.mRelativeLayoutMain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mArrayListPassengerList.get(position).isSelected()) {
                            holder.mImageViewSelectPassenger.setImageResource(R.drawable.ic_select_passenger_unselected);
                            holder.mImageViewSelectPassenger.setBackgroundColor(Color.TRANSPARENT);
                            mArrayListPassengerList.get(position).setSelected(false);
                            holder.mImageViewAddExtraServices.setVisibility(View.GONE);
                            UpdateExtrasPriceAndTotalPrice();
                        } else {
                            // getTotalAdults() is parsed as an int on every tap, so it must hold a
                            // plain integer string. Selection is refused once the selected count
                            // reaches that total, e.g. with 2 adults a third tap shows the limit
                            // toast.
                            if (Integer.parseInt(mVoFlightDataForBooking.getTotalAdults())
                                    > fetchNumberOfSelectedAdults()) {
                                // A passenger missing any required field is not selected; the
                                // editor is opened instead so the missing data can be filled in.
                                if (isPassportRequired) {
                                    if (!mArrayListPassengerList.get(position).getTitle().equalsIgnoreCase("") &&
                                            !mArrayListPassengerList.get(position).getFirst_name().equalsIgnoreCase("") &&
                                            !mArrayListPassengerList.get(position).getLast_name().equalsIgnoreCase("") &&
                                            !mArrayListPassengerList.get(position).getBirth_date().equalsIgnoreCase("") &&
                                            !mArrayListPassengerList.get(position).getNationality().equalsIgnoreCase("") &&
                                            !mArrayListPassengerList.get(position).getGender().equalsIgnoreCase("") &&
                                            !mArrayListPassengerList.get(position).getPassport_no().equalsIgnoreCase("") &&
                                            !mArrayListPassengerList.get(position).getPassport_expiry().equalsIgnoreCase("")) {
                                        holder.mImageViewSelectPassenger.setImageResource(R.drawable.ic_select_passenger_selected);
                                        holder.mImageViewSelectPassenger.setBackgroundColor(BaseActivity.getAttributeColor
                                                (ActivityFlightSelectPassengers.this, android.R.attr.colorAccent));
                                        mArrayListPassengerList.get(position).setSelected(true);
                                        if (mVoFlightDataForBooking.isFlightType()) {
                                            if (mVoResponseAirRevalidateOneWay != null &&
                                                    mVoResponseAirRevalidateOneWay.getData() != null &&
                                                    mVoResponseAirRevalidateOneWay.getData().getExtraServicesPrimary() != null &&
                                                    mVoResponseAirRevalidateOneWay.getData().getExtraServicesPrimary().size() > 0) {

                                                holder.mImageViewAddExtraServices.setVisibility(View.VISIBLE);
                                            } else {
                                                holder.mImageViewAddExtraServices.setVisibility(View.GONE);
                                            }
                                        } else {
                                            if (mVoResponseAirRevalidateReturn != null &&
                                                    mVoResponseAirRevalidateReturn.getData() != null &&
                                                    mVoResponseAirRevalidateReturn.getData().getExtraServicesPrimary() != null &&
                                                    mVoResponseAirRevalidateReturn.getData().getExtraServicesPrimary().size() > 0) {

                                                holder.mImageViewAddExtraServices.setVisibility(View.VISIBLE);
                                            } else {
                                                holder.mImageViewAddExtraServices.setVisibility(View.GONE);
                                            }
                                        }
                                    } else {
                                        // Same extras as the edit button, so both paths open the
                                        // editor the same way and return under request code 1.
                                        Intent intent = new Intent(ActivityFlightSelectPassengers.this, ActivityFlightAddNewPassenger.class);
                                        intent.putExtra(Constant.File, mArrayListPassengerList.get(position));
                                        intent.putExtra("isPassportRequired", isPassportRequired);
                                        intent.putExtra("isAlreadyAvailable", true);
                                        intent.putExtra("isFromBooking", true);
                                        intent.putExtra("addingPassenger", "1");
                                        startActivityForResult(intent, 1);
                                    }
                                } else {
                                    if (!mArrayListPassengerList.get(position).getTitle().equalsIgnoreCase("") &&
                                            !mArrayListPassengerList.get(position).getFirst_name().equalsIgnoreCase("") &&
                                            !mArrayListPassengerList.get(position).getLast_name().equalsIgnoreCase("") &&
                                            !mArrayListPassengerList.get(position).getBirth_date().equalsIgnoreCase("") &&
                                            !mArrayListPassengerList.get(position).getGender().equalsIgnoreCase("") &&
                                            !mArrayListPassengerList.get(position).getNationality().equalsIgnoreCase("")) {
                                        holder.mImageViewSelectPassenger.setImageResource(R.drawable.ic_select_passenger_selected);
                                        holder.mImageViewSelectPassenger.setBackgroundColor(BaseActivity.getAttributeColor
                                                (ActivityFlightSelectPassengers.this, android.R.attr.colorAccent));
                                        mArrayListPassengerList.get(position).setSelected(true);
                                        if (mVoFlightDataForBooking.isFlightType()) {
                                            if (mVoResponseAirRevalidateOneWay != null &&
                                                    mVoResponseAirRevalidateOneWay.getData() != null &&
                                                    mVoResponseAirRevalidateOneWay.getData().getExtraServicesPrimary() != null &&
                                                    mVoResponseAirRevalidateOneWay.getData().getExtraServicesPrimary().size() > 0) {

                                                holder.mImageViewAddExtraServices.setVisibility(View.VISIBLE);
                                            } else {
                                                holder.mImageViewAddExtraServices.setVisibility(View.GONE);
                                            }
                                        } else {
                                            if (mVoResponseAirRevalidateReturn != null &&
                                                    mVoResponseAirRevalidateReturn.getData() != null &&
                                                    mVoResponseAirRevalidateReturn.getData().getExtraServicesPrimary() != null &&
                                                    mVoResponseAirRevalidateReturn.getData().getExtraServicesPrimary().size() > 0) {

                                                holder.mImageViewAddExtraServices.setVisibility(View.VISIBLE);
                                            } else {
                                                holder.mImageViewAddExtraServices.setVisibility(View.GONE);
                                            }
                                        }
                                    } else {
                                        Intent intent = new Intent(ActivityFlightSelectPassengers.this, ActivityFlightAddNewPassenger.class);
                                        intent.putExtra(Constant.File, mArrayListPassengerList.get(position));
                                        intent.putExtra("isPassportRequired", isPassportRequired);
                                        intent.putExtra("isAlreadyAvailable", true);
                                        intent.putExtra("isFromBooking", true);
                                        intent.putExtra("addingPassenger", "1");
                                        startActivityForResult(intent, 1);
                                    }
                                }
                            } else
                                Toast.makeText(getApplicationContext(), "Maximum Adults Selected", Toast.LENGTH_SHORT).show();
                        }
                        // Both refreshes run after every tap, including the limit-reached and
                        // incomplete-passenger paths where nothing changed.
                        ChangeAdultsIconsSelection();
                        UpdateExtrasPriceAndTotalPrice();
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return mArrayListPassengerList.size();
        }

        /**
         * Views are bound through ButterKnife, so each annotated id must exist in
         * raw_selected_passengers_name.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.raw_selected_passengers_name_imageview_select)
            ImageView mImageViewSelectPassenger;
            @BindView(R.id.raw_selected_passengers_name_textview_passenger_name)
            TextView mTextViewPassengerName;
            @BindView(R.id.raw_selected_passengers_name_imageview_add_extra_services)
            ImageView mImageViewAddExtraServices;
            @BindView(R.id.raw_selected_passengers_name_imageview_edit_passenger_details)
            ImageView mImageViewEditPassengerDetails;
            @BindView(R.id.raw_selected_passengers_name_textview_services_added)
            TextView mTextViewServicesAdded;
            @BindView(R.id.raw_selected_passengers_relative_main)
            RelativeLayout mRelativeLayoutMain;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
