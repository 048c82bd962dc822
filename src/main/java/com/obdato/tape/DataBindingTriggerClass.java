/*
 * Declares an empty public class with no fields, methods or state.
 */
package com.obdato.tape;

@SuppressWarnings("unused")
public class DataBindingTriggerClass {
}
