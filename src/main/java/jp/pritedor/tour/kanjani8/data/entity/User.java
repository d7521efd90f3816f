/*
 * Holds the user's id, push device token and check-in state as public fields, with the device
 * fields beside them for the registration request; nothing is checked when they are set.
 */
package jp.pritedor.tour.kanjani8.data.entity;

/**
 * Row of the User table (UserSchema). deviceId, osVersion, appVersion and deviceName are not
 * columns; they are set on the object only, for DeviceRegistrationRequest.
 */
public class User {

    public String userId;

    public String deviceToken;

    public boolean isCheckIn;

    public String checkInSalesVenueId;

    public String checkInSaleScheduleId;

    public String deviceId;

    public String osVersion;

    public String appVersion;

    public String deviceName;

    public User() {
    }
}
