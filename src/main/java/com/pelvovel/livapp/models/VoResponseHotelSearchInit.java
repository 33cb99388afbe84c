package com.pelvovel.livapp.models;

import java.io.Serializable;

/**
 * Reply to the hotel search start and map requests. No caller reads a member of it yet.
 */
public class VoResponseHotelSearchInit implements Serializable {

}
