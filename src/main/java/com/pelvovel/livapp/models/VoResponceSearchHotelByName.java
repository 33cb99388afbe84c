package com.pelvovel.livapp.models;

import java.io.Serializable;

/**
 * Reply of the hotel search by name. No screen in the tree reads its values.
 */
public class VoResponceSearchHotelByName implements Serializable {
}
