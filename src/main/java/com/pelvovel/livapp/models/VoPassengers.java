package com.pelvovel.livapp.models;

import java.io.Serializable;

/**
 * Passenger of a car booking. No caller reads a member of it yet.
 */
public class VoPassengers implements Serializable {

}
