package com.evsazo.game.api.beans;

/**
 * Defines the types of API errors.
 */
public enum ErrorType {
    HTTP_ERROR,
    NEWWORK_ERROR,
    BUSINESS_FAILURE,
    HANDLE_ERROR,
    UNEXPECTED;
}
