package com.pelvovel.livapp.models;

import java.io.Serializable;

/**
 * A hotel of a search result. No caller reads a member of it yet.
 */
public class VoResponseSearchHotelListData implements Serializable {

}
