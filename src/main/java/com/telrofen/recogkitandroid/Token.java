/*
 * Mutable holder pairing an int id with a char code.
 */
package com.telrofen.recogkitandroid;

public class Token {

     public int id;
     public char code;

     public Token() {}
}
