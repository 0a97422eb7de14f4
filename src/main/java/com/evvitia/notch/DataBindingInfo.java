/*
 * Declares an empty public class with no fields or methods.
 */
package com.evvitia.notch;

public class DataBindingInfo {
}
