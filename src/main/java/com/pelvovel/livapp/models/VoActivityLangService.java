package com.pelvovel.livapp.models;

import java.io.Serializable;

/**
 * Language services of an activity tour grade. The app reads none of its values.
 */
public class VoActivityLangService implements Serializable {
}
