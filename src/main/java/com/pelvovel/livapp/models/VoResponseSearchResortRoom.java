package com.pelvovel.livapp.models;

import java.io.Serializable;

/**
 * One room offer of a resort type in the resort search list. Every value, nights and price
 * included, is text defaulting to "", so callers parse numbers and dates themselves.
 */
public class VoResponseSearchResortRoom implements Serializable {
}
