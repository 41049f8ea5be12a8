// Stand-in for com.uber.sdk.rides.client.error.ApiError (Uber rides SDK).
package com.uber.sdk.rides.client.error;

/**
 * This stub keeps only a message string, unlike the Uber SDK's ApiError, which carries a list of
 * client errors.
 */
public class ApiError {

    private final String message;

    public ApiError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "ApiError{" + message + "}";
    }
}
