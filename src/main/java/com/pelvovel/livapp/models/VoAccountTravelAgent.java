package com.pelvovel.livapp.models;

import java.io.Serializable;

/**
 * One traveller age band of an activity booking item. The app reads none of its values.
 */
public class VoAccountTravelAgent implements Serializable {
}
