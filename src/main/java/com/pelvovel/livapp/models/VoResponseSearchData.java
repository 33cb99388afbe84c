package com.pelvovel.livapp.models;

import java.io.Serializable;

/**
 * Search data returned with a hotel detail or a room check. Callers only test it for null.
 */
public class VoResponseSearchData implements Serializable {

}
