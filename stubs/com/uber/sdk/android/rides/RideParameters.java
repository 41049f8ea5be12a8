// Stand-in for com.uber.sdk.android.rides.RideParameters (Uber rides SDK): pickup and dropoff of a ride request.
package com.uber.sdk.android.rides;

public class RideParameters {

    final Double pickupLatitude, pickupLongitude, dropoffLatitude, dropoffLongitude;
    final String pickupNickname, pickupAddress, dropoffNickname, dropoffAddress;

    private RideParameters(Builder b) {
        pickupLatitude = b.pickupLatitude;
        pickupLongitude = b.pickupLongitude;
        pickupNickname = b.pickupNickname;
        pickupAddress = b.pickupAddress;
        dropoffLatitude = b.dropoffLatitude;
        dropoffLongitude = b.dropoffLongitude;
        dropoffNickname = b.dropoffNickname;
        dropoffAddress = b.dropoffAddress;
    }

    public static class Builder {
        private Double pickupLatitude, pickupLongitude, dropoffLatitude, dropoffLongitude;
        private String pickupNickname, pickupAddress, dropoffNickname, dropoffAddress;

        public Builder setPickupLocation(Double latitude, Double longitude, String nickname, String address) {
            pickupLatitude = latitude;
            pickupLongitude = longitude;
            pickupNickname = nickname;
            pickupAddress = address;
            return this;
        }

        public Builder setDropoffLocation(Double latitude, Double longitude, String nickname, String address) {
            dropoffLatitude = latitude;
            dropoffLongitude = longitude;
            dropoffNickname = nickname;
            dropoffAddress = address;
            return this;
        }

        public RideParameters build() {
            return new RideParameters(this);
        }
    }
}
