/*
 * Describes one vehicle offering with ten text attributes, among them class, model, image, fuel,
 * capacity, doors, drive and transmission. Each is reached through a getter and setter that store
 * and return the value as given, and toString renders all ten in declaration order.
 */
package com.pelvovel.livapp.models;

import java.io.Serializable;

@SuppressWarnings({"FieldCanBeLocal", "unused"})
public class VoVehicles implements Serializable
{
    // All fields start null and hold text, even counts such as passenger_qty, baggage_qty and
    // door, so numeric comparisons need a null check and parsing first.
    private String car_class;
    private String fuel_type;
    private String passenger_qty;
    // Stored exactly as given; nothing here loads or checks the image reference.
    private String car_image;
    private String car_model;
    private String baggage_qty;
    // Text rather than a boolean, so any yes/no test is a string comparison against whatever value
    // was set.
    private String air_conditioning;
    private String door;
    private String drive_type;
    private String transmission_type;

    public String getCar_class()
    {
        return car_class;
    }
    public void setCar_class(String car_class)
    {
        this.car_class = car_class;
    }
    public String getFuel_type()
    {
        return fuel_type;
    }

    public void setFuel_type(String fuel_type)
    {
        this.fuel_type = fuel_type;
    }

    public String getPassenger_qty()
    {
        return passenger_qty;
    }

    public void setPassenger_qty(String passenger_qty)
    {
        this.passenger_qty = passenger_qty;
    }

    public String getCar_image()
    {
        return car_image;
    }
    public void setCar_image(String car_image)
    {
        this.car_image = car_image;
    }
    public String getCar_model()
    {
        return car_model;
    }
    public void setCar_model(String car_model)
    {
        this.car_model = car_model;
    }
    public String getBaggage_qty()
    {
        return baggage_qty;
    }
    public void setBaggage_qty(String baggage_qty)
    {
        this.baggage_qty = baggage_qty;
    }
    public String getAir_conditioning()
    {
        return air_conditioning;
    }
    public void setAir_conditioning(String air_conditioning)
    {
        this.air_conditioning = air_conditioning;
    }
    public String getDoor()
    {
        return door;
    }
    public void setDoor(String door)
    {
        this.door = door;
    }
    public String getDrive_type()
    {
        return drive_type;
    }
    public void setDrive_type(String drive_type)
    {
        this.drive_type = drive_type;
    }
    public String getTransmission_type()
    {
        return transmission_type;
    }
    public void setTransmission_type(String transmission_type)
    {
        this.transmission_type = transmission_type;
    }

    // Unset fields print as "null" through string concatenation; for example, a vehicle with only
    // car_model set yields "car_class = null" as its first entry.
    @Override
    public String toString()
    {
        return "ClassPojo [car_class = "+car_class+", fuel_type = "+fuel_type+", passenger_qty = "+passenger_qty+", car_image = "+car_image+", car_model = "+car_model+", baggage_qty = "+baggage_qty+", air_conditioning = "+air_conditioning+", door = "+door+", drive_type = "+drive_type+", transmission_type = "+transmission_type+"]";
    }
}
