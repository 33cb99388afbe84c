package com.pelvovel.livapp.models;

import java.io.Serializable;

/**
 * Reply to a hotel booking (bookHotel). No caller reads a member of it yet.
 */
public class VoResponseBookHotel implements Serializable {

}
