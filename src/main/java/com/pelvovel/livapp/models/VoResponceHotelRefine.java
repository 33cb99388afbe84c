/*
 * Declares an empty serializable type with no fields or methods.
 */
package com.pelvovel.livapp.models;

import java.io.Serializable;

public class VoResponceHotelRefine implements Serializable {
}
