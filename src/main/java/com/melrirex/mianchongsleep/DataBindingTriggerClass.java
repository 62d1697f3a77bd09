/*
 * Declares an empty public class that holds no fields or methods.
 */
package com.melrirex.mianchongsleep;

public class DataBindingTriggerClass {
}
