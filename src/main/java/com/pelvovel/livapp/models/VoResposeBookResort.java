package com.pelvovel.livapp.models;

import java.io.Serializable;

/**
 * Reply to a resort booking (bookResort). No caller reads a member of it yet.
 */
public class VoResposeBookResort implements Serializable {

}
