package com.pelvovel.livapp.models;

import java.io.Serializable;

/**
 * Reply of the hotel filter and location requests. No screen in the tree reads its values.
 */
public class VoResponceHotelWithLocation implements Serializable {
}
