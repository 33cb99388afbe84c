package com.pelvovel.livapp.models;

import java.io.Serializable;

/**
 * Filters of a hotel search result. No caller reads a member of it yet.
 */
public class VoResponseSearchHotelFilter implements Serializable {

}
