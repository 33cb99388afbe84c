package com.pelvovel.livapp.models;

import java.io.Serializable;

/**
 * One hotel name suggestion. No screen in the tree reads its values.
 */
public class VoResponceSearchHotelByNameData implements Serializable {
}
