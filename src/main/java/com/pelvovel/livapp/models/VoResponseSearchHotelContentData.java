package com.pelvovel.livapp.models;

import java.io.Serializable;

/**
 * Content of a hotel in a search result. No caller reads a member of it yet.
 */
public class VoResponseSearchHotelContentData implements Serializable {

}
