/*
 * Declares an empty class with no fields or methods.
 */
package com.telrevan.geli.acitivity.util;

public class MyJieCao {
}
