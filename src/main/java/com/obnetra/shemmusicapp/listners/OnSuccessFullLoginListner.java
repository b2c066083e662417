/*
 * Login success callback carrying the user id as a boxed Integer, so it may be null.
 */
package com.obnetra.shemmusicapp.listners;

public interface OnSuccessFullLoginListner {
    void loggedInSuccessFull(Integer UserId);
}
