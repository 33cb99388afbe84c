package com.pelvovel.livapp.models;

import java.io.Serializable;

/**
 * Content part of a hotel detail. No caller reads a member of it yet.
 */
public class VoResponseHotelDetailContentData implements Serializable {

}
