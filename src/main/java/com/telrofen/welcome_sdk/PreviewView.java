package com.telrofen.welcome_sdk;

public class PreviewView {

    public int index;
    public char symbol;

    public PreviewView() {
    }
}
