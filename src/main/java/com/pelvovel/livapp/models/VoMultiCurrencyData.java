package com.pelvovel.livapp.models;

import java.io.Serializable;

/**
 * One currency of the currency list. No screen in the tree reads its values.
 */
public class VoMultiCurrencyData implements Serializable {
}
