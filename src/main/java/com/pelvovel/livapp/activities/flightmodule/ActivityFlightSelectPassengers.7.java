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

/**
 * Screen for picking which saved passengers travel on the booking; the inner adapters read and
 * write the activity's fields directly, so they only work as inner classes of this activity.
 */
public class ActivityFlightSelectPassengers extends FlightBaseActivity {
    @BindView(R.id.activity_flight_select_passenger_relative_main_layout)
    RelativeLayout mRelativeLayoutMain;

    boolean isPassportRequired = false;
    VoFlightDataForBooking mVoFlightDataForBooking;
    VoResponseAirRevalidateOneWay mVoResponseAirRevalidateOneWay;
    VoResponseAirRevalidateReturn mVoResponseAirRevalidateReturn;
    /**
     * One flag per seat of each passenger type; the icon adapters draw one icon per element, so an
     * array's length sets how many icons appear and a true entry draws that icon filled.
     */
    boolean[] mBooleanArrayAdults, mBooleanArrayChildren, mBooleanArrayInfants;

    /**
     * Row of infant seat icons; getItemCount reads mBooleanArrayInfants, so the array must be
     * assigned before the adapter is attached or it throws NullPointerException.
     */
    public class InfantsIconsAdapter extends RecyclerView.Adapter<InfantsIconsAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_selected_passengers_icon, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
            if (mBooleanArrayInfants[position]) {
                holder.mImageViewSelectedPassengersIcon.setImageResource(R.drawable.ic_select_passenger_filled_infant);
            } else {
                holder.mImageViewSelectedPassengersIcon.setImageResource(R.drawable.ic_select_passenger_unfilled_infant);
            }
        }

        @Override
        public int getItemCount() {
            return mBooleanArrayInfants.length;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.raw_selected_passengers_icon_imageview)
            ImageView mImageViewSelectedPassengersIcon;

            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Row of child seat icons, driven by mBooleanArrayChildren in the same way as the infant row.
     */
    public class ChildrenIconsAdapter extends RecyclerView.Adapter<ChildrenIconsAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_selected_passengers_icon, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
            if (mBooleanArrayChildren[position]) {
                holder.mImageViewSelectedPassengersIcon.setImageResource(R.drawable.ic_select_passenger_filled_children);
            } else {
                holder.mImageViewSelectedPassengersIcon.setImageResource(R.drawable.ic_select_passenger_unfilled_children);
            }
        }

        @Override
        public int getItemCount() {
            return mBooleanArrayChildren.length;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.raw_selected_passengers_icon_imageview)
            ImageView mImageViewSelectedPassengersIcon;

            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Row of adult seat icons, driven by mBooleanArrayAdults in the same way as the infant row.
     */
    public class AdultsIconsAdapter extends RecyclerView.Adapter<AdultsIconsAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_selected_passengers_icon, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
            if (mBooleanArrayAdults[position]) {
                holder.mImageViewSelectedPassengersIcon.setImageResource(R.drawable.ic_select_passenger_filled_adult);
            } else {
                holder.mImageViewSelectedPassengersIcon.setImageResource(R.drawable.ic_select_passenger_unfilled_adult);
            }
        }

        @Override
        public int getItemCount() {
            return mBooleanArrayAdults.length;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.raw_selected_passengers_icon_imageview)
            ImageView mImageViewSelectedPassengersIcon;

            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * List of saved infant passengers the user can select, edit, or add extra services to;
     * selection state lives on each VoResponseFetchPassengerData item, not in the adapter.
     */
    public class InfantsListAdapter extends RecyclerView.Adapter<InfantsListAdapter.ViewHolder> {
        ArrayList<VoResponseFetchPassengerData> mArrayListPassengerList = new ArrayList<>();

        /**
         * Replaces the contents of the existing list instead of the list reference, so the adapter
         * keeps its own list; callers still have to call notifyDataSetChanged themselves.
         */
        void setPassengerList(ArrayList<VoResponseFetchPassengerData> passengers) {
            mArrayListPassengerList.clear();
            mArrayListPassengerList.addAll(passengers);
        }

        /**
         * Appends without a notify call, so the caller must refresh the list.
         */
        void addPassengerData(VoResponseFetchPassengerData voResponseFetchPassengerData) {
            mArrayListPassengerList.add(voResponseFetchPassengerData);
        }

        /**
         * Copies the edited fields onto the first entry whose id matches, ignoring case, and marks
         * it selected; saving an edit therefore also selects that passenger. If no id matches,
         * nothing changes apart from the refresh. An entry with a null id throws
         * NullPointerException.
         */
        void searchAndEditInformation(VoResponseFetchPassengerData voResponseFetchPassengerData) {
            for (int i = 0; i < mArrayListPassengerList.size(); i++) {
                if (mArrayListPassengerList.get(i).getPassenger_id().equalsIgnoreCase(voResponseFetchPassengerData.getPassenger_id())) {
                    mArrayListPassengerList.get(i).setTitle(voResponseFetchPassengerData.getTitle());
                    mArrayListPassengerList.get(i).setFirst_name(voResponseFetchPassengerData.getFirst_name());
                    mArrayListPassengerList.get(i).setLast_name(voResponseFetchPassengerData.getLast_name());
                    mArrayListPassengerList.get(i).setGender(voResponseFetchPassengerData.getGender());
                    mArrayListPassengerList.get(i).setBirth_date(voResponseFetchPassengerData.getBirth_date());
                    mArrayListPassengerList.get(i).setEmail(voResponseFetchPassengerData.getEmail());
                    mArrayListPassengerList.get(i).setContact_no(voResponseFetchPassengerData.getContact_no());
                    mArrayListPassengerList.get(i).setPostcode(voResponseFetchPassengerData.getPostcode());
                    mArrayListPassengerList.get(i).setCountryCode(voResponseFetchPassengerData.getCountryCode());
                    mArrayListPassengerList.get(i).setPassport_no(voResponseFetchPassengerData.getPassport_no());
                    mArrayListPassengerList.get(i).setPassport_expiry(voResponseFetchPassengerData.getPassport_expiry());
                    mArrayListPassengerList.get(i).setPcountry(voResponseFetchPassengerData.getPcountry());
                    mArrayListPassengerList.get(i).setFrequentno(voResponseFetchPassengerData.getFrequentno());
                    mArrayListPassengerList.get(i).setKtnno(voResponseFetchPassengerData.getKtnno());
                    mArrayListPassengerList.get(i).setSelected(true);
                    break;
                }
            }
            notifyDataSetChanged();
        }

        /**
         * Stores the chosen services string on the first matching passenger and flags it as having
         * extras; the string is later split on commas to count the services.
         */
        void searchAndEditExtrasInformation(String passengerId, String number_of_selected_services) {
            for (int i = 0; i < mArrayListPassengerList.size(); i++) {
                if (mArrayListPassengerList.get(i).getPassenger_id().equalsIgnoreCase(passengerId)) {
                    mArrayListPassengerList.get(i).setNo_of_selected_services(number_of_selected_services);
                    mArrayListPassengerList.get(i).setExtraServicesAdded(true);
                    break;
                }
            }
            notifyDataSetChanged();
        }

        /**
         * Counts every selected entry in this list; this count is what the cap against the booked
         * infant total in the row click is measured against.
         */
        int fetchNumberOfSelectedInfants() {
            int count = 0;
            for (int i = 0; i < mArrayListPassengerList.size(); i++) {
                if (mArrayListPassengerList.get(i).isSelected()) {
                    count++;
                }
            }

            return count;
        }

        /**
         * Returns the same objects in list order, not copies, so later changes to them show up in
         * this list.
         */
        ArrayList<VoResponseFetchPassengerData> fetchSelectedPassengers() {
            ArrayList<VoResponseFetchPassengerData> arrayListSelectedPassengerData = new ArrayList<>();
            for (int i = 0; i < mArrayListPassengerList.size(); i++) {
                if (mArrayListPassengerList.get(i).isSelected()) {
                    arrayListSelectedPassengerData.add(mArrayListPassengerList.get(i));
                }
            }

            return arrayListSelectedPassengerData;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_selected_passengers_name, parent, false));
        }

        /**
         * The position is captured in the click listeners below; if the list changes without a
         * rebind, a listener can point at another passenger or go out of range.
         */
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
            if (mArrayListPassengerList.get(position) != null) {
                // With no first name the old text stays on the recycled view, so a row can show a
                // previous passenger's name.
                if (mArrayListPassengerList.get(position).getFirst_name() != null && !mArrayListPassengerList.get(position).getFirst_name().equalsIgnoreCase("")) {
                    if (mArrayListPassengerList.get(position).getLast_name() != null && !mArrayListPassengerList.get(position).getLast_name().equalsIgnoreCase("")) {
                        holder.mTextViewPassengerName.setText(mArrayListPassengerList.get(position).getFirst_name() + " " + mArrayListPassengerList.get(position).getLast_name());
                    } else {
                        holder.mTextViewPassengerName.setText(mArrayListPassengerList.get(position).getFirst_name());
                    }
                }

                if (mArrayListPassengerList.get(position).isSelected()) {
                    holder.mImageViewSelectPassenger.setImageResource(R.drawable.ic_select_passenger_selected);
                    holder.mImageViewSelectPassenger.setBackgroundColor(BaseActivity.getAttributeColor(ActivityFlightSelectPassengers.this, android.R.attr.colorAccent));
                    // isFlightType true reads the one-way revalidation response, false reads the
                    // return one. The add-extras icon shows only for a selected passenger when
                    // that response has at least one extra service.
                    if (mVoFlightDataForBooking.isFlightType()) {
                        if (mVoResponseAirRevalidateOneWay != null && mVoResponseAirRevalidateOneWay.getData() != null && mVoResponseAirRevalidateOneWay.getData().getExtraServicesPrimary() != null && mVoResponseAirRevalidateOneWay.getData().getExtraServicesPrimary().size() > 0) {
                            holder.mImageViewAddExtraServices.setVisibility(View.VISIBLE);
                        } else {
                            holder.mImageViewAddExtraServices.setVisibility(View.GONE);
                        }
                    } else {
                        if (mVoResponseAirRevalidateReturn != null && mVoResponseAirRevalidateReturn.getData() != null && mVoResponseAirRevalidateReturn.getData().getExtraServicesPrimary() != null && mVoResponseAirRevalidateReturn.getData().getExtraServicesPrimary().size() > 0) {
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

                // Counts services by commas, for example "12,15,20" gives 3 and uses the plural
                // string. Any non-empty string without a comma counts as 1.
                if (mArrayListPassengerList.get(position).isExtraServicesAdded() && mArrayListPassengerList.get(position).getNo_of_selected_services() != null && !mArrayListPassengerList.get(position).getNo_of_selected_services().equalsIgnoreCase("")) {
                    holder.mTextViewServicesAdded.setVisibility(View.VISIBLE);
                    if (mArrayListPassengerList.get(position).getNo_of_selected_services().contains(",")) {
                        String[] array = mArrayListPassengerList.get(position).getNo_of_selected_services().split(",");
                        holder.mTextViewServicesAdded.setText(getResources().getString(R.string.text_select_passenger_services_added, String.valueOf(array.length)));
                    } else {
                        holder.mTextViewServicesAdded.setText(getResources().getString(R.string.text_select_passenger_service_added, "1"));
                    }
                } else {
                    holder.mTextViewServicesAdded.setVisibility(View.GONE);
                }

                // Runs on every bind, so the seat icons are refreshed once per visible row.
                ChangeInfantsIconsSelection();

                holder.mImageViewEditPassengerDetails.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ActivityFlightSelectPassengers.this, ActivityFlightAddNewPassenger.class);
                        // Request code 1 marks a return from the passenger edit screen; request
                        // code 2 below marks a return from the extras screen.
                        intent.putExtra(Constant.File, mArrayListPassengerList.get(position));
                        intent.putExtra("isPassportRequired", isPassportRequired);
                        intent.putExtra("isAlreadyAvailable", true);
                        intent.putExtra("isFromBooking", true);
                        intent.putExtra("addingPassenger", "3");
                        startActivityForResult(intent, 1);
                    }
                });

                holder.mImageViewAddExtraServices.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ActivityFlightSelectPassengers.this, ActivityFlightSelectExtraServices.class);
                        intent.putExtra("passenger_id", mArrayListPassengerList.get(position).getPassenger_id());
                        intent.putExtra("no_of_selected_services", mArrayListPassengerList.get(position).getNo_of_selected_services());
                        if (mVoFlightDataForBooking.isFlightType()) {
                            // This has no null check, unlike the visibility test; the icon is only
                            // visible when the matching response has extras.
                            intent.putExtra(Constant.File, mVoResponseAirRevalidateOneWay.getData().getExtraServicesPrimary());
                        } else {
                            intent.putExtra(Constant.File, mVoResponseAirRevalidateReturn.getData().getExtraServicesPrimary());
                        }
                        startActivityForResult(intent, 2);
                    }
                });

                // Tapping the row toggles selection. Deselecting is always allowed, while
                // selecting is refused once the selected count reaches the booked infant total.
                // For example, with 2 infants booked and 2 selected, a third tap shows only the
                // toast.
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
                            // getTotalInfant is parsed on each tap, so a null or non-numeric value
                            // throws here.
                            if (Integer.parseInt(mVoFlightDataForBooking.getTotalInfant()) > fetchNumberOfSelectedInfants()) {
                                if (isPassportRequired) {
                                    // When passports are required and this passenger has an empty
                                    // passport number, the tap opens the edit screen instead of
                                    // selecting. The passenger is selected later through
                                    // searchAndEditInformation once the edit comes back. A null
                                    // passport number throws here.
                                    if (mArrayListPassengerList.get(position).getPassport_no().equalsIgnoreCase("")) {
                                        Intent intent = new Intent(ActivityFlightSelectPassengers.this, ActivityFlightAddNewPassenger.class);
                                        intent.putExtra(Constant.File, mArrayListPassengerList.get(position));
                                        intent.putExtra("isPassportRequired", isPassportRequired);
                                        intent.putExtra("isAlreadyAvailable", true);
                                        intent.putExtra("isFromBooking", true);
                                        intent.putExtra("addingPassenger", "3");
                                        startActivityForResult(intent, 1);
                                    } else {
                                        // Updates the views in place rather than rebinding, so the
                                        // icon state has to match what onBindViewHolder would draw
                                        // for a selected row.
                                        holder.mImageViewSelectPassenger.setImageResource(R.drawable.ic_select_passenger_selected);
                                        holder.mImageViewSelectPassenger.setBackgroundColor(BaseActivity.getAttributeColor(ActivityFlightSelectPassengers.this, android.R.attr.colorAccent));
                                        mArrayListPassengerList.get(position).setSelected(true);
                                        if (mVoFlightDataForBooking.isFlightType()) {
                                            if (mVoResponseAirRevalidateOneWay != null && mVoResponseAirRevalidateOneWay.getData() != null && mVoResponseAirRevalidateOneWay.getData().getExtraServicesPrimary() != null && mVoResponseAirRevalidateOneWay.getData().getExtraServicesPrimary().size() > 0) {
                                                holder.mImageViewAddExtraServices.setVisibility(View.VISIBLE);
                                            } else {
                                                holder.mImageViewAddExtraServices.setVisibility(View.GONE);
                                            }
                                        } else {
                                            if (mVoResponseAirRevalidateReturn != null && mVoResponseAirRevalidateReturn.getData() != null && mVoResponseAirRevalidateReturn.getData().getExtraServicesPrimary() != null && mVoResponseAirRevalidateReturn.getData().getExtraServicesPrimary().size() > 0) {
                                                holder.mImageViewAddExtraServices.setVisibility(View.VISIBLE);
                                            } else {
                                                holder.mImageViewAddExtraServices.setVisibility(View.GONE);
                                            }
                                        }
                                    }
                                } else {
                                    holder.mImageViewSelectPassenger.setImageResource(R.drawable.ic_select_passenger_selected);
                                    holder.mImageViewSelectPassenger.setBackgroundColor(BaseActivity.getAttributeColor(ActivityFlightSelectPassengers.this, android.R.attr.colorAccent));
                                    mArrayListPassengerList.get(position).setSelected(true);
                                    if (mVoFlightDataForBooking.isFlightType()) {
                                        if (mVoResponseAirRevalidateOneWay != null && mVoResponseAirRevalidateOneWay.getData() != null && mVoResponseAirRevalidateOneWay.getData().getExtraServicesPrimary() != null && mVoResponseAirRevalidateOneWay.getData().getExtraServicesPrimary().size() > 0) {
                                            holder.mImageViewAddExtraServices.setVisibility(View.VISIBLE);
                                        } else {
                                            holder.mImageViewAddExtraServices.setVisibility(View.GONE);
                                        }
                                    } else {
                                        if (mVoResponseAirRevalidateReturn != null && mVoResponseAirRevalidateReturn.getData() != null && mVoResponseAirRevalidateReturn.getData().getExtraServicesPrimary() != null && mVoResponseAirRevalidateReturn.getData().getExtraServicesPrimary().size() > 0) {
                                            holder.mImageViewAddExtraServices.setVisibility(View.VISIBLE);
                                        } else {
                                            holder.mImageViewAddExtraServices.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            } else {
                                Toast.makeText(getApplicationContext(), "Maximum Infants Selected", Toast.LENGTH_SHORT).show();
                            }
                        }

                        // The price update runs again after the deselect branch, so a deselect
                        // recalculates twice.
                        ChangeInfantsIconsSelection();
                        UpdateExtrasPriceAndTotalPrice();
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return mArrayListPassengerList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.raw_selected_passengers_relative_main)
            RelativeLayout mRelativeLayoutMain;
            @BindView(R.id.raw_selected_passengers_name_textview_passenger_name)
            TextView mTextViewPassengerName;
            @BindView(R.id.raw_selected_passengers_name_textview_services_added)
            TextView mTextViewServicesAdded;
            @BindView(R.id.raw_selected_passengers_name_imageview_select)
            ImageView mImageViewSelectPassenger;
            @BindView(R.id.raw_selected_passengers_name_imageview_edit_passenger_details)
            ImageView mImageViewEditPassengerDetails;
            @BindView(R.id.raw_selected_passengers_name_imageview_add_extra_services)
            ImageView mImageViewAddExtraServices;

            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }
}
