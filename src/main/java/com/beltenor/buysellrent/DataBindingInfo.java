/*
 * Declares an empty public class with no fields or methods.
 */
package com.beltenor.buysellrent;

public class DataBindingInfo {
}
