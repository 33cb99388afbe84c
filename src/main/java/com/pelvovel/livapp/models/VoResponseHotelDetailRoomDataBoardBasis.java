package com.pelvovel.livapp.models;

import java.io.Serializable;

/**
 * Board basis or policy entry of a hotel detail room. No caller reads a member of it yet.
 */
public class VoResponseHotelDetailRoomDataBoardBasis implements Serializable {

}
